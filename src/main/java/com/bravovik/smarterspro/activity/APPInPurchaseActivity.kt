/*
 * Sells, restores and verifies the premium product through Google Play Billing, and keeps a
 * purchase account on a licence server. One of four containers is visible at a time: the premium
 * offer, verify purchase, the sign-in form or the account. Play's purchase results go through
 * handlePurchase, which acknowledges a purchase and asks for verification while the stored paid
 * flag is unset. Licence requests are signed with a fresh random number held in Common, and
 * isValid checks each answer against that same number, so a request's answer must arrive before
 * the next request is signed.
 */
package com.bravovik.smarterspro.activity

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.adapter.DevicesListAdapter
import com.bravovik.smarterspro.callback.BillingAddOrderCallback
import com.bravovik.smarterspro.callback.BillingCheckGPACallback
import com.bravovik.smarterspro.callback.BillingClearDevicesCallback
import com.bravovik.smarterspro.callback.BillingGetDevicesCallback
import com.bravovik.smarterspro.callback.BillingIsPurchasedCallback
import com.bravovik.smarterspro.callback.BillingLoginClientCallback
import com.bravovik.smarterspro.callback.BillingUpdateDevicesCallback
import com.bravovik.smarterspro.callback.RegisterClientCallback
import com.bravovik.smarterspro.databinding.ActivityAppInPurchaseBinding
import com.bravovik.smarterspro.databinding.CustomDialogLayoutDevicesListBinding
import com.bravovik.smarterspro.interfaces.BillingInterface
import com.bravovik.smarterspro.pojo.BillingDeviceInfo
import com.bravovik.smarterspro.presenter.BillingPresenter
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.BravovikLog
import com.bravovik.smarterspro.utils.Common
import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * The premium version: buys, restores and verifies the in-app product through Google Play Billing,
 * and keeps the purchase account on the licence server (sign in, sign up, devices, log out).
 */
class APPInPurchaseActivity : BaseActivity(), SkuDetailsResponseListener, BillingInterface {
    /**
     * The only product this screen sells. SKU details, Play purchases and server orders are all
     * matched against this id.
     */
    val PRODUCT_ID: String = "premium_version"
    /**
     * Created in onCreate and ended in onDestroy; it stays null before onCreate runs.
     */
    var billingClient: BillingClient? = null
    /**
     * Only onSkuDetailsResponse sets this, and only to true when Play answered OK and listed
     * PRODUCT_ID. onClickEighteen will not start a purchase while it is false.
     */
    var readyToPurchase = false
    var binding: ActivityAppInPurchaseBinding? = null
    /**
     * Holds the purchase account's e-mail, password, client id and paid flag. saveAccount and
     * premiumActivated write it, hasAccount reads it, and the log out dialog clears it.
     */
    var loginPreferencesSharedPref_billing_p: SharedPreferences? = null
    /**
     * A message with what == 1 shows the progress bar; every message, whatever its what, is
     * reported as handled.
     */
    var mHandler: Handler? = null
    var billingPresenter: BillingPresenter? = null
    /**
     * Its price and currency code go with the server calls checkIsPurchased and addOrder. When
     * Play has not listed the product, both values are sent as null.
     */
    private var skuDetails: SkuDetails? = null
    /**
     * Set by showForm; submit reads it to choose between registering and logging in.
     */
    private var signUp = false
    /**
     * submit and onClickTwo set the e-mail, password and name when a request is sent. The response
     * handlers read them again to save the account or place an order, so they must not change
     * while a request is open.
     */
    private var email = ""
    private var password = ""
    private var name = ""
    /**
     * Set by DevicesListAdapter through selectedDevice. The devices dialog's dismissal clears it,
     * so a choice never carries over to the next list.
     */
    private var selectedDeviceName: String? = null
    private var selectedDeviceMac: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppInPurchaseBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        loginPreferencesSharedPref_billing_p = getSharedPreferences(AppConst.LOGIN_PREF_BILLING_P, Context.MODE_PRIVATE)
        // The activity is passed as the BillingInterface; the override methods below take the
        // licence server's answers.
        billingPresenter = BillingPresenter(this, this)
        mHandler = Handler(Looper.getMainLooper()) { message ->
            if (message.what == 1) binding?.progressBar?.visibility = View.VISIBLE
            true
        }
        binding?.ivBack?.setOnClickListener(PurchaseCloseClickListener(this))
        binding?.purchaseButton?.setOnClickListener(PurchaseBuyClickListener(this))
        binding?.btnRestore?.setOnClickListener(PurchaseRestoreClickListener(this))
        binding?.tvSignIn?.setOnClickListener(AppPurchaseClickListenerM(this))
        binding?.tvSignUp?.setOnClickListener(AppPurchaseClickListener(this))
        binding?.btnVerifySignIn?.setOnClickListener(AppPurchaseClickListenerM(this))
        binding?.btnVerifyLater?.setOnClickListener(PurchaseCancelClickListener(this))
        binding?.btnSubmit?.setOnClickListener(PurchaseSubmitClickListener(this))
        binding?.tvForgotPassword?.setOnClickListener(PurchaseOpenClickListener(this))
        binding?.btnCancel?.setOnClickListener(AppPurchaseClickListenerJ(this))
        binding?.btnDevices?.setOnClickListener(PurchaseViewClickListener(this))
        binding?.btnClearDevices?.setOnClickListener(AppPurchaseClickListenerK(this))
        binding?.btnRefresh?.setOnClickListener(PurchaseRefreshClickListener(this))
        binding?.btnLogout?.setOnClickListener(AppPurchaseClickListenerO(this))
        // From Android 13 on, back is handled by the platform's OnBackInvokedDispatcher; earlier
        // versions use the AndroidX dispatcher, which calls handleBackPress2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, PurchaseBackCallback(this))
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress2(this@APPInPurchaseActivity)
                }
            })
        }
        // The container is chosen from stored preferences before Play connects, so the account
        // shows even when billing is unavailable.
        showStartContainer()
        // Play Billing needs pending purchases enabled before build(). With it enabled, a purchase
        // that is not yet paid arrives as PENDING and handlePurchase only shows a toast for it.
        billingClient = BillingClient.newBuilder(this).setListener(PurchaseBillingListener(this)).enablePendingPurchases().build()
        // The connection is made asynchronously and its result goes to BillingSetupListener. Until
        // SKU details arrive, readyToPurchase stays false.
        billingClient?.startConnection(BillingSetupListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the Play service connection; the safe call skips this when the client was never
        // built.
        billingClient?.endConnection()
    }

    /**
     * All three stored values are needed. For example, saveAccount with a null clientId stores 0,
     * so the account counts as missing and the premium offer is shown.
     */
    private fun hasAccount(): Boolean {
        return Common.getBillingEmail(loginPreferencesSharedPref_billing_p) != "" &&
            Common.getBillingPass(loginPreferencesSharedPref_billing_p) != "" &&
            Common.getBillingId(loginPreferencesSharedPref_billing_p) != 0
    }

    private fun showContainer(container: View?) {
        // Compares by identity, so exactly the passed container becomes visible. A null container
        // hides all four.
        listOf(binding?.containerPremium, binding?.containerVerifyPurchase, binding?.containerSignIn, binding?.containerAccount)
            .forEach { it?.visibility = if (it === container) View.VISIBLE else View.GONE }
    }

    private fun showStartContainer() {
        // With a stored account, the account container shows its e-mail; otherwise the premium
        // offer shows.
        if (hasAccount()) {
            binding?.tvAccountEmail?.text = Common.getBillingEmail(loginPreferencesSharedPref_billing_p)
            showContainer(binding?.containerAccount)
        } else {
            showContainer(binding?.containerPremium)
        }
    }

    fun showVerifyPurchaseContainer() {
        showContainer(binding?.containerVerifyPurchase)
    }

    /**
     * The same container serves both forms. Sign up shows the name field, and sign in shows the
     * forgot-password link.
     */
    private fun showForm(signUp: Boolean) {
        this.signUp = signUp
        binding?.etName?.visibility = if (signUp) View.VISIBLE else View.GONE
        binding?.tvForgotPassword?.visibility = if (signUp) View.GONE else View.VISIBLE
        showContainer(binding?.containerSignIn)
    }

    /** Called by DevicesListAdapter when a device of the list is chosen. */
    fun selectedDevice(deviceName: String, mac: String) {
        selectedDeviceName = deviceName
        selectedDeviceMac = mac
    }

    /**
     * The product type passed to queryPurchasesAsync by handleClick20 and registerClientResponse.
     */
    private fun skuType(): String = StringDecoder.decode("ScKit-fb97cb2ef960e985c4b34e31a75dc312", "ScKit-a75b8e9e5da83a3d")

    /** A new random number and the signature of a licence request for [clientID] that carries it. */
    private fun signature(clientID: String): String {
        // This must run before the hash. It replaces Common.randomNumber, which both this
        // signature and isValid read, so signing a second request before the first is answered
        // makes the first answer fail.
        Common.GetRandomNumber()
        return Common.md5(clientID + "*" + AppConst.BILLING_P_SALT + "-" + AppConst.BILLING_P_API_KEY + "-" + Common.randomNumber + "-")
    }

    /** The licence server's answer holds its success result and the signature of the request's random number. */
    private fun isValid(result: String?, sc: String?): Boolean {
        // Both parts must hold. A null result or sc fails, and the hex digest is compared without
        // regard to case.
        return result != null && result.contains(StringDecoder.decode("ScKit-19016050195317e6f414d509e7e1ef9a", "ScKit-4532f5f7dea06843")) &&
            sc != null && sc.equals(Common.md5(AppConst.BILLING_P_API_KEY + "*" + AppConst.BILLING_P_NAMAK + "*" + Common.randomNumber), ignoreCase = true)
    }

    private fun saveAccount(clientId: Int?, paid: Boolean) {
        // Takes the e-mail and password from the fields submit or onClickTwo filled; a null
        // clientId is stored as 0. apply() writes in the background, but later reads see the new
        // values at once, so the showStartContainer call that follows sees them.
        loginPreferencesSharedPref_billing_p?.edit()
            ?.putString(AppConst.LOGIN_PREF_BILLING_P_EMAIL, email)
            ?.putString(AppConst.LOGIN_PREF_BILLING_P_PASS, password)
            ?.putInt(AppConst.LOGIN_PREF_BILLING_P_ID, clientId ?: 0)
            ?.putBoolean(AppConst.LOGIN_PREF_BILLING_P_IS_P, paid)
            ?.apply()
        // Stamps the save date on the same preferences.
        Common.setBillingPrefDate(loginPreferencesSharedPref_billing_p)
    }

    private fun premiumActivated() {
        // Only the paid flag changes; the e-mail, password and id stay as they are.
        loginPreferencesSharedPref_billing_p?.edit()?.putBoolean(AppConst.LOGIN_PREF_BILLING_P_IS_P, true)?.apply()
        Common.showToast(this, getString(R.string.premium_activated))
        showStartContainer()
    }

    private fun handlePurchase(purchase: Purchase) {
        // A pending purchase only gets a toast and is not acknowledged. Any state other than
        // PENDING or PURCHASED is ignored.
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            Common.showToast(this, getString(R.string.purchase_pending))
        } else if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Play refunds a purchase that is not acknowledged within three days. The result of
            // acknowledging is only logged, in handleBillingResult.
            if (!purchase.isAcknowledged) {
                billingClient?.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build(),
                    PurchaseAcknowledgeListener()
                )
            }
            // A null flag counts as unpaid, so the user is asked to sign in and verify the
            // purchase.
            if (Common.getBillingP(loginPreferencesSharedPref_billing_p) != true) showVerifyPurchaseContainer()
        }
    }

    private fun submit() {
        email = binding?.etEmail?.text.toString().trim()
        password = binding?.etPassword?.text.toString().trim()
        name = binding?.etName?.text.toString().trim().ifEmpty { email }
        if (email.isEmpty() || password.isEmpty()) {
            Common.showToast(this, getString(R.string.please_fill_email_password))
            return
        }
        // The signature is built on the typed e-mail in both cases, and it renews the random
        // number the answer is checked against.
        val sg = signature(email)
        if (signUp) {
            billingPresenter?.registerClient(name, email, password, Common.getMacAddr(this), sg)
        } else {
            billingPresenter?.loginClient(email, password, Common.getDeviceName(), Common.getMacAddr(this), sg)
        }
    }

    /** The stored account's e-mail and password, with a new signature for the next request. */
    private fun storedAccount(): Triple<String?, String?, String> {
        val billingEmail = Common.getBillingEmail(loginPreferencesSharedPref_billing_p)
        // A missing e-mail is signed as an empty string, but the Triple still carries the null
        // e-mail to the server call.
        return Triple(billingEmail, Common.getBillingPass(loginPreferencesSharedPref_billing_p), signature(billingEmail ?: ""))
    }

    override fun onSkuDetailsResponse(billingResult: BillingResult, list: List<SkuDetails>?) {
        // Picks the entry for PRODUCT_ID. If it is missing, or Play did not answer OK, the title
        // and price are cleared and the buy button is hidden.
        skuDetails = list?.firstOrNull { it.sku == PRODUCT_ID }
        readyToPurchase = billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetails != null
        binding?.tvProductTitle?.text = skuDetails?.title
        binding?.tvProductPrice?.text = skuDetails?.price
        binding?.purchaseButton?.visibility = if (readyToPurchase) View.VISIBLE else View.GONE
    }

    /**
     * atStart shows the progress bar, and atProcess and onFinish do nothing. The bar is hidden
     * again only by onFailed and by the handlers that set it to GONE.
     */
    override fun atStart() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun atProcess() {}

    override fun onFinish() {}

    override fun onFailed(error: String?) {
        binding?.progressBar?.visibility = View.GONE
        Common.showToast(this, error)
    }

    /**
     * A missing server message is replaced by the generic error text.
     */
    private fun refused(message: String?) {
        onFailed(message ?: getString(R.string.something_wrong))
    }

    override fun loginClientResponse(callback: BillingLoginClientCallback?) {
        binding?.progressBar?.visibility = View.GONE
        // The account is saved only when the answer is valid and carries data. The server's paid
        // flag is stored as given, with null counted as unpaid.
        if (callback != null && isValid(callback.result, callback.sc) && callback.data != null) {
            saveAccount(callback.data.clientId, callback.data.isPaid == true)
            showStartContainer()
            // For an unpaid account, the server is asked whether PRODUCT_ID was bought under this
            // e-mail (duration 0). A valid answer in isPurchasedResponse activates premium.
            if (callback.data.isPaid != true) {
                billingPresenter?.checkIsPurchased(email, PRODUCT_ID, skuDetails?.price, skuDetails?.priceCurrencyCode, password, 0, name, email)
            }
        } else {
            refused(callback?.message)
        }
    }

    override fun registerClientResponse(callback: RegisterClientCallback?) {
        binding?.progressBar?.visibility = View.GONE
        if (callback != null && isValid(callback.result, callback.sc) && callback.data != null) {
            // A new account always starts unpaid; Play is then asked whether this Google account
            // already owns the product.
            saveAccount(callback.data.clientId, false)
            // The one-element array starts false and handleRegisterClientResponse fills it in. "0"
            // is the order duration, which it parses to 0.
            billingClient?.queryPurchasesAsync(skuType(), PurchaseQueryListener(this, booleanArrayOf(false), arrayOf(PRODUCT_ID), "0", callback))
        } else {
            refused(callback?.message)
        }
    }

    override fun checkGPAResponse(callback: BillingCheckGPACallback?) {
        // A valid answer activates premium; any other answer, including null, shows the server's
        // message or the generic error.
        if (callback != null && isValid(callback.result, callback.sc)) premiumActivated() else refused(callback?.message)
    }

    override fun isPurchasedResponse(callback: BillingIsPurchasedCallback?) {
        if (callback != null && isValid(callback.result, callback.sc)) premiumActivated() else refused(callback?.message)
    }

    override fun addOrderResponse(callback: BillingAddOrderCallback?) {
        if (callback != null && isValid(callback.result, callback.sc)) premiumActivated() else refused(callback?.message)
    }

    override fun getDevices(callback: BillingGetDevicesCallback?) {
        binding?.progressBar?.visibility = View.GONE
        if (callback != null && isValid(callback.result, callback.sc)) {
            // A null device list opens the dialog with an empty list.
            CustomDialogShowDevicesList(this, callback.data ?: emptyList()).show()
        } else {
            refused(callback?.message)
        }
    }

    override fun updateDevice(callback: BillingUpdateDevicesCallback?) {
        binding?.progressBar?.visibility = View.GONE
        if (callback != null && isValid(callback.result, callback.sc)) {
            // On success the server's own message is shown.
            Common.showToast(this, callback.message)
        } else {
            refused(callback?.message)
        }
    }

    override fun clearDevicesResponse(callback: BillingClearDevicesCallback?) {
        binding?.progressBar?.visibility = View.GONE
        if (callback != null && isValid(callback.result, callback.sc)) {
            Common.showToast(this, getString(R.string.devices_cleared))
        } else {
            refused(callback?.message)
        }
    }

    /** Lists the purchase account's devices; the one chosen is replaced by this device. */
    class CustomDialogShowDevicesList(private val activity: APPInPurchaseActivity, private val devices: List<BillingDeviceInfo>) : Dialog(activity) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val binding = CustomDialogLayoutDevicesListBinding.inflate(layoutInflater)
            setContentView(binding.root)
            binding.rvDevices.layoutManager = LinearLayoutManager(activity)
            binding.rvDevices.adapter = DevicesListAdapter(activity, devices)
            // Activate sends the chosen device and Close only dismisses; both leave the selection
            // to the dismiss listener.
            binding.btnActivate.setOnClickListener(DevicesListClickListener(activity, this))
            binding.btnClose.setOnClickListener(DevicesListItemClickListener(this, activity))
            setOnDismissListener(AppPurchaseDismissListener(activity))
        }

        companion object {
            @JvmStatic
            fun onActivateClick(activity: APPInPurchaseActivity, dialog: CustomDialogShowDevicesList, view: View?) {
                // Without a selection nothing is sent. The name and MAC are read before dismiss(),
                // whose listener clears them.
                if (activity.selectedDeviceName == null) {
                    Common.showToast(activity, activity.getString(R.string.select_a_device))
                    return
                }
                val (billingEmail, billingPass, sg) = activity.storedAccount()
                // The server replaces the chosen device with this one; its answer arrives in
                // updateDevice.
                activity.billingPresenter?.updateDevice(billingEmail, billingPass, 1, activity.selectedDeviceName, activity.selectedDeviceMac, sg)
                dialog.dismiss()
            }

            @JvmStatic
            fun onCloseClick(dialog: CustomDialogShowDevicesList, activity: APPInPurchaseActivity, view: View?) {
                dialog.dismiss()
            }
        }
    }

    /** Asks before the purchase account is logged out on this device. */
    class CustomDialogLogout(private val activity: APPInPurchaseActivity) : Dialog(activity) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)
            findViewById<TextView>(R.id.container_top).text = context.getString(R.string.logout)
            findViewById<TextView>(R.id.title_exit_app).text = context.getString(R.string.logout_message)
            findViewById<TextView>(R.id.tv_positive_button).text = context.getString(R.string.logout)
            findViewById<LinearLayout>(R.id.btn_exit).setOnClickListener(LogoutDialogOkClickListener(this, activity))
            findViewById<LinearLayout>(R.id.btn_cancel).setOnClickListener(LogoutDialogCancelClickListener(this, activity))
        }

        companion object {
            @JvmStatic
            fun onLogoutClick(dialog: CustomDialogLogout, activity: APPInPurchaseActivity, view: View?) {
                // With the billing preferences cleared, hasAccount is false and the premium offer
                // is shown again.
                Common.ClearBillingPref(activity.loginPreferencesSharedPref_billing_p)
                activity.showStartContainer()
                dialog.dismiss()
            }

            @JvmStatic
            fun onCancelClick(dialog: CustomDialogLogout, activity: APPInPurchaseActivity, view: View?) {
                dialog.dismiss()
            }
        }
    }

    /** Tells where a forgotten password of the purchase account is reset. */
    class CustomDialogBrowserForgotPassword(activity: APPInPurchaseActivity) : Dialog(activity) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)
            findViewById<TextView>(R.id.container_top).text = context.getString(R.string.forgot_password)
            findViewById<TextView>(R.id.title_exit_app).text = context.getString(R.string.forgot_password_message)
            // The positive button is hidden, so OK is the only way out.
            findViewById<LinearLayout>(R.id.btn_exit).visibility = View.GONE
            findViewById<TextView>(R.id.tv_negative_button).text = context.getString(R.string.ok)
            findViewById<LinearLayout>(R.id.btn_cancel).setOnClickListener(ForgotPasswordClickListener(this))
        }

        companion object {
            @JvmStatic
            fun dismissOnClick(dialog: CustomDialogBrowserForgotPassword, view: View?) {
                dialog.dismiss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun handleBackPress2(activity: APPInPurchaseActivity) {
            // From the form or the verify container, back returns to the start container. From the
            // offer or the account container, back closes the screen.
            if (activity.binding?.containerSignIn?.visibility == View.VISIBLE || activity.binding?.containerVerifyPurchase?.visibility == View.VISIBLE) {
                activity.showStartContainer()
            } else {
                activity.finish()
            }
        }

        @JvmStatic
        fun onClickTwentyOne(activity: APPInPurchaseActivity, view: View?) {
            activity.finish()
        }

        @JvmStatic
        fun onClickEighteen(activity: APPInPurchaseActivity, view: View?) {
            // Without SKU details from Play there is nothing to buy.
            val details = activity.skuDetails
            if (!activity.readyToPurchase || details == null) {
                Common.showToast(activity, activity.getString(R.string.product_not_available))
                return
            }
            // OK here only means the purchase screen opened. The purchase itself arrives later in
            // processPurchases.
            val result = activity.billingClient?.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
            if (result?.responseCode != BillingClient.BillingResponseCode.OK) {
                Common.showToast(activity, activity.getString(R.string.product_not_available))
            }
        }

        /** Play's answer to a purchase flow. */
        @JvmStatic
        fun processPurchases(activity: APPInPurchaseActivity, billingResult: BillingResult, purchases: List<Purchase>?) {
            // On OK, only purchases that contain PRODUCT_ID are handled. ITEM_ALREADY_OWNED runs
            // the same restore query as the restore button.
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK ->
                    purchases?.filter { it.skus.contains(activity.PRODUCT_ID) }?.forEach { activity.handlePurchase(it) }
                BillingClient.BillingResponseCode.USER_CANCELED ->
                    Common.showToast(activity, activity.getString(R.string.purchase_cancelled))
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> handleClick20(activity, null)
                else -> Common.showToast(activity, activity.getString(R.string.something_wrong))
            }
        }

        @JvmStatic
        fun handleBillingResult(billingResult: BillingResult) {
            // An acknowledge failure is logged and not retried here; a later restore runs
            // handlePurchase again, which acknowledges again.
            BravovikLog.d("APPInPurchaseActivity", "acknowledge: " + billingResult.responseCode)
        }

        /** Restores a purchase that Play keeps for this Google account. */
        @JvmStatic
        fun handleClick20(activity: APPInPurchaseActivity, view: View?) {
            // The query answers asynchronously on the listener; a Play client that is still null
            // skips the restore without a message.
            activity.billingClient?.queryPurchasesAsync(activity.skuType(), PurchaseResultListener(activity))
        }

        @JvmStatic
        fun onPurchasesQueried(activity: APPInPurchaseActivity, billingResult: BillingResult, purchases: List<Purchase>?) {
            // Only completed purchases of PRODUCT_ID count. For example, a list holding one
            // PENDING purchase gives "no purchase found".
            val owned = purchases?.filter { it.skus.contains(activity.PRODUCT_ID) && it.purchaseState == Purchase.PurchaseState.PURCHASED }
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !owned.isNullOrEmpty()) {
                owned.forEach { activity.handlePurchase(it) }
            } else {
                Common.showToast(activity, activity.getString(R.string.no_purchase_found))
            }
        }

        /** After a new account: the purchase that Play keeps is added to it as an order. */
        @JvmStatic
        fun handleRegisterClientResponse(
            activity: APPInPurchaseActivity, selectedArray: BooleanArray, productIdArray: Array<String>, productDuration: String,
            callback: RegisterClientCallback, billingResult: BillingResult, purchases: List<Purchase>?
        ) {
            // On a failed query the flag stays false, so the screen returns to the start container
            // without an order.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                selectedArray[0] = purchases?.any { it.skus.contains(productIdArray[0]) && it.purchaseState == Purchase.PurchaseState.PURCHASED } == true
            }
            if (selectedArray[0]) {
                // The order uses the fields the sign up saved, the Play price and currency when
                // SKU details are known (else null), and the parsed duration.
                activity.billingPresenter?.addOrder(
                    activity.email, productIdArray[0], activity.skuDetails?.price, activity.skuDetails?.priceCurrencyCode,
                    activity.password, Common.parseIntZero(productDuration), activity.name, activity.email, ""
                )
            } else {
                activity.showStartContainer()
            }
        }

        @JvmStatic
        fun showSignInLayout(activity: APPInPurchaseActivity, view: View?) {
            // Both the sign-in link and the verify button open the form in sign-in mode.
            activity.showForm(signUp = false)
        }

        @JvmStatic
        fun onSignUpLinkClick(activity: APPInPurchaseActivity, view: View?) {
            activity.showForm(signUp = true)
        }

        @JvmStatic
        fun onClickNineteen(activity: APPInPurchaseActivity, view: View?) {
            // The submit button validates the fields and sends a sign up or a sign in.
            activity.submit()
        }

        @JvmStatic
        fun onCancelClick(activity: APPInPurchaseActivity, view: View?) {
            // Cancel on the form returns to the offer or the account, whichever applies.
            activity.showStartContainer()
        }

        @JvmStatic
        fun handleClickA(activity: APPInPurchaseActivity, view: View?) {
            // Leaves the verify container without checking the purchase.
            activity.showStartContainer()
        }

        @JvmStatic
        fun onForgotPassClick(activity: APPInPurchaseActivity, view: View?) {
            CustomDialogBrowserForgotPassword(activity).show()
        }

        /** Lists the account's devices. */
        @JvmStatic
        fun handleClick1(activity: APPInPurchaseActivity, view: View?) {
            val (billingEmail, billingPass, sg) = activity.storedAccount()
            // Sends the stored account with a fresh signature; the device list arrives in
            // getDevices.
            activity.billingPresenter?.getDevices(billingEmail, billingPass, sg, 1)
        }

        /** Clears the account's devices. */
        @JvmStatic
        fun handleClick6(activity: APPInPurchaseActivity, view: View?) {
            val (billingEmail, billingPass, sg) = activity.storedAccount()
            // Sends this device's name and MAC address with the clear request; the answer arrives
            // in clearDevicesResponse.
            activity.billingPresenter?.clearDevices(billingEmail, billingPass, Common.getDeviceName(), Common.getMacAddr(activity), sg, 1)
        }

        /** Checks the stored account again with the licence server. */
        @JvmStatic
        fun onClickTwo(activity: APPInPurchaseActivity, view: View?) {
            // Reloads the stored credentials into the fields, so loginClientResponse saves them
            // again. The name keeps its last value, which checkIsPurchased sends.
            activity.email = Common.getBillingEmail(activity.loginPreferencesSharedPref_billing_p) ?: ""
            activity.password = Common.getBillingPass(activity.loginPreferencesSharedPref_billing_p) ?: ""
            val sg = activity.signature(activity.email)
            activity.billingPresenter?.loginClient(activity.email, activity.password, Common.getDeviceName(), Common.getMacAddr(activity), sg)
        }

        @JvmStatic
        fun handleClick13(activity: APPInPurchaseActivity, view: View?) {
            // Log out first asks for confirmation in its own dialog.
            CustomDialogLogout(activity).show()
        }

        @JvmStatic
        fun onDevicesListDialog(activity: APPInPurchaseActivity, dialogInterface: DialogInterface?) {
            // Runs when the devices dialog closes, whichever way it is closed.
            activity.selectedDeviceName = null
            activity.selectedDeviceMac = null
        }
    }
}
