package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Firebase's snapshot: an unchanging copy of one location of the in-memory tree. */
public class DataSnapshot {
    private final String key;
    private final Object node;
    private final List<String> orderBy;

    DataSnapshot(String key, Object node, List<String> orderBy) {
        this.key = key;
        this.node = node;
        this.orderBy = orderBy;
    }

    /** The last segment of the location; null at the root. */
    public String getKey() {
        return key;
    }

    public boolean exists() {
        return node != null;
    }

    public DataSnapshot child(String path) {
        List<String> segments = FirebaseDatabase.join(Collections.<String>emptyList(), path);
        return new DataSnapshot(segments.isEmpty() ? key : segments.get(segments.size() - 1),
                FirebaseDatabase.at(node, segments), null);
    }

    /** String, Long, Double, Boolean, a HashMap of the children, or an ArrayList when the keys are array indexes (as Firebase does); null when absent. */
    public Object getValue() {
        return export(node);
    }

    /** The children in key order, or in the query's orderByChild order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (!(node instanceof Map)) return children;
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            children.add(new DataSnapshot((String) e.getKey(), e.getValue(), null));
        }
        if (orderBy != null) {
            children.sort((a, b) -> {
                int byValue = compareValues(FirebaseDatabase.at(a.node, orderBy), FirebaseDatabase.at(b.node, orderBy));
                return byValue != 0 ? byValue : FirebaseDatabase.KEY_ORDER.compare(a.key, b.key);
            });
        }
        return children;
    }

    private static Object export(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new HashMap<>();
        boolean indexes = true;
        int max = -1;
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            map.put((String) e.getKey(), export(e.getValue()));
            Integer index = FirebaseDatabase.intKey((String) e.getKey());
            if (index == null || index < 0) indexes = false;
            else max = Math.max(max, index);
        }
        if (!indexes || max >= 2 * map.size()) return map;
        List<Object> list = new ArrayList<>(Collections.nCopies(max + 1, null));
        for (Map.Entry<String, Object> e : map.entrySet()) list.set(Integer.parseInt(e.getKey()), e.getValue());
        return list;
    }

    /** Firebase's value order: absent, false, true, numbers, strings, then nodes with children (all equal). */
    private static int compareValues(Object a, Object b) {
        int rankA = rank(a), rankB = rank(b);
        if (rankA != rankB) return Integer.compare(rankA, rankB);
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof String) return 3;
        return 4;
    }
}
