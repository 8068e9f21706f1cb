/*
 * Robolectric tests of posting from Home: a text post, a blank one that must be refused, and a
 * photo post that first goes through the cropper. The home field holds the signed-in HomeActivity,
 * which both helpers read. Each menu click on Home starts an activity; the test finds its intent
 * with nextStarted, starts it itself, and passes its result back to Home with receiveResult, which
 * send does for the upload screen. Each test then reads the post back from Home's reloaded feed.
 * The photo test also checks the image file written under the app's files directory and the uuid
 * that links it to the post.
 */
package com.solroto.app.ui.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.solroto.app.AppTest;
import com.solroto.app.R;
import com.solroto.app.app.Constants;
import com.solroto.app.common.dialog.CreatePostLoadingDialog;
import com.solroto.app.model.entities.Post;
import com.solroto.app.ui.adapters.HeaderFooterListAdapter;
import com.solroto.app.ui.main.HomeActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import douglasspgyn.com.github.doubletapview.DoubleTapView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class UploadActivityTest extends AppTest {

    /**
     * Each test sets this after signing in, before it calls send or feedRow.
     */
    private HomeActivity home;

    /** Types the text into the upload screen Home started, sends it and hands its result back to Home. */
    private UploadActivity send(String text, boolean anonymous) throws Exception {
        Intent started = nextStarted(home, UploadActivity.class);
        UploadActivity upload = start(UploadActivity.class, started);
        ((EditText) upload.findViewById(R.id.text)).setText(text);
        if (anonymous) upload.findViewById(R.id.anonymous).performClick();
        upload.findViewById(R.id.send).performClick();
        // Runs the work the click posted to the main thread, so the dialog or the error is in
        // place before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Only non-blank text should bring up the loading dialog and finish the screen. For blank
        // text the screen stays open, and the caller checks the field's error.
        if (!text.trim().isEmpty()) {
            assertTrue(ShadowDialog.getLatestDialog() instanceof CreatePostLoadingDialog);
            waitFor(upload::isFinishing);
            // Home gets the upload's result code and intent just as the finished screen left them.
            shadowOf(home).receiveResult(started, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        }
        return upload;
    }

    /** The feed row that shows the text, once the reloaded feed has it. */
    private View feedRow(String text) throws Exception {
        return row(home.findViewById(R.id.fragment_main_recycler_view), text);
    }

    @Test
    public void textPostReachesTheServerAndShowsInTheReloadedFeed() throws Exception {
        home = signIn(0);
        chooseUniversity(home, "Universidade Estadual de Campinas");
        home.findViewById(R.id.menuOptionText).performClick();
        // The padded text is sent with the anonymous switch clicked. The screen must finish with
        // result code 3, and the feed row shows the text trimmed.
        assertEquals(3, shadowOf(send("  Alguém tem o resumo de cálculo?  ", true)).getResultCode());
        View row = feedRow("Alguém tem o resumo de cálculo?");
        // Because the post is anonymous, the row shows the anonymous placeholder and no image
        // view.
        assertNotNull(textView(row, home.getString(R.string.feed_anonimo_placeholder)));
        assertEquals(View.GONE, row.findViewById(R.id.item_main_feed_image).getVisibility());
    }

    @Test
    public void emptyTextPostIsRefused() throws Exception {
        home = signIn(0);
        chooseUniversity(home, "Universidade Estadual de Campinas");
        home.findViewById(R.id.menuOptionText).performClick();
        UploadActivity upload = send("   ", false);
        // The screen stays open, the text field carries the error message, and no result intent
        // was set.
        assertFalse(upload.isFinishing());
        assertEquals("Escreva algo para publicar", ((EditText) upload.findViewById(R.id.text)).getError().toString());
        assertNull(shadowOf(upload).getResultIntent());
    }

    @Test
    public void croppedPhotoIsStoredAndItsPostShowsTheImage() throws Exception {
        home = signIn(0);
        chooseUniversity(home, "Universidade Estadual de Campinas");
        home.findViewById(R.id.menuOptionCamera).performClick();
        Intent cropStart = nextStarted(home, CropImageActivity.class);
        CropImageActivity crop = start(CropImageActivity.class, cropStart);
        // The cropper's first step asks for a picture with a result request.
        ShadowActivity.IntentForResult pick = shadowOf(crop).getNextStartedActivityForResult();
        Intent chooser = pick.intent;
        // A single string compares both the action and request code 200, so one failure shows
        // both.
        assertEquals(Intent.ACTION_GET_CONTENT + " 200", chooser.getAction() + " " + pick.requestCode);
        // The picked picture is 6x4; the fixed aspect ratio crops it to a 4x4 square.
        File picked = new File(home.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(crop).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The cropper finishes as soon as it gets the picture, with no crop step from the user.
        assertTrue(crop.isFinishing());
        // Home gets the cropped picture and starts the upload screen, which send then picks up
        // with nextStarted.
        shadowOf(home).receiveResult(cropStart, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        send("Pôr do sol no campus", false);

        // One image stored under the posts folder, named by its new uuid, holding the cropped square.
        File[] stored = new File(home.getFilesDir(), "firebase-storage/"
                + Uri.parse(Constants.FIREBASE_STORAGE).getAuthority() + "/" + Constants.FIREBASE_PATH_POSTS).listFiles();
        // There must be exactly one file, so the single post uploaded exactly one image.
        assertEquals(1, stored.length);
        Bitmap image = BitmapFactory.decodeFile(stored[0].getPath());
        assertEquals(4, image.getWidth());
        assertEquals(4, image.getHeight());

        // The server's post carries that uuid, and its feed row shows the image from storage.
        View row = feedRow("Pôr do sol no campus");
        // The post is not anonymous, so the row shows the signed-in account's username.
        assertNotNull(textView(row, "anasouza"));
        RecyclerView feed = home.findViewById(R.id.fragment_main_recycler_view);
        // The newest post is the adapter's first element, and its uuid must equal the stored
        // file's name.
        assertEquals(stored[0].getName(), ((Post) ((HeaderFooterListAdapter) feed.getAdapter()).getFirstElement()).getUUID());
        DoubleTapView feedImage = row.findViewById(R.id.item_main_feed_image);
        assertEquals(View.VISIBLE, feedImage.getVisibility());
        // The row's image view must load a picture 4 pixels high, the cropped square's height.
        assertEquals(4, picture(feedImage.getBackgroundImageView(), 4).getHeight());
    }
}
