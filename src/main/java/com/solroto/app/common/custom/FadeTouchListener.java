/*
 * Dims a touched view to half opacity while the finger is down, then restores full opacity when
 * the finger lifts or the gesture is cancelled.
 */
package com.solroto.app.common.custom;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

public class FadeTouchListener implements View.OnTouchListener {

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The test is strictly greater than, so on API level 11 itself the view keeps its alpha.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB){
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // operation after touching down
                    v.setAlpha(.5f);
                    System.out.println("action down");
                    break;
                case MotionEvent.ACTION_UP:
                    // operation after touching up
                    v.setAlpha(1.f);
                    System.out.println("action up");
                    break;

                case MotionEvent.ACTION_CANCEL:
                    // operation after canceling touch
                    v.setAlpha(1.f);
                    System.out.println("action destroy");
                    break;
                default:
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
