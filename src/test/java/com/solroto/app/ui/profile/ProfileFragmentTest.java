/*
 * Tests the profile screen in three cases: another user's data with their Instagram grid, an
 * unknown id with a retry button, and linking Instagram through the auth web page. Server state is
 * arranged over HTTP first. The grid's item count is always compared with what the server lists
 * for that account through photosOf, so no fixed photo count is assumed. The Instagram flow is
 * driven by calling the web view's client directly with a callback URL holding either a token
 * fragment or an error query.
 */
package com.solroto.app.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.solroto.app.AppTest;
import com.solroto.app.R;
import com.solroto.app.common.instagram.InstagramApp;
import com.solroto.app.ui.instagram.InstagramAuthActivity;
import com.solroto.app.ui.main.HomeActivity;
import com.solroto.app.ui.search.SearchActivity;

import org.junit.Test;

public class ProfileFragmentTest extends AppTest {

    /** How many Instagram photos the server lists for the n-th known account, asked as that user over HTTP. */
    private int photosOf(int account) throws Exception {
        // Signs up the account only to read its id, then GETs that id's photo list as the same
        // account and counts the JSON array.
        return sendAs(account, "GET", "/api/v1/users/" + signUp(account).get("id").getAsLong() + "/instagram-photos", null).getAsJsonArray().size();
    }

    @Test
    public void anotherUsersProfileShowsTheirDataAndLinkedPhotos() throws Exception {
        // Account 1 sets course 2 and university 3; the names checked below are how the profile
        // shows those ids.
        postAs(1, "/api/v1/self", "course_id", "2", "university_id", "3");
        // Linking a token for account 1 gives the server photos to list for it.
        postAs(1, "/api/v1/self/link-instagram", "instagram_token", "bruno-instagram");
        HomeActivity home = signIn(0);
        home.findViewById(R.id.app_bar_action_search).performClick();
        SearchActivity search = start(SearchActivity.class, nextStarted(home, SearchActivity.class));
        ((EditText) search.findViewById(R.id.search_view)).setText("bruno");
        RecyclerView results = search.findViewById(R.id.fragment_search_recycler_view);
        waitFor(() -> results.getChildCount() == 1);
        results.getChildAt(0).performClick();
        ProfileActivity profile = start(ProfileActivity.class, nextStarted(search, ProfileActivity.class));

        waitFor(() -> text(profile.findViewById(R.id.profile_name)).equals("Bruno Lima"));
        assertEquals("Medicina", text(profile.findViewById(R.id.profile_user_course_name)));
        assertEquals("Universidade Federal do Rio de Janeiro", text(profile.findViewById(R.id.profile_user_university_name)));
        RecyclerView grid = profile.findViewById(R.id.pictures_grid_view);
        // Required to be positive so that the equality below cannot pass with an empty grid.
        assertTrue(photosOf(1) > 0);
        assertEquals(photosOf(1), grid.getAdapter().getItemCount());
        // With a linked account, the not-linked hint is GONE.
        assertEquals(View.GONE, profile.findViewById(R.id.activity_profile_instagram_not_linked).getVisibility());
    }

    @Test
    public void unknownUserShowsTheErrorViewWhoseButtonRetries() throws Exception {
        HomeActivity home = signIn(0);
        home.findViewById(R.id.app_bar_action_main).performClick();
        // Own id plus one (2 when the own id is 1) belongs to no user yet; the signUp(2) assert
        // below shows the next signup takes it.
        long unknown = nextStarted(home, ProfileActivity.class).getLongExtra("id", -1) + 1;
        ProfileActivity profile = start(ProfileActivity.class, new Intent().putExtra("id", unknown));
        View error = profile.findViewById(R.id.errorViewLayout);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        // The error layout must contain the load-failure message.
        assertNotNull(textView(error, "Não foi possível carregar"));

        // That user signs up; the retry button now finds the profile.
        assertEquals(unknown, signUp(2).get("id").getAsLong());
        // The retry button loads the same id again, which now exists.
        profile.findViewById(R.id.errorViewButton).performClick();
        waitFor(() -> text(profile.findViewById(R.id.profile_name)).equals("Carla Mendes"));
        // A successful reload hides the error layout again.
        assertEquals(View.GONE, error.getVisibility());
    }

    /** Opens the own profile from Home's avatar, taps the Instagram button; returns the auth page. */
    private InstagramAuthActivity openInstagramAuth(ProfileActivity[] profile) throws Exception {
        HomeActivity home = signIn(0);
        home.findViewById(R.id.app_bar_action_main).performClick();
        profile[0] = start(ProfileActivity.class, nextStarted(home, ProfileActivity.class));
        // The own profile must finish loading before its grid is read.
        waitFor(() -> text(profile[0].findViewById(R.id.profile_name)).equals("Ana Souza"));
        // Not linked yet: an empty grid and a visible not-linked hint.
        assertEquals(0, ((RecyclerView) profile[0].findViewById(R.id.pictures_grid_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, profile[0].findViewById(R.id.activity_profile_instagram_not_linked).getVisibility());
        profile[0].findViewById(R.id.profile_insta_button).performClick();
        InstagramAuthActivity auth = start(InstagramAuthActivity.class, nextStarted(profile[0], InstagramAuthActivity.class));
        // The web view must first load exactly InstagramApp.getAuthUrl().
        assertEquals(InstagramApp.getAuthUrl(), shadowOf((WebView) auth.findViewById(R.id.webView)).getLastLoadedUrl());
        return auth;
    }

    @Test
    public void redirectWithATokenLinksInstagramAndThePhotosAppear() throws Exception {
        ProfileActivity[] profile = new ProfileActivity[1];
        InstagramAuthActivity auth = openInstagramAuth(profile);
        WebView web = auth.findViewById(R.id.webView);
        // Calling shouldOverrideUrlLoading directly plays the redirect, with the token after
        // #access_token= in the URL fragment; true means the app handled the URL instead of
        // loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, InstagramApp.CALLBACK_URL + "#access_token=ana-instagram"));
        // Handling the callback finishes the auth screen.
        assertTrue(auth.isFinishing());

        RecyclerView grid = profile[0].findViewById(R.id.pictures_grid_view);
        // The profile underneath must fill its grid with no further user action.
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals(photosOf(0), grid.getAdapter().getItemCount());
        assertEquals(View.GONE, profile[0].findViewById(R.id.activity_profile_instagram_not_linked).getVisibility());
    }

    @Test
    public void redirectWithAnErrorReportsTheFailure() throws Exception {
        ProfileActivity[] profile = new ProfileActivity[1];
        InstagramAuthActivity auth = openInstagramAuth(profile);
        WebView web = auth.findViewById(R.id.webView);
        // An error query instead of a token is still intercepted, and the screen still finishes.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, InstagramApp.CALLBACK_URL + "?error=access_denied"));
        assertTrue(auth.isFinishing());
        // The failure message is searched for in the whole decor view of the profile window.
        waitFor(() -> textView(profile[0].getWindow().getDecorView(), "Não foi possível conectar o Instagram") != null);
        // Nothing was linked, so the server lists zero photos for account 0.
        assertEquals(0, photosOf(0));
    }
}
