// Stand-in for Google Play services' OnFailureListener, which is not served here.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
