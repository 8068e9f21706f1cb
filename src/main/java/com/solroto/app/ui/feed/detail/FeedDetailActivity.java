/*
 * Shows one post, fetched by the id passed in the intent extra "ID", and lets the user like it,
 * comment, share, tag people, open profiles and delete it. Every load goes through
 * RequestManager.request with this activity as the callback. onStartRequest shows the progress
 * bar, onSuccessRequest stores the post and redraws every view through bindView, onErrorRequest
 * shows a toast, and onCompleteRequest hides the bar. The post field stays null until the first
 * successful response, and most click handlers check it first. Liking a post and coming back from
 * tagging both load the post again, so the screen is redrawn from the server's copy.
 */
package com.solroto.app.ui.feed.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;
import com.solroto.app.R;
import com.solroto.app.app.Constants;
import com.solroto.app.app.HitOnApplication;
import com.solroto.app.common.picasso.PicassoUtils;
import com.solroto.app.common.retrofit.RequestManager;
import com.solroto.app.common.utils.FadeTouchListener;
import com.solroto.app.model.entities.Post;
import com.solroto.app.model.repository.UniversityRepository;
import com.solroto.app.ui.base.BaseActivity;
import com.solroto.app.ui.comment.CommentsActivity;
import com.solroto.app.ui.mentionsearch.MentionSearchActivity;
import com.solroto.app.ui.profile.ProfileActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Receives the results of the first load and of every reload, because each of those requests
 * passes this activity as the callback.
 */
public class FeedDetailActivity extends BaseActivity implements RequestManager.RequestCallback<Post> {

    @BindView(R.id.toolbar)
    Toolbar         toolbar;

    @BindView(R.id.item_main_profile_time)
    TextView        time;

    @BindView(R.id.item_post_loading)
    ProgressBar     loading;

    @BindView(R.id.item_main_profile_img)
    ImageView       userPicture;

    @BindView(R.id.item_main_content_likes)
    ImageView       likeImage;

    @BindView(R.id.item_main_content_comments)
    ImageView       commentsImage;

    @BindView(R.id.item_main_content_share_action)
    ImageView       share;

    @BindView(R.id.item_main_content_options_action)
    ImageView       options;

    @BindView(R.id.item_main_profile_username)
    TextView        userName;

    @BindView(R.id.item_main_content_read_more)
    TextView        readMore;

    @BindView(R.id.item_main_content_description)
    TextView        feedDescription;

    @BindView(R.id.item_main_feed_likes_count)
    TextView        likesCount;

    @BindView(R.id.item_main_feed_comments_count)
    TextView        commentsCount;

    @BindView(R.id.item_post_mention_people)
    View            tagContainer;

    @BindView(R.id.item_main_feed_tagged_user_image)
    ImageView       taggedUserImage;

    @BindView(R.id.most_tagged_people_container)
    View            taggedPeopleContainer;

    /**
     * Set by the inject call in onCreate, which must run before any request uses it.
     */
    @Inject
    UniversityRepository universityRepository;

    /**
     * Null until the first successful response, then replaced by each reload; handlers and the
     * delete and tag actions take the post id from here.
     */
    private Post    post;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and view binding both run before the request, because the request needs the
        // repository and the callbacks touch the bound progress bar and views.
        HitOnApplication.getComponent().inject(this);
        setContentView(R.layout.feed_detail_activity);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "Publicação");
        // A missing extra gives -1, and that value is passed to the repository unchanged.
        long id = getIntent().getLongExtra("ID", -1);
        RequestManager.request(universityRepository.getPostById(id), this);
    }

    @Override
    public void reloadContent() {

    }

    /**
     * Called after every successful load, so it must set each view from the new post rather than
     * rely on the state left by an earlier call; the touch listeners are replaced on each call.
     */
    public void bindView(Post post) {
        likeImage.setOnTouchListener(new FadeTouchListener());
        commentsImage.setOnTouchListener(new FadeTouchListener());
        share.setOnTouchListener(new FadeTouchListener());
        options.setOnTouchListener(new FadeTouchListener());

        feedDescription.setText(post.getText());

        // The tagged-people container is shown only when the post has a UUID.
        taggedPeopleContainer.setVisibility(post.getUUID() == null ? View.GONE : View.VISIBLE);
        // Counts become plain text, for example 3 comments gives "3 comentaram" and 10 likes gives
        // "10 curtiram".
        String commentsCountString = post.getCounters().getComments() + " comentaram";
        String likesCountString = post.getCounters().getLikes() + " curtiram";

        time.setText(post.getTimeAgo());
        commentsCount.setText(commentsCountString);
        likesCount.setText(likesCountString);

        // An anonymous post always shows the placeholder name and picture, even if it carries a
        // user; when it is neither anonymous nor has a user, the name and picture keep whatever
        // the previous binding set.
        if (post.isAnonymous()) {
            userName.setText(getResources().getString(R.string.feed_anonimo_placeholder));
            Picasso.with(this).load(R.drawable.ic_user_placeholder).into(userPicture);
        } else if (post.getUser() != null) {
            userName.setText(post.getUser().getUsername());
            PicassoUtils.loadCircle(userPicture, post.getUser().getImage().getLink());
        }

        // The icon follows the server's liked flag, so after a like it changes only when the
        // reloaded post arrives.
        if (post.isLiked()) {
            likeImage.setImageResource(R.drawable.ic_like_selected);
        } else {
            likeImage.setImageResource(R.drawable.ic_like);
        }

        if (post.getUserTagged() != null) {
            PicassoUtils.loadCircle(taggedUserImage, post.getUserTagged().getImage().getLink());
            tagContainer.setVisibility(View.VISIBLE);
            taggedUserImage.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the tag area's space in the layout, so the views
            // around it stay where they are.
            tagContainer.setVisibility(View.INVISIBLE);
            taggedUserImage.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.item_main_content_likes)
    public void onLikeClick() {
        // Reads the field set in onSuccessRequest, so clicks that arrive before the first
        // successful response do nothing. The post is loaded again after the like, so the icon and
        // count show the server's state.
        if (post == null) return;
        RequestManager.request(universityRepository.addOrRemoveLike(post.getId()).ignoreElements()
                .andThen(universityRepository.getPostById(post.getId())), this);
    }

    @OnClick(R.id.item_post_mention_people)
    public void onTopTaggedUserClick() {
        // Opens the tagged user's profile under the key "id", the same key the author's profile
        // uses.
        startActivity(new Intent(this, ProfileActivity.class).putExtra("id", post.getUserTagged().getId()));
    }

    @OnClick(R.id.item_main_feed_comments_count)
    public void onShowCommentsClick() {
        // Shares onCommentClick's null check, so tapping the count before the post loads does
        // nothing.
        onCommentClick();
    }

    @OnClick(R.id.item_main_content_options_action)
    public void onOptionClick() {
        if (post == null) return;
        // The author of the post gets the private menu, and everyone else gets the public one;
        // only the delete and tag items are handled, and any other item does nothing.
        new BottomSheet.Builder(this)
                .setSheet(post.isMine() ? R.menu.menu_feed_private : R.menu.menu_feed_public)
                .setTitle("Opções de publicação")
                .setListener(new BottomSheetListener() {
                    @Override
                    public void onSheetShown(@NonNull BottomSheet bottomSheet) {}
                    @Override
                    public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem) {
                        if (menuItem.getItemId() == R.id.delete_post) {
                            deletePost();
                        } else if (menuItem.getItemId() == R.id.mention_people) {
                            // Request code 0 is sent, but onActivityResult looks only at the
                            // result code.
                            startActivityForResult(new Intent(FeedDetailActivity.this, MentionSearchActivity.class).putExtra("post_id", post.getId()), 0);
                        }
                    }
                    @Override
                    public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @BottomSheetListener.DismissEvent int i) {}
                })
                .show();
    }

    /**
     * The feed removes a deleted post from its list; this screen shows only that post, so it
     * closes.
     */
    private void deletePost() {
        // Uses its own callback because the result is a ResponseBody, not a Post. Start, error and
        // complete are passed to the activity's handlers, so the progress bar and error toast work
        // as they do for loads.
        RequestManager.request(universityRepository.deletePost(post.getId()), new RequestManager.RequestCallback<ResponseBody>() {
            @Override
            public void onStartRequest() {
                FeedDetailActivity.this.onStartRequest();
            }

            @Override
            public void onSuccessRequest(ResponseBody result) {
                finish();
            }

            @Override
            public void onErrorRequest(com.solroto.app.common.retrofit.Error error) {
                FeedDetailActivity.this.onErrorRequest(error);
            }

            @Override
            public void onCompleteRequest() {
                FeedDetailActivity.this.onCompleteRequest();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MentionSearchActivity answers 3 once someone is tagged: the post is loaded again to show it.
        if (resultCode == 3) {
            RequestManager.request(universityRepository.getPostById(post.getId()), this);
        }
    }

    @OnClick(R.id.item_main_content_share_action)
    public void onShareClick() {
        if (post == null) return;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing URL");
        // The shared text is the share URL base followed by "/" and the id, for example id 42
        // gives SHARE_URL + "/42".
        shareIntent.putExtra(Intent.EXTRA_TEXT, Constants.SHARE_URL + "/" + post.getId());
        startActivity(Intent.createChooser(shareIntent, "Share URL"));
    }

    @OnClick(R.id.item_main_content_comments)
    public void onCommentClick() {
        if (post == null) return;
        // CommentsActivity receives the post id under "post_id", the same key the tagging screen
        // gets.
        startActivity(new Intent(this, CommentsActivity.class).putExtra("post_id", post.getId()));
    }

    /**
     * The author's name and picture open nothing before the post has loaded.
     */
    @OnClick(R.id.item_main_profile_username)
    public void onProfileUsernameClick() {
        if (post != null && !post.isAnonymous()) {
            onProfileImageClick();
        }
    }

    @OnClick(R.id.item_main_profile_img)
    public void onProfileImageClick() {
        if (post != null && !post.isAnonymous()) {
            // Opens the author's profile, passing the user's id under "id".
            startActivity(new Intent(this, ProfileActivity.class).putExtra("id", post.getUser().getId()));
        }
    }

    @Override
    public void onStartRequest() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccessRequest(Post post) {
        // The field is set before binding, so handlers that run after this see the post now on
        // screen.
        this.post = post;
        bindView(post);
    }

    @Override
    public void onErrorRequest(com.solroto.app.common.retrofit.Error error) {
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleteRequest() {
        loading.setVisibility(View.GONE);
    }
}
