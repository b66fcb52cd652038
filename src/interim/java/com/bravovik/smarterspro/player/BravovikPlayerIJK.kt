package com.bravovik.smarterspro.player

import com.bravovik.smarterspro.activity.BaseActivity

/** Interim: named by BaseActivity; player/BravovikPlayerIJK.kt replaces it when it comes into the build. */
class BravovikPlayerIJK : BaseActivity()
