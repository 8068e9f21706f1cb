/*
 * Dims a touched view to half opacity while a finger is down and restores full opacity on lift or
 * cancel. Returning false leaves the event unconsumed, so the view's own click handling still
 * runs.
 */
package com.solroto.app.common.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

public class FadeTouchListener implements View.OnTouchListener {

  @Override
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public boolean onTouch(View view, MotionEvent motionEvent) {
    // Strictly greater than API 11, where View.setAlpha first appeared.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
      switch (motionEvent.getAction()) {
        //Press ing Down
        case MotionEvent.ACTION_DOWN:
          view.setAlpha(0.5f);

          System.out.println("action down");
          break;
        //Lifting up
        case MotionEvent.ACTION_UP:
          view.setAlpha(1f);
          System.out.println("action up");
          break;
        case MotionEvent.ACTION_CANCEL:
          view.setAlpha(1f);
          System.out.println("action cancel");
          break;
      }
    }
    return false;
  }
}
