package com.bravovik.smarterspro.adapter

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

/**
 * Firebase calls this once the favorite removal finishes. databaseError is non-null only when it
 * failed.
 */
class DeleteFavoriteCompletionListener : DatabaseReference.CompletionListener {
    override fun onComplete(databaseError: DatabaseError?, databaseReference: DatabaseReference) {
        // The result of the removal is not handled.
    }
}
