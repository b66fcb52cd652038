package com.bravovik.smarterspro.activity

/** Interim: named by the dashboard's poster adapters; activity/MoviesInfoActivity.kt replaces it when it comes into the build. */
class MoviesInfoActivity : BaseActivity() {
    fun showDialogShadow() {}

    fun hideDialogShadow() {}

    fun addFavoriteIntoFirebaseRealtimeDatabase(streamID: String) {}

    fun deleteFavoriteFromFirebaseRealtimeDatabase(streamID: String) {}
}
