package com.google.firebase.database;

/** Stand-in for Firebase's value listener, called on the main thread. onCancelled is never called here. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
