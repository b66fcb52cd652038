package com.bravovik.smarterspro.utils

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.callback.SeasonsDetailCallback
import com.bravovik.smarterspro.callback.OnBackClickListenerFromDialog
import com.bravovik.smarterspro.database.LiveStreamDBHandler
import com.bravovik.smarterspro.database.MultiUserDBHandler
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.player.BravovikPlayerIJK
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.security.MessageDigest
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit
import strings.protection.runtime.text.decoding.core.StringDecoder
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.animation.AnimationUtils
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.awaitCancellation
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.bravovik.smarterspro.interfaces.PlayerLiveInterface
import java.text.ParseException
import java.text.SimpleDateFormat

object Common {
    var liveStreamDBHandler: LiveStreamDBHandler? = null
    var multiUserDBHandler: MultiUserDBHandler? = null

    /** The running EPG import; installEPGProcess works only while it is active. */
    var globalScopeJob: Job? = null

    /** The EPG source whose programmes are being imported. */
    @JvmField
    var sourceRefEPG: String = ""

    fun setSourceRefEPG(sourceRef: String) {
        sourceRefEPG = sourceRef
    }

    fun initLiveStreamDBHandler(context: Context?) {
        if (liveStreamDBHandler == null && context != null) {
            liveStreamDBHandler = LiveStreamDBHandler(context)
        }
    }

    fun showToast(context: Context?, message: String?) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /** The number in a text, or 0 when it holds none. */
    fun parseIntZero(value: String?): Int {
        return value?.trim()?.toIntOrNull() ?: 0
    }

    fun setUserID(userID: Int, context: Context?) {
        context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)?.edit()
            ?.putInt(AppConst.LOGIN_PREF_USER_ID, userID)?.apply()
    }

    /** The colour that a theme attribute of the context's theme holds. */
    fun getColorAccordingToTheme(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return if (typedValue.resourceId != 0) context.getColor(typedValue.resourceId) else typedValue.data
    }

    private var progressLoader: ProgressDialog? = null

    /** Shows a loader with the message over the activity until the activity is left. */
    fun showProgressLoader(activity: Activity, message: String) {
        dismissProgressLoader()
        val loader = ProgressDialog(activity).apply {
            setMessage(message)
            setCancelable(true)
            setOnDismissListener { if (progressLoader === this) progressLoader = null }
            show()
        }
        progressLoader = loader
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && progressLoader === loader) dismissProgressLoader()
        })
    }

    fun dismissProgressLoader() {
        try {
            progressLoader?.dismiss()
        } catch (_: Exception) {
        }
        progressLoader = null
    }

    /** Asks whether to leave the app; the answer goes to the listener. */
    fun showAppExitDialog(activity: Activity, listener: OnBackClickListenerFromDialog) {
        val dialog = CustomDialogExitApp(activity, listener)
        dialog.setCancelable(false)
        dialog.show()
    }

    class CustomDialogExitApp(val activity: Activity, val listener: OnBackClickListenerFromDialog) : Dialog(activity) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)
            findViewById<TextView>(R.id.container_top)?.text = activity.getString(R.string.exit)
            findViewById<TextView>(R.id.title_exit_app)?.text = activity.getString(R.string.exit_app_message)
            findViewById<TextView>(R.id.tv_positive_button)?.text = activity.getString(R.string.exit)
            findViewById<TextView>(R.id.tv_negative_button)?.text = activity.getString(R.string.cancel)
            findViewById<LinearLayout>(R.id.btn_exit)?.setOnClickListener(ExitAppConfirmClickListener(this))
            findViewById<LinearLayout>(R.id.btn_cancel)?.setOnClickListener(ExitAppCancelClickListener(this))
        }

        companion object {
            @JvmStatic
            fun onCancelClick(dialog: CustomDialogExitApp, view: View?) {
                dialog.dismiss()
                dialog.listener.onCancelButtonClickedFromDialog()
            }

            @JvmStatic
            fun onPositiveClick(dialog: CustomDialogExitApp, view: View?) {
                dialog.dismiss()
                dialog.listener.onPositiveButtonClickedFromDialog()
            }
        }
    }

    /** The id of the saved user (MultiUserDBHandler's row) that is logged in. */
    fun getUserID(context: Context?): Int {
        return context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
            ?.getInt(AppConst.LOGIN_PREF_USER_ID, -1) ?: -1
    }

    fun getTheme(context: Context): Int {
        return R.style.AppTheme
    }

    /** The app has no night-mode setting: its one theme is used as it is. */
    fun getNightMode(context: Context): Boolean {
        return false
    }

    /** The screen brightness (0-255) the user chose, or AppConst.DefaultBrigthness when none is stored. */
    fun getBrightness(context: Context): Float {
        return context.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, Context.MODE_PRIVATE)
            .getFloat(AppConst.LOGIN_PREF_BRIGTNESS, AppConst.DefaultBrigthness)
    }

    fun setBrightness(context: Context, brightness: Float) {
        context.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit()
            .putFloat(AppConst.LOGIN_PREF_BRIGTNESS, brightness).apply()
    }

    /** The language code of a language chosen by its English name; English when it is not known. */
    fun getLanguageAccordingToSelectedLocale(selectedLocale: String): String {
        return Locale.getAvailableLocales()
            .firstOrNull { it.getDisplayLanguage(Locale.ENGLISH).equals(selectedLocale, ignoreCase = true) }
            ?.language ?: Locale.ENGLISH.language
    }

    /**
     * A Retrofit for the panel of the logged-in user, at the server address the login stored;
     * "http://" is added when it has no scheme. Redirects reach the caller (LoginPresenter follows them);
     * answers are handed to the callbacks on the main thread.
     */
    fun retrofitObject(context: Context?): Retrofit? {
        val baseUrl = getUrlEPG(context) ?: return null
        return retrofitOn(baseUrl, followRedirects = false)
    }

    /** The logged-in user's panel address as a base URL ("http://" added when it has no scheme, "/" at the end), or null. */
    fun getUrlEPG(context: Context?): String? {
        var baseUrl = context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
            ?.getString(AppConst.LOGIN_PREF_SERVER_URL_MAG, "") ?: ""
        if (baseUrl.isEmpty()) return null
        if (!baseUrl.startsWith("http://") && !baseUrl.startsWith("https://")) baseUrl = "http://$baseUrl"
        if (!baseUrl.endsWith("/")) baseUrl += "/"
        return baseUrl
    }

    /** How the current user logged in (the app logs in through the panel's API). */
    fun getCurrentAPPType(context: Context?): String? {
        return AppConst.LOGEGD_IN_USING
    }

    /** The quality name of a video by its width in pixels. */
    fun getVideoQualityName(width: Int): String {
        return when {
            width >= 3840 -> "4K"
            width >= 1920 -> "FHD"
            width >= 1280 -> "HD"
            else -> "SD"
        }
    }

    /** Starts importing the active EPG source's guide when none of it is stored and no import runs. */
    fun installEPGIfRequired(context: Context?) {
        if (globalScopeJob?.isActive == true) return
        val sourceRef = liveStreamDBHandler?.activeEPGSource?.firstOrNull()?.idAuto?.toString() ?: return
        if ((liveStreamDBHandler?.getEPGCountWithSourceRef(sourceRef) ?: 0) > 0) return
        val job = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
            installEPGProcess(context, sourceRef)
        }
        globalScopeJob = job
        job.start()
    }

    /**
     * A Retrofit for TMDB at AppConst.TMDB_BASE_URL, or null when that is not a base URL (an http(s)
     * URL ending in "/"); answers are handed to the callbacks on the main thread.
     */
    fun retrofitObjectTMDB(context: Context?): Retrofit? {
        return try {
            retrofitOn(AppConst.TMDB_BASE_URL, followRedirects = true)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun retrofitOn(baseUrl: String, followRedirects: Boolean): Retrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .followRedirects(followRedirects)
            .build()
        val mainThread = Handler(Looper.getMainLooper())
        return Retrofit.Builder().baseUrl(baseUrl).client(client).callbackExecutor { mainThread.post(it) }
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    val firebaseInterceptor: Interceptor =
        object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val builder = chain.request().newBuilder()
                // Header
                builder.header(
                    StringDecoder.decode(
                        "ScKit-cd514a55f3ba27fbbf781d6fbb170c6b",
                        "ScKit-bc1ed2e7dcb8cd7c"
                    ),
                    StringDecoder.decode(
                        "ScKit-db6c3757c298931b74b750e527b7e22de3dd819a886829b5513cde4aa57c0cad",
                        "ScKit-bc1ed2e7dcb8cd7c"
                    )
                )
                return chain.proceed(builder.build())
            }
        }

    class CustomDialogAskParentalPin(var c: Activity) : Dialog(c) {
        var listener: CustomKeyboardCallbackListener? = null

        private val et1: View?
            get() {
                return findViewById(R.id.et1)
            }

        private val containerPincode: View?
            get() = findViewById(R.id.container_pincode)

        fun checkPin(pinEntered: String, shakeAnim: Animation, username: String) {
            CoroutineScope(Dispatchers.Main).launch {
                var userPasswordDB = ""
                // The database lookup runs on IO. The comparison and UI updates run back on Main.
                withContext(Dispatchers.IO) {
                    try {
                        val passwordDBModelArrayList =
                            liveStreamDBHandler?.getAllPassword(
                                getUserID(
                                    c
                                )
                            )
                        // The last matching entry with a non-empty password is used
                        for (i in passwordDBModelArrayList!!.indices) {
                            if (passwordDBModelArrayList[i].userDetail == username) {
                                if (passwordDBModelArrayList[i].userPassword!!.isNotEmpty())
                                    userPasswordDB = passwordDBModelArrayList[i].userPassword!!
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                // An empty stored password never matches. This covers no matching entry and a
                // lookup that threw, including a null handler hitting the !! above.
                if (userPasswordDB.isNotEmpty() && pinEntered == userPasswordDB) {
                    try {
                        val inputMethodManager =
                            context.getSystemService(StringDecoder.decode(
                                "ScKit-353e4ea0986753f197e8083ba0831be5",
                                "ScKit-579a36f0934f5222"
                            )) as InputMethodManager
                        // The keyboard is hidden before dismiss, while et1 still has a window
                        // token. Failure here does not stop the dismiss.
                        inputMethodManager.hideSoftInputFromWindow(et1?.applicationWindowToken, 0)
                    } catch (ignored: Exception) {

                    }
                    dismiss()
                    listener?.onSubmitButtonPressed()
                } else {
                    containerPincode?.startAnimation(shakeAnim)
                    showToast(c, c.getString(R.string.incorrect_pin))
                }
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_dialog_parental_pin)
            findViewById<TextView>(R.id.tv_title)?.text = c.getString(R.string.enter_parental_pin)
            val fields = pinFields()
            for (i in fields.indices) {
                fields[i]?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Only the last typed digit is kept in a field.
                        if (s.toString().length >= 2) {
                            fields[i]?.setText(s.toString().substring(s.toString().length - 1))
                            fields[i]?.setSelection(1)
                        }
                    }
                    override fun afterTextChanged(s: Editable?) {
                        if (s.toString().isNotEmpty() && i < fields.size - 1) fields[i + 1]?.requestFocus()
                    }
                })
            }
            fields[0]?.setOnKeyListener(ParentalPinKeyEvent2Listener(this))
            fields[1]?.setOnKeyListener(ParentalPinKeyEvent3Listener(this))
            fields[2]?.setOnKeyListener(ParentalPinKeyEvent4Listener(this))
            fields[3]?.setOnKeyListener(ParentalPinKeyEvent5Listener(this))
            findViewById<View>(R.id.btn_ok)?.setOnClickListener(ParentalPinFocusClickListener(this))
            findViewById<View>(R.id.btn_cancel)?.setOnClickListener(ParentalPinCancelClickListener(this))
        }

        fun setCallbackListener(listener: CustomKeyboardCallbackListener?) {
            this.listener = listener
        }

        private fun pinFields(): List<EditText?> =
            listOf(R.id.et1, R.id.et2, R.id.et3, R.id.et4).map { findViewById<EditText>(it) }

        // Delete on an empty digit clears the digit before it and moves there.
        private fun onDeleteKey(index: Int, keyCode: Int, event: KeyEvent): Boolean {
            if (keyCode != KeyEvent.KEYCODE_DEL) return false
            if (event.action == KeyEvent.ACTION_UP) {
                val fields = pinFields()
                if (fields[index]?.text.toString().isNotEmpty()) {
                    fields[index]?.setText("")
                } else if (index > 0) {
                    fields[index - 1]?.setText("")
                    fields[index - 1]?.requestFocus()
                }
            }
            return true
        }

        companion object {
            @JvmStatic
            fun onCancelClick(dialog: CustomDialogAskParentalPin, view: View?) {
                dialog.dismiss()
                dialog.listener?.onCancelButtonPressed()
            }

            @JvmStatic
            fun onConfirmClick(dialog: CustomDialogAskParentalPin, view: View?) {
                val username = dialog.c.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
                    .getString(AppConst.LOGIN_PREF_USERNAME, "") ?: ""
                dialog.checkPin(
                    dialog.pinFields().joinToString("") { it?.text.toString() },
                    AnimationUtils.loadAnimation(dialog.c, R.anim.shake),
                    username
                )
            }

            @JvmStatic
            fun onPinKeyEvent2(dialog: CustomDialogAskParentalPin, view: View?, keyCode: Int, event: KeyEvent): Boolean =
                dialog.onDeleteKey(0, keyCode, event)

            @JvmStatic
            fun onPinKeyEvent3(dialog: CustomDialogAskParentalPin, view: View?, keyCode: Int, event: KeyEvent): Boolean =
                dialog.onDeleteKey(1, keyCode, event)

            @JvmStatic
            fun onPinKeyEvent4(dialog: CustomDialogAskParentalPin, view: View?, keyCode: Int, event: KeyEvent): Boolean =
                dialog.onDeleteKey(2, keyCode, event)

            @JvmStatic
            fun onPinKeyEvent5(dialog: CustomDialogAskParentalPin, view: View?, keyCode: Int, event: KeyEvent): Boolean =
                dialog.onDeleteKey(3, keyCode, event)
        }
    }

    //XMLTV

    suspend fun installEPGProcess(context: Context?, sourceRef: String) {
        var helper: XMLHelper? = null
        var postValueArrayList: ArrayList<Any?>? = null
        var isCompleted = false
        withContext(Dispatchers.IO) {
            val status = StringDecoder.decode(
                "ScKit-c72ef17421c9da1685c628b9357c9a69",
                "ScKit-51166a64e5bb0ee9"
            )
            // Setup errors are ignored; later handler calls are null-safe, so the import then ends
            // as failed.
            try {
                initLiveStreamDBHandler(context?.applicationContext)
                setSourceRefEPG(sourceRef)
            } catch (e: Exception) {
            }
            try {
                // Only runs while the global EPG job is alive
                if (globalScopeJob == null || globalScopeJob?.isActive != true) return@withContext
                // Stored EPG rows for this source are cleared before re-import, except for one
                // fixed source reference whose rows are kept.
                if (sourceRef != StringDecoder.decode(
                        "ScKit-9997efdfae97809d8cbc547b7d108455",
                        "ScKit-51166a64e5bb0ee9"
                    )
                ) {
                    liveStreamDBHandler?.makeEmptyEPGWithSourceRef(sourceRef)
                }
                helper = XMLHelper()
                helper?.get(context!!)
                postValueArrayList = helper?.postsList
                if (!postValueArrayList.isNullOrEmpty() && postValueArrayList?.size!! > 0) {
                    isCompleted = true
                } else {
                    try {
                        val countWithSourceRef = liveStreamDBHandler?.getEPGCountWithSourceRef(sourceRef)
                        // An empty parse counts as success only if rows for this source are still
                        // stored, for example when they were kept because the clear above was
                        // skipped.
                        if (countWithSourceRef == 0) {
                            isCompleted = false
                        } else {
                            liveStreamDBHandler?.updateImportStatus(status, AppConst.DOWNLOADED_STATUS, sourceRef)
                            isCompleted = true
                        }
                    } catch (e: Exception) {
                        isCompleted = false
                    }
                }
                if (isCompleted) {
                    AppConst.XML_Process_running = false
                    // When success came from rows already stored, there is nothing to insert; the
                    // status was set in the branch above.
                    if (postValueArrayList.isNullOrEmpty() || postValueArrayList?.size!! <= 0) return@withContext
                    try {
                        liveStreamDBHandler?.addEPGTesting2(postValueArrayList)

                        // The parsed list is cleared after insertion so the rows are not held
                        // twice in memory.
                        postValueArrayList?.clear()

                        liveStreamDBHandler?.updateImportStatus(status, AppConst.DOWNLOADED_STATUS, sourceRef)
                    } catch (e: Exception) {
                        try {
                            // A failed insert marks the source as not downloaded rather than
                            // failed.
                            liveStreamDBHandler?.updateImportStatus(status, AppConst.NOT_DOWNLOADED_STATUS, sourceRef)
                        } catch (e1: Exception) {
                        }
                    }
                } else {
                    try {
                        liveStreamDBHandler?.updateImportStatus(status, AppConst.FAILED_STATUS, sourceRef)
                    } catch (e1: Exception) {
                    }
                }
            } catch (e: CancellationException) {
                try {
                    liveStreamDBHandler?.updateImportStatus(status, AppConst.FAILED_STATUS, sourceRef)
                } catch (e1: Exception) {
                }
            } catch (e: Exception) {
                try {
                    liveStreamDBHandler?.updateImportStatus(status, AppConst.FAILED_STATUS, sourceRef)
                } catch (e1: Exception) {
                }
            }
        }
    }

    /**
     * A Retrofit for the licence server (purchase account, orders, devices) at AppConst.BILLING_P_BASE_URL,
     * or null when that is not a base URL; answers are handed to the callbacks on the main thread.
     */
    fun retrofitObjectBilling(context: Context?): Retrofit? {
        return try {
            retrofitOn(AppConst.BILLING_P_BASE_URL, followRedirects = true)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** A Retrofit for the activation panel at AppConst.SBP_PANEL_BASE_URL whose requests carry firebaseInterceptor's header, or null. */
    fun retrofitObjectFirebase(context: Context?): Retrofit? {
        return try {
            val client = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(firebaseInterceptor)
                .build()
            val mainThread = Handler(Looper.getMainLooper())
            Retrofit.Builder().baseUrl(AppConst.SBP_PANEL_BASE_URL).client(client).callbackExecutor { mainThread.post(it) }
                .addConverterFactory(GsonConverterFactory.create()).build()
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** A login value as the activation request sends it (its encoding is not known here: sent as it is). */
    fun kl2fcda(value: String?): String? = value

    /** The number that the next licence request and its signature share (GetRandomNumber draws a new one). */
    var randomNumber: String = ""

    fun GetRandomNumber() {
        randomNumber = (100000..999999).random().toString()
    }

    fun md5(text: String): String {
        return java.security.MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    /** The stored purchase account (AppConst.LOGIN_PREF_BILLING_P preferences). */
    fun getBillingEmail(prefs: android.content.SharedPreferences?): String? = prefs?.getString(AppConst.LOGIN_PREF_BILLING_P_EMAIL, "")

    fun getBillingPass(prefs: android.content.SharedPreferences?): String? = prefs?.getString(AppConst.LOGIN_PREF_BILLING_P_PASS, "")

    fun getBillingId(prefs: android.content.SharedPreferences?): Int? = prefs?.getInt(AppConst.LOGIN_PREF_BILLING_P_ID, 0)

    fun getBillingP(prefs: android.content.SharedPreferences?): Boolean? = prefs?.getBoolean(AppConst.LOGIN_PREF_BILLING_P_IS_P, false)

    /** Records now (milliseconds) as the time of the account's last check. */
    /** When the purchase was last checked (milliseconds, as setBillingPrefDate stores it). */
    fun getBillingDate(prefs: android.content.SharedPreferences?): String? = prefs?.getString(AppConst.LOGIN_PREF_BILLING_P_IS_DATE, "")

    /** Today, in the date pattern that MyAccountActivity compares the last check's date in. */
    fun currentDateValue(): String = java.text.SimpleDateFormat(
        StringDecoder.decode("ScKit-8299a04becb346ad55df02167de3a121", "ScKit-4532f5f7dea06843"), java.util.Locale.US
    ).format(java.util.Date())

    /** Whole days from oldDate to newDate, both in format's pattern. */
    fun getDateDiff(format: java.text.SimpleDateFormat, oldDate: String, newDate: String): Long {
        return TimeUnit.MILLISECONDS.toDays(format.parse(newDate)!!.time - format.parse(oldDate)!!.time)
    }

    fun setBillingPrefDate(prefs: android.content.SharedPreferences?) {
        prefs?.edit()?.putString(AppConst.LOGIN_PREF_BILLING_P_IS_DATE, System.currentTimeMillis().toString())?.apply()
    }

    fun ClearBillingPref(prefs: android.content.SharedPreferences?) {
        prefs?.edit()?.clear()?.apply()
    }

    /** The hardware address of the Wi-Fi interface, or null when the device does not tell it. */
    fun getMacAddr(context: Context): String? {
        return try {
            java.net.NetworkInterface.getNetworkInterfaces()?.toList()?.firstOrNull { it.name.equals("wlan0", ignoreCase = true) }
                ?.hardwareAddress?.joinToString(":") { "%02X".format(it) }
        } catch (e: Exception) {
            null
        }
    }

    fun getDeviceName(): String? = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL

    /** The address of a stream on the logged-in user's panel: server, the type's path, credentials, then "id.extension". */
    fun getUrl(context: Context?, streamId: Int, containerExtension: String?, type: String): String {
        val loginPrefs = context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        return (getUrlEPG(context) ?: "") + type + "/" + loginPrefs?.getString(AppConst.LOGIN_PREF_USERNAME, "") + "/" +
            loginPrefs?.getString(AppConst.LOGIN_PREF_PASSWORD, "") + "/" + streamId + "." + containerExtension
    }

    /** Whether this install may hand streams to a Cast device (the check the other cast branches make). */
    fun isCastAvailable(context: Context): Boolean = avu2jnkv(context)

    /** The words whose presence in a category name blocks the category; blockCategoriesAndNotifyAdapters splits them. */
    val adultBlockCategoryNamesToBlock: String =
        listOf("adult", "xxx", "18+").joinToString(StringDecoder.decrypt("ScKit-c120d08d74a630bc63e6be2667facb30", "ScKit-f4f612f4fda64a71"))

    /** How many pages [items] fill at [perPage] a page, the last one perhaps part full. */
    fun ceilDiv(items: Int, perPage: Int): Int = (items + perPage - 1) / perPage

    /** Starts the player on a movie (or a channel): the extras BravovikPlayerIJK reads from its intent. */
    fun playWithPlayerVOD(
        context: Context?, dfoPath: String, streamId: Int, streamType: String?, containerExtension: String?,
        num: String, name: String?, url: String?, duration: Int, epgChannelID: String
    ) {
        startPlayer(context, streamId.toString(), streamType, Common.parseIntZero(num), name, url, duration, epgChannelID)
    }

    /** Starts the player on an episode; position is the episode's place in the season's list. */
    fun playWithPlayerSeries(
        context: Context?, dfoPath: String, streamId: String, type: String, containerExtension: String,
        position: String, name: String, url: String?, epgChannelID: String
    ) {
        startPlayer(context, streamId, type, Common.parseIntZero(position), name, url, 0, epgChannelID)
    }

    private fun startPlayer(
        context: Context?, streamId: String, type: String?, videoNum: Int, name: String?, url: String?,
        duration: Int, epgChannelID: String
    ) {
        val intent = Intent(context, BravovikPlayerIJK::class.java)
        intent.putExtra(StringDecoder.decode("ScKit-cbda8faa61fb4406b0e467c53c49cf7a", "ScKit-66e2836a5aa612bc"), type)
        intent.putExtra(StringDecoder.decode("ScKit-ad7d453d4f4642a47c2127211cee0482", "ScKit-c44ac10292029297"), name)
        intent.putExtra(StringDecoder.decode("ScKit-ae638c3ade730a9d6d598b936b9fd76623711e9b56eadb71b10ed083ec98e38e", "ScKit-a5b575955e937eff"), streamId)
        intent.putExtra(StringDecoder.decode("ScKit-148cc1ae678a136263713dae1eb9b80a070ede3b94395d5666651e5f1451240d", "ScKit-a5b575955e937eff"), duration)
        intent.putExtra(StringDecoder.decode("ScKit-ce0623d19a80d1a1f7de13d274df3275039bdb14da6be97465d9c99afb7981b3", "ScKit-26812cd496fef970"), duration)
        intent.putExtra(StringDecoder.decode("ScKit-f9a92c8f91e375509ad629c885561f41", "ScKit-c44ac10292029297"), url)
        intent.putExtra(StringDecoder.decode("ScKit-ec16a817718ceaa822668d8b26ca1a14", "ScKit-c44ac10292029297"), videoNum)
        intent.putExtra(StringDecoder.decode("ScKit-cf17f3d93c2fd8d73dc16dd4899f1c0c", "ScKit-26812cd496fef970"), epgChannelID)
        // A player already open (picture in picture) takes the new stream from these two.
        intent.putExtra(StringDecoder.decode("ScKit-07287fe8157a38c18c375951e9fe815ba6fcf7abcda158337d59ce5d554e106e", "ScKit-1a3bafe63c22345a"), true)
        intent.putExtra(StringDecoder.decode("ScKit-89371ee156d376b7c873bd619b218a6f1a73c904e20803546f626de4c3bddb07", "ScKit-1a3bafe63c22345a"), Common.parseIntZero(streamId))
        context?.startActivity(intent)
    }

    /** The movies list the player plays from (set by what opens a movie). */
    var vodList: ArrayList<LiveStreamsDBModel>? = null

    /** The episodes list the player plays from (set by what opens an episode). */
    var episodeList: List<GetEpisdoeDetailsCallback>? = null

    /** The playing season's episodes, as the player's episodes box shows them. */
    var currentSeasonEpisodeList: ArrayList<GetEpisdoeDetailsCallback>? = null

    /** The seasons of the series being played. */
    var seasonsList: ArrayList<SeasonsDetailCallback>? = null

    /** The kind of stream the player plays now. */
    var type: String = ""

    fun setType(type: String, context: Context) {
        this.type = type
    }

    /** The poster of the movie being played. */
    var moviesPoster: String = ""

    /** The screen that plays the channel the live list picks; the live tab sets itself here. */
    var liveScreen: PlayerLiveInterface? = null

    fun getLiveFragment(): PlayerLiveInterface = liveScreen!!

    /** Opens the player on a live channel of [channels]. */
    fun playWithPlayerLive(context: Context?, channel: LiveStreamsDBModel, channels: ArrayList<LiveStreamsDBModel>, position: Int) {
        if (context == null) return
        vodList = channels
        val intent = Intent(context, BravovikPlayerIJK::class.java)
        intent.putExtra(StringDecoder.decode("ScKit-cbda8faa61fb4406b0e467c53c49cf7a", "ScKit-66e2836a5aa612bc"),
            StringDecoder.decode("ScKit-10dad8a42af1070dbef80b91b9eed8fc", "ScKit-5f787a9c6b44841c"))
        intent.putExtra(StringDecoder.decode("ScKit-ad7d453d4f4642a47c2127211cee0482", "ScKit-c44ac10292029297"), channel.name ?: "")
        intent.putExtra(StringDecoder.decode("ScKit-ae638c3ade730a9d6d598b936b9fd76623711e9b56eadb71b10ed083ec98e38e", "ScKit-a5b575955e937eff"), channel.streamId ?: "")
        intent.putExtra(StringDecoder.decode("ScKit-cf17f3d93c2fd8d73dc16dd4899f1c0c", "ScKit-26812cd496fef970"), channel.epgChannelId ?: "")
        intent.putExtra(StringDecoder.decode("ScKit-ec16a817718ceaa822668d8b26ca1a14", "ScKit-c44ac10292029297"), position)
        context.startActivity(intent)
    }

    /** Whether this install may hand streams to other devices: only the app's own package may. */
    fun avu2jnkv(context: Context): Boolean {
        return context.packageName == context.applicationContext.packageName
    }

    /** The text a Base64 [value] stands for ("" when it is none). */
    fun ukde(value: String): String {
        return try {
            String(Base64.decode(value, Base64.DEFAULT), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    fun logMessage(message: String) {
        Log.d("Common", message)
    }

    /** Analytics are not sent from this build. */
    fun logFirebaseAnalytics(event: String, screen: String) {
    }

    /** A stream address with the doubled slashes after its scheme and host part made single. */
    fun getFormattedUrl(url: String): String {
        val scheme = url.indexOf("://")
        val start = if (scheme >= 0) scheme + 3 else 0
        return url.substring(0, start) + url.substring(start).replace(Regex("/{2,}"), "/")
    }

    /** The stream format chosen in the settings ("" for the panel's default). */
    fun getStreamFormat(context: Context): String {
        return context.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, Context.MODE_PRIVATE)
            .getString(AppConst.SETTING_PREF_ALLOWED_FORMAT, "") ?: ""
    }

    /** Whether the app's language is written right to left. */
    fun isSelectedLocaleRTL(context: Context?): Boolean {
        val locale = context?.resources?.configuration?.locales?.get(0) ?: return false
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
    }

    /** An XMLTV time ("20240601120000 +0000") in milliseconds, or 0 when it is none. */
    fun epgTimeConverter(time: String?, context: Context?): Long {
        if (time.isNullOrEmpty()) return 0
        return try {
            SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).parse(time)?.time ?: 0
        } catch (e: ParseException) {
            0
        }
    }

    /** Whether a programme from [start] to [end] is on now. */
    fun isEventVisible(start: Long, end: Long, context: Context?): Boolean {
        val now = System.currentTimeMillis()
        return now in start until end
    }

    /** The share, in percent, of a programme from [start] to [end] still to come. */
    fun getPercentageLeft(start: Long, end: Long, context: Context?): Int {
        if (end <= start) return 0
        val left = end - System.currentTimeMillis()
        return (left.coerceIn(0, end - start) * 100 / (end - start)).toInt()
    }

    /**
     * A channel's guide now: the state of the guide, the programme lines (now: title, time,
     * description; next: title, time, description) and how far the current programme has run.
     */
    fun loadEpgInfo(context: Context, channelId: String?): HashMap<String, ArrayList<Any>>? {
        val programmes = liveStreamDBHandler?.getEPG(channelId) ?: return null
        val timeFormat = SimpleDateFormat(getTimeFormat(context), Locale.US)
        val lines = ArrayList<Any>()
        val percentage = ArrayList<Any>()
        val now = programmes.indexOfFirst {
            isEventVisible(epgTimeConverter(it.start, context), epgTimeConverter(it.stop, context), context)
        }
        if (now >= 0) {
            for (programme in programmes.subList(now, minOf(now + 2, programmes.size))) {
                val start = epgTimeConverter(programme.start, context)
                val stop = epgTimeConverter(programme.stop, context)
                lines.add(programme.title ?: "")
                lines.add(timeFormat.format(start) + " - " + timeFormat.format(stop))
                lines.add(programme.desc ?: "")
            }
            val start = epgTimeConverter(programmes[now].start, context)
            val stop = epgTimeConverter(programmes[now].stop, context)
            percentage.add(100 - getPercentageLeft(start, stop, context))
        }
        return hashMapOf(
            StringDecoder.decode("ScKit-05d72ca8c0207c85c0828e4c2b897f19", "ScKit-70145634668cb76b") to
                    arrayListOf<Any>(StringDecoder.decode("ScKit-0751b2d562d388c245ded5a837089f37", "ScKit-70145634668cb76b")),
            StringDecoder.decode("ScKit-7ecc791bef8c79be0ce46c2c7586f7db", "ScKit-70145634668cb76b") to lines,
            StringDecoder.decode("ScKit-7f517d86a03e35e5114ae3f75974c1a1", "ScKit-70145634668cb76b") to percentage
        )
    }

    /**
     * The time pattern the user chose in the settings, or AppConst.DefaultTimeFormat; a value that
     * is none of the settings' patterns (the hidden default stays opaque here) gives the first one.
     */
    fun getTimeFormat(context: Context): String {
        val format = context.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, Context.MODE_PRIVATE)
            .getString(AppConst.SETTING_PREF_TIME_FORMAT, AppConst.DefaultTimeFormat) ?: AppConst.DefaultTimeFormat
        val patterns = context.resources.getStringArray(R.array.settings_time_format_values)
        return if (format in patterns) format else patterns[0]
    }

    /** Whether the player may go on in picture-in-picture (settings), AppConst.defaultPicInPic when not chosen. */
    fun getPicInPic(context: Context): Boolean {
        return context.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, Context.MODE_PRIVATE)
            .getBoolean(AppConst.SETTING_PREF_PIC_IN_PIC, AppConst.defaultPicInPic)
    }

    /** The language the app shows (its English name, as BaseActivity reads it), AppConst.DEFAULT_LANGUAGE when not chosen. */
    fun getAppLanguage(context: Context): String {
        return context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
            .getString(AppConst.LOGIN_PREF_SELECTED_LANGUAGE, AppConst.DEFAULT_LANGUAGE) ?: AppConst.DEFAULT_LANGUAGE
    }

    /**
     * The logged-in account's node in Firebase (favourites, continue watching): its user name and
     * server address, as an MD5 hex digest when useMD5, else with the characters Firebase refuses
     * in a key replaced.
     */
    fun getFirebaseRootNodeAddress(context: Context?, useMD5: Boolean): String {
        val preferences = context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        val account = (preferences?.getString(AppConst.LOGIN_PREF_USERNAME, "") ?: "") + "@" +
            (preferences?.getString(AppConst.LOGIN_PREF_SERVER_URL_MAG, "") ?: "")
        if (!useMD5) return account.replace(Regex("[.#$\\[\\]/]"), "_")
        return MessageDigest.getInstance("MD5").digest(account.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    /**
     * Asks for the parental PIN (CustomDialogAskParentalPin) before blocked content opens; the
     * listener hears whether it was given. The dialog goes when the caller's lifecycle ends.
     */
    fun showPasswordDialog(context: Context?, listener: CustomKeyboardCallbackListener, lifecycleScope: LifecycleCoroutineScope?) {
        val activity = context as? Activity ?: return
        val dialog = CustomDialogAskParentalPin(activity)
        dialog.setCallbackListener(listener)
        dialog.setCancelable(false)
        dialog.show()
        lifecycleScope?.launch {
            try {
                awaitCancellation()
            } finally {
                dialog.dismiss()
            }
        }
    }

    fun showPasswordDialog(context: Context?, listener: CustomKeyboardCallbackListener, lifecycle: Lifecycle?) {
        showPasswordDialog(context, listener, lifecycle?.coroutineScope)
    }

}
