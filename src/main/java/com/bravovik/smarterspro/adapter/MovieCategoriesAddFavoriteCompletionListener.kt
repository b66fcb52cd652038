/*
 * Firebase Realtime Database write-completion callback with an empty body, ignoring both the error
 * and the reference passed in.
 */
package com.bravovik.smarterspro.adapter

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

class MovieCategoriesAddFavoriteCompletionListener : DatabaseReference.CompletionListener {
    override fun onComplete(databaseError: DatabaseError?, databaseReference: DatabaseReference) {}
}
