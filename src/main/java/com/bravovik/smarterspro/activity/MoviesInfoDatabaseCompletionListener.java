/*
 * Firebase completion callback that forwards a finished database operation to a static
 * MoviesInfoActivity method. It adds the activity and a key captured at construction.
 */
package com.bravovik.smarterspro.activity;

/**
 * Delegates to MoviesInfoActivity.onFavoriteDeleteComplete(key, error, ref).
 */
public final class MoviesInfoDatabaseCompletionListener implements
        com.google.firebase.database.DatabaseReference.CompletionListener {

    public final MoviesInfoActivity dialog;
    /**
     * Fixed at construction and passed to the handler ahead of Firebase's error and reference.
     */
    public final String key;

    public MoviesInfoDatabaseCompletionListener(MoviesInfoActivity dialog, String key) {
        this.dialog = dialog;
        this.key = key;
    }

    /**
     * Firebase passes a null error when the operation succeeded; both values reach the handler
     * unchanged.
     */
    @Override
    public final void onComplete(
            com.google.firebase.database.DatabaseError error,
            com.google.firebase.database.DatabaseReference ref
    ) {
        MoviesInfoActivity.onFavoriteDeleteComplete(dialog, key, error, ref);
    }
}
