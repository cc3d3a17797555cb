// Stand-in for com.google.firebase:firebase-storage (not served): see FirebaseStorage.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
