// Stand-in for the Firebase Realtime Database: one tree in this app's process; listeners hear every change on the main thread.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Application app;
    private final Map<String, Object> tree = new HashMap<>();
    private final List<Object[]> listeners = new ArrayList<>(); // {path, listener}
    private final Handler main = new Handler(Looper.getMainLooper());
    private long lastPushTime;
    private int pushSeq;

    private FirebaseDatabase(Application app) {
        this.app = app;
    }

    public static synchronized FirebaseDatabase getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) {
            instance = new FirebaseDatabase(app);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** Time-ordered and unique: millisecond clock plus a counter within the same millisecond. */
    synchronized String nextPushKey() {
        long now = Math.max(System.currentTimeMillis(), lastPushTime);
        pushSeq = now == lastPushTime ? pushSeq + 1 : 0;
        lastPushTime = now;
        // Firebase push ids are 20 characters with a random tail; these are a dash, 13 digits of
        // milliseconds and a 6-digit counter, still sorting in time order.
        return String.format(Locale.US, "-%013d%06d", now, pushSeq);
    }

    synchronized void addListener(String path, Object listener) {
        listeners.add(new Object[]{path, listener});
        report(listener, null, copy(get(path)), true);
    }

    synchronized void removeListener(Object listener) {
        listeners.removeIf(l -> l[1] == listener);
    }

    synchronized void update(String path, Map<String, Object> values) {
        List<Object> before = new ArrayList<>();
        for (Object[] l : listeners) {
            before.add(copy(get((String) l[0])));
        }
        for (Map.Entry<String, Object> e : values.entrySet()) {
            set(DatabaseReference.join(path, e.getKey()), normalize(e.getValue()));
        }
        for (int i = 0; i < listeners.size(); i++) {
            String at = (String) listeners.get(i)[0];
            report(listeners.get(i)[1], before.get(i), copy(get(at)), false);
        }
    }

    private void report(Object listener, Object old, Object now, boolean first) {
        if (listener instanceof ValueEventListener) {
            if (first || !Objects.equals(old, now)) {
                ValueEventListener l = (ValueEventListener) listener;
                DataSnapshot snapshot = new DataSnapshot(now);
                main.post(() -> l.onDataChange(snapshot));
            }
            return;
        }
        ChildEventListener l = (ChildEventListener) listener;
        Map<String, Object> was = children(old);
        Map<String, Object> is = children(now);
        String previous = null;
        for (Map.Entry<String, Object> e : is.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(e.getValue());
            String prev = previous;
            if (!was.containsKey(e.getKey())) {
                main.post(() -> l.onChildAdded(snapshot, prev));
            } else if (!was.get(e.getKey()).equals(e.getValue())) {
                main.post(() -> l.onChildChanged(snapshot, prev));
            }
            previous = e.getKey();
        }
        for (Map.Entry<String, Object> e : was.entrySet()) {
            if (!is.containsKey(e.getKey())) {
                DataSnapshot snapshot = new DataSnapshot(e.getValue());
                main.post(() -> l.onChildRemoved(snapshot));
            }
        }
    }

    /** Children in key order, as the database lists them. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object node) {
        // Plain string order, unlike Firebase, which lists integer-like keys first in numeric
        // order, so "10" comes before "9" here but after it there.
        return node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<>();
    }

    @SuppressWarnings("unchecked")
    private Object get(String path) {
        Object node = tree;
        for (String part : parts(path)) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(part) : null;
        }
        return node == tree && tree.isEmpty() ? null : node;
    }

    @SuppressWarnings("unchecked")
    private void set(String path, Object value) {
        List<String> parts = parts(path);
        List<Map<String, Object>> trail = new ArrayList<>();
        Map<String, Object> node = tree;
        for (String part : parts.subList(0, parts.size() - 1)) {
            trail.add(node);
            Object next = node.get(part);
            if (!(next instanceof Map)) {
                next = new HashMap<String, Object>();
                node.put(part, next);
            }
            node = (Map<String, Object>) next;
        }
        String last = parts.get(parts.size() - 1);
        if (value == null) {
            node.remove(last);
        } else {
            node.put(last, value);
        }
        // A node left without children no longer exists.
        for (int i = trail.size() - 1; i >= 0 && node.isEmpty(); i--) {
            node = trail.get(i);
            node.remove(parts.get(i));
        }
    }

    private static List<String> parts(String path) {
        return path.isEmpty() ? new ArrayList<>() : Arrays.asList(path.split("/"));
    }

    /** Stored as the database keeps values: maps, strings, booleans, whole numbers as Long, others as Double. */
    @SuppressWarnings("unchecked")
    private static Object normalize(Object value) {
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                Object v = normalize(e.getValue());
                if (v != null) {
                    map.put(e.getKey(), v);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) ((Number) value).longValue() : (Object) d;
        }
        return value instanceof Character ? value.toString() : value;
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            map.put(e.getKey(), copy(e.getValue()));
        }
        return map;
    }
}
