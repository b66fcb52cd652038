package com.bravovik.smarterspro.adapter

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

/**
 * Firebase calls this once the favorite write finishes. databaseError is non-null only when the
 * write failed.
 */
class AddFavoriteCompletionListener : DatabaseReference.CompletionListener {
    override fun onComplete(databaseError: DatabaseError?, databaseReference: DatabaseReference) {
        // The result of the write is not handled.
    }
}
