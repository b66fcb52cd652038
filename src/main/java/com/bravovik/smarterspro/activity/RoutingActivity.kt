/*
 * Handles the app's first start. A terms dialog that cannot be cancelled must be accepted once,
 * and the acceptance is kept in the login preferences before a runtime permission is requested.
 * Granted or not, the flow ends in LoginActivity; a refusal first shows an explanation dialog, and
 * closing it moves on anyway. onCreate reads the stored flag to choose between the terms dialog
 * and an immediate permission request. The companion functions take the activity as a parameter
 * and can reach its private members.
 */
package com.bravovik.smarterspro.activity

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.utils.AppConst

/**
 * First run: the terms are accepted once, the permissions are asked for, then the login screen
 * opens. Declining the terms closes the app.
 */
class RoutingActivity : BaseActivity() {
    /**
     * Opened in onCreate and null before that, so every use goes through a safe call.
     */
    private var loginPreferencesSharedPref: SharedPreferences? = null
    /**
     * Kept so that onAcceptClick can dismiss a dialog it did not create.
     */
    private var termsDialog: Dialog? = null

    /**
     * Both launchers are registered as property initializers, during construction, because
     * registerForActivityResult must be called before the activity reaches STARTED; registering
     * later would throw. This one uses the single-permission contract, whose result is one
     * Boolean, for devices below API 33.
     */
    @Suppress("UNCHECKED_CAST")
    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        RoutingBooleanResultCallback(this) as ActivityResultCallback<Boolean>
    )
    /**
     * The multiple-permissions contract, used on API 33 and up, returns a map from permission name
     * to granted flag, which onTiramisuPermissionsResult accepts.
     */
    @Suppress("UNCHECKED_CAST")
    private val notificationPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        RoutingPermissionResultCallback(this) as ActivityResultCallback<Map<String, Boolean>>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_routing)
        loginPreferencesSharedPref = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        handleBackPress()
        // A missing flag reads as false, so a fresh install or cleared data shows the terms again.
        // Once the flag is true, the dialog is skipped and the permission request starts at once.
        if (loginPreferencesSharedPref?.getBoolean(AppConst.ACCEPTCLICKED, false) == true) {
            askPermissions()
        } else {
            showTermsDialog()
        }
    }

    private fun handleBackPress() {
        // On API 33 and up the platform back dispatcher is used at default priority. Older
        // versions use the AndroidX dispatcher, where the always-enabled callback calls
        // onBackPressedExit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            RoutingBackDispatcherHelper.getBackInvokedDispatcher(this)
                .registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, RoutingBackCallback(this))
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedExit(this@RoutingActivity)
                }
            })
        }
    }

    private fun showTermsDialog() {
        // The generic exit-app layout is reused, and its four texts are replaced with the terms
        // title, message, accept and exit strings.
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.custom_layout_exit_app)
        dialog.findViewById<TextView>(R.id.container_top).text = getString(R.string.terms_and_conditions)
        dialog.findViewById<TextView>(R.id.title_exit_app).text = getString(R.string.terms_message)
        dialog.findViewById<TextView>(R.id.tv_positive_button).text = getString(R.string.accept)
        dialog.findViewById<TextView>(R.id.tv_negative_button).text = getString(R.string.exit)
        dialog.findViewById<LinearLayout>(R.id.btn_exit).setOnClickListener(RoutingClickListener(this))
        dialog.findViewById<LinearLayout>(R.id.btn_cancel).setOnClickListener(RoutingOpenClickListener(this))
        // Back and taps outside leave the dialog open, so one of its two buttons must be chosen.
        dialog.setCancelable(false)
        dialog.show()
        termsDialog = dialog
    }

    private fun askPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so newer devices
        // ask for it and older ones ask for WRITE_EXTERNAL_STORAGE instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionsLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        } else {
            storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun showPermissionsRequired() {
        val dialog = CustomDialogPermissionsRequired(this)
        // Whatever closes this dialog, the dismiss listener leads on to the login screen, so a
        // refusal delays the app but does not block it.
        dialog.setOnDismissListener(RoutingCancelDismissListener(this))
        dialog.show()
    }

    private fun proceedToLoginActivity() {
        // finish removes this screen from the back stack, so Back in LoginActivity does not return
        // here.
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /** Tells why the permissions are asked for; the app goes on without them once it is closed. */
    class CustomDialogPermissionsRequired(activity: RoutingActivity) : Dialog(activity) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Same layout as the terms dialog, but with the exit button hidden, leaving one button
            // that carries the ok string.
            setContentView(R.layout.custom_layout_exit_app)
            findViewById<TextView>(R.id.container_top).text = context.getString(R.string.permissions_required)
            findViewById<TextView>(R.id.title_exit_app).text = context.getString(R.string.permissions_required_message)
            findViewById<LinearLayout>(R.id.btn_exit).visibility = View.GONE
            findViewById<TextView>(R.id.tv_negative_button).text = context.getString(R.string.ok)
            findViewById<LinearLayout>(R.id.btn_cancel).setOnClickListener(PermissionsRequiredClickListener(this))
        }

        companion object {
            /**
             * Dismissing fires the dismiss listener set in showPermissionsRequired, which moves on
             * to login.
             */
            @JvmStatic
            fun onCancelClick(dialog: CustomDialogPermissionsRequired, view: View?) {
                dialog.dismiss()
            }
        }
    }

    companion object {
        /**
         * The flag is written with apply, which returns at once and writes to disk later. The
         * dialog is then closed and the permission request begins.
         */
        @JvmStatic
        fun onAcceptClick(activity: RoutingActivity, view: View?) {
            activity.loginPreferencesSharedPref?.edit()?.putBoolean(AppConst.ACCEPTCLICKED, true)?.apply()
            activity.termsDialog?.dismiss()
            activity.askPermissions()
        }

        /**
         * finishAffinity finishes this activity and those below it in the task with the same
         * affinity, which closes the app from this first screen.
         */
        @JvmStatic
        fun onFinishAffinityClick(activity: RoutingActivity, view: View?) {
            activity.finishAffinity()
        }

        @JvmStatic
        fun onBackPressedExit(activity: RoutingActivity) {
            activity.finishAffinity()
        }

        /**
         * A null result counts as refused, the same as false.
         */
        @JvmStatic
        fun onStoragePermissionResult(activity: RoutingActivity, isGranted: Boolean?) {
            if (isGranted == true) activity.proceedToLoginActivity() else activity.showPermissionsRequired()
        }

        /**
         * Every entry must be true and the map must be non-empty; an empty map, as when the
         * request is cancelled, counts as refused. For example, {POST_NOTIFICATIONS=false} shows
         * the explanation dialog, while {POST_NOTIFICATIONS=true} opens login.
         */
        @JvmStatic
        fun onTiramisuPermissionsResult(activity: RoutingActivity, result: Map<*, *>?) {
            if (!result.isNullOrEmpty() && result.values.all { it == true }) {
                activity.proceedToLoginActivity()
            } else {
                activity.showPermissionsRequired()
            }
        }

        @JvmStatic
        fun onPermissionsDialogDismissed(activity: RoutingActivity, dialog: DialogInterface?) {
            activity.proceedToLoginActivity()
        }
    }
}
