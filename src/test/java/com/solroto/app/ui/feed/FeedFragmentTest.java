/*
 * Tests Home's feed for the first university. Posts are written over HTTP, and the feed is checked
 * for a first page of the five newest, an error view with a reload button when empty,
 * pull-to-refresh that prepends newer posts, and scrolling to the end that appends older ones. Two
 * views are read: the adapter's element list for the full order, and laid-out children for what is
 * on screen.
 */
package com.solroto.app.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solroto.app.AppTest;
import com.solroto.app.R;
import com.solroto.app.model.entities.Post;
import com.solroto.app.ui.adapters.HeaderFooterListAdapter;
import com.solroto.app.ui.main.HomeActivity;

import java.io.IOException;

import org.junit.Test;

public class FeedFragmentTest extends AppTest {

    /** Posts "Aviso from" .. "Aviso to" on USP's feed as another user, oldest first. */
    private void notices(int from, int to) throws IOException {
        for (int i = from; i <= to; i++) postAs(1, "/api/v1/universities/1/posts", "text", "Aviso " + i);
    }

    /** The texts of the posts the feed lists, top to bottom. */
    private static String texts(RecyclerView feed) {
        StringBuilder s = new StringBuilder();
        // Joins each post's text after a leading bar, then drops the first bar; an empty feed
        // yields an empty string.
        for (Object p : ((HeaderFooterListAdapter) feed.getAdapter()).getElements()) s.append('|').append(((Post) p).getText());
        return s.length() == 0 ? "" : s.substring(1);
    }

    /**
     * Reads a laid-out child, not an adapter position; in the test below child 1 holds the newest
     * post, so child 0 is not a post row.
     */
    private static String row(RecyclerView feed, int child) {
        return ((TextView) feed.getChildAt(child).findViewById(R.id.item_main_content_description)).getText().toString();
    }

    @Test
    public void firstPageShowsTheFiveNewestPosts() throws Exception {
        notices(1, 7);
        HomeActivity home = signIn(0);
        chooseUniversity(home, "Universidade de São Paulo");
        RecyclerView feed = home.findViewById(R.id.fragment_main_recycler_view);
        View loading = home.findViewById(R.id.loading);
        // Laid out and settled: no further page is asked for while the end of the list is out of sight.
        waitFor(() -> feed.getChildCount() > 1 && loading.getVisibility() != View.VISIBLE);
        // Seven posts exist, but only the five newest are loaded at first.
        assertEquals("Aviso 7|Aviso 6|Aviso 5|Aviso 4|Aviso 3", texts(feed));
        assertEquals("Aviso 7", row(feed, 1));
        assertEquals(View.GONE, home.findViewById(R.id.errorViewLayout).getVisibility());
    }

    @Test
    public void emptyFeedShowsTheErrorViewWhoseButtonReloads() throws Exception {
        HomeActivity home = signIn(0);
        chooseUniversity(home, "Universidade Federal do Rio de Janeiro");
        View error = home.findViewById(R.id.errorViewLayout);
        // University 3 has no posts, so the feed shows the error view with the empty-feed message.
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertNotNull(textView(error, "Ainda não existe nenhuma publicação"));

        postAs(2, "/api/v1/universities/3/posts", "text", "Primeira publicação da UFRJ");
        // Once a post exists on the server, the error view's reload button fetches it and hides
        // the error view.
        textView(error, "Recarregar").performClick();
        RecyclerView feed = home.findViewById(R.id.fragment_main_recycler_view);
        waitFor(() -> textView(feed, "Primeira publicação da UFRJ") != null);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void pullPrependsNewerPostsAndScrollingToTheEndAppendsOlderOnes() throws Exception {
        notices(1, 8);
        HomeActivity home = signIn(0);
        chooseUniversity(home, "Universidade de São Paulo");
        RecyclerView feed = home.findViewById(R.id.fragment_main_recycler_view);
        waitFor(() -> texts(feed).startsWith("Aviso 8|"));

        notices(9, 10);
        // Two newer posts are added and then pulled in: 10 and 9 land on top of the seven already
        // listed, from 8 down to 4.
        pullToRefresh(home.findViewById(R.id.swipeContainer));
        waitFor(() -> texts(feed).startsWith("Aviso 10|"));
        assertEquals("Aviso 10|Aviso 9|Aviso 8|Aviso 7|Aviso 6|Aviso 5|Aviso 4", texts(feed));

        // Scrolling far past the end loads the older posts, 3 down to 1, after Aviso 4.
        feed.scrollBy(0, 100000);
        waitFor(() -> texts(feed).endsWith("|Aviso 1"));
        assertEquals("Aviso 10|Aviso 9|Aviso 8|Aviso 7|Aviso 6|Aviso 5|Aviso 4|Aviso 3|Aviso 2|Aviso 1", texts(feed));
        // A second scroll to the bottom brings Aviso 1 into view and asks for yet another page.
        feed.scrollBy(0, 100000);
        assertEquals("Aviso 1", row(feed, feed.getChildCount() - 1));

        // At the end again there is nothing older: the list stays and no error view shows.
        View loading = home.findViewById(R.id.loading);
        // That request shows the loading view until it ends with nothing to add.
        assertEquals(View.VISIBLE, loading.getVisibility());
        waitFor(() -> loading.getVisibility() != View.VISIBLE);
        assertEquals(10, ((HeaderFooterListAdapter) feed.getAdapter()).getElements().size());
        assertEquals(View.GONE, home.findViewById(R.id.errorViewLayout).getVisibility());
    }
}
