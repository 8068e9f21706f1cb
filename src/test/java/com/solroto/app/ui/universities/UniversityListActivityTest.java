/*
 * Robolectric tests of choosing a university from the list that Home opens, and of suggesting a
 * new university through the form. Each test signs in and clicks the feed's location view. It then
 * takes the intent Home started, starts that activity itself, and hands any result back to Home
 * with receiveResult. The first test checks the location label, which university's posts the feed
 * shows, and that the choice is still there in a new Home. The second checks the form's
 * required-field error and the suggestion line the server records.
 */
package com.solroto.app.ui.universities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solroto.app.AppTest;
import com.solroto.app.R;
import com.solroto.app.ui.forms.FormActivity;
import com.solroto.app.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UniversityListActivityTest extends AppTest {

    @Test
    public void chosenUniversityIsStoredAndTheFeedLoadsItsPosts() throws Exception {
        // Account 1 posts under two university ids before account 0 signs in. The later checks
        // pass only if the Campinas entry has id 2, since only that post may show once Campinas is
        // chosen.
        postAs(1, "/api/v1/universities/2/posts", "text", "Bandejão fechado hoje");
        postAs(1, "/api/v1/universities/1/posts", "text", "Festa na USP");
        HomeActivity home = signIn(0);
        TextView location = home.findViewById(R.id.feed_location_name);
        assertEquals("Selecione um local", location.getText().toString());

        // Leaving the list with back picks nothing: the feed stays as it was.
        home.findViewById(R.id.feed_location_view).performClick();
        Intent pick = nextStarted(home, UniversityListActivity.class);
        UniversityListActivity list = start(UniversityListActivity.class, pick);
        list.onBackPressed();
        // The list's own result code goes back with no data intent, so Home handles a pick that
        // carries no university.
        shadowOf(home).receiveResult(pick, shadowOf(list).getResultCode(), null);
        assertEquals("Selecione um local", location.getText().toString());

        // The Campinas row in the list shows the initials, a comma and the city.
        assertNotNull(textView(chooseUniversity(home, "Universidade Estadual de Campinas").findViewById(R.id.universityList), "UNICAMP, Campinas"));
        assertEquals("Universidade Estadual de Campinas", location.getText().toString());
        View feed = home.findViewById(R.id.fragment_main_recycler_view);
        // The feed fills from the server in the background, so the test polls instead of reading
        // it at once.
        waitFor(() -> textView(feed, "Bandejão fechado hoje") != null);
        assertEquals(null, textView(feed, "Festa na USP"));

        // The choice is stored: a new Home (the app started again) opens on the same feed.
        HomeActivity again = start(HomeActivity.class, new Intent());
        // A new Home started from an empty intent can only get the label from what the earlier
        // choice stored.
        assertEquals("Universidade Estadual de Campinas", text(again.findViewById(R.id.feed_location_name)));
        waitFor(() -> textView(again.findViewById(R.id.fragment_main_recycler_view), "Bandejão fechado hoje") != null);
    }

    @Test
    public void suggestionRowOpensTheFormWhichRefusesAnEmptyFieldAndSendsTheSuggestion() throws Exception {
        HomeActivity home = signIn(0);
        home.findViewById(R.id.feed_location_view).performClick();
        UniversityListActivity list = start(UniversityListActivity.class, nextStarted(home, UniversityListActivity.class));
        ListView listView = list.findViewById(R.id.universityList);
        tapRow(listView, "Sugerir uma universidade");
        // Tapping the suggestion row opens the form on top of the list and leaves the list
        // running.
        assertFalse(list.isFinishing());
        FormActivity form = start(FormActivity.class, nextStarted(list, FormActivity.class));

        // The state field holds a single space, so it must count as empty after trimming.
        String[] input = {"Universidade Federal de Minas Gerais", "Belo Horizonte", " ", "UFMG"};
        int[] ids = {R.id.activity_form_university_name, R.id.activity_form_university_city,
                R.id.activity_form_university_state, R.id.activity_form_university_initial};
        for (int i = 0; i < ids.length; i++) ((EditText) form.findViewById(ids[i])).setText(input[i]);
        shadowOf(form).clickMenuItem(R.id.action_send);
        EditText state = form.findViewById(R.id.activity_form_university_state);
        assertEquals("Campo obrigatório", state.getError().toString());
        assertFalse(form.isFinishing());
        // The server recorded nothing, so the blank field stopped the form before any request was
        // sent.
        assertEquals("", server().suggestions());

        state.setText("MG");
        shadowOf(form).clickMenuItem(R.id.action_send);
        // Sending happens in the background, and the form finishes only after the server answers.
        waitFor(form::isFinishing);
        assertEquals("Obrigado! Sua sugestão foi enviada", ShadowToast.getTextOfLatestToast());
        assertEquals("Universidade Federal de Minas Gerais|Belo Horizonte|MG|UFMG\n", server().suggestions());
    }
}
