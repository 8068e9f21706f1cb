/*
 * Robolectric tests of the home screen after sign-in. The app-bar buttons and options menu each
 * start their own screen, a share link or a post_id extra routes to the post detail or its
 * comments, and recreation keeps a single feed fragment. Server data is created first through the
 * AppTest helpers signIn, signUp and postAs. Activities are then started with hand-built intents,
 * and each navigation is checked through the next intent Robolectric recorded. Anything loaded
 * over the network is awaited with waitFor on a condition rather than asserted at once.
 */
package com.solroto.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.solroto.app.AppTest;
import com.solroto.app.R;
import com.solroto.app.app.Constants;
import com.solroto.app.ui.chat.ChatActivity;
import com.solroto.app.ui.comment.CommentsActivity;
import com.solroto.app.ui.editprofile.EditProfileActivity;
import com.solroto.app.ui.feed.FeedFragment;
import com.solroto.app.ui.feed.detail.FeedDetailActivity;
import com.solroto.app.ui.profile.ProfileActivity;
import com.solroto.app.ui.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Home and its deep links. */
public class HomeActivityTest extends AppTest {

    @Test
    public void homeShowsTheAvatarAndItsAppBarAndMenuOpenTheirScreens() throws Exception {
        HomeActivity home = signIn(0);
        // The avatar is the server's 1x1 picture of the user (the placeholder is 48x48).
        ImageView avatar = home.findViewById(R.id.app_bar_action_main);
        // The expected size 1 is what rules out the placeholder still being shown.
        picture(avatar, 1);
        // signUp(0) is called here only to read the account's id, which the profile intent must
        // carry under "id".
        long ownId = signUp(0).get("id").getAsLong();

        avatar.performClick();
        // The default -1 makes a missing extra fail the comparison instead of matching by chance.
        assertEquals(ownId, nextStarted(home, ProfileActivity.class).getLongExtra("id", -1));
        home.findViewById(R.id.app_bar_action_search).performClick();
        nextStarted(home, SearchActivity.class);
        home.findViewById(R.id.app_bar_chat).performClick();
        nextStarted(home, ChatActivity.class);

        // The options menu sits in the app bar, which shows the layout's own title only.
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // A null title: no activity label is copied into the toolbar.
        assertNull(toolbar.getTitle());
        // The menu items may not exist right after start, so the test waits for the settings item
        // before invoking it.
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_settings) != null);
        // performIdentifierAction runs the item as a tap would, without opening the overflow; flag
        // 0 asks for no extra behaviour.
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        nextStarted(home, EditProfileActivity.class);
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        nextStarted(home, SearchActivity.class);
    }

    @Test
    public void sharedPostLinkOpensThePostAndPostIdOpensItsComments() throws Exception {
        signIn(0);
        // The id from the server's JSON answer is what the share link and the extras below carry.
        long id = postAs(0, "/api/v1/universities/1/posts", "text", "Alguém viu meu guarda-chuva?").get("id").getAsLong();

        // A VIEW intent for SHARE_URL/<id> (for id 42, SHARE_URL + "/42") must make home start the
        // post detail.
        HomeActivity home = start(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.SHARE_URL + "/" + id)));
        Intent open = nextStarted(home, FeedDetailActivity.class);
        // The detail screen is started from the recorded intent, so it gets exactly the extras
        // home put in it.
        FeedDetailActivity detail = start(FeedDetailActivity.class, open);
        TextView text = detail.findViewById(R.id.item_main_content_description);
        waitFor(() -> "Alguém viu meu guarda-chuva?".equals(text.getText().toString()));
        assertEquals("anasouza", text(detail.findViewById(R.id.item_main_profile_username)));
        // Its buttons act like the feed row's: like, comments.
        ImageView like = detail.findViewById(R.id.item_main_content_likes);
        like.performClick();
        TextView likes = detail.findViewById(R.id.item_main_feed_likes_count);
        // The count label is awaited first; the icon is checked only after the like has been
        // applied.
        waitFor(() -> "1 curtiram".equals(likes.getText().toString()));
        assertEquals(R.drawable.ic_like_selected, shadowOf(like.getDrawable()).getCreatedFromResId());
        detail.findViewById(R.id.item_main_content_comments).performClick();
        // Comments get the post id under "post_id", the same key that home accepts below.
        assertEquals(id, nextStarted(detail, CommentsActivity.class).getLongExtra("post_id", -1));

        // An intent with only a post_id extra and no data URI must go straight to comments,
        // skipping the detail.
        home = start(HomeActivity.class, new Intent().putExtra("post_id", id));
        assertEquals(id, nextStarted(home, CommentsActivity.class).getLongExtra("post_id", -1));

        // A link to a post that is gone shows the server's error instead of a post.
        home = start(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.SHARE_URL + "/" + (id + 100))));
        FeedDetailActivity gone = start(FeedDetailActivity.class, nextStarted(home, FeedDetailActivity.class));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Only the 404 status is required somewhere in the toast text.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
        // The empty description shows that no post was bound.
        assertEquals("", text(gone.findViewById(R.id.item_main_content_description)));
        // With no post loaded, the author's name and picture open nothing.
        gone.findViewById(R.id.item_main_profile_username).performClick();
        // Idling between the taps lets any navigation queued by the first tap surface before the
        // single check below.
        shadowOf(Looper.getMainLooper()).idle();
        gone.findViewById(R.id.item_main_profile_img).performClick();
        assertNull(shadowOf(gone).getNextStartedActivity());
    }

    @Test
    public void recreatedHomeKeepsOneFeed() throws Exception {
        signIn(0);
        // recreate() destroys the activity and builds it again from saved state, which is when
        // restored fragments could sit beside a newly added one.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.recreate();
        int feeds = 0;
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FeedFragment) feeds++;
        }
        // Exactly one FeedFragment must be among all fragments the support manager holds.
        assertEquals(1, feeds);
    }
}
