package com.bravovik.smarterspro.fragment

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

/** Completion of the slider's favourite removal: the home screen updates its icon and favourites list. */
class FavoriteRemoveListener(
    private val homeFragment: HomeFragment,
    private val catID: String,
    private val id: String
) : DatabaseReference.CompletionListener {
    override fun onComplete(databaseError: DatabaseError?, databaseReference: DatabaseReference) {
        HomeFragment.deleteFavoriteCallback(homeFragment, catID, id, databaseError, databaseReference)
    }
}
