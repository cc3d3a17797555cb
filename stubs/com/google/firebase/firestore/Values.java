// Stand-in for com.google.firebase:firebase-firestore (not served): see FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Stored value rules: integers are kept as Long, decimals as Double, Dates as Timestamps, enums as their names. */
final class Values {
    private Values() {
    }

    static Object copy(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp || value instanceof FieldValue) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Date) return new Timestamp((Date) value);
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) return copyMap((Map<?, ?>) value);
        if (value instanceof Collection) return copyList((Collection<?>) value);
        if (value instanceof Object[]) return copyList(java.util.Arrays.asList((Object[]) value));
        throw new IllegalArgumentException("Unsupported type: " + value.getClass().getName());
    }

    static Map<String, Object> copyMap(Map<?, ?> map) {
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) out.put(String.valueOf(e.getKey()), copy(e.getValue()));
        return out;
    }

    static List<Object> copyList(Collection<?> list) {
        List<Object> out = new ArrayList<>();
        for (Object o : list) out.add(copy(o));
        return out;
    }

    /** Writes value (already copied) into target; merge joins nested maps field by field. */
    @SuppressWarnings("unchecked")
    static void put(Map<String, Object> target, String key, Object value, boolean merge) {
        if (value instanceof FieldValue) {
            ((FieldValue) value).applyTo(target, key);
        } else if (merge && value instanceof Map && target.get(key) instanceof Map) {
            Map<String, Object> nested = (Map<String, Object>) target.get(key);
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                put(nested, e.getKey(), e.getValue(), true);
            }
        } else if (value instanceof Map) {
            Map<String, Object> nested = new HashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                put(nested, e.getKey(), e.getValue(), false);
            }
            target.put(key, nested);
        } else {
            target.put(key, value);
        }
    }

    /** Dotted field paths ("a.b") name nested map fields. */
    @SuppressWarnings("unchecked")
    static Object getPath(Map<String, Object> data, String fieldPath) {
        Object current = data;
        for (String part : fieldPath.split("\\.")) {
            if (!(current instanceof Map)) return null;
            current = ((Map<String, Object>) current).get(part);
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    static void putPath(Map<String, Object> data, String fieldPath, Object value) {
        String[] parts = fieldPath.split("\\.");
        Map<String, Object> current = data;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = current.get(parts[i]);
            if (!(next instanceof Map)) {
                next = new HashMap<String, Object>();
                current.put(parts[i], next);
            }
            current = (Map<String, Object>) next;
        }
        put(current, parts[parts.length - 1], value, false);
    }

    static int indexOf(List<Object> list, Object value) {
        for (int i = 0; i < list.size(); i++) {
            if (same(list.get(i), value)) return i;
        }
        return -1;
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        if (a instanceof Map && b instanceof Map) {
            Map<?, ?> ma = (Map<?, ?>) a, mb = (Map<?, ?>) b;
            if (!ma.keySet().equals(mb.keySet())) return false;
            for (Object k : ma.keySet()) if (!same(ma.get(k), mb.get(k))) return false;
            return true;
        }
        if (a instanceof List && b instanceof List) {
            List<?> la = (List<?>) a, lb = (List<?>) b;
            if (la.size() != lb.size()) return false;
            for (int i = 0; i < la.size(); i++) if (!same(la.get(i), lb.get(i))) return false;
            return true;
        }
        return Objects.equals(a, b);
    }

    /** Firestore's order across types: null, booleans, numbers, timestamps, strings, lists, maps. */
    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof List) return 5;
        return 6;
    }

    static boolean comparable(Object a, Object b) {
        return a != null && b != null && rank(a) == rank(b) && rank(a) < 5;
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Number) {
            Number na = (Number) a, nb = (Number) b;
            if (a instanceof Long && b instanceof Long) return Long.compare(na.longValue(), nb.longValue());
            return Double.compare(na.doubleValue(), nb.doubleValue());
        }
        if (a instanceof Comparable) return ((Comparable<Object>) a).compareTo(b);
        return 0;
    }
}
