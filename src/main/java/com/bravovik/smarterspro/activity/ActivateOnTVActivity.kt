/*
 * Sends the activation code a TV shows to the activation panel. The code goes with the saved
 * playlist login (username, password, playlist name, server URL), the app type and the purchase
 * account from the billing preferences. The code is typed into the field or scanned from a QR
 * code; handleActivityResult puts a scanned code in the field and sends it at once. Each request
 * is signed with the time and a fresh random number, and mobileCodeActivate accepts an answer only
 * when its signature matches that same number.
 */
package com.bravovik.smarterspro.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultCallback
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.callback.MobileCodeActiveCallBack
import com.bravovik.smarterspro.interfaces.FirebaseInterface
import com.bravovik.smarterspro.presenter.FirebasePresenter
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * Activates the app on a TV: the code that the TV shows, typed in or scanned from its QR code, goes
 * to the activation panel with the logged-in user's login.
 */
class ActivateOnTVActivity : BaseActivity(), View.OnClickListener, FirebaseInterface {
    private var etCode: EditText? = null
    private var progressBar: View? = null
    private var firebasePresenter: FirebasePresenter? = null
    /**
     * registerForActivityResult must be called before the activity starts, so the launcher is
     * created with the object rather than in onClick.
     */
    @Suppress("UNCHECKED_CAST")
    private val scanLauncher =
        registerForActivityResult(ScanContract(), ActivateOnTvResultCallback(this) as ActivityResultCallback<ScanIntentResult>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activate_on_tv)
        etCode = findViewById(R.id.et_code)
        progressBar = findViewById(R.id.progress_bar)
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        findViewById<View>(R.id.btn_activate).setOnClickListener(this)
        findViewById<View>(R.id.btn_scan_qr).setOnClickListener(this)
        firebasePresenter = FirebasePresenter(this, this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> onBackPressedDispatcher.onBackPressed()
            R.id.btn_activate -> activate(etCode?.text.toString().trim())
            // The scan uses ScanQRCodeActivity as its capture screen, with free orientation and no
            // beep.
            R.id.btn_scan_qr -> scanLauncher.launch(
                ScanOptions().setCaptureActivity(ScanQRCodeActivity::class.java).setOrientationLocked(false).setBeepEnabled(false)
            )
        }
    }

    private fun activate(code: String) {
        // An empty code shows a toast, and no request is sent.
        if (code.isEmpty()) {
            Common.showToast(this, getString(R.string.please_enter_activation_code))
            return
        }
        val loginPrefs = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        val billingPrefs = getSharedPreferences(AppConst.LOGIN_PREF_BILLING_P, Context.MODE_PRIVATE)
        // This renews Common.randomNumber, which both this request's signature and the answer
        // check in mobileCodeActivate use.
        Common.GetRandomNumber()
        // The current time in milliseconds is sent with the request and is part of the hash.
        val date = System.currentTimeMillis().toString()
        val sc = Common.md5(AppConst.SBP_PANEL_API_USERNAME + "*" + AppConst.SBP_PANEL_SALT + "-" + date + "-" + Common.randomNumber + "-")
        progressBar?.visibility = View.VISIBLE
        firebasePresenter?.mobileCodeActivate(
            AppConst.SBP_PANEL_API_USERNAME, AppConst.SBP_PANEL_API_PASSWORD, date, sc, code,
            loginPrefs.getString(AppConst.LOGIN_PREF_USERNAME, ""), loginPrefs.getString(AppConst.LOGIN_PREF_PASSWORD, ""),
            loginPrefs.getString(AppConst.LOGIN_PREF_PLAYLIST_NAME, ""), loginPrefs.getString(AppConst.LOGIN_PREF_SERVER_URL_MAG, ""),
            Common.getCurrentAPPType(this), "", Common.getBillingId(billingPrefs), Common.getBillingEmail(billingPrefs),
            Common.getBillingPass(billingPrefs)
        )
    }

    override fun mobileCodeActivate(callback: MobileCodeActiveCallBack) {
        progressBar?.visibility = View.GONE
        // The answer must contain the success result and a signature over the username, the
        // returned salt and the same random number. A null sc fails, and the comparison ignores
        // case.
        val success = callback.result != null &&
            callback.result.contains(StringDecoder.decode("ScKit-19016050195317e6f414d509e7e1ef9a", "ScKit-4532f5f7dea06843")) &&
            callback.sc.equals(Common.md5(AppConst.SBP_PANEL_API_USERNAME + "*" + AppConst.FIREBASE_SALT_RETURNED + "*" + Common.randomNumber), ignoreCase = true)
        if (success) {
            Common.showToast(this, getString(R.string.tv_activated))
            finish()
        } else {
            // The panel's message is shown when it has one; otherwise the generic failure text is
            // shown.
            Common.showToast(this, callback.message ?: getString(R.string.activation_failed))
        }
    }

    override fun mobileCodeActivateFailed() {
        // The call itself failed, so the progress bar is hidden and the generic failure text is
        // shown.
        progressBar?.visibility = View.GONE
        Common.showToast(this, getString(R.string.activation_failed))
    }

    companion object {
        /** A scanned QR code is the activation code; a cancelled scan has none. */
        @JvmStatic
        fun handleActivityResult(activity: ActivateOnTVActivity, result: ScanIntentResult) {
            // A cancelled scan has no contents, and nothing is filled in or sent.
            val code = result.contents ?: return
            activity.etCode?.setText(code)
            activity.activate(code.trim())
        }
    }
}
