// Stand-in for com.google.firebase:firebase-firestore (not served): see FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return collectionPath + "/" + id;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, getPath() + "/" + collectionPath);
    }

    public Task<Void> set(Object data, SetOptions options) {
        return write(data, true, false);
    }

    public Task<Void> update(Map<String, Object> data) {
        return write(data, false, true);
    }

    public Task<Void> update(String field, Object value) {
        Map<String, Object> data = new HashMap<>();
        data.put(field, value);
        return write(data, false, true);
    }

    public Task<Void> delete() {
        synchronized (firestore.collections) {
            TreeMap<String, Map<String, Object>> documents = firestore.collections.get(collectionPath);
            if (documents != null) documents.remove(id);
        }
        FirebaseFirestore.log("delete " + getPath());
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        synchronized (firestore.collections) {
            TreeMap<String, Map<String, Object>> documents = firestore.collections.get(collectionPath);
            Map<String, Object> data = documents == null ? null : documents.get(id);
            return Tasks.forResult(new DocumentSnapshot(id, data == null ? null : Values.copyMap(data)));
        }
    }

    /** set merges into the document, creating it; update needs an existing one and takes dotted paths. */
    private Task<Void> write(Object data, boolean merge, boolean mustExist) {
        try {
            if (!(data instanceof Map)) throw new IllegalArgumentException("Data must be a map");
            Map<String, Object> fields = Values.copyMap((Map<?, ?>) data);
            synchronized (firestore.collections) {
                TreeMap<String, Map<String, Object>> documents = firestore.collections.get(collectionPath);
                Map<String, Object> current = documents == null ? null : documents.get(id);
                if (current == null && mustExist) {
                    throw new IllegalStateException("NOT_FOUND: No document to update: " + getPath());
                }
                Map<String, Object> next = current == null ? new HashMap<>() : Values.copyMap(current);
                for (Map.Entry<String, Object> e : fields.entrySet()) {
                    if (merge) Values.put(next, e.getKey(), e.getValue(), true);
                    else Values.putPath(next, e.getKey(), e.getValue());
                }
                if (documents == null) {
                    documents = new TreeMap<>();
                    firestore.collections.put(collectionPath, documents);
                }
                documents.put(id, next);
            }
            FirebaseFirestore.log((merge ? "set " : "update ") + getPath());
            return Tasks.forResult(null);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
