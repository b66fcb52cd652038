/*
 * Collects a panel's server URL, user name, password and optional playlist name, checks them
 * locally, then asks a LoginPresenter to validate them and waits for the LoginInterface callbacks.
 * submit stores the typed values in the login preferences and keeps the name and server URL in
 * fields. validateLogin needs those fields later to build the saved user record. A login is
 * accepted only when auth is 1, the status matches the expected value and server info is present;
 * it then overwrites the preferences with the server's values, adds the user to the multi-user
 * database, makes it the current user and goes on to ImportDataActivity. Back returns to the saved
 * users list when there is one, else it closes the app's task.
 */
package com.bravovik.smarterspro.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.callback.LoginCallback
import com.bravovik.smarterspro.interfaces.LoginInterface
import com.bravovik.smarterspro.model.MultiUserDBModel
import com.bravovik.smarterspro.presenter.LoginPresenter
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import strings.protection.runtime.text.decoding.core.StringDecoder
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

/**
 * Logs in to a panel with its server URL, user name and password. A good login saves the user
 * and the login preferences and goes on to import the panel's content.
 */
class LoginActivity : BaseActivity(), LoginInterface {
    private var etName: EditText? = null
    private var etServerUrl: EditText? = null
    private var etUsername: EditText? = null
    private var etPassword: EditText? = null
    private var progressBar: View? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var loginPresenter: LoginPresenter? = null
    private var playlistStatusDialog: Dialog? = null
    /**
     * Set by submit and read by validateLogin, so they must survive until the presenter answers; a
     * new submit overwrites both.
     */
    private var name = ""
    private var serverUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        loginPreferencesSharedPref = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        etName = findViewById(R.id.et_name)
        etServerUrl = findViewById(R.id.et_server_url)
        etUsername = findViewById(R.id.et_username)
        etPassword = findViewById(R.id.et_password)
        progressBar = findViewById(R.id.progress_bar)
        findViewById<View>(R.id.bt_login).setOnClickListener(LoginClickListenerQ(this))
        findViewById<View>(R.id.iv_show_password).setOnClickListener(LoginClickListenerO(this))
        findViewById<View>(R.id.tv_terms).setOnClickListener(LoginClickListener2(this))
        val listUsers = findViewById<View>(R.id.bt_list_users)
        listUsers.setOnClickListener(LoginClickListenerR(this))
        // The saved users button shows only if at least one user is stored.
        listUsers.visibility = if (hasSavedUsers()) View.VISIBLE else View.GONE
        // Android 13 and later take back through the OnBackInvokedDispatcher; older versions
        // register a callback that calls handleBackPressCallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            LoginBackDispatcherHelper.getBackInvokedDispatcher(this)
                .registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, LoginBackCallback(this))
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPressCallback(this@LoginActivity)
                }
            })
        }
    }

    /**
     * False when the database handler is null or holds no users, because a null result never
     * equals true.
     */
    private fun hasSavedUsers(): Boolean = Common.multiUserDBHandler?.getAllUsers()?.isNotEmpty() == true

    /**
     * Runs the local checks in order: empty fields, then duplicate user; only after both pass are
     * the preferences written and the request sent.
     */
    private fun submit() {
        val username = etUsername?.text.toString().trim()
        val password = etPassword?.text.toString().trim()
        serverUrl = etServerUrl?.text.toString().trim()
        // An empty name falls back to the user name, so user name "john" with a blank name field
        // saves the playlist as "john".
        name = etName?.text.toString().trim().ifEmpty { username }
        if (serverUrl.isEmpty() || username.isEmpty() || password.isEmpty()) {
            Common.showToast(this, getString(R.string.please_fill_all_fields))
            return
        }
        // A duplicate is a stored user with the same user name whose magportal equals the typed
        // server URL; the same user name on another server is allowed.
        if (Common.multiUserDBHandler?.getAllUsers()?.any { it.username == username && it.magportal == serverUrl } == true) {
            CustomDialogUserAlreadyExists(this).show()
            return
        }
        // These values are written before the server answers, so a failed login still leaves them
        // in the preferences; a good login overwrites user name and password with the server's
        // values.
        loginPreferencesSharedPref?.edit()
            ?.putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, serverUrl)
            ?.putString(AppConst.LOGIN_PREF_USERNAME, username)
            ?.putString(AppConst.LOGIN_PREF_PASSWORD, password)
            ?.putString(AppConst.LOGIN_PREF_PLAYLIST_NAME, name)
            ?.apply()
        progressBar?.visibility = View.VISIBLE
        // A new presenter is made on each submit and receives only the user name and password.
        loginPresenter = LoginPresenter(this, this)
        loginPresenter?.validateLogin(username, password)
    }

    override fun validateLogin(result: LoginCallback?, from: String?) {
        progressBar?.visibility = View.GONE
        val userInfo = result?.userLoginInfo
        val serverInfo = result?.serverInfo
        // A null result or null user info also lands here, since a null auth is not equal to 1.
        if (userInfo?.auth != 1) {
            Common.showToast(this, getString(R.string.invalid_details))
        } else if (userInfo.status != StringDecryptor.decrypt("ScKit-080831af970352a3ef86d5eae3c96253", "ScKit-0d8022247ad7c340")) {
            showPlaylistStatusDialog(userInfo.status)
        } else if (serverInfo == null) {
            Common.showToast(this, getString(R.string.invalid_server_response))
        } else {
            loginPreferencesSharedPref?.edit()
                ?.putString(AppConst.LOGIN_PREF_USERNAME, userInfo.username)
                ?.putString(AppConst.LOGIN_PREF_PASSWORD, userInfo.password)
                ?.putString(AppConst.LOGIN_PREF_SERVER_PORT, serverInfo.port)
                ?.putString(AppConst.LOGIN_PREF_SERVER_URL, serverInfo.url)
                ?.putString(AppConst.LOGIN_PREF_EXP_DATE, userInfo.expDate)
                ?.putString(AppConst.LOGIN_PREF_IS_TRIAL, userInfo.isTrial)
                ?.putString(AppConst.LOGIN_PREF_ACTIVE_CONS, userInfo.activeCons)
                ?.putString(AppConst.LOGIN_PREF_CREATE_AT, userInfo.createdAt)
                ?.putString(AppConst.LOGIN_PREF_MAX_CONNECTIONS, userInfo.maxConnections)
                ?.putString(AppConst.LOGIN_PREF_SERVER_PROTOCOL, serverInfo.serverProtocal)
                ?.putString(AppConst.LOGIN_PREF_SERVER_HTTPS_PORT, serverInfo.httpsPort)
                ?.putString(AppConst.LOGIN_PREF_SERVER_RTMP_PORT, serverInfo.rtmpPort)
                ?.putString(AppConst.LOGIN_PREF_SERVER_TIME_ZONE, serverInfo.timezone)
                ?.apply()
            // The record joins the name and server URL kept by submit with the user name and
            // password the server returned, marked as an API login.
            val user = MultiUserDBModel(
                name, userInfo.username, userInfo.password, serverUrl, AppConst.TYPE_API, "", "",
                AppConst.LOG_IN_USING_API, "0"
            )
            // Without a database handler the ID falls back to -1, which is still passed to
            // setUserID.
            val userID = Common.multiUserDBHandler?.addMultiUserDB(user) ?: -1L
            // The current user is set before the import screen starts, and finish removes this
            // screen so back does not return to it.
            Common.setUserID(userID.toInt(), this)
            startActivity(Intent(this, ImportDataActivity::class.java))
            finish()
        }
    }

    /**
     * The dialog is kept in playlistStatusDialog so dismissPlaylistStatusDialog can close it
     * later; each call makes a new dialog and replaces the reference.
     */
    private fun showPlaylistStatusDialog(status: String?) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.custom_layout_exit_app)
        dialog.findViewById<TextView>(R.id.container_top).text = getString(R.string.playlist_status)
        dialog.findViewById<TextView>(R.id.title_exit_app).text = getString(R.string.invalid_status) + " " + status
        // Only the cancel button stays, relabelled OK.
        dialog.findViewById<LinearLayout>(R.id.btn_exit).visibility = View.GONE
        dialog.findViewById<TextView>(R.id.tv_negative_button).text = getString(R.string.ok)
        dialog.findViewById<LinearLayout>(R.id.btn_cancel).setOnClickListener(LoginClickListener(this))
        dialog.show()
        playlistStatusDialog = dialog
    }

    /**
     * A failed login and a stopped loader both hide the progress bar and show the given text as a
     * toast.
     */
    override fun magFailedtoLogin(error: String?) {
        progressBar?.visibility = View.GONE
        Common.showToast(this, error)
    }

    override fun stopLoader(result: String?) {
        progressBar?.visibility = View.GONE
        Common.showToast(this, result)
    }

    /**
     * The remaining LoginInterface callbacks do nothing on this screen.
     */
    override fun atStart() {}

    override fun onFinish() {}

    override fun onFailed(result: String?) {}

    override fun stopLoaderMultiDNS(result: String?) {}

    override fun magFailedtoLoginMultiDNS(error: String?) {}

    override fun validateloginMultiDNS(result: LoginCallback?, from: String?) {}

    override fun reValidateLogin(result: LoginCallback?, serverUrl: String?, callCount: Int, flowCheck: ArrayList<String>?) {}

    override fun validateLoginActivation(deviceKey: String?, timeStamp: String?) {}

    override fun validateLoginActivationFailed(error: String?) {}

    /** Tells that this user of this server is saved already (the saved users list logs in with it). */
    class CustomDialogUserAlreadyExists(private val activity: LoginActivity) : Dialog(activity) {
        /**
         * Reuses the exit-app layout with the exit button hidden and the cancel button relabelled
         * OK.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)
            findViewById<TextView>(R.id.container_top).text = context.getString(R.string.alert)
            findViewById<TextView>(R.id.title_exit_app).text = context.getString(R.string.user_already_exists)
            findViewById<LinearLayout>(R.id.btn_exit).visibility = View.GONE
            findViewById<TextView>(R.id.tv_negative_button).text = context.getString(R.string.ok)
            findViewById<LinearLayout>(R.id.btn_cancel).setOnClickListener(UserAlreadyExistsClickListener(activity, this))
        }

        companion object {
            @JvmStatic
            fun onDismissClick(activity: LoginActivity, dialog: CustomDialogUserAlreadyExists, view: View?) {
                // Only closes the dialog; the typed fields stay as they were.
                dialog.dismiss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun onSubmitClick(activity: LoginActivity, view: View?) {
            activity.submit()
        }

        @JvmStatic
        fun togglePasswordVisibility(activity: LoginActivity, view: View?) {
            val field = activity.etPassword ?: return
            // Treated as hidden only when the type is exactly text plus password; any other type
            // counts as visible, so the next tap sets it back to password.
            val hidden = field.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            field.inputType = if (hidden) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // Keeps the cursor after the last character once the input type has changed.
            field.setSelection(field.text.length)
        }

        /** Opens the terms in the app's web page screen (it reads the URL under its own key). */
        @JvmStatic
        fun onTermsClick(activity: LoginActivity, view: View?) {
            activity.startActivity(
                Intent(activity, WebViewActivity::class.java).putExtra(
                    StringDecoder.decode("ScKit-3183b36100d351e7740b02025186f9de", "ScKit-d30f16949a4f9eec"),
                    AppConst.TERM_AND_CONDITIONS
                )
            )
        }

        @JvmStatic
        fun onMultiUserClick(activity: LoginActivity, view: View?) {
            activity.startActivity(Intent(activity, MultiUserActivity::class.java))
            // Finishing here keeps the login screen off the back stack.
            activity.finish()
        }

        @JvmStatic
        fun handleBackPressCallback(activity: LoginActivity) {
            // With saved users, back opens MultiUserActivity and finishes this screen; with none,
            // finishAffinity closes this activity and the ones below it in the task.
            if (activity.hasSavedUsers()) onMultiUserClick(activity, null) else activity.finishAffinity()
        }

        @JvmStatic
        fun dismissPlaylistStatusDialog(activity: LoginActivity, view: View?) {
            // Does nothing if no status dialog has been shown yet.
            activity.playlistStatusDialog?.dismiss()
        }
    }
}
