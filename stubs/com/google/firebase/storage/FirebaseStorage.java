// Stand-in for Firebase Storage, which is not served here: a gs://bucket/path names a file under the app's files dir, firebase-storage/bucket/path.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    public static FirebaseStorage getInstance() {
        return new FirebaseStorage();
    }

    public StorageReference getReferenceFromUrl(String url) {
        Uri uri = Uri.parse(url);
        File bucket = new File(new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-storage"), uri.getAuthority());
        return new StorageReference(uri.getPath() == null ? bucket : new File(bucket, uri.getPath()));
    }
}
