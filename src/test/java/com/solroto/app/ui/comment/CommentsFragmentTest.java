/*
 * Exercises the comments screen end to end against the test backend. A helper creates a post on
 * university 1 with comments by chosen accounts, and Home opened with a post_id extra reaches
 * CommentsActivity the way a deep link does. Each open replaces the screen field, so later lookups
 * always hit the newest CommentsActivity. Tests cover loading and the empty view, named and
 * anonymous sends, the error view for a deleted post, deletion through the long-press menu, and
 * @mention search ending in a clickable profile link.
 */
package com.solroto.app.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.solroto.app.AppTest;
import com.solroto.app.R;
import com.solroto.app.ui.main.HomeActivity;
import com.solroto.app.ui.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class CommentsFragmentTest extends AppTest {

    /**
     * The CommentsActivity opened last; open overwrites it, and send and the assertions read from
     * it.
     */
    private CommentsActivity screen;

    /** Account 0 signs in and writes a post; the others comment on it (k, text pairs). */
    private long post(Object... comments) throws Exception {
        signIn(0);
        long id = postAs(0, "/api/v1/universities/1/posts", "text", "Post").get("id").getAsLong();
        // Arguments come in pairs of account then text. For example, post(1, "Primeiro", 2,
        // "Segundo") adds two comments, by accounts 1 and 2 in that order. The Integer and String
        // casts fail on any other shape.
        for (int i = 0; i < comments.length; i += 2) {
            postAs((Integer) comments[i], "/api/v1/posts/" + id + "/comments", "text", (String) comments[i + 1]);
        }
        return id;
    }

    /** Home opened with extra post_id (the deep link) opens the comments of that post. */
    private RecyclerView open(long postId) throws Exception {
        HomeActivity home = start(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("post_id", postId));
        screen = start(CommentsActivity.class, nextStarted(home, CommentsActivity.class));
        RecyclerView list = screen.findViewById(R.id.activity_comments_recycler_view);
        // The list is returned only once the loading view is gone, so the first request has
        // finished; the row count may still need its own wait.
        waitFor(() -> screen.findViewById(R.id.activity_comments_loading).getVisibility() != View.VISIBLE);
        return list;
    }

    /** "name|text" of the row at this adapter position (0 is the newest, at the bottom). */
    private String row(RecyclerView list, int position) {
        View v = list.findViewHolderForAdapterPosition(position).itemView;
        return text(v.findViewById(R.id.item_comments_user_name)) + "|" + text(v.findViewById(R.id.item_comments_message));
    }

    private void send(String text) {
        shadowOf(Looper.getMainLooper()).idle(); // a tap right after another in one frame is ignored
        ((TextView) screen.findViewById(R.id.activity_commennts_message)).setText(text);
        screen.findViewById(R.id.activity_comments_send_action).performClick();
    }

    @Test
    public void loadsThePostsCommentsAndShowsTheEmptyViewWithoutAny() throws Exception {
        RecyclerView list = open(post(1, "Primeiro", 2, "Segundo"));
        waitFor(() -> list.getChildCount() == 2);
        // Newest first: account 2's comment, written last, sits at position 0.
        assertEquals("carlamendes|Segundo", row(list, 0));
        assertEquals("brunolima|Primeiro", row(list, 1));
        assertEquals(View.GONE, screen.findViewById(R.id.comments_fragment_empty_view).getVisibility());

        // A second post with no comments goes through the same open path and must show the empty
        // view instead.
        open(postAs(0, "/api/v1/universities/1/posts", "text", "Outro").get("id").getAsLong());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.comments_fragment_empty_view).getVisibility());
    }

    @Test
    public void sendsACommentAnAnonymousOneShowsThePlaceholderAndEmptyTextIsNotSent() throws Exception {
        long id = post();
        RecyclerView list = open(id);
        send("Olá a todos");
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("anasouza|Olá a todos", row(list, 0));
        assertEquals(View.GONE, screen.findViewById(R.id.comments_fragment_empty_view).getVisibility());

        // The mode toggle makes later comments anonymous until it is tapped again.
        screen.findViewById(R.id.activity_comments_choose_mode).performClick();
        send("Segredo");
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Anônimo|Segredo", row(list, 0));
        // An empty text must not trigger a request, so after idling the server still counts only
        // the two comment posts.
        send("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, server().requests("POST /api/v1/posts/" + id + "/comments"));

        // Opened again: the toggle was stored, the server has both comments, the second without a name.
        RecyclerView again = open(id);
        waitFor(() -> again.getChildCount() == 2);
        // The anonymity description is visible because the toggle's state survived into the newly
        // opened screen.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.comments_text_annonymous_description).getVisibility());
        assertEquals("Anônimo|Segredo", row(again, 0));
        assertEquals("anasouza|Olá a todos", row(again, 1));
    }

    @Test
    public void commentsOfADeletedPostShowTheErrorView() throws Exception {
        long id = post(1, "Primeiro");
        // The post is deleted over HTTP before the screen opens, so loading its comments fails.
        sendAs(0, "DELETE", "/api/v1/posts/" + id, null);
        open(id);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.errorViewLayout).getVisibility());
        assertEquals("Não foi possível carregar", text(screen.findViewById(R.id.errorViewTitle)));
    }

    @Test
    public void deletesOwnCommentThroughTheContextMenuAndOffersNoDeleteOnAnothers() throws Exception {
        long id = post(0, "Meu", 1, "Do Bruno");
        RecyclerView list = open(id);
        waitFor(() -> list.getChildCount() == 2);
        // Position 0 is account 1's comment, the newest of the two.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertNull(ShadowDialog.getLatestDialog()); // another's comment: no menu, no "Apagar"

        // Position 1 is the signed-in account's own comment, and its long press offers a menu with
        // the single item Apagar.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, menu.getListView().getAdapter().getCount());
        assertEquals("Apagar", menu.getListView().getAdapter().getItem(0).toString());
        // Picking Apagar removes the row on screen and on the server, as the fresh open below
        // confirms.
        shadowOf(menu).clickOnItem(0);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("brunolima|Do Bruno", row(list, 0));
        RecyclerView again = open(id);
        waitFor(() -> again.getChildCount() == 1);
        assertEquals("brunolima|Do Bruno", row(again, 0));
    }

    @Test
    public void mentionSuggestsServerUsersCompletesTheNameAndItsLinkOpensTheProfile() throws Exception {
        // Account 2 is signed up first so the user search has its account to return.
        long carla = signUp(2).get("id").getAsLong();
        RecyclerView list = open(post(1, "Oi"));
        AutoCompleteTextView field = screen.findViewById(R.id.activity_commennts_message);
        field.setText("@a"); // too short: no search
        shadowOf(Looper.getMainLooper()).idle();
        // Text after the @ that is long enough starts exactly one user search, and the popup
        // opening marks its answer.
        field.setText("Oi @car");
        waitFor(field::isPopupShowing);
        assertEquals(1, server().requests("GET /api/v1/users/search"));
        assertEquals(1, field.getAdapter().getCount());
        // The dropdown's ListView is reached through the AutoCompleteTextView's private mPopup
        // field, read by reflection.
        ListView dropdown = ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).getListView();
        waitFor(() -> dropdown.getChildCount() == 1);
        View suggestion = dropdown.getChildAt(0);
        assertEquals("carlamendes", text(suggestion.findViewById(R.id.item_user_suggestion_name)));
        // Picking the suggestion replaces the partial mention with the full username followed by a
        // space.
        suggestion.findViewById(R.id.item_user_suggestion_click).performClick();
        assertEquals("Oi @carlamendes ", field.getText().toString());

        screen.findViewById(R.id.activity_comments_send_action).performClick();
        waitFor(() -> list.getChildCount() == 2);
        TextView message = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_comments_message);
        Spanned text = (Spanned) message.getText();
        // The sent comment renders the mention as exactly one ClickableSpan covering
        // "@carlamendes". Invoking it starts the profile of account 2 by id, and that profile then
        // loads the full name.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("@carlamendes", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(message);
        Intent profile = nextStarted(screen, ProfileActivity.class);
        assertEquals(carla, profile.getLongExtra("id", -1));
        TextView name = start(ProfileActivity.class, profile).findViewById(R.id.profile_name);
        waitFor(() -> text(name).equals("Carla Mendes"));
    }
}
