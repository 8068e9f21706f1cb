// Stand-in for Android-Image-Cropper's CropImageActivity, which is not served here: picks an image if none is given, crops it centered (square when the aspect ratio is fixed, the library's default 1:1), writes a JPEG to the cache dir and returns its Uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        if (source == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE);
        } else {
            crop(source);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri picked = CropImage.getPickImageResultUri(this, data);
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK && picked != null) {
            crop(picked);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void crop(Uri source) {
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IllegalArgumentException("Not an image: " + source);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (getIntent().getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false)) {
                width = height = Math.min(width, height);
            }
            // This stub crops automatically to the centered largest region with no user
            // interaction, unlike the library, which shows an adjustable crop window.
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
            File out = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream os = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(out)));
        } catch (Exception e) {
            Log.e("CropImageActivity", "crop failed", e);
            // Failure gives RESULT_CANCELED here, while the library returns its crop error result
            // code with the exception.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
