/*
 * Firebase Realtime Database completion callback that forwards the result to onFavDeleteComplete
 * with the captured adapter and popup.
 */
package com.bravovik.smarterspro.adapter;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

/**
 * Same shape as LivePosterAddToFavCompletionListener, but it targets the delete handler.
 */
public final class LivePosterAddToFavSecondCompletionListener implements DatabaseReference.CompletionListener {
    public final LivePosterAdapter adapter;
    public final LivePosterAdapter.showAddToFavPopup popup;

    public LivePosterAddToFavSecondCompletionListener(LivePosterAdapter livePosterAdapter, LivePosterAdapter.showAddToFavPopup popup) {
        this.adapter = livePosterAdapter;
        this.popup = popup;
    }

    @Override // com.google.firebase.database.DatabaseReference.CompletionListener
    public final void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        // On success the DatabaseError argument is null and on failure it is non-null. The helper
        // receives either unchanged, together with the reference that was written.
        LivePosterAdapter.showAddToFavPopup.onFavDeleteComplete(adapter, popup, databaseError, databaseReference);
    }
}
