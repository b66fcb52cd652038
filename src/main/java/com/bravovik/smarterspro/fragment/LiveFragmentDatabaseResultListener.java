/*
 * Routes a Firebase write completion to LiveFragment.onFavoriteAddComplete, passing the fragment
 * captured at construction with the error and reference.
 */
package com.bravovik.smarterspro.fragment;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

public final class LiveFragmentDatabaseResultListener implements DatabaseReference.CompletionListener {

    public final LiveFragment fragment;

    public LiveFragmentDatabaseResultListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override // com.google.firebase.database.DatabaseReference.CompletionListener
    public final void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        // A null databaseError here means the operation succeeded. A non-null one carries the
        // failure reported by Firebase.
        LiveFragment.onFavoriteAddComplete(this.fragment, databaseError, databaseReference);
    }
}
