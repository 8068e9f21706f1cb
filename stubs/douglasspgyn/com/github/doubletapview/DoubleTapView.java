// Stand-in for DoubleTapView, which is not served here: a background image that reports double taps to its listener.
package douglasspgyn.com.github.doubletapview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class DoubleTapView extends FrameLayout {
    private final ImageView backgroundImageView;
    private final GestureDetector detector;
    private onDoubleTapEventListener listener;

    public DoubleTapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundImageView = new ImageView(context);
        backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(backgroundImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.onDoubleTap();
                }
                return true;
            }
        });
    }

    public ImageView getBackgroundImageView() {
        return backgroundImageView;
    }

    public void setOnDoubleTapEventListener(onDoubleTapEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public interface onDoubleTapEventListener {
        void onDoubleTap();
    }
}
