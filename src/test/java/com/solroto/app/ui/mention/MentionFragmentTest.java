/*
 * Tests the fragment that lists the users tagged on a post. The test hosts it in HomeActivity's
 * content view, where it loads the list from the server, reloads on a pull, and opens a profile on
 * tap. Tags are created over HTTP with postAs before the first load and between loads. Each check
 * waits until the row count matches and the loading view is no longer visible.
 */
package com.solroto.app.ui.mention;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solroto.app.AppTest;
import com.solroto.app.R;
import com.solroto.app.ui.main.HomeActivity;
import com.solroto.app.ui.profile.ProfileActivity;

import org.junit.Test;

public class MentionFragmentTest extends AppTest {

    /**
     * Joins each row's name with a trailing '|', in on-screen order; only attached child views are
     * read.
     */
    private static String names(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            s.append(text(list.getChildAt(i).findViewById(R.id.item_search_name))).append('|');
        }
        return s.toString();
    }

    @Test
    public void listsWhoIsTaggedRefreshesAndOpensTheProfile() throws Exception {
        // Account 1 writes the post and, below, tags account 1's own user on it.
        long post = postAs(1, "/api/v1/universities/1/posts", "text", "Foto da turma").get("id").getAsLong();
        long bruno = signUp(1).get("id").getAsLong();
        postAs(1, "/api/v1/posts/" + post + "/tagged-users", "user_id", String.valueOf(bruno));
        HomeActivity home = signIn(0);
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MentionFragment.newInstance(post)).commitNow();
        RecyclerView list = home.findViewById(R.id.fragment_mention_recycler_view);
        View loading = home.findViewById(R.id.mentions_loading);
        // Waiting on both conditions keeps the check from passing after rows bind but before the
        // loading view hides.
        waitFor(() -> list.getChildCount() == 1 && loading.getVisibility() != View.VISIBLE);
        assertEquals("Bruno Lima|", names(list));
        // With one row, the empty view is GONE, not merely INVISIBLE.
        assertEquals(View.GONE, home.findViewById(R.id.empty_view).getVisibility());

        // Carla is tagged meanwhile; the pulled list shows her too, newest first.
        postAs(2, "/api/v1/posts/" + post + "/tagged-users", "user_id", signUp(2).get("id").getAsString());
        // The pull must query the server again; keeping the one-row list would fail the count of
        // 2.
        pullToRefresh(home.findViewById(R.id.mention_refresh_layout));
        waitFor(() -> list.getChildCount() == 2 && loading.getVisibility() != View.VISIBLE);
        assertEquals("Carla Mendes|Bruno Lima|", names(list));

        // Index 1 is the older tag, account 1's user, so the profile id must be that user's.
        list.getChildAt(1).performClick();
        assertEquals(bruno, nextStarted(home, ProfileActivity.class).getLongExtra("id", -1));
    }
}
