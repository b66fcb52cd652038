package com.bravovik.smarterspro.activity

/** Interim: named by adapter/MoviesSeriesPosterAdapter; activity/SeeAllActivity.kt replaces it when it comes into the build. */
class SeeAllActivity : BaseActivity() {
    fun showDialogShadow() {}

    fun hideDialogShadow() {}
}
