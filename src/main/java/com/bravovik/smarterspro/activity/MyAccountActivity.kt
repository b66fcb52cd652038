/*
 * Shows the account screen. onCreate fills the username, expiry, trial and connection fields from
 * the login preferences, and wires the back and premium buttons. When
 * AppConst.k12ee43cdsaceew32ljhlk1312c3c2DQff is true, each onResume runs checkIfLoggedIn. That
 * method reads stored billing credentials from a second preference file, relabels the premium
 * button, and, when the date check passes, asks BillingPresenter to log the client in. The
 * presenter answers through the BillingInterface callbacks, and only loginClientResponse acts on
 * its reply: it checks a hash built from the same Common.randomNumber used for the request and, on
 * a matching message, clears the billing preferences and rechecks.
 */
package com.bravovik.smarterspro.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.callback.BillingAddOrderCallback
import com.bravovik.smarterspro.callback.BillingCheckGPACallback
import com.bravovik.smarterspro.callback.BillingClearDevicesCallback
import com.bravovik.smarterspro.callback.BillingGetDevicesCallback
import com.bravovik.smarterspro.callback.BillingIsPurchasedCallback
import com.bravovik.smarterspro.callback.BillingLoginClientCallback
import com.bravovik.smarterspro.callback.BillingUpdateDevicesCallback
import com.bravovik.smarterspro.callback.RegisterClientCallback
import com.bravovik.smarterspro.databinding.ActivityMyAccountBinding
import com.bravovik.smarterspro.interfaces.BillingInterface
import com.bravovik.smarterspro.presenter.BillingPresenter
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * Acts as its own click listener and as the BillingInterface target handed to BillingPresenter, so
 * presenter replies arrive on this instance.
 */
class MyAccountActivity : BaseActivity(), View.OnClickListener, BillingInterface {
    /**
     * Null until onCreate inflates the layout; every view access goes through ?. so earlier calls
     * do nothing.
     */
    private var binding: ActivityMyAccountBinding? = null
    private var context: Context? = null
    private var loginSharedPreferences: SharedPreferences? = null
    /**
     * Preference file the Common billing getters read for email, password, id, date and flag;
     * separate from loginSharedPreferences, which holds the account details shown on screen.
     */
    private var loginPreferencesSharedPref_billing_p: SharedPreferences? = null
    private var billingPresenter: BillingPresenter? = null
    /**
     * Filled only in checkIfLoggedIn, just before loginClient, from Common.getMacAddr and
     * Common.getDeviceName.
     */
    private var MacAddress: String? = null
    private var DeviceName: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyAccountBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        context = this@MyAccountActivity
        loginPreferencesSharedPref_billing_p =
            getSharedPreferences(
                AppConst.LOGIN_PREF_BILLING_P,
                Context.MODE_PRIVATE
            )
        loginSharedPreferences =
            getSharedPreferences(
                AppConst.LOGIN_SHARED_PREFERENCE,
                Context.MODE_PRIVATE
            )
        initializeOnClickListners()
        // Passing this makes the activity the receiver of the presenter's BillingInterface
        // callbacks.
        billingPresenter = BillingPresenter(context, this)
        val username = loginSharedPreferences?.getString(AppConst.LOGIN_PREF_USERNAME, "")
        binding?.username?.text = username
        // The stored expiry is text holding a count of seconds; an empty value shows the unlimited
        // label instead.
        var expDate =
            loginSharedPreferences?.getString(AppConst.LOGIN_PREF_EXP_DATE, "") ?: ""
        if (expDate.isNotEmpty()) {

            // Stays -1 if parsing throws, which then formats as one second before the epoch rather
            // than failing.
            var expDateValue = -1
            try {
                expDateValue = Common.parseIntZero(expDate)
            } catch (ignored: Exception) {
            }
            val sdf = SimpleDateFormat(
                StringDecoder.decode(
                    "ScKit-2cbe63df362bd00943985710c46302eb",
                    "ScKit-db046afaced8fa6c"
                ),
                Locale.US
            )
            // The 1000L literal makes the product a Long, so a seconds value such as 1700000000
            // becomes 1700000000000 ms without Int overflow.
            val netDate = Date(expDateValue * 1000L)
            expDate = sdf.format(netDate)

            binding?.expiryDate?.text = expDate
        } else {
            binding?.expiryDate?.text = resources.getString(R.string.unlimited)
        }
        // Shown when a stored value is missing
        val fallbackValue = StringDecoder.decode(
            "ScKit-35da05e83b46b2082e7e6d544bc5bee2",
            "ScKit-db046afaced8fa6c"
        )
        val isTrial =
            loginSharedPreferences?.getString(AppConst.LOGIN_PREF_IS_TRIAL, fallbackValue)
                ?: fallbackValue
        // Two decoded literals map to the localized no and yes labels; any other non-empty value
        // is shown exactly as stored.
        if (isTrial.isNotEmpty()) {
            if (isTrial == StringDecoder.decode(
                    "ScKit-fab6014a9d3462e57e6a0b7687a79052",
                    "ScKit-db046afaced8fa6c"
                )
            ) {
                binding?.isTrial?.text = resources.getString(R.string.no)
            } else if (isTrial == StringDecoder.decode(
                    "ScKit-863bf5b9d20a96b484be2ef47e01a9b9",
                    "ScKit-db046afaced8fa6c"
                )
            ) {
                binding?.isTrial?.text = resources.getString(R.string.yes)
            } else {
                binding?.isTrial?.text = isTrial
            }
        } else {
            binding?.isTrial?.text = fallbackValue
        }
        // Active and maximum connection counts follow the same rule: an empty stored value shows
        // the placeholder.
        val activeConnections =
            loginSharedPreferences?.getString(AppConst.LOGIN_PREF_ACTIVE_CONS, fallbackValue)
                ?: fallbackValue
        if (activeConnections.isNotEmpty()) {
            binding?.activeConnections?.text = activeConnections
        } else {
            binding?.activeConnections?.text = fallbackValue
        }
        val maxConnections =
            loginSharedPreferences?.getString(AppConst.LOGIN_PREF_MAX_CONNECTIONS, fallbackValue)
                ?: fallbackValue
        if (maxConnections.isNotEmpty()) {
            binding?.maxConnections?.text = maxConnections
        } else {
            binding?.maxConnections?.text = fallbackValue
        }
        // Resets the static AppConst.shouldAnimateFragmentOnResume flag on each creation of this
        // screen; the new value outlives this activity.
        AppConst.shouldAnimateFragmentOnResume = false
    }

    /**
     * Any exception while attaching listeners is swallowed, so the screen opens even if the
     * buttons stay without listeners.
     */
    private fun initializeOnClickListners() {
        try {
            binding?.ivBack?.setOnClickListener(this)
            binding?.btBuyPremiumVersion?.setOnClickListener(this)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Matches by view id; the premium button opens APPInPurchaseActivity only while
     * AppConst.k12ee43cdsaceew32ljhlk1312c3c2DQff is true and otherwise does nothing.
     */
    override fun onClick(v: View) {
        if (v.id == binding?.ivBack?.id)
            onBackPressedDispatcher.onBackPressed()
        else if (v.id == binding?.btBuyPremiumVersion?.id) {
            if (AppConst.k12ee43cdsaceew32ljhlk1312c3c2DQff)
                startActivity(Intent(this@MyAccountActivity, APPInPurchaseActivity::class.java))
        }
    }

    /**
     * Runs the billing check on every resume, including the first one after onCreate and returns
     * from APPInPurchaseActivity, so the button label follows the stored billing state.
     */
    public override fun onResume() {
        super.onResume()
        if (AppConst.k12ee43cdsaceew32ljhlk1312c3c2DQff) {
            checkIfLoggedIn()
        }
    }

    /**
     * Sets the premium button to the account label and returns only when a billing email and
     * password are stored and the billing id is null or non-zero; every other case falls through
     * to the buy label at the end.
     */
    private fun checkIfLoggedIn() {
        val billingEmail_p =
            Common.getBillingEmail(loginPreferencesSharedPref_billing_p)
        if (billingEmail_p != "") {
            if (Common.getBillingPass(loginPreferencesSharedPref_billing_p) != "") {
                val billingId_p =
                    Common.getBillingId(loginPreferencesSharedPref_billing_p)
                // A null id passes as well as any non-zero one; only an id of exactly 0 is
                // rejected.
                if ((billingId_p == null || billingId_p != 0)) {
                    if (Common.getBillingEmail(loginPreferencesSharedPref_billing_p) != "") {
                        if (Common.getBillingPass(loginPreferencesSharedPref_billing_p) != "") {
                            val billingPrefDate_p =
                                Common.getBillingDate(loginPreferencesSharedPref_billing_p)
                            val simpleDate =
                                SimpleDateFormat(
                                    StringDecoder.decode(
                                        "ScKit-8299a04becb346ad55df02167de3a121",
                                        "ScKit-4532f5f7dea06843"
                                    ), Locale.US
                                )
                            val cal = Date()
                            // Stays empty if the stored date is null or not a number, because the
                            // !! and toLong failures are caught here.
                            var storedPrefDate = ""
                            try {
                                cal.time = billingPrefDate_p!!.toLong()
                                storedPrefDate = simpleDate.format(cal)
                            } catch (ignored: Exception) {
                            }
                            try {
                                // Common.getDateDiff compares the stored date with the current
                                // date using the same pattern; an exception here skips the login
                                // but still relabels the button below.
                                val dateDiff = Common.getDateDiff(
                                    simpleDate,
                                    storedPrefDate,
                                    Common.currentDateValue()
                                )
                                // Logs in again only when the billing flag is true and dateDiff is
                                // at least 7: a difference of 7 sends a request, 6 does not.
                                // setBillingPrefDate runs before the request is built.
                                if (Common.getBillingP(loginPreferencesSharedPref_billing_p) == true && dateDiff >= 7) {
                                    Common.setBillingPrefDate(
                                        loginPreferencesSharedPref_billing_p
                                    )
                                    MacAddress = Common.getMacAddr(this)
                                    DeviceName = Common.getDeviceName()
                                    // Called before Common.randomNumber is read into the
                                    // signature; loginClientResponse reads the same field to
                                    // verify the reply, so the value must not change between
                                    // request and reply.
                                    Common.GetRandomNumber()
                                    val clientID = Common.getBillingEmail(
                                        loginPreferencesSharedPref_billing_p
                                    )
                                    // Signature text is the email, *, salt, -, API key, -, random
                                    // number and a trailing -, then hashed by Common.md5.
                                    val signature =
                                        clientID + "*" + AppConst.BILLING_P_SALT + "-" + AppConst.BILLING_P_API_KEY + "-" + Common.randomNumber + "-"
                                    val sg = Common.md5(signature)
                                    billingPresenter?.loginClient(
                                        Common.getBillingEmail(
                                            loginPreferencesSharedPref_billing_p
                                        ), Common.getBillingPass(
                                            loginPreferencesSharedPref_billing_p
                                        ), DeviceName, MacAddress, sg
                                    )
                                }
                            } catch (ignored: Exception) {
                            }
                            try {
                                binding?.btBuyPremiumVersion?.setText(R.string.my_bravovik_account)
                            } catch (ignored: Exception) {
                            }
                            // Returning here keeps the buy label below from overwriting the
                            // account label.
                            return
                        }
                    }
                }
            }
        }
        try {
            binding?.btBuyPremiumVersion?.setText(R.string.buy_premium_version)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Progress, failure and finish hooks are left empty in this screen.
     */
    override fun atProcess() {

    }

    override fun onFailed(error: String?) {

    }

    override fun onFinish() {

    }

    /**
     * Accepts the reply only if result contains the first decoded marker, data is present, and sc
     * equals, ignoring case, the MD5 of the API key, *, BILLING_P_NAMAK, * and
     * Common.randomNumber.
     */
    override fun loginClientResponse(callback: BillingLoginClientCallback?) {

        try {
            if (callback != null) {
                if (callback.result != null && callback.result.contains(
                        StringDecoder.decode(
                            "ScKit-19016050195317e6f414d509e7e1ef9a",
                            "ScKit-4532f5f7dea06843"
                        )
                    ) && callback.sc != null
                ) {
                    val resultSC =
                        Common.md5(
                            AppConst.BILLING_P_API_KEY + "*" + AppConst.BILLING_P_NAMAK + "*" + Common.randomNumber
                        )
                    if (callback.sc.equals(resultSC, ignoreCase = true) && callback.data != null) {
                        // When the message also contains the second marker, the billing
                        // preferences are cleared and checkIfLoggedIn reruns, recomputing the
                        // button label from what remains stored.
                        if (callback.message != null && callback.message.contains(
                                StringDecoder.decode(
                                    "ScKit-6befad95d92c7c733cf3b240013fa9e337e02d50e26d274e2f3c9dfdc1f9cc23",
                                    "ScKit-4532f5f7dea06843"
                                )
                            )
                        ) {
                            Common.ClearBillingPref(
                                loginPreferencesSharedPref_billing_p
                            )
                            checkIfLoggedIn()
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * GPA check, device, registration, purchase and order responses are not used by this screen.
     */
    override fun checkGPAResponse(callback: BillingCheckGPACallback?) {

    }

    override fun updateDevice(callback: BillingUpdateDevicesCallback?) {

    }

    override fun registerClientResponse(callback: RegisterClientCallback?) {

    }

    override fun getDevices(callback: BillingGetDevicesCallback?) {

    }

    override fun clearDevicesResponse(callback: BillingClearDevicesCallback?) {

    }

    override fun isPurchasedResponse(callback: BillingIsPurchasedCallback?) {

    }

    override fun addOrderResponse(callback: BillingAddOrderCallback?) {

    }

    /**
     * atStart is likewise left empty here.
     */
    override fun atStart() {

    }

}
