package com.bravovik.smarterspro.activity

/** Interim: started by SplashActivity; activity/MultiUserActivity.kt replaces it when it comes into the build. */
class MultiUserActivity : BaseActivity()
