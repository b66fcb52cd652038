package com.google.firebase.database;

import java.util.List;

/** Stand-in for Firebase's query: a location of the in-memory tree, optionally ordered by a child's value. */
public class Query {
    final List<String> path;
    final String orderBy;

    Query(List<String> path, String orderBy) {
        this.path = path;
        this.orderBy = orderBy;
    }

    /** Children of the snapshots come ordered by the value at this child path, then by key. */
    public Query orderByChild(String path) {
        FirebaseDatabase.join(this.path, path);
        return new Query(this.path, path);
    }

    /** The listener gets the current value at once, then each change, on the main thread. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.getInstance().addListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.getInstance().removeListener(this, listener);
    }
}
