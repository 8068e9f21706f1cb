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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> list.getChildCount() == 2 && loading.getVisibility() != View.VISIBLE);
        assertEquals("Carla Mendes|Bruno Lima|", names(list));

        list.getChildAt(1).performClick();
        assertEquals(bruno, nextStarted(home, ProfileActivity.class).getLongExtra("id", -1));
    }
}
