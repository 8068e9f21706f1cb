/*
 * Shared helpers for Robolectric app tests. waitFor spins the main looper until a condition holds,
 * and the other helpers build on it to catch started activities, find rows by their text, await
 * Picasso bitmaps, choose a university and sign in. Two kinds of traffic reach the backend server
 * from TestHitOnApplication: the app's own requests, and plain OkHttp calls through send, signUp,
 * sendAs and postAs that act as other accounts. Tests start activities themselves with start or
 * signIn, and runQueuedTasks drains the main looper after each one.
 */
package com.solroto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solroto.app.app.TestHitOnApplication;
import com.solroto.app.ui.login.LoginActivity;
import com.solroto.app.ui.main.HomeActivity;
import com.solroto.app.ui.universities.UniversityListActivity;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/**
 * Base of the app tests: the app starts as the program does (TestHitOnApplication points it at a
 * fresh backend stand-in), and the helpers here wait for its background requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * A static on TestHitOnApplication, so the helpers and the app talk to the same server.
     */
    protected BackendServer server() {
        return TestHitOnApplication.server;
    }

    /**
     * Runs what a test left queued: ButterKnife's clicks re-enable all clicks (a static flag) from a
     * posted task, which else is lost and makes the next test's first tap do nothing.
     */
    @After
    public void runQueuedTasks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most twenty seconds. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        // A wall-clock deadline: idle does not advance Robolectric's clock, while the app's
        // background requests run on real threads.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling first delivers any results posted back to the main thread before the
            // condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // The short pause gives background threads time to post their results.
            Thread.sleep(20);
        }
    }

    /** Waits for the next activity that {@code from} starts, and checks its class. */
    protected Intent nextStarted(final Activity from, Class<? extends Activity> expected) throws Exception {
        // A one-element array lets the lambda pass the intent out; getNextStartedActivity takes
        // the intent off the shadow's queue, so each one is returned once.
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, postCreate, resume and visible, so its
        // views are bound on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The stand-in's JSON answer to a request sent over plain HTTP, as from another device. */
    private static JsonElement send(Request.Builder request) throws IOException {
        // A synchronous OkHttp call on the test thread; parse throws if the body is not JSON.
        return new JsonParser().parse(new OkHttpClient().newCall(request.build()).execute().body().string());
    }

    /** Signs the n-th known Facebook account in over plain HTTP; returns the server's user with its access_token. */
    protected JsonObject signUp(int account) throws IOException {
        // The server finds the account from the provider token for the given index.
        return send(new Request.Builder().url(server().url() + "/api/v1/auth/facebook/")
                .post(new FormBody.Builder().add("provider_token", server().facebookToken(account)).build())).getAsJsonObject();
    }

    /** Sends a request to the stand-in over plain HTTP as the n-th known account; returns the answer. */
    protected JsonElement sendAs(int account, String method, String path, RequestBody body) throws IOException {
        // Signs up again on every call to get an access_token for the header.
        return send(new Request.Builder().url(server().url() + path).method(method, body)
                .header("Authorization", "Token token=" + signUp(account).get("access_token").getAsString()));
    }

    /** Sends a form POST to the stand-in over plain HTTP as the n-th known account; returns the answer. */
    protected JsonObject postAs(int account, String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // fields alternate name and value: ("text", "hi", "anonymous", "true") adds two fields,
        // and an odd count throws when reading past the last name.
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        return sendAs(account, "POST", path, form.build()).getAsJsonObject();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The TextView under root that shows exactly this text, or null. */
    protected static TextView textView(View root, String text) {
        // Depth-first, parent before children, so the first match in layout order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits for the child of list that shows this text, and returns it. */
    protected View row(ViewGroup list, String text) throws Exception {
        TextView[] found = new TextView[1];
        waitFor(() -> (found[0] = textView(list, text)) != null);
        // Climbs from the matched text to the ancestor whose parent is list, which is the row; the
        // text must lie under list or the climb fails.
        View row = found[0];
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    /** Waits for the list's row that shows this text, and taps it. */
    protected void tapRow(ListView list, String text) throws Exception {
        View row = row(list, text);
        // performItemClick calls the list's item click listener as a tap would, with the row's
        // adapter position.
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    /**
     * Waits for a picture this wide in the view and returns it. Picasso hands its results over in
     * batches after a delay, so the clock moves on while waiting.
     */
    protected Bitmap picture(ImageView view, int width) throws Exception {
        waitFor(() -> {
            // Advances Robolectric's clock by 200 ms each round, so Picasso's delayed batch gets
            // delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Checking the width tells the wanted picture apart from a placeholder or an earlier
            // bitmap.
            return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == width;
        });
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Taps the feed's location bar, then the list's row of the named university; returns the list. */
    protected UniversityListActivity chooseUniversity(HomeActivity home, String name) throws Exception {
        home.findViewById(R.id.feed_location_view).performClick();
        Intent pick = nextStarted(home, UniversityListActivity.class);
        UniversityListActivity list = start(UniversityListActivity.class, pick);
        tapRow(list.findViewById(R.id.universityList), name);
        // Hands the list's result code and intent to Home by hand, because activities built
        // separately with Robolectric do not pass results to each other.
        shadowOf(home).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        return list;
    }

    /**
     * A finger pulls the list in this layout down from its top and lets go. Robolectric draws nothing,
     * so the spinner's end of animation, on which the layout tells its listener, is delivered here.
     */
    protected static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        long t = SystemClock.uptimeMillis();
        // Finger positions: down at y 40, moves to 80, 200 and 400, and lifts at 400, a 360-pixel
        // pull at x 100 with events 10 ms apart.
        float[] ys = {40, 80, 200, 400, 400};
        for (int i = 0; i < ys.length; i++) {
            // The first event is DOWN, the last is UP, and the ones between are MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, 100, ys[i], 0));
        }
        // Fails the test if the pull did not start a refresh.
        assertTrue(swipe.isRefreshing());
        // View.onAnimationEnd is protected, so it is reached by reflection.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            // Every child that is not the list gets the call, which includes the spinner.
            if (!(swipe.getChildAt(i) instanceof RecyclerView)) animationEnd.invoke(swipe.getChildAt(i));
        }
    }

    /** Signs in through the login screen with the n-th known Facebook account; returns Home. */
    protected HomeActivity signIn(int account) throws Exception {
        // The token comes from the server for this account index, so the server knows it when the
        // app signs in.
        AccessToken.setCurrentAccessToken(new AccessToken(server().facebookToken(account)));
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.btn_facebook_login).performClick();
        // Home is built by hand from the intent LoginActivity started.
        return start(HomeActivity.class, nextStarted(login.get(), HomeActivity.class));
    }
}
