/*
 * Tests tagging a person on a post through the mention search screen, starting from a feed row or
 * from the post detail, plus clearing the search and backing out. The shared path runs in a fixed
 * order: the post's options dialog, its first item, the search activity with a query, a tap on the
 * single result, then the result handed back to the calling screen with receiveResult. After that
 * the screen's mention indicator must turn visible and open the tagged profile. The intent that
 * started the search comes back through a one-element array, so the caller can return the result
 * against it.
 */
package com.solroto.app.ui.mentionsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solroto.app.AppTest;
import com.solroto.app.R;
import com.solroto.app.app.Constants;
import com.solroto.app.ui.feed.detail.FeedDetailActivity;
import com.solroto.app.ui.main.HomeActivity;
import com.solroto.app.ui.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MentionSearchActivityTest extends AppTest {

    /** Ana picks the university of Bruno's post, opens the post's options, "Marcar pessoas", and searches. */
    private MentionSearchActivity searchOnBrunosPost(HomeActivity home, Intent[] started, String query) throws Exception {
        // The post is created first so the university feed chosen next has a row with an options
        // button.
        postAs(1, "/api/v1/universities/1/posts", "text", "Quem vem pro churrasco?");
        chooseUniversity(home, "Universidade de São Paulo");
        // The options button exists only once a feed row has been bound.
        waitFor(() -> home.findViewById(R.id.item_main_content_options_action) != null);
        return searchFrom(home, started, query);
    }

    /** Opens the options of the post on this screen, "Marcar pessoas", and searches. */
    private MentionSearchActivity searchFrom(Activity screen, Intent[] started, String query) throws Exception {
        // Before tagging, the indicator must be INVISIBLE; tagBrunoAndSeeHimOn later waits for
        // VISIBLE.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.item_post_mention_people).getVisibility());
        screen.findViewById(R.id.item_main_content_options_action).performClick();
        // Item 0 of the latest dialog must start MentionSearchActivity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The started intent is kept, because receiveResult matches the result to it.
        started[0] = nextStarted(screen, MentionSearchActivity.class);
        MentionSearchActivity mention = start(MentionSearchActivity.class, started[0]);
        ((EditText) mention.findViewById(R.id.search_view)).setText(query);
        return mention;
    }

    /** Taps the one result, Bruno, and hands the answer back to the screen, which then shows him tagged. */
    private void tagBrunoAndSeeHimOn(Activity screen, Intent started, MentionSearchActivity mention) throws Exception {
        RecyclerView results = mention.findViewById(R.id.fragment_search_recycler_view);
        // The query must narrow the results to exactly one row.
        waitFor(() -> results.getChildCount() == 1);
        assertEquals("Bruno Lima", ((TextView) results.getChildAt(0).findViewById(R.id.item_search_name)).getText().toString());
        results.getChildAt(0).performClick();
        // The tap opens the tapped user's profile, and the search then finishes with a result
        // code.
        long bruno = nextStarted(mention, ProfileActivity.class).getLongExtra("id", -1);
        waitFor(mention::isFinishing);
        // Delivers the search's result code with no data intent to the calling screen, as the
        // system would on return.
        shadowOf(screen).receiveResult(started, shadowOf(mention).getResultCode(), null);

        // The indicator is awaited, because its change need not be immediate.
        waitFor(() -> screen.findViewById(R.id.item_post_mention_people).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.item_post_mention_people).performClick();
        // The indicator must open the same profile id that the search tap opened.
        assertEquals(bruno, nextStarted(screen, ProfileActivity.class).getLongExtra("id", -1));
    }

    @Test
    public void taggedPersonShowsOnTheFeedRow() throws Exception {
        HomeActivity home = signIn(0);
        Intent[] started = new Intent[1];
        // The lowercase query must match exactly one user.
        MentionSearchActivity mention = searchOnBrunosPost(home, started, "lima");
        tagBrunoAndSeeHimOn(home, started[0], mention);
    }

    @Test
    public void taggedPersonShowsOnThePostDetail() throws Exception {
        signIn(0);
        long id = postAs(1, "/api/v1/universities/1/posts", "text", "Quem vem pro churrasco?").get("id").getAsLong();
        // Reaching the detail through the share link makes this case independent of the feed.
        HomeActivity home = start(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.SHARE_URL + "/" + id)));
        FeedDetailActivity detail = start(FeedDetailActivity.class, nextStarted(home, FeedDetailActivity.class));
        // The options button belongs to the bound post, so the test waits for the description
        // first.
        waitFor(() -> "Quem vem pro churrasco?".equals(text(detail.findViewById(R.id.item_main_content_description))));
        Intent[] started = new Intent[1];
        MentionSearchActivity mention = searchFrom(detail, started, "lima");
        tagBrunoAndSeeHimOn(detail, started[0], mention);
    }

    @Test
    public void erasedSearchShowsNoOneAndBackTagsNobody() throws Exception {
        HomeActivity home = signIn(0);
        // The started intent is not needed here, so a throwaway array is passed.
        MentionSearchActivity mention = searchOnBrunosPost(home, new Intent[1], "bruno");
        RecyclerView results = mention.findViewById(R.id.fragment_search_recycler_view);
        waitFor(() -> results.getChildCount() == 1);
        ((EditText) mention.findViewById(R.id.search_view)).setText("");
        // Erasing the text must drop the results to zero rows, hide the list and show the error
        // layout.
        waitFor(() -> results.getChildCount() == 0);
        assertEquals(View.INVISIBLE, results.getVisibility());
        assertEquals(View.VISIBLE, mention.findViewById(R.id.errorViewLayout).getVisibility());

        mention.findViewById(R.id.ibBack).performClick();
        assertTrue(mention.isFinishing());
        // Backing out gives RESULT_CANCELED, so the calling screen tags nobody.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(mention).getResultCode());
    }
}
