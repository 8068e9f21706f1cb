/*
 * Checks the two buttons of RateUsDialog on a signed-in Home screen. The later button only
 * dismisses the dialog. The rate button starts a view intent for the app's store page and also
 * dismisses. Each case gets a freshly shown dialog from the helper.
 */
package com.solroto.app.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solroto.app.AppTest;
import com.solroto.app.R;
import com.solroto.app.ui.main.HomeActivity;

import org.junit.Test;

public class RateUsDialogTest extends AppTest {

    private RateUsDialog shown(HomeActivity home) {
        RateUsDialog dialog = new RateUsDialog(home);
        dialog.show();
        // Attaches the dialog's views, as its first frame does.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void laterOnlyClosesAndRateOpensTheStorePageOfThisApp() throws Exception {
        HomeActivity home = signIn(0);
        RateUsDialog dialog = shown(home);
        dialog.findViewById(R.id.dialog_rate_us_rate_later).performClick();
        assertFalse(dialog.isShowing());
        // No activity start was queued by the later button, which is what separates it from the
        // rate button tested next.
        assertNull(shadowOf(home).getNextStartedActivity());

        // A new dialog is built because the first one is already dismissed.
        dialog = shown(home);
        dialog.findViewById(R.id.dialog_rate_us_rate).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.solroto.app", store.getDataString());
        assertFalse(dialog.isShowing());
    }
}
