/*
 * Tests the actions on a feed row in Home after the signed-in account picks the first university.
 * Posts are created over HTTP by chosen accounts before the feed opens, and image posts first
 * upload a generated PNG through the app's storage helper. Results are checked through started
 * intents, the alert dialog's items, snackbar text found in the window, and like state polled from
 * the row.
 */
package com.solroto.app.ui.feed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solroto.app.AppTest;
import com.solroto.app.R;
import com.solroto.app.app.Constants;
import com.solroto.app.common.utils.FireBaseUtil;
import com.solroto.app.ui.comment.CommentsActivity;
import com.solroto.app.ui.main.HomeActivity;
import com.solroto.app.ui.profile.ProfileActivity;

import douglasspgyn.com.github.doubletapview.DoubleTapView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The feed row's actions (delete, share, navigation, like), tapped in Home's feed after sign-in and
 * picking USP.
 */
@Config(qualifiers = "h1600dp")
public class FeedViewHolderTest extends AppTest {

    private static final String POSTS = "/api/v1/universities/1/posts";
    private HomeActivity home;
    private RecyclerView feed;

    /**
     * Creates a post on university 1 as the given account from name/value field pairs and returns
     * its id.
     */
    private long post(int account, String... fields) throws Exception {
        return postAs(account, POSTS, fields).get("id").getAsLong();
    }

    /** A post with a w x h PNG uploaded through the app's storage helper. */
    private long imagePost(int account, String text, int w, int h) throws Exception {
        File png = File.createTempFile("post", ".png");
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", png);
        // A one-slot array lets the callback hand the id out. It is read right after upload
        // returns, so the test relies on the callback having run by then, and a failed upload
        // fails the test.
        String[] uuid = new String[1];
        FireBaseUtil.upload(Uri.fromFile(png), new FireBaseUtil.UploadCallback() {
            @Override
            public void onSuccess(String id) {
                uuid[0] = id;
            }

            @Override
            public void onFailed(Exception e) {
                throw new AssertionError(e);
            }
        });
        return post(account, "text", text, "image_uuid", uuid[0]);
    }

    private void openFeed(int account) throws Exception {
        home = signIn(account);
        chooseUniversity(home, "Universidade de São Paulo");
        feed = home.findViewById(R.id.fragment_main_recycler_view);
    }

    private void tap(String text, int id) throws Exception {
        // Finds the row showing that text and clicks one of its views by id.
        row(feed, text).findViewById(id).performClick();
    }

    private String[] sheet(String text) throws Exception {
        // Opens the row's options and returns the titles of the alert dialog's items in order.
        tap(text, R.id.item_main_content_options_action);
        CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        String[] titles = new String[items.length];
        for (int i = 0; i < items.length; i++) titles[i] = items[i].toString();
        return titles;
    }

    private void waitForSnackbar(String message) throws Exception {
        // The snackbar is found by searching the window's view tree for a TextView with the
        // message.
        waitFor(() -> textView(home.getWindow().getDecorView(), message) != null);
    }

    @Test
    public void ownPostIsDeletedAndOthersOfferOnlyTagging() throws Exception {
        post(1, "text", "Bruno: prova amanhã?");
        post(0, "text", "Ana: alguém tem o livro?");
        openFeed(0);
        // Another's post offers only tagging. The account's own post adds Apagar first, so item 0
        // below deletes it.
        assertArrayEquals(new String[]{"Marcar pessoas"}, sheet("Bruno: prova amanhã?"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        assertArrayEquals(new String[]{"Apagar", "Marcar pessoas"}, sheet("Ana: alguém tem o livro?"));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitForSnackbar("Publicação removida");
        assertNull(textView(feed, "Ana: alguém tem o livro?"));
        assertNotNull(textView(feed, "Bruno: prova amanhã?"));
    }

    @Test
    public void deletingAPostAlreadyDeletedElsewhereShowsTheErrorAndKeepsTheRow() throws Exception {
        long id = post(0, "text", "Ana: vendo calculadora");
        openFeed(0);
        // Looking the row up first makes sure the post is on screen before it is removed on the
        // server.
        row(feed, "Ana: vendo calculadora");
        // The owner deletes it from another device first: the app's delete then gets a 404.
        assertEquals(id, sendAs(0, "DELETE", "/api/v1/posts/" + id, null).getAsJsonObject().get("deleted").getAsLong());
        sheet("Ana: vendo calculadora");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitForSnackbar("Oops, não foi possivel apagar a publicação");
        assertNotNull(textView(feed, "Ana: vendo calculadora"));
        // After the failed delete the row is kept and the loading view is back to INVISIBLE.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void shareOffersTheLinkOfThePost() throws Exception {
        long id = post(1, "text", "Festa sexta no bloco B");
        openFeed(0);
        tap("Festa sexta no bloco B", R.id.item_main_content_share_action);
        Intent[] chooser = new Intent[1];
        // The chooser is started asynchronously, so the test polls for it and keeps it in a
        // one-slot array the lambda can write.
        waitFor(() -> (chooser[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the share base URL, a slash and the post id.
        assertEquals(Constants.SHARE_URL + "/" + id, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rowOpensCommentsAuthorAndTaggedUserAndShowsTheImage() throws Exception {
        // An anonymous post by account 2, whose author name is checked last.
        post(2, "text", "Quem achou meu guarda-chuva?", "anonymous", "true");
        long id = imagePost(1, "Pôr do sol no campus", 6, 4);
        long carla = signUp(2).get("id").getAsLong();
        // Account 1 tags account 2 on its image post, so the mention view leads to account 2's
        // profile.
        postAs(1, "/api/v1/posts/" + id + "/tagged-users", "user_id", String.valueOf(carla));
        long bruno = signUp(1).get("id").getAsLong();
        openFeed(0);
        String text = "Pôr do sol no campus";
        // The comments icon and the comments count both open CommentsActivity with the post id;
        // the name and the avatar both open the author's profile.
        tap(text, R.id.item_main_content_comments);
        assertEquals(id, nextStarted(home, CommentsActivity.class).getLongExtra("post_id", -1));
        tap(text, R.id.item_main_feed_comments_count);
        assertEquals(id, nextStarted(home, CommentsActivity.class).getLongExtra("post_id", -1));
        tap(text, R.id.item_main_profile_username);
        assertEquals(bruno, nextStarted(home, ProfileActivity.class).getLongExtra("id", -1));
        tap(text, R.id.item_main_profile_img);
        assertEquals(bruno, nextStarted(home, ProfileActivity.class).getLongExtra("id", -1));
        tap(text, R.id.item_post_mention_people);
        assertEquals(carla, nextStarted(home, ProfileActivity.class).getLongExtra("id", -1));
        ImageView image = ((DoubleTapView) row(feed, text).findViewById(R.id.item_main_feed_image)).getBackgroundImageView();
        // The helper is given width 6 and must report height 4, matching the 6x4 PNG uploaded
        // above.
        assertEquals(4, picture(image, 6).getHeight());
        // An anonymous author's name leads nowhere.
        tap("Quem achou meu guarda-chuva?", R.id.item_main_profile_username);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private void doubleTap(View view) {
        // Two taps at point (10,10), with events at t, t+60, t+120 and t+180. The first pair has
        // down time t and the second pair t+120.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            long at = t + i * 60;
            view.dispatchTouchEvent(MotionEvent.obtain(i < 2 ? t : t + 120, at, actions[i], 10, 10, 0));
        }
    }

    private void waitForLike(String text, boolean liked, int count) throws Exception {
        View row = row(feed, text);
        ImageView icon = row.findViewById(R.id.item_main_content_likes);
        TextView likes = row.findViewById(R.id.item_main_feed_likes_count);
        // The wait ends only when both the count text and the icon's drawable resource match the
        // expected state.
        int res = liked ? R.drawable.ic_like_selected : R.drawable.ic_like;
        waitFor(() -> (count + " curtiram").equals(likes.getText().toString())
                && shadowOf(icon.getDrawable()).getCreatedFromResId() == res);
    }

    @Test
    public void doubleTapLikesAndTheButtonUnlikes() throws Exception {
        long id = imagePost(1, "Biblioteca lotada hoje", 4, 4);
        openFeed(0);
        String text = "Biblioteca lotada hoje";
        waitForLike(text, false, 0);
        doubleTap(row(feed, text).findViewById(R.id.item_main_feed_image));
        waitForLike(text, true, 1);
        // A double tap on a post already liked does not unlike it.
        doubleTap(row(feed, text).findViewById(R.id.item_main_feed_image));
        waitForLike(text, true, 1);
        // The like button turns the like off.
        tap(text, R.id.item_main_content_likes);
        waitForLike(text, false, 0);
        // The server agrees: Carla's like is now the only one.
        JsonObject like = postAs(2, "/api/v1/posts/" + id + "/likes");
        // Account 2's like is answered with liked true and a total of 1, so the first account's
        // like really was removed.
        assertTrue(like.get("liked").getAsBoolean());
        assertEquals(1, like.get("likes").getAsInt());
    }
}
