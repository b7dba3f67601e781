// Stand-in for Firebase's DatabaseReference: a path in the in-process FirebaseDatabase.
package com.google.firebase.database;

import java.util.Map;

public class DatabaseReference {

    private final FirebaseDatabase db;
    private final String path;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    /**
     * Unlike Firebase, forbidden key characters are not rejected, and empty path segments are
     * dropped.
     */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, join(path, pathString));
    }

    public DatabaseReference push() {
        return child(db.nextPushKey());
    }

    public String getKey() {
        return keyOf(path);
    }

    public void updateChildren(Map<String, Object> update) {
        db.update(path, update);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.addListener(path, listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.addListener(path, listener);
        return listener;
    }

    /**
     * Removes the listener at every path it was added to, not just this one.
     */
    public void removeEventListener(ValueEventListener listener) {
        db.removeListener(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        db.removeListener(listener);
    }

    static String join(String path, String child) {
        StringBuilder joined = new StringBuilder(path);
        for (String part : child.split("/")) {
            if (!part.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : "/").append(part);
            }
        }
        return joined.toString();
    }

    static String keyOf(String path) {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
