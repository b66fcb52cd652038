package com.bravovik.smarterspro.activity

/** Interim: the movie info screen that the home page's posters open; activity/MoviesInfoActivity.kt replaces it when it comes into the build. */
class MoviesInfoActivity : BaseActivity()
