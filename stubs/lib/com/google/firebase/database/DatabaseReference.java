package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Stand-in for Firebase's reference: a location of the in-memory tree that can be written. */
public class DatabaseReference extends Query {

    /** Called on the main thread once a write is in the tree; the error is always null here. */
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(List<String> path) {
        super(path, null);
    }

    /** The location at a relative path ("a/b" allowed). */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(FirebaseDatabase.join(path, pathString));
    }

    /** Writes each value at its key (a relative path) and leaves the other children as they are. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        FirebaseDatabase.getInstance().update(this, update, null, task);
        return task.getTask();
    }

    public void updateChildren(Map<String, Object> update, CompletionListener listener) {
        FirebaseDatabase.getInstance().update(this, update, listener, null);
    }

    public Task<Void> removeValue() {
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        FirebaseDatabase.getInstance().update(this, Collections.singletonMap("", null), null, task);
        return task.getTask();
    }

    public void removeValue(CompletionListener listener) {
        FirebaseDatabase.getInstance().update(this, Collections.singletonMap("", null), listener, null);
    }
}
