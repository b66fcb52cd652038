package com.bravovik.smarterspro.activity

/** Interim: the series info screen that the home page's posters open; activity/SeriesInfoActivity.kt replaces it when it comes into the build. */
class SeriesInfoActivity : BaseActivity()
