package com.solroto.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.AccessToken;
import com.solroto.app.app.TestHitOnApplication;
import com.solroto.app.ui.login.LoginActivity;
import com.solroto.app.ui.main.HomeActivity;

import java.util.concurrent.Callable;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/**
 * Base of the job tests: the app starts as the program does (TestHitOnApplication points it at a
 * fresh backend stand-in), and the helpers here wait for its background requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer server() {
        return TestHitOnApplication.server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** Waits for the next activity that {@code from} starts, and checks its class. */
    protected Intent nextStarted(final Activity from, Class<? extends Activity> expected) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Signs in through the login screen with the n-th known Facebook account; returns Home. */
    protected HomeActivity signIn(int account) throws Exception {
        AccessToken.setCurrentAccessToken(new AccessToken(server().facebookToken(account)));
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.btn_facebook_login).performClick();
        return start(HomeActivity.class, nextStarted(login.get(), HomeActivity.class));
    }
}
