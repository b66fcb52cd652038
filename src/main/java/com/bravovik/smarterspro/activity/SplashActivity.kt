/*
 * Decides where the app goes after the launch screen. On each start it makes sure a Firebase user
 * exists, signing in anonymously when there is none. On create it opens the login and settings
 * preferences and the multi-user database. It then sends the user to MultiUserActivity when stored
 * users exist, or to RoutingActivity when none do, each after a two-second delay with the logo as
 * a shared-element transition. A separate path revalidates credentials saved in the login
 * preferences through LoginPresenter; its callback copies the account and server details into
 * those preferences and opens DashboardActivity, while a failure shows a toast and falls back to
 * RoutingActivity. A non-cancellable dialog can instead hold the user, offering an external link
 * or closing every activity in the task.
 */
package com.bravovik.smarterspro.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.callback.LoginCallback
import com.bravovik.smarterspro.database.MultiUserDBHandler
import com.bravovik.smarterspro.databinding.ActivitySplashBinding
import com.bravovik.smarterspro.interfaces.LoginInterface
import com.bravovik.smarterspro.model.MultiUserDBModel
import com.bravovik.smarterspro.presenter.LoginPresenter
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.utils.BravovikLog
import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * Launch screen that also implements LoginInterface so LoginPresenter can report validation
 * results back to it; the fields below are filled in onCreate, initialize() and the login
 * callbacks.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity(), LoginInterface {
    /**
     * Milliseconds each delayed navigation waits before starting the next screen; 2000L gives a
     * two-second splash.
     */
    private val SPLASH_SCREEN_DELAY = 2000L
    private lateinit var context: Context
    /**
     * Opened in initialize(); holds the saved credentials read by authorizeLastLoggedInUser and
     * the account and server values written by validateloginMultiDNS.
     */
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var settingsPreferencesSharedPref: SharedPreferences? = null
    private var loginPresenter: LoginPresenter? = null
    /**
     * Set only once saved credentials are found, then passed to LoginPresenter for revalidation.
     */
    private var username: String? = null
    private var password: String? = null
    /**
     * Chooses in onCreate between the stored-user check and the blocking dialog.
     */
    private var isDeviceTypeTV: Boolean = false
    private var binding: ActivitySplashBinding? = null

    /**
     * Replaced by the list the multi-user database returns; whether it is empty picks the next
     * screen.
     */
    private var allUsers: ArrayList<MultiUserDBModel> = ArrayList()
    private var multiuserdbhandler: MultiUserDBHandler? = null

    /**
     * Assigned in checkSignIn on every start; if FirebaseAuth.getInstance() throws on the first
     * attempt it stays null and the safe calls in signInAnonymously do nothing.
     */
    private var mAuth: FirebaseAuth? = null

    /**
     * Runs each time the activity becomes visible, not only on first launch, so the Firebase check
     * repeats when the user returns to this screen.
     */
    override fun onStart() {
        super.onStart()
        checkSignIn()
    }

    //sign in with firebase anonymously
    private fun checkSignIn() {
        // Log tag shared by the three messages in this method.
        val tag: String = StringDecoder.decrypt("ScKit-8844bf870dd1a95aaa4f79060a1a9835", "ScKit-240692541ff6f50d")
        try {
            mAuth = FirebaseAuth.getInstance()

            val currentUser: FirebaseUser? = mAuth?.currentUser
            // An existing signed-in user, anonymous or not, is kept as is; only the absence of one
            // triggers a new anonymous sign-in.
            if (currentUser != null) {
                BravovikLog.e(tag, StringDecoder.decrypt("ScKit-07c21729aa7ddc0d8903f02bbe24a6f0", "ScKit-240692541ff6f50d"))
            } else {
                signInAnonymously()
                BravovikLog.e(tag, StringDecoder.decrypt("ScKit-a5338773a6d9625d6a48b204cfe06ed3", "ScKit-240692541ff6f50d"))
            }
        } catch (e: Exception) {
            // Retry on failure; it only reaches Firebase if mAuth was set before the exception,
            // otherwise the call does nothing.
            signInAnonymously()
            BravovikLog.e(tag, StringDecoder.decrypt("ScKit-e77b0f76042f8ea410c64e8b8876d175e635b1e2b0141404195df8f77a16a454", "ScKit-240692541ff6f50d") + e)
        }
    }

    private fun signInAnonymously() {
        // Listeners are registered with the activity, so the Tasks API drops them when the
        // activity stops. Both bodies are empty, so success or failure has no effect here and
        // navigation never waits for sign-in.
        mAuth?.signInAnonymously()?.addOnSuccessListener(
            this
        ) { result: AuthResult? -> }
            ?.addOnFailureListener(
                this
            ) { e: Exception -> }
    }


    /**
     * Builds the view, opens storage, then picks the next step; initialize() must run before
     * checkUserLoginStatus because it creates the database handler that check reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept in a field because the navigation methods need binding.ivLogo as the shared
        // element.
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        context = this

        //initialize all variables
        initialize()

        //check if device is TV or Not
        try {
            packageManager.hasSystemFeature(
                StringDecoder.decrypt("ScKit-0de32d16c2513a808bf9eccb1a20e0705037b0289003aeafcaeb6b6d6c09a8da", "ScKit-2c851f07505442ab"))
            isDeviceTypeTV = false
        } catch (exception: Exception) {
        }
        if (!isDeviceTypeTV) {
            val uiModeManager = getSystemService(
                StringDecoder.decrypt("ScKit-9e3bee2c93a02dd4ef6efe8c808a2c4f", "ScKit-2c851f07505442ab")) as UiModeManager
            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {

            }
            isDeviceTypeTV = false
        }

        // Only this branch reaches the stored-user check; the other shows the blocking dialog and
        // leaves any navigation to its buttons.
        if (!isDeviceTypeTV) {
            checkUserLoginStatus()
        } else {
            alertUserOnMobileDevice(this@SplashActivity)
        }
    }

    /**
     * Opens DashboardActivity at once, without the splash delay, with a fade enter transition and
     * the logo as shared element. If building the transition throws, for instance when binding is
     * null and the !! fails, it falls back to a plain start. The splash activity is not finished
     * here.
     */
    private fun checkAllImportStatus(){
        try {
            val enterTransition = Fade()
            window.enterTransition = enterTransition
            val intent = Intent(
                this@SplashActivity,
                DashboardActivity::class.java
            )
            val activityOptions =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this@SplashActivity,
                    binding?.ivLogo!!,
                    StringDecoder.decrypt("ScKit-d199d6b742e13720f8281e690de4ddbe", "ScKit-240692541ff6f50d")
                )
            startActivity(intent, activityOptions.toBundle())
        } catch (e: Exception) {
            startActivity(
                Intent(
                    this@SplashActivity,
                    DashboardActivity::class.java
                )
            )
        }
    }

    /**
     * Routes by stored account count: zero users go to RoutingActivity, one or more to
     * MultiUserActivity. If the handler or its list is null, the !! throws, the empty catch
     * swallows it and no navigation is scheduled, so the splash stays on screen.
     */
    private fun checkUserLoginStatus(){
        try{
            val users = multiuserdbhandler?.allUsers
            allUsers = users!!
            if(allUsers.isEmpty()){
                proceedToRoutingActivity()
            } else if(allUsers.size > 0){
                proceedToMultiUserScreen()
            }

        }
        catch (e: Exception){

        }

    }

    //initialize
    private fun initialize() {
        // Creates the database handler used by checkUserLoginStatus and hides the authorization
        // indicator, which authorizeLastLoggedInUser makes visible when it starts a revalidation.
        multiuserdbhandler = MultiUserDBHandler(context)
        binding?.containerCheckAuthorization?.visibility = View.GONE
        // Both preference files are private to the app; their names come from AppConst.
        loginPreferencesSharedPref = getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )
        settingsPreferencesSharedPref = getSharedPreferences(
            AppConst.SETTINGS_SHARED_PREFERENCE,
            Context.MODE_PRIVATE
        )

    }

    //Alert the user about the device type
    fun alertUserOnMobileDevice(context: Activity?) {
        // Throws if called with null, since the dialog needs a real activity for its window and
        // for finishAffinity.
        val customDialogAlertUserAboutMobileDevice = CustomDialogAlertUserAboutMobileDevice(context!!)
        // Neither back nor outside touches close the dialog, so the user must pick one of its two
        // buttons.
        customDialogAlertUserAboutMobileDevice.setCancelable(false)
        customDialogAlertUserAboutMobileDevice.setCanceledOnTouchOutside(false)
        customDialogAlertUserAboutMobileDevice.show()
        // Attached after show(); the listener returns true only for the back key, consuming it,
        // and false for every other key, so D-pad movement between the buttons still works.
        customDialogAlertUserAboutMobileDevice.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event -> return@OnKeyListener keyCode == KeyEvent.KEYCODE_BACK })
    }

    //Custom dialog that alerts the user about the device
    inner class CustomDialogAlertUserAboutMobileDevice(private val activity: Activity) : Dialog(activity) {
        /**
         * Title, message and button labels are filled from string resources in onCreate, replacing
         * whatever the layout holds.
         */
        var tvTitle: TextView? = null
        var tvMessage: TextView? = null
        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null
        /**
         * Clickable containers for the two actions; their tags decide which background the focus
         * listener swaps.
         */
        var btnExit: LinearLayout? = null
        var btnCancel: LinearLayout? = null

        /**
         * Dialog.onCreate runs on the first show(), so these views exist only after
         * alertUserOnMobileDevice has shown the dialog.
         */
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)
            btnExit = findViewById<LinearLayout>(R.id.btn_exit)
            btnCancel = findViewById<LinearLayout>(R.id.btn_cancel)
            tvPositiveButton = findViewById<TextView>(R.id.tv_positive_button)
            tvNegativeButton = findViewById<TextView>(R.id.tv_negative_button)
            tvTitle = findViewById<TextView>(R.id.container_top)
            tvMessage = findViewById<TextView>(R.id.title_exit_app)
            tvTitle?.text = resources.getString(R.string.alert)
            tvMessage?.text = resources.getString(R.string.install_bravovik_pro_tv)
            tvPositiveButton?.text = resources.getString(R.string.visit_now)
            tvNegativeButton?.text = resources.getString(R.string.exit)

            //handle focus
            btnExit?.isFocusable = true
            btnCancel?.isFocusable = true
            btnExit?.onFocusChangeListener = OnFocusChangeAccountListener(btnExit)
            btnCancel?.onFocusChangeListener = OnFocusChangeAccountListener(btnCancel)
            // The exit container gets the focused background and focus up front so a remote or
            // D-pad user starts on it; its focus listener handles later changes.
            btnExit?.setBackgroundResource(R.drawable.shape_header_titles_focus)
            btnExit?.requestFocus()
            // Starts an external activity from a fixed action and URI. If no app can handle it,
            // startActivity throws and the catch shows a short device-not-supported toast instead
            // of crashing.
            btnExit?.setOnClickListener(View.OnClickListener { view: View? ->
                try {
                    val intent = Intent(
                        StringDecoder.decrypt("ScKit-886ff22471d7a87f44c52c24cbf5a90d3223a4d5c8b4d1eb3c99ac7058e5ee63", "ScKit-23ed294632c38e13"),
                        Uri.parse(StringDecoder.decrypt("ScKit-7edc54e3a7cb9a935a77501e38a9512fddfa883e66f05c7735f32db36f2980248e606b085b81594fabedadb10bbcf4384db5e6db25a5134613f4af2c4083e1c5a51cfdd018cf4ea684874cd1539773d3", "ScKit-23ed294632c38e13"))
                    )
                    this@SplashActivity.startActivity(intent)
                } catch (anfe: Exception) {
                    Toast.makeText(
                        activity,
                        resources.getString(R.string.device_not_supported),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })

            // Dismisses first, then finishAffinity closes this activity and every activity below
            // it in the same task.
            btnCancel?.setOnClickListener(View.OnClickListener { view: View? ->
                dismiss()
                activity.finishAffinity()
            })
        }

        /**
         * Focus listener shared by both containers; the view passed to the constructor, not the
         * one passed to onFocusChange, decides which container is restyled.
         */
        inner class OnFocusChangeAccountListener(private val view: ViewGroup?) :
            View.OnFocusChangeListener {


            override fun onFocusChange(view: View, hasFocus: Boolean) {
                // Tag values that identify the positive and negative containers; a view whose tag
                // matches neither string is left unchanged.
                val positiveActions: String =
                    StringDecoder.decrypt("ScKit-445ce16d05c8843f4b7da6a243e4c595", "ScKit-0a1fef3a8f423269")
                val negativeActions: String =
                    StringDecoder.decrypt("ScKit-4b82fa754b54dbc9b2cda4a697632489", "ScKit-0a1fef3a8f423269")

                // Losing focus restores the unfocused drawable and gaining focus applies the
                // focused one; when focus moves from exit to cancel, exit gets
                // shape_button_3_unfocused and cancel gets shape_header_titles_focus.
                if (!hasFocus) {

                    // this.view is used because the parameter named view shadows the property;
                    // each branch returns early if its container field has not been set.
                    if (this.view?.tag != null && this.view.tag == negativeActions) {
                        if(btnCancel == null){
                            return
                        }
                        btnCancel?.setBackgroundResource(R.drawable.shape_button_3_unfocused)
                    } else if (this.view?.tag != null && this.view.tag == positiveActions) {
                        if(btnExit == null){
                            return
                        }
                        btnExit?.setBackgroundResource(R.drawable.shape_button_3_unfocused)
                    }

                } else {
                    if (this.view?.tag != null && this.view.tag == negativeActions) {
                        if(btnCancel == null){
                            return
                        }
                        btnCancel?.setBackgroundResource(R.drawable.shape_header_titles_focus)
                    } else if (this.view?.tag != null && this.view.tag == positiveActions) {
                        if(btnExit == null){
                            return
                        }
                        btnExit?.setBackgroundResource(R.drawable.shape_header_titles_focus)
                    }

                }
            }
        }
    }

    /**
     * Reads saved credentials with an empty default. A missing username or password sends the user
     * to the multi-user screen; otherwise it shows the authorization indicator and asks
     * LoginPresenter to validate them, whose answer arrives in validateloginMultiDNS or
     * magFailedtoLoginMultiDNS.
     */
    private fun authorizeLastLoggedInUser(){
        // If the preferences object is null, Kotlin's toString on null gives the text null, which
        // is not empty, so the presenter path is taken.
        val savedUsername = loginPreferencesSharedPref?.getString(
            AppConst.LOGIN_PREF_USERNAME,
            ""
        ).toString()
        val savedPassword = loginPreferencesSharedPref?.getString(
            AppConst.LOGIN_PREF_PASSWORD,
            ""
        ).toString()
        if (savedUsername.isEmpty() || savedPassword.isEmpty()) {
            proceedToMultiUserScreen()
        } else {

            binding?.containerCheckAuthorization?.visibility = View.VISIBLE
            username = savedUsername
            password = savedPassword
            // A new presenter is created per call, bound to this activity as its LoginInterface.
            loginPresenter = LoginPresenter(this, context)
            loginPresenter?.validateLoginMultiDns(username, password)

        }
    }

    //proceed to multi-user screen
    private fun proceedToMultiUserScreen() {
        // Posted to the main looper so the start happens after SPLASH_SCREEN_DELAY rather than
        // immediately.
        Handler(Looper.getMainLooper()).postDelayed(
            Runnable {
                try {
                    val enterTransition = Fade()
                    this@SplashActivity.window.enterTransition = enterTransition
                    val intent = Intent(
                        this@SplashActivity,
                        MultiUserActivity::class.java
                    )
                    // Same shared-element setup as checkAllImportStatus; any exception, including
                    // a null binding, falls back to a plain intent.
                    val activityOptions =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            this@SplashActivity,
                            this@SplashActivity.binding?.ivLogo!!,
                            StringDecoder.decrypt("ScKit-d199d6b742e13720f8281e690de4ddbe", "ScKit-240692541ff6f50d")
                        )
                    this@SplashActivity.startActivity(intent, activityOptions.toBundle())
                } catch (e: Exception) {
                    this@SplashActivity.startActivity(
                        Intent(
                            this@SplashActivity,
                            MultiUserActivity::class.java
                        )
                    )
                }
            },
            SPLASH_SCREEN_DELAY
        )
    }

    //proceed to routing activity
    private fun proceedToRoutingActivity() {
        // Same flow as proceedToMultiUserScreen but targets RoutingActivity and uses its own
        // transition name string.
        Handler(Looper.getMainLooper()).postDelayed(
            Runnable {
                try {
                    val enterTransition = Fade()
                    this@SplashActivity.window.enterTransition = enterTransition
                    val intent = Intent(
                        this@SplashActivity,
                        RoutingActivity::class.java
                    )
                    val activityOptions =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            this@SplashActivity,
                            this@SplashActivity.binding?.ivLogo!!,
                            StringDecoder.decrypt("ScKit-6845d1483df18aa3971fb7f5f2706d96", "ScKit-2c851f07505442ab")
                        )
                    this@SplashActivity.startActivity(intent, activityOptions.toBundle())
                } catch (e: Exception) {
                    this@SplashActivity.startActivity(
                        Intent(
                            this@SplashActivity,
                            RoutingActivity::class.java
                        )
                    )
                }
            },
            SPLASH_SCREEN_DELAY
        )
    }

    /**
     * Left empty: the single-server failure callback has no effect on this screen.
     */
    override fun magFailedtoLogin(error: String?) {

    }

    /**
     * A failed multi-server validation is treated like a rejected account: toast, then
     * RoutingActivity after the delay.
     */
    override fun magFailedtoLoginMultiDNS(error: String?) {
        loginFailed()
    }

    /**
     * These LoginInterface callbacks are no-ops here, so loader and failure calls from the
     * presenter change nothing on this screen, including the onFailed call inside
     * validateloginMultiDNS.
     */
    override fun onFinish() {

    }

    override fun atStart() {

    }

    override fun stopLoader(result: String?) {

    }

    override fun onFailed(result: String?) {

    }

    override fun stopLoaderMultiDNS(result: String?) {

    }

    override fun validateLogin(result: LoginCallback?, from: String?) {

    }

    /**
     * Accepts a login only when both user and server info are present, auth equals 1 and the
     * status matches a fixed string; auth 1 with any other status gives the invalid-or-expired
     * toast and loginFailed. When auth is not 1, the invalid-details toast and loginFailed happen
     * only if from equals AppConst.VALIDATE_LOGIN; any other source returns silently.
     */
    override fun validateloginMultiDNS(result: LoginCallback?, from: String?) {

        if (result?.userLoginInfo != null && result.serverInfo != null) {
            if (result.userLoginInfo != null) {
                if (result.userLoginInfo?.auth == 1) {
                    if (result.userLoginInfo?.status == StringDecoder.decrypt("ScKit-345ad05a6311d286ea8a8095f7793912", "ScKit-857a726b53dd1560")) {

                        val userUserName = result.userLoginInfo?.username
                        val userCurrentPassword = result.userLoginInfo?.password
                        val serverPort = result.serverInfo?.port
                        val serverUrl = result.serverInfo?.url
                        val expDate = result.userLoginInfo?.expDate
                        val isTrial = result.userLoginInfo?.isTrial
                        val activeCons = result.userLoginInfo?.activeCons
                        val createdAt = result.userLoginInfo?.createdAt
                        val maxConnections = result.userLoginInfo?.maxConnections
                        val allowedOutputFormats = result.userLoginInfo?.allowedOutputFormats
                        val serverProtocol = result.serverInfo?.serverProtocal
                        val httpsPort = result.serverInfo?.httpsPort
                        val rtmpPort = result.serverInfo?.rtmpPort
                        val timeZone = result.serverInfo?.timezone
                        var allowedOutputFormat : String? = null

                        if(allowedOutputFormats != null && allowedOutputFormats.isNotEmpty()){
                            allowedOutputFormat = allowedOutputFormats[0]
                        }

                        // Each value gets its own editor and apply(); apply updates the in-memory
                        // preferences at once and writes to disk later, so the dashboard started
                        // below already sees them. A null value passed to putString removes that
                        // key.
                        loginPreferencesSharedPref?.edit()?.putString(
                            AppConst.LOGIN_PREF_USERNAME,
                            userUserName
                        )?.apply()
                        loginPreferencesSharedPref?.edit()?.putString(
                            AppConst.LOGIN_PREF_PASSWORD,
                            userCurrentPassword
                        )?.apply()
                        loginPreferencesSharedPref?.edit()?.putString(
                            AppConst.LOGIN_PREF_SERVER_PORT,
                            serverPort
                        )?.apply()
                        loginPreferencesSharedPref?.edit()?.putString(
                            AppConst.LOGIN_PREF_SERVER_URL,
                            serverUrl
                        )?.apply()
                        loginPreferencesSharedPref?.edit()?.putString(
                            AppConst.LOGIN_PREF_EXP_DATE,
                            expDate
                        )?.apply()
                        loginPreferencesSharedPref?.edit()?.putString(
                            AppConst.LOGIN_PREF_IS_TRIAL,
                            isTrial
                        )?.apply()
                        loginPreferencesSharedPref?.edit()?.putString(
                            AppConst.LOGIN_PREF_ACTIVE_CONS,
                            activeCons
                        )?.apply()
                        loginPreferencesSharedPref?.edit()?.putString(
                            AppConst.LOGIN_PREF_CREATE_AT,
                            createdAt
                        )?.apply()
                        loginPreferencesSharedPref?.edit()?.putString(
                            AppConst.LOGIN_PREF_MAX_CONNECTIONS,
                            maxConnections
                        )?.apply()
                        // Stored as url:port; url host and port 8080 give host:8080, and a null
                        // part appears as the word null.
                        loginPreferencesSharedPref?.edit()?.putString(
                            AppConst.LOGIN_PREF_SERVER_URL_MAG,
                            "$serverUrl:$serverPort"
                        )?.apply()
                        loginPreferencesSharedPref?.edit()?.putString(
                            AppConst.LOGIN_PREF_SERVER_PROTOCOL,
                            serverProtocol
                        )?.apply()
                        loginPreferencesSharedPref?.edit()?.putString(
                            AppConst.LOGIN_PREF_SERVER_HTTPS_PORT,
                            httpsPort
                        )?.apply()
                        loginPreferencesSharedPref?.edit()?.putString(
                            AppConst.LOGIN_PREF_SERVER_RTMP_PORT,
                            rtmpPort
                        )?.apply()
                        loginPreferencesSharedPref?.edit()?.putString(
                            AppConst.LOGIN_PREF_SERVER_TIME_ZONE,
                            timeZone
                        )?.apply()

                        // Navigation to the dashboard happens only after every value above has
                        // been written.
                        checkAllImportStatus()

                    } else {
                        Common.showToast(context,resources.getString(R.string.your_account_is_invalid_or_expired))
                        loginFailed()
                    }
                } else if (from == AppConst.VALIDATE_LOGIN) {
                    Toast.makeText(context, resources.getString(R.string.invalid_details), Toast.LENGTH_SHORT).show()
                    loginFailed()
                }

            } else {
                onFailed(resources.getString(R.string.invalid_server_response))
                loginFailed()
            }
        } else {
            // Missing user or server info, including a null result, counts as a failed login.
            loginFailed()
        }


    }

    /**
     * Shows the invalid-or-expired toast and schedules RoutingActivity after SPLASH_SCREEN_DELAY;
     * any exception thrown here is swallowed.
     */
    private fun loginFailed() {
        try {
            Toast.makeText(
                context,
                resources.getString(R.string.your_account_is_invalid_or_expired),
                Toast.LENGTH_SHORT
            ).show()
            proceedToRoutingActivity()
        } catch (e: Exception) {

        }
    }

    /**
     * The revalidation and activation callbacks from LoginInterface do nothing on this screen.
     */
    override fun reValidateLogin(
        result: LoginCallback?,
        serverUrl: String?,
        callCount: Int,
        flowCheck: ArrayList<String>?
    ) {

    }

    override fun validateLoginActivation(deviceKey: String?, timeStamp: String?) {

    }

    override fun validateLoginActivationFailed(error: String?) {

    }
}
