// Stand-in for Firebase's DataSnapshot: a copy of one node, readable as a map or onto a bean's fields.
package com.google.firebase.database;

import com.google.gson.Gson;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** A HashMap for a node with children, else the stored String, Boolean, Long or Double; null if absent. */
    public Object getValue() {
        return FirebaseDatabase.copy(value);
    }

    /** Fields named as the node's children; a whole number fills an int field. */
    public <T> T getValue(Class<T> valueType) {
        Gson gson = new Gson();
        return value == null ? null : gson.fromJson(gson.toJsonTree(value), valueType);
    }
}
