/*
 * Shows one post in a feed list and turns taps on its parts into actions. fillContent copies a
 * Post's text, counters, author, like state and tagged user into views that ButterKnife binds in
 * the constructor. When the post has a file UUID, it also starts an asynchronous image lookup.
 * Taps reach onItemClick, which logs an Answers event and opens a profile, the comments, a share
 * chooser or the options sheet; choices made in that sheet go to chooseOption, which hands deletes
 * back to the adapter's listener. Likes, from a tap or a double tap on the image, go through
 * sendLike, and the shared isLiking flag keeps this holder to one like request at a time.
 */
package com.solroto.app.ui.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;
import com.solroto.app.R;
import com.solroto.app.app.Constants;
import com.solroto.app.app.HitOnApplication;
import com.solroto.app.common.picasso.PicassoUtils;
import com.solroto.app.common.utils.DisplayUtil;
import com.solroto.app.common.utils.FireBaseUtil;
import com.solroto.app.model.entities.Post;
import com.solroto.app.model.repository.UniversityRepository;
import com.solroto.app.ui.adapters.BindableViewHolder;
import com.solroto.app.ui.adapters.HeaderFooterListAdapter;
import com.solroto.app.ui.comment.CommentsActivity;
import com.solroto.app.ui.mentionsearch.MentionSearchActivity;
import com.solroto.app.ui.profile.ProfileActivity;
import com.squareup.picasso.Picasso;

import douglasspgyn.com.github.doubletapview.DoubleTapView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * FeedViewHolder has the view settings
 */
public class FeedViewHolder extends BindableViewHolder<Post> {

    @BindView(R.id.item_main_profile_time) TextView time;
    @BindView(R.id.item_post_loading) ProgressBar loading;
    @BindView(R.id.item_main_feed_image) DoubleTapView feedImage;
    @BindView(R.id.item_main_profile_img) ImageView userPicture;
    @BindView(R.id.item_main_content_likes) ImageView likeImage;
    @BindView(R.id.item_main_content_comments) ImageView commentsImage;
    @BindView(R.id.item_main_content_share_action) ImageView share;
    @BindView(R.id.item_main_content_options_action) ImageView options;
    @BindView(R.id.item_main_profile_username) TextView userName;
    @BindView(R.id.item_main_content_read_more) TextView readMore;
    @BindView(R.id.item_main_content_description) TextView feedDescription;
    @BindView(R.id.item_main_feed_likes_count) TextView likesCount;
    @BindView(R.id.item_main_feed_comments_count) TextView commentsCount;
    @BindView(R.id.item_post_mention_people) View tagContainer;
    @BindView(R.id.item_main_feed_tagged_user_image) ImageView taggedUserImage;
    @BindView(R.id.most_tagged_people_container) View taggedPeopleContainer;

    /**
     * Filled by the injection in the constructor; sendLike calls it to send the like or unlike
     * request.
     */
    @Inject
    UniversityRepository universityRepository;

    /**
     * Replaced on every fillContent, so a delete from the options sheet always reports to the
     * listener of the latest bind.
     */
    private HeaderFooterListAdapter.OnItemClickListener listener;
    private Context context;
    /**
     * The post currently shown. The image callback compares against it, so a result that arrives
     * after the holder has been reused for another row is dropped.
     */
    private Post post;

    /**
     * Set to true before each sendLike and reset when the request ends or fails, so a second tap
     * or double tap sends nothing while a request is still pending. It belongs to the holder, not
     * to the post, and carries over when the holder is rebound.
     */
    private boolean isLiking = false;

    public FeedViewHolder(View itemView) {
        super(itemView);

        // Must run before any like, because sendLike reads universityRepository.
        HitOnApplication.getComponent().inject(this);

        this.context = itemView.getContext();

        // Binds the view fields and click handlers through FeedViewHolder_ViewBinding. fillContent
        // needs these fields to be non-null.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Called for each bind, including when a recycled holder gets a new post, so every view is set
     * on both branches to clear what the previous post left.
     */
    @Override
    public void fillContent(Post post, HeaderFooterListAdapter.OnItemClickListener listener) {

        this.listener   = listener;
        this.post       = post;

        feedDescription.setText(post.getText());
        // Always hidden, so the full description is shown with no expand control.
        readMore.setVisibility(View.GONE);

        // Both the tagged-people area and the image show only for posts that have a file UUID.
        taggedPeopleContainer.setVisibility(post.getUUID() == null ? View.GONE : View.VISIBLE);
        feedImage.setVisibility(post.getUUID() != null ? View.VISIBLE : View.GONE);

        // A new listener is set on each bind and reads the post of that bind. A double tap only
        // likes and never unlikes, because it is ignored once the post is liked.
        feedImage.setOnDoubleTapEventListener(new DoubleTapView.onDoubleTapEventListener() {
            @Override
            public void onDoubleTap() {
                if(!post.isLiked() && !isLiking) {
                    isLiking = true;
                    sendLike();
                }
            }
        });

        if(post.getUUID() != null) {

            // The image height comes from DisplayUtil.getWidth for this context, so the area is
            // already sized before the asynchronous load fills it.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getWidth(context));

            feedImage.setLayoutParams(params);

            // The file id is resolved to a URI asynchronously, and Picasso then loads it into the
            // view's background image, unless the row shows another post by then. Failures are
            // ignored.
            FireBaseUtil.getFile(post.getUUID(), new FireBaseUtil.DownloadCallback() {
                @Override
                public void onSuccess(String uri) {
                    if (FeedViewHolder.this.post != post) return;
                    Picasso.with(context).load(uri).into(feedImage.getBackgroundImageView());
                }
                @Override
                public void onFailed(Exception e) {}
            });

        } else {
            // set layout params to zero if has no image
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            // With height 0 the image takes no space in a text-only post, even if an earlier bind
            // of this holder had sized it.
            feedImage.setLayoutParams(params);
        }

        // The counters are built into display text, for example 3 comments becomes "3 comentaram"
        // and 7 likes "7 curtiram".
        String commentsCountString = post.getCounters().getComments() + " comentaram";
        String likesCountString = post.getCounters().getLikes() + " curtiram";

        time.setText(post.getTimeAgo());
        commentsCount.setText(commentsCountString);
        likesCount.setText(likesCountString);

        // An anonymous post shows a placeholder name and image, and the profile click handlers
        // below ignore taps for such posts.
        if(post.isAnonymous()) {
            userName.setText(context.getResources().getString(R.string.feed_anonimo_placeholder));
            Picasso.with(context).load(R.drawable.ic_user_placeholder).into(userPicture);
        }
        else {
            if(post.getUser() != null) {
                userName.setText(post.getUser().getUsername());
                PicassoUtils.loadCircle(userPicture, post.getUser().getImage().getLink());
            } else {
                // Clears any name and picture left from an earlier post, since this holder may be
                // reused.
                userName.setText(null);
                userPicture.setImageDrawable(null);
            }
        }

        if(post.isLiked()) {
            likeImage.setImageResource(R.drawable.ic_like_selected);
        } else {
            likeImage.setImageResource(R.drawable.ic_like);
        }

        // Show top tagged user
        if(post.getUserTagged() != null) {

            PicassoUtils.loadCircle(taggedUserImage, post.getUserTagged().getImage().getLink());

            tagContainer.setVisibility(View.VISIBLE);
            taggedUserImage.setVisibility(View.VISIBLE);

        } else {
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not someone is
            // tagged.
            tagContainer.setVisibility(View.INVISIBLE);
            taggedUserImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Calls sendLike directly without going through onItemClick, so a tap can also unlike, unlike
     * the double tap.
     */
    @OnClick(R.id.item_main_content_likes)
    public void onLikeClick() {
        if(!isLiking) {
            isLiking = true;
            sendLike();
        }
    }

    /**
     * Likes or unlikes the post on the server. The answer turns the post's liked state and count,
     * and the next like gesture is accepted again whether or not the request succeeded.
     */
    private void sendLike() {
        // The post is captured when the request starts, so the answer toggles the post that was
        // tapped, even if the holder has since been rebound.
        final Post likedPost = post;
        universityRepository.addOrRemoveLike(likedPost.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        likedPost.setLiked(!likedPost.isLiked());
                        // Runs after the toggle, so the sign follows the new state: 5 likes with
                        // liked false becomes liked true and 6.
                        likedPost.getCounters().setLikes(likedPost.getCounters().getLikes() + (likedPost.isLiked() ? 1 : -1));
                        likeImage.setImageResource(post.isLiked() ? R.drawable.ic_like_selected : R.drawable.ic_like);
                        likesCount.setText(post.getCounters().getLikes() + " curtiram");
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLiking = false;
                    }

                    @Override
                    public void onComplete() {
                        isLiking = false;
                    }
                });
    }

    /**
     * The top tagged user, username and image handlers pass a view whose id picks the matching
     * case in onItemClick.
     */
    @OnClick(R.id.item_post_mention_people)
    public void onTopTaggedUserClick() {
        onItemClick(tagContainer);
    }

    @OnClick(R.id.item_main_feed_comments_count)
    public void onShowCommentsClick() {
        onItemClick(commentsCount);
    }

    @OnClick(R.id.item_main_content_options_action)
    public void onOptionClick() {
        onItemClick(options);
    }

    @OnClick(R.id.item_main_content_share_action)
    public void onShareClick() {
        onItemClick(share);
    }

    @OnClick(R.id.item_main_content_comments)
    public void onCommentClick() {
        onItemClick(commentsImage);
    }

    /**
     * Passes userPicture, not userName, so the item_main_profile_img case below handles this tap.
     */
    @OnClick(R.id.item_main_profile_username)
    public void onProfileUsernameClick() {
        if(!post.isAnonymous())
            onItemClick(userPicture);
    }

    @OnClick(R.id.item_main_profile_img)
    public void onProfileImageClick() {
        if(!post.isAnonymous())
            onItemClick(userPicture);
    }

    /**
     * Each case is picked by the id of the view passed in, and an id with no case does nothing.
     */
    public void onItemClick(View view) {

        switch (view.getId()) {

            case R.id.item_main_profile_img:

                Answers.getInstance().logCustom(new CustomEvent("Post Usernames")
                        .putCustomAttribute("Post", post.getId())
                        .putCustomAttribute("Method", "Click post usernames feed")
                        .putCustomAttribute("Situation", "Success")
                );

                // Opens the author's profile with the user id under the extra key "id".
                context.startActivity(new Intent(context, ProfileActivity.class).putExtra("id", post.getUser().getId()));

                break;

            case R.id.item_main_profile_username:

                Answers.getInstance().logCustom(new CustomEvent("Post Usernames")
                        .putCustomAttribute("Post", post.getId())
                        .putCustomAttribute("Method", "Click post usernames feed")
                        .putCustomAttribute("Situation", "Success")
                );

                context.startActivity(new Intent(context, ProfileActivity.class).putExtra("id", post.getUser().getId()));

                break;

            // Only logs an event; onLikeClick goes straight to sendLike and does not route through
            // here.
            case R.id.item_main_content_likes:

                Answers.getInstance().logCustom(new CustomEvent("Post Likes")
                        .putCustomAttribute("Post", post.getId())
                        .putCustomAttribute("Method", "Likes")
                        .putCustomAttribute("Situation", "Success")
                );

                break;

            case R.id.item_main_content_comments:

                Answers.getInstance().logCustom(new CustomEvent("Post Comments")
                        .putCustomAttribute("Post", post.getId())
                        .putCustomAttribute("Method", "Click comments feed")
                        .putCustomAttribute("Situation", "Success")
                );

                // Opens the comments screen with the post id under the extra key "post_id".
                context.startActivity(new Intent(context, CommentsActivity.class).putExtra("post_id", post.getId()));

                break;

            case R.id.item_main_feed_comments_count:

                Answers.getInstance().logCustom(new CustomEvent("Post Comments")
                        .putCustomAttribute("Post", post.getId())
                        .putCustomAttribute("Method", "Click comments feed")
                        .putCustomAttribute("Situation", "Success")
                );

                context.startActivity(new Intent(context, CommentsActivity.class).putExtra("post_id", post.getId()));

                break;

            case R.id.item_main_content_options_action:
                // Shows the private menu for the user's own posts and the public one for others.
                showMenu(post.isMine() ? R.menu.menu_feed_private : R.menu.menu_feed_public);
                break;

            case R.id.item_main_content_share_action:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing URL");
                // The shared text is Constants.SHARE_URL, a slash and the post id, so id 42 gives
                // SHARE_URL followed by "/42".
                shareIntent.putExtra(Intent.EXTRA_TEXT, Constants.SHARE_URL + "/" + post.getId());
                context.startActivity(Intent.createChooser(shareIntent, "Share URL"));
                break;

            case R.id.item_post_mention_people:
                context.startActivity(new Intent(context, ProfileActivity.class).putExtra("id", post.getUserTagged().getId()));
                break;
        }
    }

    /**
     * Builds and shows the options sheet from the given menu resource. The only callback that acts
     * is item selection, which goes to chooseOption.
     */
    private void showMenu(int menu) {
        new BottomSheet.Builder(context)
                .setSheet(menu)
                .setTitle("Opções de publicação")
                .setListener(new BottomSheetListener() {
                    @Override
                    public void onSheetShown(@NonNull BottomSheet bottomSheet) {}
                    @Override
                    public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem) {
                        chooseOption(menuItem);
                    }
                    @Override
                    public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @BottomSheetListener.DismissEvent int i) {}
                })
                .show();
    }

    /**
     * Tells the adapter's listener which option was chosen for the row.
     */
    public enum Actions {
        DELETE, MENTION
    }

    private void chooseOption(MenuItem menuItem) {

        switch (menuItem.getItemId()) {

            case R.id.delete_post:
                // Reports the holder's current layout position, so the listener can find the row
                // to remove.
                listener.onItemClick(getLayoutPosition(), Actions.DELETE);
                break;

            case R.id.mention_people:
                // For a result: the tagging screen answers 3, on which Home reloads the feed.
                ((Activity) context).startActivityForResult(new Intent(context, MentionSearchActivity.class).putExtra("post_id", post.getId()), 0);
                break;

            default:
                break;
        }
    }
}
