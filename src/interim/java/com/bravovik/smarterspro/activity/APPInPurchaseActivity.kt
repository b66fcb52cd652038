package com.bravovik.smarterspro.activity

/** Interim: named by the player; activity/APPInPurchaseActivity replaces it when it comes into the build. */
class APPInPurchaseActivity : BaseActivity()
