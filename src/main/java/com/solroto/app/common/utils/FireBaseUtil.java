/*
 * Stores and finds post images in Firebase Storage through one reference builder. upload puts a
 * local file under a fresh uuid and reports that uuid, and getFile turns a stored uuid back into a
 * download URI. Both run asynchronously through task listeners, and each call ends in exactly one
 * of its callback's two methods.
 */
package com.solroto.app.common.utils;

import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.solroto.app.app.Constants;

import java.util.UUID;

/**
 * Post images in storage, each kept under Constants.FIREBASE_PATH_POSTS + its uuid.
 */
public class FireBaseUtil {

    /**
     * Callers keep the uuid, not a URL; getFile resolves it when the image is needed.
     */
    public interface UploadCallback {
        void onSuccess(String uuid);

        void onFailed(Exception e);
    }

    public interface DownloadCallback {
        void onSuccess(String uri);

        void onFailed(Exception e);
    }

    /**
     * Upload and download both go through this method, so an image is always looked up at the same
     * path it was stored under.
     */
    private static StorageReference postReference(String uuid) {
        return FirebaseStorage.getInstance()
                .getReferenceFromUrl(Constants.FIREBASE_STORAGE)
                .child(Constants.FIREBASE_PATH_POSTS + uuid);
    }

    /**
     * Uploads the file under a new random uuid, which the callback receives on success.
     */
    public static void upload(Uri file, final UploadCallback callback) {
        // The name is made on the device before the upload, so the callback can hand it back
        // without reading the task result; a random uuid makes clashes between posts negligible.
        final String uuid = UUID.randomUUID().toString();
        UploadTask uploadTask = postReference(uuid).putFile(file);
        // Listeners added without an activity stay registered until the task ends, so the callback
        // may run after the calling screen is gone.
        uploadTask.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                callback.onSuccess(uuid);
            }
        });
        uploadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onFailed(e);
            }
        });
    }

    /**
     * Resolves the image of a post's uuid to a URI that Picasso can load.
     */
    public static void getFile(String uuid, final DownloadCallback callback) {
        postReference(uuid).getDownloadUrl()
                .addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri) {
                        // Passed on as a string, ready for Picasso's load(String).
                        callback.onSuccess(uri.toString());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        callback.onFailed(e);
                    }
                });
    }
}
