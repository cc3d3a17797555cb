// Stand-in for com.google.firebase:firebase-firestore (not served): see FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Filters, then order (by id last), then startAfter, then limit, whatever order they were added in. */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    private enum Op { EQUAL, LESS, LESS_EQUAL, GREATER, GREATER_EQUAL, ARRAY_CONTAINS }

    private static final class Filter {
        final String field; final Op op; final Object value;
        Filter(String field, Op op, Object value) { this.field = field; this.op = op; this.value = value; }
    }

    private static final class Order {
        final String field; final boolean descending;
        Order(String field, boolean descending) { this.field = field; this.descending = descending; }
    }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit;
    private final DocumentSnapshot after;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, new ArrayList<>(), new ArrayList<>(), -1, null);
    }

    private Query(FirebaseFirestore firestore, String path, List<Filter> filters, List<Order> orders,
                  long limit, DocumentSnapshot after) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.after = after;
    }

    private Query where(String field, Op op, Object value) {
        List<Filter> next = new ArrayList<>(filters);
        next.add(new Filter(field, op, Values.copy(value)));
        return new Query(firestore, path, next, orders, limit, after);
    }

    public Query whereEqualTo(String field, Object value) { return where(field, Op.EQUAL, value); }
    public Query whereLessThan(String field, Object value) { return where(field, Op.LESS, value); }
    public Query whereLessThanOrEqualTo(String field, Object value) { return where(field, Op.LESS_EQUAL, value); }
    public Query whereGreaterThan(String field, Object value) { return where(field, Op.GREATER, value); }
    public Query whereGreaterThanOrEqualTo(String field, Object value) { return where(field, Op.GREATER_EQUAL, value); }
    public Query whereArrayContains(String field, Object value) { return where(field, Op.ARRAY_CONTAINS, value); }

    public Query orderBy(String field, Direction direction) {
        List<Order> next = new ArrayList<>(orders);
        next.add(new Order(field, direction == Direction.DESCENDING));
        return new Query(firestore, path, filters, next, limit, after);
    }

    public Query limit(long limit) {
        return new Query(firestore, path, filters, orders, limit, after);
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        return new Query(firestore, path, filters, orders, limit, snapshot);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> result = new ArrayList<>();
        synchronized (firestore.collections) {
            TreeMap<String, Map<String, Object>> documents = firestore.collections.get(path);
            if (documents != null) {
                for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
                    DocumentSnapshot doc = new DocumentSnapshot(e.getKey(), Values.copyMap(e.getValue()));
                    if (matches(doc)) result.add(doc);
                }
            }
        }
        Comparator<DocumentSnapshot> order = order();
        result.sort(order);
        if (after != null) {
            int skip = 0;
            while (skip < result.size() && order.compare(result.get(skip), after) <= 0) skip++;
            result = new ArrayList<>(result.subList(skip, result.size()));
        }
        if (limit >= 0 && result.size() > limit) result = new ArrayList<>(result.subList(0, (int) limit));
        FirebaseFirestore.log("query " + path + " -> " + result.size());
        return Tasks.forResult(new QuerySnapshot(result));
    }

    private boolean matches(DocumentSnapshot doc) {
        for (Filter f : filters) {
            Object v = doc.field(f.field);
            boolean ok;
            if (f.op == Op.ARRAY_CONTAINS) {
                ok = v instanceof List && Values.indexOf(new ArrayList<>((List<?>) v), f.value) >= 0;
            } else if (f.op == Op.EQUAL) {
                ok = v != null && Values.same(v, f.value);
            } else if (!Values.comparable(v, f.value)) {
                ok = false;
            } else {
                int c = Values.compare(v, f.value);
                ok = f.op == Op.LESS ? c < 0 : f.op == Op.LESS_EQUAL ? c <= 0 : f.op == Op.GREATER ? c > 0 : c >= 0;
            }
            if (!ok) return false;
        }
        // Ordering by a field leaves out documents that lack it.
        for (Order o : orders) if (doc.field(o.field) == null) return false;
        return true;
    }

    /** Without an explicit order, a range filter's field orders the results first. */
    private Comparator<DocumentSnapshot> order() {
        List<Order> all = new ArrayList<>(orders);
        if (all.isEmpty()) {
            for (Filter f : filters) {
                if (f.op != Op.EQUAL && f.op != Op.ARRAY_CONTAINS) { all.add(new Order(f.field, false)); break; }
            }
        }
        return (a, b) -> {
            for (Order o : all) {
                int c = Values.compare(a.field(o.field), b.field(o.field));
                if (c != 0) return o.descending ? -c : c;
            }
            int c = a.getId().compareTo(b.getId());
            return !all.isEmpty() && all.get(all.size() - 1).descending ? -c : c;
        };
    }
}
