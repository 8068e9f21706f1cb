/*
 * Slides a view up or down by animating its translationY property with ObjectAnimator, using the
 * same 300 ms accelerate-decelerate timing for every move. Translation is an offset from the
 * laid-out position, so translateOriginalPosition undoes either of the other two moves.
 */
package com.solroto.app.common.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class AnimationUtil {

  public static void translateBottom(View view) {
    // A negative translationY moves the view up, so this lifts it 300 px above its layout spot.
    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", -300);
    objectAnimator.setDuration(300);
    objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    objectAnimator.start();
  }

  public static void translateOriginalPosition(View view) {
    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0);
    objectAnimator.setDuration(300);
    objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    objectAnimator.start();
  }

  public static void translateToViewSize(View view) {
    ObjectAnimator objectAnimator =
            ObjectAnimator.ofFloat(view, "translationY", view.getHeight() * 4);
    objectAnimator.setDuration(300);
    objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    objectAnimator.start();
  }
}
