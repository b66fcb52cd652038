package com.bravovik.smarterspro.activity

/** Interim: named by the dashboard's poster adapters; activity/SeriesInfoActivity.kt replaces it when it comes into the build. */
class SeriesInfoActivity : BaseActivity() {
    fun showDialogShadow() {}

    fun hideDialogShadow() {}

    fun addFavoriteIntoFirebaseRealtimeDatabase(streamID: String) {}

    fun deleteFavoriteFromFirebaseRealtimeDatabase(streamID: String) {}
}
