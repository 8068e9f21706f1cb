/*
 * Tests the settings screen reached from Home's menu: what it shows for the stored user, course
 * and university changes picked from list dialogs, phone entry with validation, the
 * comments-anonymity switch shared with the comments screen, and logout. Server-side effects are
 * checked by calling signUp again for the same account and searching the returned JSON text. The
 * home and started fields carry the Home activity and the settings intent between the helpers and
 * the logout test, which hands the settings result back to Home by hand.
 */
package com.solroto.app.ui.editprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.facebook.AccessToken;
import com.solroto.app.AppTest;
import com.solroto.app.R;
import com.solroto.app.ui.comment.CommentsActivity;
import com.solroto.app.ui.login.LoginActivity;
import com.solroto.app.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EditProfileActivityTest extends AppTest {

    private HomeActivity home;
    /**
     * The intent that opened settings, kept so its result can be delivered back to Home in the
     * logout test.
     */
    private Intent started;

    /** Opens settings from Home's menu. */
    private EditProfileActivity settings() throws Exception {
        shadowOf(home).clickMenuItem(R.id.action_settings);
        started = nextStarted(home, EditProfileActivity.class);
        return start(EditProfileActivity.class, started);
    }

    /** Taps the action, waits for its list dialog and picks the row that shows the name. */
    private void pick(EditProfileActivity settings, int action, String name) throws Exception {
        settings.findViewById(action).performClick();
        // The wait covers both the dialog appearing and a row showing that name, since the list
        // may fill after the dialog opens.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && textView(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), name) != null);
        tapRow(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), name);
    }

    /** Types the number into the phone dialog and saves it. */
    private void enterPhone(EditProfileActivity settings, String number) {
        settings.findViewById(R.id.edit_phone_action).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's EditText is found by searching its whole decor view with the helper below.
        editText(dialog.getWindow().getDecorView()).setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that work posted by the positive button runs before the test
        // checks toasts or the server.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first EditText in child order. The loop runs only for
     * ViewGroups, and a leaf that is not an EditText yields null.
     */
    private static EditText editText(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return view instanceof EditText ? (EditText) view : null;
    }

    @Test
    public void settingsShowVersionCourseUniversityAndTheCommentsAnonymity() throws Exception {
        // Course 2 and university 1 are set on the server before sign-in, and settings then show
        // their names.
        postAs(0, "/api/v1/self", "course_id", "2", "university_id", "1");
        home = signIn(0);
        EditProfileActivity settings = settings();
        assertEquals("1.0", text(settings.findViewById(R.id.app_version)));
        assertEquals("Medicina", text(settings.findViewById(R.id.edit_course_name)));
        assertEquals("Universidade de São Paulo", text(settings.findViewById(R.id.edit_university_name)));
        SwitchCompat anonymous = settings.findViewById(R.id.edit_annoynmous_switch);
        assertFalse(anonymous.isChecked());
        // Turning the switch on must make the comments screen start in anonymous mode.
        anonymous.performClick();

        // The comments screen follows the switch, and its own toggle shows in settings again.
        long postId = postAs(1, "/api/v1/universities/1/posts", "text", "Prova amanhã?").get("id").getAsLong();
        // Opened directly with a post_id extra rather than through Home.
        CommentsActivity comments = start(CommentsActivity.class, new Intent().putExtra("post_id", postId));
        View description = comments.findViewById(R.id.comments_text_annonymous_description);
        assertEquals(View.VISIBLE, description.getVisibility());
        // The comments screen's own toggle turns anonymity off, and settings opened again read it
        // back as unchecked.
        comments.findViewById(R.id.activity_comments_choose_mode).performClick();
        assertEquals(View.GONE, description.getVisibility());
        assertFalse(((SwitchCompat) settings().findViewById(R.id.edit_annoynmous_switch)).isChecked());
    }

    @Test
    public void courseAndUniversityChangesReachTheServerAndShow() throws Exception {
        home = signIn(0);
        EditProfileActivity settings = settings();
        pick(settings, R.id.edit_course_action, "Direito");
        waitFor(() -> text(settings.findViewById(R.id.edit_course_name)).equals("Direito"));
        pick(settings, R.id.edit_university_action, "Universidade Federal do Rio de Janeiro");
        waitFor(() -> text(settings.findViewById(R.id.edit_university_name)).equals("Universidade Federal do Rio de Janeiro"));
        // The JSON from signUp(0) serves as the server's current record of account 0 and is
        // searched as text.
        String self = signUp(0).toString();
        // The picked rows map to course id 3 and university id 3 on the server.
        assertTrue(self, self.contains("\"course\":{\"id\":3,\"name\":\"Direito\"}"));
        assertTrue(self, self.contains("\"university\":{\"id\":3,"));
        // The stored user follows: settings opened again show both.
        EditProfileActivity again = settings();
        assertEquals("Direito", text(again.findViewById(R.id.edit_course_name)));
        assertEquals("Universidade Federal do Rio de Janeiro", text(again.findViewById(R.id.edit_university_name)));
    }

    @Test
    public void phoneNumberIsSaved() throws Exception {
        home = signIn(0);
        EditProfileActivity settings = settings();
        enterPhone(settings, "11987654321");
        // The toast confirms the save before the server record is checked.
        waitFor(() -> "Telefone atualizado".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(signUp(0).toString().contains("\"phone_number\":\"11987654321\""));
        // Opening the phone dialog again shows the saved number already filled in.
        settings().findViewById(R.id.edit_phone_action).performClick();
        assertEquals("11987654321", editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getText().toString());
    }

    @Test
    public void nonNumericPhoneNumberIsRefused() throws Exception {
        home = signIn(0);
        // A number with letters and a dash is refused with a toast, and no phone number reaches
        // the server record.
        enterPhone(settings(), "9876-abcd");
        assertEquals("Número de telefone inválido", ShadowToast.getTextOfLatestToast());
        assertFalse(signUp(0).toString().contains("phone_number\":\""));
    }

    @Test
    public void logOutClearsTheSessionAndLandsOnLogin() throws Exception {
        home = signIn(0);
        EditProfileActivity settings = settings();
        // Logout finishes settings with a result. The test passes that code and intent to Home
        // itself through receiveResult.
        settings.findViewById(R.id.logout).performClick();
        assertTrue(settings.isFinishing());
        shadowOf(home).receiveResult(started, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        // Home finishes on that result and starts the login screen, with the Facebook token
        // already cleared.
        assertTrue(home.isFinishing());
        Intent toLogin = nextStarted(home, LoginActivity.class);
        assertNull(AccessToken.getCurrentAccessToken());
        // The stored user is gone too: even with a Facebook token back, the login screen stays.
        AccessToken.setCurrentAccessToken(new AccessToken(server().facebookToken(0)));
        LoginActivity login = start(LoginActivity.class, toLogin);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("Entrar", text(login.findViewById(R.id.btn_facebook_login)));
    }
}
