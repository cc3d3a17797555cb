// Stand-in for com.google.firebase:firebase-firestore (not served): see FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Sentinel values applied to a field when a write is stored. */
public final class FieldValue {
    private enum Kind { DELETE, SERVER_TIMESTAMP, ARRAY_UNION, ARRAY_REMOVE }

    private final Kind kind;
    private final List<Object> elements;

    private FieldValue(Kind kind, Object[] elements) {
        this.kind = kind;
        this.elements = elements == null ? null : Values.copyList(Arrays.asList(elements));
    }

    public static FieldValue delete() {
        return new FieldValue(Kind.DELETE, null);
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue(Kind.SERVER_TIMESTAMP, null);
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(Kind.ARRAY_UNION, elements);
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(Kind.ARRAY_REMOVE, elements);
    }

    /** Applies this sentinel to field key of target. */
    void applyTo(Map<String, Object> target, String key) {
        switch (kind) {
            case DELETE:
                target.remove(key);
                break;
            case SERVER_TIMESTAMP:
                target.put(key, Timestamp.now());
                break;
            default:
                Object current = target.get(key);
                List<Object> list = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
                for (Object element : elements) {
                    if (kind == Kind.ARRAY_UNION) {
                        if (Values.indexOf(list, element) < 0) list.add(Values.copy(element));
                    } else {
                        int i;
                        while ((i = Values.indexOf(list, element)) >= 0) list.remove(i);
                    }
                }
                target.put(key, list);
        }
    }
}
