// Stand-in for com.google.firebase.storage.OnPausedListener (Cloud Storage for Firebase).
package com.google.firebase.storage;

public interface OnPausedListener<ProgressT> {
    void onPaused(ProgressT snapshot);
}
