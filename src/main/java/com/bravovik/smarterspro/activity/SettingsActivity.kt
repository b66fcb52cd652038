/*
 * Builds the settings screen from two preference files: a settings file for player choices, and
 * the login file for network speed and language. Every change is written straight back with apply.
 * onCreate fills the switches and choice labels first, attaches listeners only afterwards, and
 * starts a one-time Firebase read of the continue-watching counts. Each row opens a
 * CustomDialogBox whose dialogType picks its layout and setup; dialog and activity reach each
 * other's private members through companion functions that take both as parameters. A shadow view
 * shown under every dialog must be hidden by whichever path closes it, and an EPG refresh runs on
 * an IO coroutine held in Common.globalScopeJob, with a new refresh refused while that job is
 * active.
 */
package com.bravovik.smarterspro.activity

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.adapter.LanguageAdapter
import com.bravovik.smarterspro.databinding.ActivitySettingsBinding
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor
import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * The settings: parental control on and off (with the PIN) and the way to change the PIN, the
 * player's switches and choices, time format, language, the programme guide and clearing continue
 * watching. Each choice is stored where the code that uses it reads it.
 */
class SettingsActivity : BaseActivity() {
    /**
     * Null until onCreate inflates it, so every view access is a safe call.
     */
    var binding: ActivitySettingsBinding? = null
    var slideUpAnim: Animation? = null
    /**
     * Played on the PIN container when OK is pressed with a digit missing.
     */
    var shakeAnim: Animation? = null
    private var settingsPreferences: SharedPreferences? = null
    private var loginPreferences: SharedPreferences? = null
    /**
     * The last counts from getContinueWatchingCount, shown by the clear-history dialog. They stay
     * 0 until the first Firebase read returns.
     */
    private var moviesContinueWatchingCount = 0
    private var seriesContinueWatchingCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        settingsPreferences = getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, MODE_PRIVATE)
        loginPreferences = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        // Called before any dialog can open; the EPG dialog reads Common.liveStreamDBHandler for
        // its source and its import status.
        Common.initLiveStreamDBHandler(this)
        slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.settings_slide_up)
        shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake)
        // Stored values are bound before setListeners runs, so setting isChecked here does not
        // trigger the listeners and rewrite the same values.
        bindSwitches()
        bindChoices()
        bindParentalControl()
        setListeners()
        getContinueWatchingCount()
    }

    /**
     * Each switch falls back to its AppConst default both when the key is missing and when the
     * preferences object is null.
     */
    private fun bindSwitches() {
        binding?.switchPicInPic?.isChecked = Common.getPicInPic(this)
        binding?.switchAutoPlayEpisode?.isChecked =
            settingsPreferences?.getBoolean(AppConst.SETTING_PREF_AUTOPLAY_EPISODE, AppConst.DefaultAutoPlayVideos) ?: AppConst.DefaultAutoPlayVideos
        binding?.switchActiveSubtitles?.isChecked =
            settingsPreferences?.getBoolean(AppConst.SETTING_PREF_ACTIVE_SUBTITLES, AppConst.DefaultActiveSubtitles) ?: AppConst.DefaultActiveSubtitles
        binding?.switchAutoClearCache?.isChecked =
            settingsPreferences?.getBoolean(AppConst.SETTING_PREF_AUTO_CLEAR_CACHE, AppConst.DefaultAutoClearCache) ?: AppConst.DefaultAutoClearCache
        binding?.switchOpensles?.isChecked =
            settingsPreferences?.getBoolean(AppConst.SETTING_PREF_OPENSLES, AppConst.DefaultOPENSLES) ?: AppConst.DefaultOPENSLES
        binding?.switchOpengl?.isChecked =
            settingsPreferences?.getBoolean(AppConst.SETTING_PREF_OPENGL, AppConst.DefaultOPENGL) ?: AppConst.DefaultOPENGL
        // The player reads this one from the login preferences.
        binding?.switchNetworkSpeed?.isChecked =
            loginPreferences?.getBoolean(AppConst.LOGIN_PREF_NETWORK_SPEED, AppConst.defaultNetworkSpeed) ?: AppConst.defaultNetworkSpeed
    }

    private fun bindChoices() {
        // The values and labels arrays are parallel: the stored format is looked up among the
        // values, and the label at the same index is shown. A stored value equal to values[1]
        // shows labels[1], while a value not in the array gives index -1 and a blank label.
        val timeFormats = resources.getStringArray(R.array.settings_time_format_values)
        val timeFormatIndex = timeFormats.indexOf(Common.getTimeFormat(this))
        binding?.tvTimeFormat?.text =
            if (timeFormatIndex >= 0) resources.getStringArray(R.array.settings_time_format_labels)[timeFormatIndex] else ""
        binding?.tvAutoPlaySeconds?.text = autoPlaySeconds()
        binding?.tvBufferSize?.text = bufferSize()
        binding?.tvLanguage?.text = Common.getAppLanguage(this)
    }

    private fun autoPlaySeconds(): String =
        settingsPreferences?.getString(AppConst.SETTING_PREF_AUTOPLAY_EPISODE_SECONDS, AppConst.DefaultAutoPlayEpisodeTime)
            ?: AppConst.DefaultAutoPlayEpisodeTime

    /**
     * The buffer size is stored as an Int but returned as text, so setUpChoices can compare it
     * with the string-array values.
     */
    private fun bufferSize(): String =
        (settingsPreferences?.getInt(AppConst.SETTING_PREF_BUFFER_SIZE, AppConst.DefaultBufferSize) ?: AppConst.DefaultBufferSize).toString()

    /**
     * Returns an empty string when no username is stored.
     */
    private fun username(): String = loginPreferences?.getString(AppConst.LOGIN_PREF_USERNAME, "") ?: ""

    private fun bindParentalControl() {
        // The holder is handed to readPasswordStatus and its element is read afterwards. It starts
        // as an empty string, so element is not null when compared below.
        val passwordStatus = Ref.ObjectRef<String>()
        passwordStatus.element = ""
        readPasswordStatus(username(), passwordStatus)
        // CheckPin.kt stores this value when parental control is turned on.
        val turnedOn = passwordStatus.element == StringDecryptor.decrypt(
            "ScKit-6eab81c11160165574d48d021e26326a",
            "ScKit-b68a0f8a328eb001"
        )
        // The switch and the change-PIN row follow the same flag, so the row is visible only while
        // parental control is on.
        binding?.switchTurnOff?.isChecked = turnedOn
        binding?.llChangePin?.visibility = if (turnedOn) View.VISIBLE else View.GONE
    }

    private fun setListeners() {
        // The companion's switchListener functions each write one key: network speed to the login
        // preferences and the rest to the settings preferences.
        binding?.switchPicInPic?.setOnCheckedChangeListener(SettingsCheckedChangeListener(this))
        binding?.switchAutoPlayEpisode?.setOnCheckedChangeListener(SettingsCheckedChangeListenerM(this))
        binding?.switchActiveSubtitles?.setOnCheckedChangeListener(SettingsCheckedChangeListenerN(this))
        binding?.switchAutoClearCache?.setOnCheckedChangeListener(SettingsCheckedChangeListenerO(this))
        binding?.switchOpensles?.setOnCheckedChangeListener(SettingsCheckedChangeListenerP(this))
        binding?.switchOpengl?.setOnCheckedChangeListener(SettingsCheckedChangeListenerQ(this))
        binding?.switchNetworkSpeed?.setOnCheckedChangeListener(SettingsCheckedChangeListener2(this))
        binding?.ivBack?.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding?.llParentalControl?.setOnClickListener {
            // The current switch state is passed on, so the PIN dialog titles itself for turning
            // on (false) or off (true).
            showSettingsDialog(DIALOG_PIN, binding?.switchTurnOff?.isChecked)
        }
        binding?.llChangePin?.setOnClickListener {
            startActivity(Intent(this, ParentalControlActivity::class.java))
        }
        binding?.llAutoPlaySeconds?.setOnClickListener { showSettingsDialog(DIALOG_AUTO_PLAY_SECONDS) }
        binding?.llBufferSize?.setOnClickListener { showSettingsDialog(DIALOG_BUFFER_SIZE) }
        binding?.llTimeFormat?.setOnClickListener { showSettingsDialog(DIALOG_TIME_FORMAT) }
        binding?.llLanguage?.setOnClickListener { showSettingsDialog(DIALOG_LANGUAGE) }
        binding?.llEpg?.setOnClickListener { showSettingsDialog(DIALOG_EPG) }
        binding?.llClearContinueWatching?.setOnClickListener { showSettingsDialog(DIALOG_CLEAR_HISTORY) }
    }

    private fun showSettingsDialog(dialogType: Int, parentalTurnOffStatus: Boolean? = null) {
        // The shadow is shown here, and the cancel listener hides it after Back or an outside tap.
        // dismiss() does not fire OnCancelListener, so any button path that dismisses the dialog
        // must hide the shadow itself, as onCloseClick does.
        binding?.viewDialogShadow?.visibility = View.VISIBLE
        val dialog = CustomDialogBox(this, this, dialogType)
        // Set before show(), because the dialog's onCreate runs on its first show and setUpPin
        // reads this value there.
        dialog.parentalTurnOffStatus = parentalTurnOffStatus
        dialog.setOnCancelListener { binding?.viewDialogShadow?.visibility = View.GONE }
        dialog.show()
    }

    private fun saveSetting(key: String, value: Boolean) {
        // apply updates memory at once and writes to disk in the background.
        settingsPreferences?.edit()?.putBoolean(key, value)?.apply()
    }

    fun showChangeYourPinCode() {
        val llChangePin = binding?.llChangePin ?: return
        // Measuring with UNSPECIFIED specs gives the row's natural height, even while it is still
        // GONE; that height is where the animator stops.
        llChangePin.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // The height is forced to 0 before the row becomes visible, so it does not flash at full
        // size before the first frame. animatorUpdate1 applies the animated heights to the layout
        // params.
        llChangePin.layoutParams.height = 0
        llChangePin.visibility = View.VISIBLE
        val animator = ValueAnimator.ofInt(0, llChangePin.measuredHeight)
        animator.addUpdateListener(SettingsAnimationUpdateListener(this))
        animator.start()
    }

    fun hideChangeYourPinCode() {
        val llChangePin = binding?.llChangePin ?: return
        // Starts from the current laid-out height and runs down to 0. animatorUpdate2 sets GONE
        // when the value reaches 0, so the row then takes no space.
        val animator = ValueAnimator.ofInt(llChangePin.height, 0)
        animator.addUpdateListener(SettingsAnimationUpdateListenerK(this))
        animator.start()
    }

    /** Counts the movies and series in continue watching (Firebase) and shows their sum. */
    fun getContinueWatchingCount() {
        // A value listener is added, but it removes itself on the first onDataChange, so it acts
        // as a single read and later Firebase changes do not update the count. For example, 3
        // movie children and 2 series children show 5. On onCancelled, or on an exception while
        // building the reference, the previous counts and text stay.
        try {
            val recent = recentlyWatchedReference(this)
            recent.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    recent.removeEventListener(this)
                    moviesContinueWatchingCount = snapshot.child(AppConst.CHILD_PATH_MOVIES).children.count()
                    seriesContinueWatchingCount = snapshot.child(AppConst.CHILD_PATH_SERIES).children.count()
                    binding?.tvContinueWatchingCount?.text =
                        (moviesContinueWatchingCount + seriesContinueWatchingCount).toString()
                }

                override fun onCancelled(error: DatabaseError) {
                }
            })
        } catch (ignored: Exception) {
        }
    }

    /** One dialog of the settings screen; dialogType tells which (the DIALOG_ values). */
    class CustomDialogBox(val c: Context, val activity: SettingsActivity, val dialogType: Int) : Dialog(c) {
        /**
         * The four one-digit PIN fields, joined in order by handleOkClick.
         */
        var et1: EditText? = null
        var et2: EditText? = null
        var et3: EditText? = null
        var et4: EditText? = null
        var vField1: View? = null
        var vField2: View? = null
        var vField3: View? = null
        var vField4: View? = null
        var btnCancel: View? = null
        /**
         * The view that shakes when a digit is missing.
         */
        var containerPincode: View? = null
        /**
         * Set by showSettingsDialog before show; null for the dialogs that are not the PIN dialog.
         */
        var parentalTurnOffStatus: Boolean? = null
        var cbMovies: CheckBox? = null
        var cbSeries: CheckBox? = null
        private var svChoices: ScrollView? = null
        private var rgChoices: RadioGroup? = null
        private var languageAdapter: LanguageAdapter? = null
        private var tvEpgStatus: TextView? = null
        private var btnRefreshEpg: View? = null
        /**
         * The ID of the first active EPG source as text, or empty when there is none. Empty keeps
         * refresh disabled and makes onSwitchClick return at once.
         */
        private var epgSourceRef: String = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Types 1 to 3 (time format, autoplay seconds, buffer size) fall under else and share
            // the generic choice layout.
            setContentView(
                when (dialogType) {
                    DIALOG_PIN -> R.layout.custom_dialog_parental_pin
                    DIALOG_LANGUAGE -> R.layout.custom_dialog_settings_language
                    DIALOG_EPG -> R.layout.custom_dialog_settings_epg
                    DIALOG_CLEAR_HISTORY -> R.layout.custom_dialog_settings_clear_history
                    else -> R.layout.custom_dialog_settings_choice
                }
            )
            btnCancel = findViewById(R.id.btn_cancel)
            // The cancel button is wired for every type before the type-specific setup below.
            btnCancel?.setOnClickListener(SettingsDialogClickListener(this, activity))
            when (dialogType) {
                DIALOG_PIN -> setUpPin()
                DIALOG_LANGUAGE -> setUpLanguage()
                DIALOG_EPG -> setUpEpg()
                DIALOG_CLEAR_HISTORY -> setUpClearHistory()
                else -> setUpChoices()
            }
        }

        private fun showTitle(title: String) {
            findViewById<TextView>(R.id.tv_title)?.text = title
        }

        private fun setUpPin() {
            // Only an explicit false gives the turn-on title; true and null both give the turn-off
            // one.
            showTitle(c.getString(if (parentalTurnOffStatus == false) R.string.enter_pin_to_turn_on else R.string.enter_pin_to_turn_off))
            containerPincode = findViewById(R.id.container_pincode)
            et1 = findViewById(R.id.et1)
            et2 = findViewById(R.id.et2)
            et3 = findViewById(R.id.et3)
            et4 = findViewById(R.id.et4)
            vField1 = findViewById(R.id.v_field1)
            vField2 = findViewById(R.id.v_field2)
            vField3 = findViewById(R.id.v_field3)
            vField4 = findViewById(R.id.v_field4)
            et1?.addTextChangedListener(FirstPinWatcher(this))
            et2?.addTextChangedListener(SecondPinWatcher(this))
            et3?.addTextChangedListener(ThirdPinWatcher(this))
            et4?.addTextChangedListener(PinTextWatcher(this))
            // The companion's onEditKey, onPinKey, onPinKeyDown and onPinKeyUp handle Delete for
            // et1 to et4 in turn, stepping back to the previous digit when a field is already
            // empty.
            et1?.setOnKeyListener(SettingsDialogEditKeyListener(this))
            et2?.setOnKeyListener(SettingsDialogKeyListener(this))
            et3?.setOnKeyListener(SettingsDialogBackKeyListener(this))
            et4?.setOnKeyListener(SettingsDialogPressKeyListener(this))
            findViewById<View>(R.id.btn_ok)?.setOnClickListener(SettingsDialogHandleClickListener(this, activity))
            // Focus starts on the first digit.
            et1?.requestFocus()
        }

        /**
         * True only if all four fields hold text; a null field counts as empty.
         */
        fun checkPinNotEmpty(): Boolean {
            return et1?.text?.isNotEmpty() == true && et2?.text?.isNotEmpty() == true &&
                et3?.text?.isNotEmpty() == true && et4?.text?.isNotEmpty() == true
        }

        private fun setUpChoices() {
            svChoices = findViewById(R.id.sv_choices)
            rgChoices = findViewById(R.id.rg_choices)
            // Both arrays are indexed together. For autoplay seconds and buffer size, the values
            // themselves serve as labels.
            val labels: Array<String>
            val values: Array<String>
            val current: String
            // Any type other than time format and autoplay seconds falls to the buffer-size
            // branch.
            when (dialogType) {
                DIALOG_TIME_FORMAT -> {
                    showTitle(c.getString(R.string.time_format))
                    labels = c.resources.getStringArray(R.array.settings_time_format_labels)
                    values = c.resources.getStringArray(R.array.settings_time_format_values)
                    current = Common.getTimeFormat(c)
                }
                DIALOG_AUTO_PLAY_SECONDS -> {
                    showTitle(c.getString(R.string.auto_play_seconds))
                    values = c.resources.getStringArray(R.array.settings_auto_play_seconds)
                    labels = values
                    current = activity.autoPlaySeconds()
                }
                else -> {
                    showTitle(c.getString(R.string.buffer_size))
                    values = c.resources.getStringArray(R.array.settings_buffer_sizes)
                    labels = values
                    current = activity.bufferSize()
                }
            }
            for (i in values.indices) {
                val radioButton = RadioButton(c)
                // A generated id lets the RadioGroup track the checked button by id, which
                // onSaveClick reads back; the tag carries the value to store.
                radioButton.id = View.generateViewId()
                radioButton.text = labels[i]
                radioButton.tag = values[i]
                rgChoices?.addView(radioButton)
                // The current value is checked after its button joins the group, so the group
                // records it as checked. For autoplay seconds and buffer size, a scroll to it is
                // posted so it runs after layout, when the button's top is known; time format gets
                // no scroll.
                if (values[i] == current) {
                    radioButton.isChecked = true
                    when (dialogType) {
                        DIALOG_AUTO_PLAY_SECONDS -> radioButton.post(DialogRadioRunnable(this, radioButton))
                        DIALOG_BUFFER_SIZE -> radioButton.post(SettingsDialogSelectRunnable(this, radioButton))
                    }
                }
            }
            // Save closes the dialog whether or not a choice was made.
            findViewById<View>(R.id.btn_save)?.setOnClickListener(SettingsDialogSaveClickListener(activity, this))
        }

        private fun setUpLanguage() {
            showTitle(c.getString(R.string.language))
            // The current language's index in the list goes to the adapter as the selection; a
            // language not in the list gives -1.
            val languages = ArrayList<String?>(c.resources.getStringArray(R.array.settings_languages).toList())
            languageAdapter = LanguageAdapter(c, languages, languages.indexOf(Common.getAppLanguage(c)))
            val rvLanguage = findViewById<RecyclerView>(R.id.rv_language)
            rvLanguage?.layoutManager = LinearLayoutManager(c)
            rvLanguage?.adapter = languageAdapter
            findViewById<View>(R.id.btn_apply)?.setOnClickListener(SettingsDialogApplyClickListener(activity, this))
        }

        private fun setUpEpg() {
            showTitle(c.getString(R.string.programme_guide))
            tvEpgStatus = findViewById(R.id.tv_epg_status)
            btnRefreshEpg = findViewById(R.id.btn_refresh_epg)
            // Any null along the chain, such as no handler or no active source, gives an empty
            // reference.
            epgSourceRef = Common.liveStreamDBHandler?.activeEPGSource?.firstOrNull()?.idAuto?.toString() ?: ""
            btnRefreshEpg?.setOnClickListener(SettingsDialogSwitchClickListener(this))
            installEpg()
        }

        /** Shows the import status of the EPG source in use. */
        fun getEPGAdapter(isProcessing: Boolean) {
            val status = Common.liveStreamDBHandler?.getdateDBStatus(EPG_STATUS_TYPE, epgSourceRef)
            // Processing takes priority over the stored status. Otherwise DOWNLOADED shows its
            // date and time, FAILED shows the failure text, and anything else, including no
            // record, shows the not-downloaded text.
            tvEpgStatus?.text = when {
                isProcessing -> c.getString(R.string.epg_processing)
                status?.status == AppConst.DOWNLOADED_STATUS -> c.getString(R.string.epg_downloaded, status.date, status.time)
                status?.status == AppConst.FAILED_STATUS -> c.getString(R.string.epg_failed)
                else -> c.getString(R.string.epg_not_downloaded)
            }
            // Refresh stays disabled with no source or while an import runs, matching the guard in
            // onSwitchClick.
            btnRefreshEpg?.isEnabled = epgSourceRef.isNotEmpty() && !isProcessing
        }

        /**
         * Reads the status the import left for the source, picks the updated or failed message,
         * and posts it through the status view. View.post runs the work on the main thread, so
         * this may be called from a background thread.
         */
        fun onInstallEpgFinished(box: CustomDialogBox) {
            val status = Common.liveStreamDBHandler?.getdateDBStatus(EPG_STATUS_TYPE, box.epgSourceRef)?.status
            val message = box.c.getString(
                if (status == AppConst.DOWNLOADED_STATUS) R.string.epg_updated else R.string.epg_update_failed
            )
            box.tvEpgStatus?.post(SettingsDialogRunnable(message, box))
        }

        private fun setUpClearHistory() {
            showTitle(c.getString(R.string.clear_continue_watching))
            cbMovies = findViewById(R.id.cb_movies)
            cbSeries = findViewById(R.id.cb_series)
            bindLiveMovieSeriesCount()
            findViewById<View>(R.id.btn_clear)?.setOnClickListener(SettingsDialogCloseClickListener(activity, this))
        }

        fun bindLiveMovieSeriesCount() {
            // These are the activity's counts from its last Firebase read.
            findViewById<TextView>(R.id.tv_movies_count)?.text = activity.moviesContinueWatchingCount.toString()
            findViewById<TextView>(R.id.tv_series_count)?.text = activity.seriesContinueWatchingCount.toString()
        }

        fun deleteMoviesRecentlyWatchedFromFirebase() {
            // Removes the whole movies node under the recent path; success continues in
            // DeleteMoviesRecentlyWatchedCallback.
            recentlyWatchedReference(c).child(AppConst.CHILD_PATH_MOVIES).removeValue()
                .addOnSuccessListener(SettingsSuccessListener(DeleteMoviesRecentlyWatchedCallback(this, activity)))
                .addOnFailureListener(SettingsDialogFailureListener(this, activity))
        }

        fun deleteSeriesRecentlyWatchedFromFirebase() {
            recentlyWatchedReference(c).child(AppConst.CHILD_PATH_SERIES).removeValue()
                .addOnSuccessListener {
                    // The in-memory series lists in AppConst are emptied as well, so screens that
                    // read them do not keep the cleared items.
                    AppConst.continueWatchingSeriesListFromFirebase.clear()
                    AppConst.seriesRecentList.clear()
                    bindLiveMovieSeriesCount()
                    // Reads Firebase again and updates the total asynchronously.
                    activity.getContinueWatchingCount()
                    // Hidden here because dismiss() does not fire the cancel listener that would
                    // otherwise hide it.
                    activity.binding?.viewDialogShadow?.visibility = View.GONE
                    dismiss()
                    Common.showToast(context, activity.resources.getString(R.string.watching_history_cleared_successfully))
                }
                .addOnFailureListener(SettingsDialogFailureListener(this, activity))
        }

        companion object {
            @JvmStatic
            fun onCloseClick(box: CustomDialogBox, activity: SettingsActivity, view: View?) {
                // Save, language apply and the movie-delete failure path all close their dialog
                // through here, which hides the shadow before dismissing.
                activity.binding?.viewDialogShadow?.visibility = View.GONE
                box.dismiss()
            }

            /** OK in the PIN dialog: a PIN with an empty digit is refused as a wrong one. */
            @JvmStatic
            fun handleOkClick(box: CustomDialogBox, activity: SettingsActivity, view: View?) {
                if (!box.checkPinNotEmpty()) {
                    box.containerPincode?.startAnimation(activity.shakeAnim)
                    Common.showToast(box.c, box.c.getString(R.string.incorrect_pin))
                    return
                }
                // Digits are joined in field order, so fields holding 1, 2, 3 and 4 give "1234".
                val pinEntered = box.et1?.text.toString() + box.et2?.text.toString() +
                    box.et3?.text.toString() + box.et4?.text.toString()
                // checkPin runs in the activity's lifecycleScope, so it is cancelled if the
                // activity is destroyed.
                activity.lifecycleScope.launch {
                    box.checkPin(pinEntered, activity.username(), activity)
                }
            }

            /** Save in the time format, autoplay seconds and buffer size dialogs. */
            @JvmStatic
            fun onSaveClick(activity: SettingsActivity, box: CustomDialogBox, view: View?) {
                // With nothing checked the id is NO_ID, so the lookup finds no button, value is
                // null and nothing is saved, but the dialog still closes.
                val checked = box.rgChoices?.findViewById<RadioButton>(box.rgChoices?.checkedRadioButtonId ?: View.NO_ID)
                val value = checked?.tag as String?
                if (value != null) {
                    val editor = activity.settingsPreferences?.edit()
                    // Time format and autoplay seconds are stored as strings and the buffer size
                    // as an Int, so buffer values must be numeric text or toInt throws.
                    when (box.dialogType) {
                        DIALOG_TIME_FORMAT -> editor?.putString(AppConst.SETTING_PREF_TIME_FORMAT, value)
                        DIALOG_AUTO_PLAY_SECONDS -> editor?.putString(AppConst.SETTING_PREF_AUTOPLAY_EPISODE_SECONDS, value)
                        else -> editor?.putInt(AppConst.SETTING_PREF_BUFFER_SIZE, value.toInt())
                    }
                    editor?.apply()
                    // Refreshes the labels on the settings screen from the values just applied.
                    activity.bindChoices()
                }
                onCloseClick(box, activity, view)
            }

            /** Apply in the language dialog: the language is stored, then the screen restarts in it. */
            @JvmStatic
            fun onCreateFirstClick(activity: SettingsActivity, box: CustomDialogBox, view: View?) {
                // With no selection the dialog stays open and nothing is stored.
                val language = box.languageAdapter?.selectedLanguage() ?: return
                activity.loginPreferences?.edit()?.putString(AppConst.LOGIN_PREF_SELECTED_LANGUAGE, language)?.apply()
                // The restart is posted to the view, so it runs after this click handler returns.
                view?.post(SettingsDialogDismissRunnable(activity, box))
            }

            @JvmStatic
            fun restartAfterLanguageSave(activity: SettingsActivity, box: CustomDialogBox) {
                onCloseClick(box, activity, null)
                // recreate rebuilds the activity, so onCreate runs again and binds every value
                // anew.
                activity.recreate()
            }

            /** Clear in the continue watching dialog: movies first, then series (DeleteMoviesRecentlyWatchedCallback). */
            @JvmStatic
            fun onCreateSecondClick(activity: SettingsActivity, box: CustomDialogBox, view: View?) {
                // Only one branch runs here. With movies ticked, the movie delete starts; with
                // only series ticked, the series delete runs alone; with neither, a toast asks for
                // a choice and the dialog stays open.
                if (box.cbMovies?.isChecked == true) {
                    box.deleteMoviesRecentlyWatchedFromFirebase()
                } else if (box.cbSeries?.isChecked == true) {
                    box.deleteSeriesRecentlyWatchedFromFirebase()
                } else {
                    Common.showToast(box.c, box.c.getString(R.string.select_what_to_clear))
                }
            }

            /**
             * Passes the Firebase success result to the given callback unchanged.
             */
            @JvmStatic
            fun onDeleteWatchedComplete(callback: (Any?) -> Unit, result: Any?) {
                callback(result)
            }

            @JvmStatic
            fun onDeleteMoviesFailure(box: CustomDialogBox, activity: SettingsActivity, e: Exception) {
                // Closes the dialog after the failure toast, leaving the counts as they were.
                Common.showToast(box.c, box.c.getString(R.string.clear_history_failed))
                onCloseClick(box, activity, null)
            }

            /** Refresh in the EPG dialog: imports the guide of the source in use again. */
            @JvmStatic
            fun onSwitchClick(box: CustomDialogBox, view: View?) {
                // A refresh is ignored when there is no source, or while Common.globalScopeJob is
                // still active, so this button does not start a second import over a running one.
                if (box.epgSourceRef.isEmpty() || Common.globalScopeJob?.isActive == true) return
                // Shows the processing text and disables refresh before the import starts.
                box.getEPGAdapter(true)
                // Started lazily, so the job is stored in Common.globalScopeJob before its body
                // can run, and the guard above sees it as active at once.
                val job = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
                    box.installEPG(box.epgSourceRef)
                }
                Common.globalScopeJob = job
                job.start()
            }

            @JvmStatic
            fun onRefreshEpgDone(message: String, box: CustomDialogBox) {
                Common.showToast(box.c, message)
                // Runs installEpg again after the toast.
                box.installEpg()
            }

            @JvmStatic
            fun doScrollToAutoPlaySeconds(box: CustomDialogBox, radioButton: RadioButton) {
                // Runs from a posted Runnable after layout, when the radio button's top has been
                // set.
                box.svChoices?.smoothScrollTo(0, radioButton.top)
            }

            @JvmStatic
            fun scrollToBufferPos(box: CustomDialogBox, radioButton: RadioButton) {
                box.svChoices?.smoothScrollTo(0, radioButton.top)
            }

            // Delete on an empty PIN digit clears the digit before it and moves there.
            private fun onDeleteKey(field: EditText?, previous: EditText?, event: KeyEvent, keyCode: Int): Boolean {
                // Only Delete is handled; other keys return false, so typed digits reach the
                // field.
                if (keyCode != KeyEvent.KEYCODE_DEL) return false
                // Both the down and up events of Delete are consumed by returning true, but the
                // work happens only on ACTION_UP, once per press. Delete in an empty et3 clears
                // et2 and moves focus there, while in a filled et3 it clears only et3.
                if (event.action == KeyEvent.ACTION_UP) {
                    if (field?.text.toString().isNotEmpty()) {
                        field?.setText("")
                    } else {
                        previous?.setText("")
                        previous?.requestFocus()
                    }
                }
                return true
            }

            /**
             * et1 has no previous field, so Delete on an empty first digit does nothing.
             */
            @JvmStatic
            fun onEditKey(box: CustomDialogBox, v: View?, keyCode: Int, event: KeyEvent): Boolean =
                onDeleteKey(box.et1, null, event, keyCode)

            @JvmStatic
            fun onPinKey(box: CustomDialogBox, v: View?, keyCode: Int, event: KeyEvent): Boolean =
                onDeleteKey(box.et2, box.et1, event, keyCode)

            @JvmStatic
            fun onPinKeyDown(box: CustomDialogBox, v: View?, keyCode: Int, event: KeyEvent): Boolean =
                onDeleteKey(box.et3, box.et2, event, keyCode)

            @JvmStatic
            fun onPinKeyUp(box: CustomDialogBox, v: View?, keyCode: Int, event: KeyEvent): Boolean =
                onDeleteKey(box.et4, box.et3, event, keyCode)
        }
    }

    companion object {
        /**
         * Dialog types passed to CustomDialogBox; types 1 to 3 share the choice layout and
         * setUpChoices.
         */
        const val DIALOG_PIN = 0
        const val DIALOG_TIME_FORMAT = 1
        const val DIALOG_AUTO_PLAY_SECONDS = 2
        const val DIALOG_BUFFER_SIZE = 3
        const val DIALOG_LANGUAGE = 4
        const val DIALOG_EPG = 5
        const val DIALOG_CLEAR_HISTORY = 6

        /** The type of the EPG import status (Common.installEPGProcess and installEPG record it). */
        val EPG_STATUS_TYPE: String = StringDecoder.decode(
            "ScKit-c72ef17421c9da1685c628b9357c9a69",
            "ScKit-51166a64e5bb0ee9"
        )

        /**
         * Continue-watching data sits under the node from Common.getFirebaseRootNodeAddress, then
         * the recent path, with movies and series as children; counting and deleting both start
         * from this reference.
         */
        private fun recentlyWatchedReference(context: Context): DatabaseReference =
            FirebaseDatabase.getInstance().reference
                .child(Common.getFirebaseRootNodeAddress(context, AppConst.useMD5forFirebaseEncryption))
                .child(AppConst.PARENT_PATH_RECENT)

        @JvmStatic
        fun switchListener0(activity: SettingsActivity, button: CompoundButton?, isChecked: Boolean) {
            activity.saveSetting(AppConst.SETTING_PREF_PIC_IN_PIC, isChecked)
        }

        @JvmStatic
        fun switchListener3(activity: SettingsActivity, button: CompoundButton?, isChecked: Boolean) {
            activity.saveSetting(AppConst.SETTING_PREF_AUTOPLAY_EPISODE, isChecked)
        }

        @JvmStatic
        fun switchListener4(activity: SettingsActivity, button: CompoundButton?, isChecked: Boolean) {
            activity.saveSetting(AppConst.SETTING_PREF_ACTIVE_SUBTITLES, isChecked)
        }

        @JvmStatic
        fun switchListener5(activity: SettingsActivity, button: CompoundButton?, isChecked: Boolean) {
            activity.saveSetting(AppConst.SETTING_PREF_AUTO_CLEAR_CACHE, isChecked)
        }

        @JvmStatic
        fun switchListener6(activity: SettingsActivity, button: CompoundButton?, isChecked: Boolean) {
            activity.saveSetting(AppConst.SETTING_PREF_OPENSLES, isChecked)
        }

        @JvmStatic
        fun switchListener7(activity: SettingsActivity, button: CompoundButton?, isChecked: Boolean) {
            activity.saveSetting(AppConst.SETTING_PREF_OPENGL, isChecked)
        }

        /**
         * Network speed goes to the login preferences, the same file bindSwitches reads it from.
         */
        @JvmStatic
        fun switchListener8(activity: SettingsActivity, button: CompoundButton?, isChecked: Boolean) {
            activity.loginPreferences?.edit()?.putBoolean(AppConst.LOGIN_PREF_NETWORK_SPEED, isChecked)?.apply()
        }

        /**
         * Applies each animated height and requests layout, so the row grows frame by frame while
         * opening.
         */
        @JvmStatic
        fun animatorUpdate1(activity: SettingsActivity, valueAnimator: ValueAnimator) {
            activity.binding?.llChangePin?.layoutParams?.height = valueAnimator.animatedValue as Int
            activity.binding?.llChangePin?.requestLayout()
        }

        /**
         * Works like animatorUpdate1, but sets GONE once the height reaches 0 at the end of
         * closing.
         */
        @JvmStatic
        fun animatorUpdate2(activity: SettingsActivity, valueAnimator: ValueAnimator) {
            val height = valueAnimator.animatedValue as Int
            activity.binding?.llChangePin?.layoutParams?.height = height
            activity.binding?.llChangePin?.requestLayout()
            if (height == 0) activity.binding?.llChangePin?.visibility = View.GONE
        }
    }
}
