// Stand-in for com.google.firebase:firebase-firestore (not served): see FirebaseFirestore.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    /** A fresh copy of the stored fields on each call, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : Values.copyMap(data);
    }

    Object field(String fieldPath) {
        return data == null ? null : Values.getPath(data, fieldPath);
    }
}
