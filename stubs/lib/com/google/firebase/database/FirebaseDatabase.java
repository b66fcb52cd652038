package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Stand-in for Firebase Realtime Database, a hosted service that is not served here. It keeps one
 * in-memory tree per process (no network, nothing on disk). A write changes the tree at once; every
 * value listener gets the value at its path when it is added and again after each change there, and
 * completion listeners and tasks finish after those events, all on the main thread as Firebase does.
 * Values are kept the way Firebase keeps them: whole numbers as Long, Float as Double, maps, lists
 * (children "0", "1", ...) and POJOs (their readable properties) as children; null or empty removes.
 * Children come back in Firebase's key order (integer keys first), or by a child's value after
 * orderByChild.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** Firebase's key order: keys that are 32-bit integers first, by value, then the rest as text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = intKey(a), y = intKey(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };

    /** The tree: a TreeMap (never empty) for a node with children, else String/Long/Double/Boolean; null when empty. */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }

    // ---- used by Query and DatabaseReference ----

    synchronized void addListener(Query query, ValueEventListener listener) {
        Registration registration = new Registration(query, listener);
        registrations.add(registration);
        final DataSnapshot snapshot = registration.snapshot(root);
        post(() -> registration.deliver(snapshot));
    }

    synchronized void removeListener(Query query, ValueEventListener listener) {
        // As in Firebase, removing through the plain location also removes it from ordered queries there.
        for (Registration r : new ArrayList<>(registrations)) {
            if (r.listener.equals(listener) && r.path.equals(query.path)
                    && (query.orderBy == null || query.orderBy.equals(r.orderBy))) {
                r.active = false;
                registrations.remove(r);
            }
        }
    }

    /** Writes each value at ref/key (key may be a path; null removes), then reports on the main thread. */
    void update(DatabaseReference ref, Map<String, ?> values,
                DatabaseReference.CompletionListener done, TaskCompletionSource<Void> task) {
        List<List<String>> paths = new ArrayList<>();
        List<Object> nodes = new ArrayList<>();
        for (Map.Entry<String, ?> e : values.entrySet()) {
            paths.add(join(ref.path, e.getKey()));
            nodes.add(normalize(e.getValue()));
        }
        synchronized (this) {
            Object before = root;
            for (int i = 0; i < paths.size(); i++) root = with(root, paths.get(i), 0, nodes.get(i));
            final List<Registration> changed = new ArrayList<>();
            final List<DataSnapshot> snapshots = new ArrayList<>();
            for (Registration r : registrations) {
                if (!Objects.equals(at(before, r.path), at(root, r.path))) {
                    changed.add(r);
                    snapshots.add(r.snapshot(root));
                }
            }
            post(() -> {
                for (int i = 0; i < changed.size(); i++) changed.get(i).deliver(snapshots.get(i));
                if (done != null) done.onComplete(null, ref);
                if (task != null) task.setResult(null);
            });
        }
    }

    // ---- the tree ----

    static List<String> join(List<String> base, String path) {
        List<String> out = new ArrayList<>(base);
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) continue;
            if (segment.matches(".*[.#$\\[\\]\\x00-\\x1f\\x7f].*")) {
                throw new IllegalArgumentException("Invalid Firebase Database path: " + path);
            }
            out.add(segment);
        }
        return Collections.unmodifiableList(out);
    }

    static Object at(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** The node with value put at path, copying only the maps on the way (snapshots share the rest). */
    @SuppressWarnings("unchecked")
    private static Object with(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> copy = node instanceof TreeMap
                ? new TreeMap<>((TreeMap<String, Object>) node) : new TreeMap<>(KEY_ORDER);
        Object child = with(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) copy.remove(path.get(i));
        else copy.put(path.get(i), child);
        return copy.isEmpty() ? null : copy;
    }

    /** A written value as Firebase stores it. */
    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double) return value;
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String) || ((String) e.getKey()).isEmpty()
                        || join(Collections.emptyList(), (String) e.getKey()).size() != 1) {
                    throw new IllegalArgumentException("Invalid key in a Firebase value: " + e.getKey());
                }
                putIfPresent(map, (String) e.getKey(), e.getValue());
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) putIfPresent(map, String.valueOf(i), list.get(i));
        } else if (value instanceof Number || value instanceof Character || value.getClass().isArray()
                || value instanceof Iterable) {
            throw new IllegalArgumentException("Firebase does not store a " + value.getClass().getName());
        } else {
            for (Method m : value.getClass().getMethods()) {
                String name = propertyName(m);
                if (name != null) {
                    try {
                        putIfPresent(map, name, m.invoke(value));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalArgumentException("Could not read " + m, e);
                    }
                }
            }
            for (Field f : value.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    try {
                        putIfPresent(map, f.getName(), f.get(value));
                    } catch (IllegalAccessException e) {
                        throw new IllegalArgumentException("Could not read " + f, e);
                    }
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putIfPresent(Map<String, Object> map, String key, Object value) {
        Object node = normalize(value);
        if (node != null) map.put(key, node);
    }

    /** getFoo()/isFoo() as Firebase names them: "foo" (leading capitals lower-cased); null if not a getter. */
    private static String propertyName(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.isBridge() || m.isSynthetic()
                || m.getDeclaringClass() == Object.class) return null;
        String name = m.getName();
        Class<?> type = m.getReturnType();
        String rest;
        if (name.startsWith("get") && name.length() > 3 && type != void.class) rest = name.substring(3);
        else if (name.startsWith("is") && name.length() > 2 && (type == boolean.class || type == Boolean.class)) rest = name.substring(2);
        else return null;
        char[] chars = rest.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) chars[i] = Character.toLowerCase(chars[i]);
        return new String(chars);
    }

    /** The key as a 32-bit integer in canonical form, else null. */
    static Integer intKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})") || key.equals("-0")) return null;
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static final class Registration {
        final List<String> path;
        final String orderBy;
        final ValueEventListener listener;
        volatile boolean active = true;

        Registration(Query query, ValueEventListener listener) {
            this.path = query.path;
            this.orderBy = query.orderBy;
            this.listener = listener;
        }

        DataSnapshot snapshot(Object root) {
            return new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), at(root, path),
                    orderBy == null ? null : join(Collections.emptyList(), orderBy));
        }

        void deliver(DataSnapshot snapshot) {
            if (active) listener.onDataChange(snapshot);
        }
    }
}
