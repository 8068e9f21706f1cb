package com.solroto.app.ui.mention;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solroto.app.AppTest;
import com.solroto.app.R;
import com.solroto.app.ui.main.HomeActivity;
import com.solroto.app.ui.profile.ProfileActivity;

import java.time.Duration;

import org.junit.Test;

public class MentionFragmentTest extends AppTest {

    private static String names(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            s.append(((TextView) list.getChildAt(i).findViewById(R.id.item_search_name)).getText()).append('|');
        }
        return s.toString();
    }

    @Test
    public void listsWhoIsTaggedRefreshesAndOpensTheProfile() throws Exception {
        String post = postAs(1, "/api/v1/universities/1/posts", "text", "Foto da turma").replaceAll("(?s)^\\{\"id\":(\\d+),.*", "$1");
        String tag = postAs(1, "/api/v1/posts/" + post + "/tagged-users/brunolima");
        long bruno = Long.parseLong(tag.replaceAll("(?s).*\"user\":\\{\"id\":(\\d+),.*", "$1"));
        HomeActivity home = signIn(0);
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MentionFragment.newInstance(Long.parseLong(post))).commitNow();
        RecyclerView list = home.findViewById(R.id.fragment_mention_recycler_view);
        View loading = home.findViewById(R.id.mentions_loading);
        waitFor(() -> list.getChildCount() == 1 && loading.getVisibility() != View.VISIBLE);
        assertEquals("Bruno Lima|", names(list));

        // Carla is tagged meanwhile; a finger pulls the list down and lets go.
        postAs(2, "/api/v1/posts/" + post + "/tagged-users/carlamendes");
        View swipe = home.findViewById(R.id.mention_refresh_layout);
        long t = SystemClock.uptimeMillis();
        float[] ys = {40, 80, 200, 400, 400};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, 100, ys[i], 0));
        }
        System.out.println("DBG after pull loading=" + loading.getVisibility() + " refreshing=" + ((android.support.v4.widget.SwipeRefreshLayout) swipe).isRefreshing() + " h=" + swipe.getHeight() + " listh=" + list.getHeight());
        { android.view.ViewGroup sg0 = (android.view.ViewGroup) swipe; View c = sg0.getChildAt(1); System.out.println("DBG before idle anim=" + c.getAnimation());
          try { java.lang.reflect.Field f = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener"); f.setAccessible(true); System.out.println("DBG listener=" + f.get(swipe)); 
            f = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mNotify"); f.setAccessible(true); System.out.println("DBG notify=" + f.get(swipe)); } catch (Exception e) { e.printStackTrace(); } }
        try {
            View circle = ((android.view.ViewGroup) swipe).getChildAt(1);
            java.lang.reflect.Field rl = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mRefreshListener"); rl.setAccessible(true);
            final android.view.animation.Animation.AnimationListener inner = (android.view.animation.Animation.AnimationListener) rl.get(swipe);
            circle.getClass().getMethod("setAnimationListener", android.view.animation.Animation.AnimationListener.class).invoke(circle, new android.view.animation.Animation.AnimationListener() {
                public void onAnimationStart(android.view.animation.Animation a) { System.out.println("DBG anim start"); inner.onAnimationStart(a); }
                public void onAnimationEnd(android.view.animation.Animation a) { System.out.println("DBG anim end refreshing=" + ((android.support.v4.widget.SwipeRefreshLayout) swipe).isRefreshing()); new Throwable().printStackTrace(System.out); inner.onAnimationEnd(a); System.out.println("DBG after end refreshing=" + ((android.support.v4.widget.SwipeRefreshLayout) swipe).isRefreshing()); }
                public void onAnimationRepeat(android.view.animation.Animation a) {}
            });
        } catch (Exception e) { e.printStackTrace(System.out); }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        { View c = ((android.view.ViewGroup) swipe).getChildAt(1); System.out.println("DBG 50ms anim=" + c.getAnimation() + " refreshing=" + ((android.support.v4.widget.SwipeRefreshLayout) swipe).isRefreshing()); }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.view.ViewGroup sg = (android.view.ViewGroup) swipe;
        for (int k = 0; k < sg.getChildCount(); k++) { View c = sg.getChildAt(k); System.out.println("DBG child " + c.getClass().getSimpleName() + " vis=" + c.getVisibility() + " anim=" + c.getAnimation() + (c.getAnimation() != null ? " started=" + c.getAnimation().hasStarted() + " ended=" + c.getAnimation().hasEnded() : "") + " attached=" + c.isAttachedToWindow() + " top=" + c.getTop()); }
        System.out.println("DBG after idle loading=" + loading.getVisibility() + " refreshing=" + ((android.support.v4.widget.SwipeRefreshLayout) swipe).isRefreshing() + " items=" + list.getAdapter().getItemCount());
        try { Thread.sleep(3000); } catch (Exception e) {}
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("DBG later loading=" + loading.getVisibility() + " items=" + list.getAdapter().getItemCount() + " children=" + list.getChildCount());
        waitFor(() -> list.getChildCount() == 2 && loading.getVisibility() != View.VISIBLE);
        assertEquals("Carla Mendes|Bruno Lima|", names(list));

        list.getChildAt(1).performClick();
        assertEquals(bruno, nextStarted(home, ProfileActivity.class).getLongExtra("id", -1));
    }
}
