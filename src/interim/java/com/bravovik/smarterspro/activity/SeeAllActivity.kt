package com.bravovik.smarterspro.activity

/** Interim: opened by the live page's category tiles and rows; activity/SeeAllActivity.kt replaces it when it comes into the build. */
class SeeAllActivity : BaseActivity() {
    fun showDialogShadow() {}

    fun hideDialogShadow() {}
}
