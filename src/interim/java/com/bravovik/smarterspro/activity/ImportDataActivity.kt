package com.bravovik.smarterspro.activity

/** Interim: started after login; activity/ImportDataActivity.kt replaces it when it comes into the build. */
class ImportDataActivity : BaseActivity()
