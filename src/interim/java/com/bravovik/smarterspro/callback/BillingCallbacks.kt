package com.bravovik.smarterspro.callback

/** Interim: named by MyAccountActivity; the billing response classes (issue 10) replace these when they come into the build. */
class BillingLoginClientCallback(val result: String? = null, val sc: String? = null, val message: String? = null, val data: Any? = null)
class BillingCheckGPACallback
class BillingUpdateDevicesCallback
class RegisterClientCallback
class BillingGetDevicesCallback
class BillingClearDevicesCallback
class BillingIsPurchasedCallback
class BillingAddOrderCallback
