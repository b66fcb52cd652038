package com.bravovik.smarterspro.activity

/** Interim: named by MyAccountActivity; activity/APPInPurchaseActivity (issue 10) replaces it when it comes into the build. */
class APPInPurchaseActivity : BaseActivity()
