/*
 * Carries a Firebase Realtime Database write completion back to the fragment. onComplete forwards
 * the stored LiveFragment, the DatabaseError and the DatabaseReference to
 * LiveFragment.onDatabaseComplete.
 */
package com.bravovik.smarterspro.fragment;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

public final class LiveFragmentDatabaseCompleteListener implements DatabaseReference.CompletionListener {

    public final LiveFragment fragment;

    public LiveFragmentDatabaseCompleteListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override // com.google.firebase.database.DatabaseReference.CompletionListener
    public final void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        // Firebase passes a null DatabaseError when the write succeeded, so the handler tells
        // success from failure by that argument.
        LiveFragment.onDatabaseComplete(this.fragment, databaseError, databaseReference);
    }
}
