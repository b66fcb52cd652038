package com.bravovik.smarterspro.activity

class DashboardActivity : BaseActivity() {
    fun showDialogShadow() {}

    fun hideDialogShadow() {}
}
