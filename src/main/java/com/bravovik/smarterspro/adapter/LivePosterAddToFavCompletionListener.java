/*
 * Firebase Realtime Database completion callback that forwards the result to onFavAddComplete,
 * together with the adapter and popup captured at creation.
 */
package com.bravovik.smarterspro.adapter;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

public final class LivePosterAddToFavCompletionListener implements DatabaseReference.CompletionListener {
    public final LivePosterAdapter adapter;
    /**
     * Held so the static helper knows which popup the finished operation belongs to.
     */
    public final LivePosterAdapter.showAddToFavPopup popup;

    public LivePosterAddToFavCompletionListener(LivePosterAdapter livePosterAdapter, LivePosterAdapter.showAddToFavPopup popup) {
        this.adapter = livePosterAdapter;
        this.popup = popup;
    }

    @Override // com.google.firebase.database.DatabaseReference.CompletionListener
    public final void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        LivePosterAdapter.showAddToFavPopup.onFavAddComplete(adapter, popup, databaseError, databaseReference);
    }
}
