/*
 * Robolectric tests of the login screen. They check that the package's launch intent targets this
 * screen, that its four-page presentation pager drives three indicator views, and that the
 * Facebook button either shows a toast or starts home and finishes. Each test builds its own
 * LoginActivity. Page changes are asserted only after the main looper is idled, so that work
 * queued by the change has run. Facebook state lives in AccessToken's static current token, so the
 * last test sets it to null itself to reach the signed-out case.
 */
package com.solroto.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.facebook.AccessToken;
import com.solroto.app.AppTest;
import com.solroto.app.R;
import com.solroto.app.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    @Test
    public void launcherOpensTheLoginPager() {
        // The intent is resolved through the package manager, so the manifest's launcher entry is
        // what gets checked. It is then reused to start the activity the way a launcher would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.solroto.app");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = start(LoginActivity.class, launch);
        ViewPager pager = login.findViewById(R.id.activity_login_view_pager);
        // There are four pages but indicators() reads only three views, and
        // presentationIndicatorFollowsThePage relies on page index 3 having none.
        assertEquals(4, pager.getAdapter().getCount());
        // This button label marks the not-signed-in screen;
        // storedUserWithFacebookTokenResumesStraightToHome checks the same label after signing
        // out.
        assertEquals("Entrar", text(login.findViewById(R.id.btn_facebook_login)));
    }

    /** Which of the three indicators show the selected drawable, as "100", "010", ... */
    private static String indicators(LoginActivity login) {
        // Position i in the result stands for page i, because the loop follows the fixed order of
        // the id array.
        String s = "";
        for (int id : new int[]{R.id.selector_one, R.id.selector_two, R.id.selector_three}) {
            // A view counts as selected only when its background was created from the selected
            // drawable resource; any other background gives 0.
            s += shadowOf(login.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.view_pager_indicator_selected ? "1" : "0";
        }
        return s;
    }

    /**
     * Asks the adapter for the fragment at that page and reads its title view, so the fragment's
     * view must already exist; callers idle the looper after moving the pager.
     */
    private static String pageTitle(ViewPager pager, int page) {
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return text(fragment.getView().findViewById(R.id.presentation_title));
    }

    @Test
    public void presentationIndicatorFollowsThePage() {
        // setup() takes the activity through create, start, resume and visible, so the pager and
        // indicators exist before the first assert.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewPager pager = login.findViewById(R.id.activity_login_view_pager);
        // On page 0 only the first indicator is highlighted.
        assertEquals("100", indicators(login));
        pager.setCurrentItem(1);
        // Without idling, the asserts below could still see page 0's indicator state.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.presentation_title_2), pageTitle(pager, 1));
        assertEquals("010", indicators(login));
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("001", indicators(login));
        // The fourth page has no indicator of its own: none stays highlighted.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.presentation_title_4), pageTitle(pager, 3));
        assertEquals("000", indicators(login));
    }

    @Test
    public void facebookSignInOpensHomeAndAFacebookErrorShowsItsToast() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no current Facebook token the tap must not navigate: it only shows the toast, and
        // the activity stays open.
        login.findViewById(R.id.btn_facebook_login).performClick();
        assertEquals("No Facebook account is signed in", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        // Setting a token from the test server's facebookToken(2) as current stands for a
        // completed Facebook login.
        AccessToken.setCurrentAccessToken(new AccessToken(server().facebookToken(2)));
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_facebook_login).performClick();
        // The same button now starts HomeActivity, and login is finishing, so it is not left under
        // home.
        nextStarted(login, HomeActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void storedUserWithFacebookTokenResumesStraightToHome() throws Exception {
        // After signIn(1), a fresh LoginActivity must start HomeActivity during setup and finish,
        // without waiting for a tap.
        signIn(1);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
        // Signed out of Facebook: the stored user alone does not resume the session.
        AccessToken.setCurrentAccessToken(null);
        LoginActivity signedOut = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Nothing is started, and the button shows the same label as on a first launch.
        assertNull(shadowOf(signedOut).getNextStartedActivity());
        assertEquals("Entrar", text(signedOut.findViewById(R.id.btn_facebook_login)));
    }
}
