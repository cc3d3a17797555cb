// Stand-in for com.google.firebase:firebase-firestore (not served): an in-memory document store on
// this machine, with the members the app calls. Results are completed Tasks, so their listeners run
// on the main looper.
package com.google.firebase.firestore;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private static boolean loggingEnabled;

    /** Collection path ("auth" or "auth/uid/haru") to its documents, ordered by id. */
    final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Drops every stored document. */
    public Task<Void> clearPersistence() {
        synchronized (collections) {
            collections.clear();
        }
        return Tasks.forResult(null);
    }

    static void log(String message) {
        if (loggingEnabled) Log.d("Firestore", message);
    }
}
