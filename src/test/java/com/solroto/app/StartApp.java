/*
 * Renders the login screen without a device. show builds LoginActivity, drains the main looper and
 * lays its decor view out at 720 by 1280 pixels. start walks that tree and prints each visible,
 * non-empty text. picture draws the same tree into a bitmap of that size and saves it as a PNG.
 * The nested Runner decides for each method whether it runs.
 */
package com.solroto.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solroto.app.ui.login.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): opens the launcher LoginActivity against the backend stand-in,
 * prints the texts the screen shows and, on amd64, writes target/start.png. Not a test (no Test
 * in its name).
 */
@RunWith(StartApp.Runner.class)
public class StartApp {

    /**
     * Runs picture() only where os.arch is amd64 (x86_64 Linux, where it was seen to work):
     * Robolectric ships no native graphics for Linux on Arm, and a NATIVE sandbox loads them
     * before the method could check.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> type) throws InitializationError {
            super(type);
        }

        @Override
        protected boolean isIgnored(FrameworkMethod method) {
            // Only the method named picture is ever skipped; start runs on every architecture.
            return method.getName().equals("picture") && !"amd64".equals(System.getProperty("os.arch"));
        }
    }

    @Test
    public void start() {
        System.out.println("Screen: LoginActivity");
        print(show(), 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void picture() throws Exception {
        // The same 720 by 1280 size as the layout in show, so the whole screen fits in the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        show().draw(new Canvas(bitmap));
        // The path is relative to the working directory; the stream fails if target does not
        // exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private View show() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs what the activity posted during setup, so the view tree is complete before it is
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Exact specs fix the decor at the screen size for measuring and layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return root;
    }

    /** Prints the texts of the shown views that lie on the screen (x is the view's left edge). */
    private void print(View view, int x) {
        x += view.getLeft();
        // Skips hidden views, and views lying wholly left or right of the 720-pixel width, along
        // with their children; a view starting at x 720, or one ending at 0, is off screen.
        if (!view.isShown() || x >= 720 || x + view.getWidth() <= 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // A child's left edge is relative to this view's scrolled content, so the scroll
                // offset is subtracted: in a pager scrolled by 720, the second page moves to x 0.
                print(((ViewGroup) view).getChildAt(i), x - view.getScrollX());
            }
        }
    }
}
