/*
 * Tests user search from home: typed text queries the server and lists matches, emptied text
 * clears the list, a tap opens the matched profile, and the clear-search button closes the screen.
 */
package com.solroto.app.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.solroto.app.AppTest;
import com.solroto.app.R;
import com.solroto.app.ui.main.HomeActivity;
import com.solroto.app.ui.profile.ProfileActivity;

import org.junit.Test;

public class SearchFragmentTest extends AppTest {

    @Test
    public void typingFindsPeopleEmptyTextClearsAndATapOpensTheProfile() throws Exception {
        // Account 1 exists only as the match for the first query; account 2's id is kept for the
        // final profile check.
        signUp(1);
        long carla = signUp(2).get("id").getAsLong();
        HomeActivity home = signIn(0);
        home.findViewById(R.id.app_bar_action_search).performClick();
        SearchActivity search = start(SearchActivity.class, nextStarted(home, SearchActivity.class));
        EditText text = search.findViewById(R.id.search_view);
        RecyclerView list = search.findViewById(R.id.fragment_search_recycler_view);

        text.setText("lima");
        // Awaited, because the results come from the server.
        waitFor(() -> textView(list, "Bruno Lima") != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // A row must show the username as well as the full name.
        assertNotNull(textView(list, "brunolima"));
        // Emptied text clears the list without asking the server.
        text.setText("");
        // Checked without waiting, so the list must be cleared at once.
        assertEquals(0, list.getAdapter().getItemCount());

        // The uppercase query must still find exactly one match.
        text.setText("MEND");
        waitFor(() -> textView(list, "Carla Mendes") != null);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertEquals(carla, nextStarted(search, ProfileActivity.class).getLongExtra("id", -1));

        assertFalse(search.isFinishing());
        // clearSearch closes the screen rather than only emptying the text.
        search.findViewById(R.id.clearSearch).performClick();
        assertTrue(search.isFinishing());
    }
}
