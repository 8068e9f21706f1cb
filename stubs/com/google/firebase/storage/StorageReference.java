// Stand-in for Firebase Storage's StorageReference, which is not served here: uploads copy into a local file, download URLs are its file:// URL.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(file, path));
    }

    public UploadTask putFile(Uri uri) {
        // The copy runs synchronously on the calling thread; Firebase uploads in the background.
        try (InputStream in = FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new FileNotFoundException("Cannot read " + uri);
            }
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new UploadTask(new UploadTask.TaskSnapshot(), null);
        } catch (Exception e) {
            return new UploadTask(null, e);
        }
    }

    public Task<Uri> getDownloadUrl() {
        // A missing object fails with FileNotFoundException, not Firebase's StorageException.
        return file.isFile() ? new Task<>(Uri.fromFile(file), null)
                : new Task<Uri>(null, new FileNotFoundException("Object does not exist at location."));
    }
}
