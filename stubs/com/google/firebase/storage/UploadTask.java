// Stand-in for Firebase Storage's UploadTask, which is not served here: the upload has finished when the task is returned.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    UploadTask(TaskSnapshot snapshot, Exception error) {
        super(snapshot, error);
    }

    /**
     * Carries nothing; Firebase's snapshot holds byte counts and metadata.
     */
    public static class TaskSnapshot {
    }
}
