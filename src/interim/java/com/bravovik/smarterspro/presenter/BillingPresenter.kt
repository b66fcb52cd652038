package com.bravovik.smarterspro.presenter

import android.content.Context
import com.bravovik.smarterspro.interfaces.BillingInterface

/** Interim: named by MyAccountActivity; presenter/BillingPresenter.kt replaces it when it comes into the build. */
class BillingPresenter(private val context: Context?, private var billingApiInterface: BillingInterface?) {
    fun loginClient(userName: String?, deviceId: String?, macAddress: String?, deviceName: String?, password: String?) {}
}
