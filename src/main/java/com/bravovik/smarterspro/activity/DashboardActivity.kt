/*
 * Hosts the four content fragments and passes refresh calls to them. The notify and favoriteRow
 * methods only forward to the matching fragment, and they do nothing until setupViewPager has
 * created it. Parental control state lives in AppConst: needToCheckAdultBlockStatus gates
 * checkAdultBlockStatus, which fills or clears adultCategoryIDList. Saving a PIN sets that flag,
 * and onResume or the PIN dialog's dismissal checks again and redraws the fragments. Dialogs dim
 * the screen with a shadow view, which each dialog's dismissal or cancel path hides again.
 */
package com.bravovik.smarterspro.activity

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.adapter.DashboardAdapter
import com.bravovik.smarterspro.callback.OnBackClickListenerFromDialog
import com.bravovik.smarterspro.database.LiveStreamDBHandler
import com.bravovik.smarterspro.databinding.ActivityDashboardBinding
import com.bravovik.smarterspro.fragment.HomeFragment
import com.bravovik.smarterspro.fragment.LiveFragment
import com.bravovik.smarterspro.fragment.MoviesFragment
import com.bravovik.smarterspro.fragment.SeriesFragment
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.model.RecentMoviesInfoModel
import com.bravovik.smarterspro.model.SeriesDBModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.BravovikLog
import com.bravovik.smarterspro.utils.Common
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

/**
 * The dashboard: a header with the Home, Live, Movies and Series tabs over a pager holding their
 * fragments, and entries for search, settings, the account, activation on TV and log out. The last
 * added movies and series are read from the database before the pager is set up; a user with no
 * parental PIN who has not skipped setting one is asked for one.
 */
class DashboardActivity : BaseActivity(), OnBackClickListenerFromDialog {
    var binding: ActivityDashboardBinding? = null
    lateinit var context: Context
    /**
     * Taken from Common and shared; each use here is null-safe, so a missing handler skips the
     * parental reads and writes.
     */
    var liveStreamDBHandler: LiveStreamDBHandler? = null
    var myAdapter: DashboardAdapter? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var reviewManager: ReviewManager? = null

    /**
     * Created only by setupViewPager; before that, every forwarding call through them does
     * nothing.
     */
    private var homeFragment: HomeFragment? = null
    private var moviesFragment: MoviesFragment? = null
    private var seriesFragment: SeriesFragment? = null
    private var liveFragment: LiveFragment? = null

    /** The pager's pages: Home, Movies, Series, then Live (DashboardPageChangeCallback looks for it at 3). */
    val homeTabIndex = 0
    val moviesTabIndex = 1
    val seriesTabIndex = 2
    val liveTabIndex = 3
    /**
     * Four pages: the number of fragmentsFullyLoaded reports that hides the progress bar, and one
     * more than the offscreen page limit.
     */
    val totalFragments = 4

    /** The page chosen in the header. */
    var currentPageIndex = 0

    /** How many fragments have reported their content loaded (fragmentsFullyLoaded). */
    var fullyLoadedCounter = 0

    /**
     * Created on first access from the activity's ViewModel store, so the same instance survives
     * configuration changes.
     */
    val viewModel: DashboardViewModel by ViewModelLazy(
        DashboardViewModel::class,
        ViewModelStoreProducer(this),
        DefaultViewModelFactoryProducer(this),
        ViewModelExtrasProducer(null, this)
    )

    /** The home screen reads the view model under this name. */
    val viewModelClass: DashboardViewModel
        get() = viewModel

    var recentMoviesInfoModelList: ArrayList<RecentMoviesInfoModel> = ArrayList()
    var recentSeriesInfoModelList: ArrayList<RecentMoviesInfoModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        context = this
        liveStreamDBHandler = Common.liveStreamDBHandler
        loginPreferencesSharedPref = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        handleBackPress()
        setHeaderTabs()
        // The start time is taken before the coroutine starts and handed to it in a Ref.
        val startMilliSecond = Ref.LongRef()
        startMilliSecond.element = System.currentTimeMillis()
        // lifecycleScope cancels this work if the activity is destroyed first.
        lifecycleScope.launch {
            logLastAddedMoviesSeriesLoadTime(startMilliSecond)
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted to the main looper, so it runs after onResume has returned.
        Handler(Looper.getMainLooper()).post(DashboardRunnable(this))
        // The first check runs with the first load; later ones follow a change of the parental
        // status elsewhere (settings, a new PIN).
        if (myAdapter != null) {
            refreshAdultBlockStatus()
        }
    }

    private fun handleBackPress() {
        // From Android 13 on, back goes through the platform dispatcher; earlier versions call
        // onBackPressedExit through the AndroidX dispatcher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            DashboardBackDispatcherHelper.getBackInvokedDispatcher(this)
                .registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, DashboardBackCallback(this))
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedExit(this@DashboardActivity)
                }
            })
        }
    }

    private fun setHeaderTabs() {
        binding?.tvHome?.setOnClickListener { showPage(homeTabIndex) }
        // Live is the second header entry but the fourth page (liveTabIndex 3), so the header
        // order is not the page order.
        binding?.tvLive?.setOnClickListener { showPage(liveTabIndex) }
        binding?.tvMovies?.setOnClickListener { showPage(moviesTabIndex) }
        binding?.tvSeries?.setOnClickListener { showPage(seriesTabIndex) }
        binding?.tvSearch?.setOnClickListener { startActivity(Intent(this, MasterSearchActivity::class.java)) }
        binding?.tvSettings?.setOnClickListener { startActivity(Intent(this, SettingsActivity::class.java)) }
        binding?.tvMyAccount?.setOnClickListener { startActivity(Intent(this, MyAccountActivity::class.java)) }
        binding?.tvActivateOnTv?.setOnClickListener { startActivity(Intent(this, ActivateOnTVActivity::class.java)) }
        binding?.tvLogout?.setOnClickListener { showLogoutDialog() }
    }

    private fun showPage(index: Int) {
        // The page is set on the pager directly; the registered page change callback also sees it.
        currentPageIndex = index
        binding?.viewpager?.currentItem = index
    }

    /**
     * Returns an empty string when no login is stored or the preferences are not yet loaded.
     */
    private fun username(): String =
        loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "") ?: ""

    /** Runs on the IO dispatcher; the pager is set up once it returns. */
    suspend fun loadLastAddedMoviesInBackground() {
        checkAdultBlockStatus()
        delayedFetchLastAddedMoviesSeries()
    }

    fun setupViewPager() {
        // Each call builds new fragments; they are added in the same order as the tab index
        // constants, which showPage relies on.
        homeFragment = HomeFragment()
        moviesFragment = MoviesFragment()
        seriesFragment = SeriesFragment()
        liveFragment = LiveFragment()
        myAdapter = DashboardAdapter(supportFragmentManager, lifecycle)
        myAdapter?.addFragment(homeFragment!!)
        myAdapter?.addFragment(moviesFragment!!)
        myAdapter?.addFragment(seriesFragment!!)
        myAdapter?.addFragment(liveFragment!!)
        // Pages change through the header only, and all of them are kept, so each fragment
        // loads (and reports fragmentsFullyLoaded) once.
        binding?.viewpager?.isUserInputEnabled = false
        binding?.viewpager?.offscreenPageLimit = totalFragments - 1
        binding?.viewpager?.adapter = myAdapter
        binding?.viewpager?.registerOnPageChangeCallback(DashboardPageChangeCallback(this))
        checkParentalPinSetup()
    }

    /** Asks for a parental PIN when the user has none and has not skipped setting one. */
    private fun checkParentalPinSetup() {
        // The database read runs on the IO dispatcher, and the dialog is shown back on the main
        // thread.
        lifecycleScope.launch {
            // Both start at "no row" and "not skipped". A skip writes a row with an empty PIN
            // (onConfirmClick), so after a skip the user is not asked again.
            val usernameDB = Ref.ObjectRef<String>()
            usernameDB.element = ""
            val parentalPasswordSkipStatus = Ref.BooleanRef()
            withContext(Dispatchers.IO) {
                checkParentalPasswordSkipStatus(username(), usernameDB, parentalPasswordSkipStatus)
            }
            if (usernameDB.element.isEmpty() && !parentalPasswordSkipStatus.element) {
                showParentalPinSetupDialog()
            }
        }
    }

    fun showParentalPinSetupDialog() {
        // Not cancelable, so back cannot close it; the user must save a PIN or skip.
        showDialogShadow()
        val dialog = CustomDialogSetupParentalPin(this)
        dialog.setCancelable(false)
        // Its dismissal hides the shadow and checks the blocked categories again.
        dialog.setOnDismissListener(DashboardDismissRefreshListener(this))
        dialog.show()
    }

    /**
     * Collects the blocked (adult) categories when the user's parental control is on (a PIN with
     * the status that settings writes for "on", or no status yet), else clears them. Runs only when
     * AppConst.needToCheckAdultBlockStatus asks for it.
     */
    private fun checkAdultBlockStatus() {
        // Returns at once unless asked; the flag is cleared at the end, so each request for a
        // check leads to one database read.
        if (!AppConst.needToCheckAdultBlockStatus) return
        // The status value that means "on". It is also the default, so a row without a status
        // counts as on.
        val parentalControlOn = StringDecryptor.decrypt("ScKit-6eab81c11160165574d48d021e26326a", "ScKit-b68a0f8a328eb001")
        val usernameDB = Ref.ObjectRef<String>()
        usernameDB.element = ""
        val passwordStatus = Ref.ObjectRef<String?>()
        passwordStatus.element = parentalControlOn
        findPasswordStatusForUsername(username(), usernameDB, passwordStatus)
        // Categories are blocked only when the user has a parental row whose status is on.
        if (usernameDB.element.isNotEmpty() && passwordStatus.element == parentalControlOn) {
            blockCategoriesAndNotifyAdapters()
        } else {
            // Clears the shared list, so categories blocked earlier do not stay blocked.
            AppConst.adultCategoryIDList.clear()
        }
        AppConst.needToCheckAdultBlockStatus = false
    }

    private fun refreshAdultBlockStatus() {
        // Checked before launching, so nothing is redrawn when no check is due.
        if (!AppConst.needToCheckAdultBlockStatus) return
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                checkAdultBlockStatus()
            }
            // Back on the main thread after the IO check, every fragment redraws, so blocked
            // categories appear or disappear.
            homeFragment?.notifyTopAddedMoviesSeriesAdapterFull()
            moviesFragment?.notifyFullAdapter()
            seriesFragment?.notifyFullAdapter()
            liveFragment?.liveCategoriesAdapter?.notifyDataSetChanged()
        }
    }

    fun removeFirst3Movies(list: ArrayList<LiveStreamsDBModel>) {
        // Removes in place from the front, at most three. For example, a list of 2 becomes empty,
        // and a list of 5 keeps its last 2.
        repeat(minOf(3, list.size)) { list.removeAt(0) }
    }

    fun removeFirst3Series(list: ArrayList<SeriesDBModel>) {
        repeat(minOf(3, list.size)) { list.removeAt(0) }
    }

    /**
     * Returns a new list of at most ten; the original list is left unchanged.
     */
    fun getFirst10Movies(list: ArrayList<LiveStreamsDBModel>): ArrayList<LiveStreamsDBModel> =
        ArrayList(list.take(10))

    fun getFirst10Series(list: ArrayList<SeriesDBModel>): ArrayList<SeriesDBModel> =
        ArrayList(list.take(10))

    fun hideHeader() {
        binding?.llHeader?.visibility = View.GONE
    }

    fun showDialogShadow() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
    }

    fun hideDialogShadow() {
        binding?.viewDialogShadow?.visibility = View.GONE
    }

    /** Each fragment reports its content loaded; the progress goes once all have. */
    fun fragmentsFullyLoaded(count: Int) {
        // The bar hides only when the running total equals totalFragments exactly, for example
        // after four reports of 1.
        fullyLoadedCounter += count
        if (fullyLoadedCounter == totalFragments) {
            binding?.progressBar?.visibility = View.GONE
        }
    }

    fun loadingDataStatus(status: String) {
        // Only logs the status under the activity's class name.
        BravovikLog.d(javaClass.simpleName, status)
    }

    fun notifySliderAdapter() {
        // This and the forwarders below reach the fragments through nullable fields, so calls made
        // before the pager exists are dropped.
        homeFragment?.checkFavExists(true)
    }

    fun notifyTopPicksAdapterMovies() {
        homeFragment?.notifyTopAddedMoviesAdapterFull()
    }

    fun notifyTopPicksAdapterMovies(position: String) {
        homeFragment?.notifySubAdapterAtPositionMovies(position)
    }

    fun notifyTopPicksAdapterAfterResumeMovies(streamIDs: ArrayList<String>) {
        homeFragment?.notifySubAdapterAtPositionAfterResumeMovies(streamIDs)
    }

    fun notifyTopPicksAdapterAfterResumeSeries(streamIDs: ArrayList<String>) {
        homeFragment?.notifySubAdapterAtPositionAfterResumeSeries(streamIDs)
    }

    fun notifyContinueWatchingMoviesAdapterAfterResume(streamIDs: ArrayList<String>) {
        homeFragment?.notifyMoviesContinueWatchingAtPositionAfterResume(streamIDs)
    }

    fun notifyContinueWatchingSeriesAdapterAfterResume(streamIDs: ArrayList<String>) {
        homeFragment?.notifySeriesContinueWatchingAtPositionAfterResume(streamIDs)
    }

    fun notifyMoviesContinueWatchingAdapter() {
        homeFragment?.notifyMoviesContinueWatchingAdapterFull()
    }

    fun notifyMoviesContinueWatchingAdapterFavorites() {
        homeFragment?.notifyMoviesContinueWatchingAdapterFavoritesItem()
    }

    fun notifySubAdapterWithStreamIDAfterResumeMovies() {
        moviesFragment?.notifySubAdapterWithStreamIDAfterResume()
    }

    fun favoriteRowInsertedMoviesFirstTime(categoryName: String?) {
        moviesFragment?.favoriteRowInsertedFirstTime(categoryName)
    }

    fun favoriteRowRemovedMovies(position: Int) {
        moviesFragment?.favoriteRowRemoved(position)
    }

    fun notifySubAdapterWithStreamIDAfterResumeSeries() {
        seriesFragment?.notifySubAdapterWithStreamIDAfterResume()
    }

    fun favoriteRowInsertedSeriesFirstTime(categoryName: String?) {
        seriesFragment?.favoriteRowInsertedFirstTime(categoryName)
    }

    fun favoriteRowRemovedSeries(position: Int) {
        seriesFragment?.favoriteRowRemoved(position)
    }

    fun favoriteRowInsertedLiveFirstTime(categoryId: String?) {
        liveFragment?.favoriteRowInsertedFirstTime(categoryId)
    }

    fun favoriteRowRemovedLive(position: Int) {
        liveFragment?.favoriteRowRemoved(position)
    }

    fun showLogoutDialog() {
        showDialogShadow()
        val dialog = CustomDialogLogout(this)
        // Its dismissal only hides the shadow; logging out is done by the dialog's own button.
        dialog.setOnDismissListener(DashboardDismissListener(this))
        dialog.show()
    }

    /** Forgets the login and the settings, as the import's log out does, and goes back to routing. */
    fun logout() {
        // Both the login and the settings preferences are emptied before routing starts, so
        // routing finds no stored login.
        loginPreferencesSharedPref?.edit()?.clear()?.apply()
        getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, MODE_PRIVATE).edit().clear().apply()
        startActivity(Intent(this, RoutingActivity::class.java))
        // Finishing removes the dashboard, so back cannot return to it.
        finish()
    }

    fun showRateUsDialog() {
        showDialogShadow()
        val dialog = CustomDialogShowRateUsDialog(this)
        dialog.setOnDismissListener(DashboardDismissListener(this))
        dialog.show()
    }

    override fun onCancelButtonClickedFromDialog() {
        // The exit dialog opened by onBackPressedExit reports here; cancel only removes the
        // shadow.
        hideDialogShadow()
    }

    override fun onPositiveButtonClickedFromDialog() {
        // Exit closes every activity in this task.
        finishAffinity()
    }

    companion object {
        @JvmStatic
        fun onBackPressedExit(activity: DashboardActivity) {
            activity.showDialogShadow()
            // The activity itself is the dialog's listener, so its two buttons land in the two
            // callbacks above.
            Common.showAppExitDialog(activity, activity)
        }

        @JvmStatic
        fun onFullScreenHandlerRun(activity: DashboardActivity) {
            // Hides the status and navigation bars with the deprecated flags; sticky immersive
            // mode lets a swipe show them briefly.
            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }

        /** The PIN dialog closed: a PIN may have been set, so the blocked categories are read again. */
        @JvmStatic
        fun onParentalCodeDialogDismissed(activity: DashboardActivity, dialog: DialogInterface) {
            activity.hideDialogShadow()
            // Does nothing when no PIN was saved, because the check flag is still false.
            activity.refreshAdultBlockStatus()
        }

        /** The log out dialog closed, whichever button was chosen. */
        @JvmStatic
        fun onLogoutDialogDismissed(activity: DashboardActivity, dialog: DialogInterface) {
            // The shadow is the only state to undo; logout() has already started routing if it was
            // chosen.
            activity.hideDialogShadow()
        }

        /** The store's answer to the review request; without the store it fails and nothing opens. */
        @JvmStatic
        fun onRateUsTaskComplete(activity: DashboardActivity, task: Task<*>) {
            // The ReviewInfo from the request is needed to launch the flow, so a failed request
            // ends here with nothing shown.
            if (task.isSuccessful) {
                @Suppress("UNCHECKED_CAST")
                activity.reviewManager?.launchReviewFlow(activity, task.result as ReviewInfo)
                    ?.addOnCompleteListener(DashboardTaskCompleteListener() as OnCompleteListener<Void>)
            }
        }

        /** The review flow has ended; the store does not tell whether a review was given. */
        @JvmStatic
        fun onReviewFlowComplete(task: Task<*>) {
        }
    }

    /**
     * A four-digit parental PIN typed twice, one digit per field, with a text watcher and a key
     * listener on each field. Save runs checkAllFieldsFilled, and skip asks for confirmation.
     */
    class CustomDialogSetupParentalPin(val activity: DashboardActivity) : Dialog(activity) {
        var et1New: EditText? = null
        var et2New: EditText? = null
        var et3New: EditText? = null
        var et4New: EditText? = null
        var et1Confirm: EditText? = null
        var et2Confirm: EditText? = null
        var et3Confirm: EditText? = null
        var et4Confirm: EditText? = null
        var vField1New: View? = null
        var vField2New: View? = null
        var vField3New: View? = null
        var vField4New: View? = null
        var vField1Confirm: View? = null
        var vField2Confirm: View? = null
        var vField3Confirm: View? = null
        var vField4Confirm: View? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_dialog_setup_parental_pin)
            et1New = findViewById(R.id.et1_new)
            et2New = findViewById(R.id.et2_new)
            et3New = findViewById(R.id.et3_new)
            et4New = findViewById(R.id.et4_new)
            et1Confirm = findViewById(R.id.et1_confirm)
            et2Confirm = findViewById(R.id.et2_confirm)
            et3Confirm = findViewById(R.id.et3_confirm)
            et4Confirm = findViewById(R.id.et4_confirm)
            vField1New = findViewById(R.id.v_field1_new)
            vField2New = findViewById(R.id.v_field2_new)
            vField3New = findViewById(R.id.v_field3_new)
            vField4New = findViewById(R.id.v_field4_new)
            vField1Confirm = findViewById(R.id.v_field1_confirm)
            vField2Confirm = findViewById(R.id.v_field2_confirm)
            vField3Confirm = findViewById(R.id.v_field3_confirm)
            vField4Confirm = findViewById(R.id.v_field4_confirm)
            et1New?.addTextChangedListener(NewPin1Watcher(this))
            et2New?.addTextChangedListener(NewPin2Watcher(this))
            et3New?.addTextChangedListener(NewPin3Watcher(this))
            et4New?.addTextChangedListener(NewPinField4Watcher(this))
            et1Confirm?.addTextChangedListener(ConfirmPin1Watcher(this))
            et2Confirm?.addTextChangedListener(ConfirmPin2Watcher(this))
            et3Confirm?.addTextChangedListener(ConfirmPin3Watcher(this))
            et4Confirm?.addTextChangedListener(ConfirmPin4Watcher(this))
            et1New?.setOnKeyListener(ParentalPinKeyListener(this))
            et2New?.setOnKeyListener(DialogKeyForwarder(this))
            et3New?.setOnKeyListener(ParentalPinCancelKeyListener(this))
            et4New?.setOnKeyListener(ParentalPinEnterKeyListener(this))
            et1Confirm?.setOnKeyListener(ParentalPinConfirmKeyListener(this))
            et2Confirm?.setOnKeyListener(ParentalPinInputKeyListener(this))
            et3Confirm?.setOnKeyListener(ParentalPinDeleteKeyListener(this))
            et4Confirm?.setOnKeyListener(ParentalPinNumberKeyListener(this))
            findViewById<View>(R.id.btn_save)?.setOnClickListener(ParentalPinSetupClickListener(this))
            findViewById<View>(R.id.btn_skip)?.setOnClickListener(ParentalPinSaveClickListener(activity, this))
        }

        /**
         * The order matters: the four new fields, then the four confirmation fields. onPinKey
         * takes the field before the current one from it, so delete on an empty et1Confirm clears
         * and focuses et4New.
         */
        private fun fields(): List<EditText?> =
            listOf(et1New, et2New, et3New, et4New, et1Confirm, et2Confirm, et3Confirm, et4Confirm)

        /**
         * Every field must exist and hold text; a null field counts as empty.
         */
        fun checkPinNotEmptyNew(): Boolean =
            listOf(et1New, et2New, et3New, et4New).all { it?.text?.isNotEmpty() == true }

        fun checkPinNotEmptyConfirm(): Boolean =
            listOf(et1Confirm, et2Confirm, et3Confirm, et4Confirm).all { it?.text?.isNotEmpty() == true }

        /**
         * With the new PIN typed, moves on to the confirmation; with both typed, saves the PIN
         * when they match, else clears the confirmation.
         */
        fun checkAllFieldsFilled() {
            // Returns quietly until all four new digits are typed.
            if (!checkPinNotEmptyNew()) return
            if (!checkPinNotEmptyConfirm()) {
                et1Confirm?.requestFocus()
                return
            }
            // The fields are joined in order; for example, 1, 2, 3, 4 gives "1234".
            val newPin = listOf(et1New, et2New, et3New, et4New).joinToString("") { it?.text.toString() }
            val confirmPin = listOf(et1Confirm, et2Confirm, et3Confirm, et4Confirm).joinToString("") { it?.text.toString() }
            if (newPin == confirmPin) {
                // The PIN is stored for the current username and user id, and the check flag is
                // set, so this dialog's dismissal redraws the blocked categories.
                activity.liveStreamDBHandler?.upDatePassword(activity.username(), newPin, Common.getUserID(activity))
                AppConst.needToCheckAdultBlockStatus = true
                Common.showToast(activity, activity.getString(R.string.parental_pin_saved))
                dismiss()
            } else {
                Common.showToast(activity, activity.getString(R.string.pins_do_not_match))
                // Only the confirmation is cleared; the new PIN stays, so only the confirmation
                // has to be typed again.
                listOf(et4Confirm, et3Confirm, et2Confirm, et1Confirm).forEach { it?.setText("") }
                et1Confirm?.requestFocus()
            }
        }

        /** Delete on an empty PIN field clears the field before it and moves there. */
        private fun onPinKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
            // Other keys return false, so digits are typed as usual. Delete's key-down is consumed
            // without effect, so each press acts once, on key-up.
            if (keyCode != KeyEvent.KEYCODE_DEL) return false
            if (event.action != KeyEvent.ACTION_UP) return true
            val field = view as? EditText ?: return false
            if (field.text.isNotEmpty()) {
                field.setText("")
            } else {
                // For et1New, indexOf gives 0 and getOrNull(-1) gives null, so delete on an empty
                // first field does nothing.
                val previous = fields().getOrNull(fields().indexOf(field) - 1)
                previous?.setText("")
                previous?.requestFocus()
            }
            return true
        }

        companion object {
            @JvmStatic
            fun onNewFirstKey(dialog: CustomDialogSetupParentalPin, view: View?, keyCode: Int, event: KeyEvent): Boolean =
                dialog.onPinKey(view, keyCode, event)

            @JvmStatic
            fun handleConfirmFourthKey(dialog: CustomDialogSetupParentalPin, view: View?, keyCode: Int, event: KeyEvent): Boolean =
                dialog.onPinKey(view, keyCode, event)

            @JvmStatic
            fun onCancelKey(dialog: CustomDialogSetupParentalPin, view: View?, keyCode: Int, event: KeyEvent): Boolean =
                dialog.onPinKey(view, keyCode, event)

            @JvmStatic
            fun onNewFourthKey(dialog: CustomDialogSetupParentalPin, view: View?, keyCode: Int, event: KeyEvent): Boolean =
                dialog.onPinKey(view, keyCode, event)

            @JvmStatic
            fun onConfirmFirstKey(dialog: CustomDialogSetupParentalPin, view: View?, keyCode: Int, event: KeyEvent): Boolean =
                dialog.onPinKey(view, keyCode, event)

            @JvmStatic
            fun onConfirmThirdKey(dialog: CustomDialogSetupParentalPin, view: View?, keyCode: Int, event: KeyEvent): Boolean =
                dialog.onPinKey(view, keyCode, event)

            @JvmStatic
            fun onConfirmFourthKey(dialog: CustomDialogSetupParentalPin, view: View?, keyCode: Int, event: KeyEvent): Boolean =
                dialog.onPinKey(view, keyCode, event)

            @JvmStatic
            fun onConfirmButtonClick(dialog: CustomDialogSetupParentalPin, view: View?) {
                // Save checks the PIN instead of closing the dialog; the dialog closes only when
                // the PINs match.
                dialog.checkAllFieldsFilled()
            }

            /** Skipping the PIN asks for a confirmation first. */
            @JvmStatic
            fun onDefaultPinButtonClick(activity: DashboardActivity, dialog: CustomDialogSetupParentalPin, view: View?) {
                // Dismissing first runs the PIN dialog's dismiss listener, which hides the shadow
                // and checks the blocked categories before the confirmation shows.
                dialog.dismiss()
                val confirmation = CustomDialogParentalCodeSetupConfirmation(activity)
                confirmation.setCancelable(false)
                confirmation.show()
            }
        }
    }

    /**
     * Confirms skipping the parental PIN; it has no dismiss listener of its own, and it is shown
     * not cancelable.
     */
    class CustomDialogParentalCodeSetupConfirmation(val activity: DashboardActivity) : Dialog(activity) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_dialog_parental_code_setup_confirmation)
            findViewById<View>(R.id.btn_confirm)?.setOnClickListener(ParentalCodeConfirmClickListener(this, activity))
            findViewById<View>(R.id.btn_cancel)?.setOnClickListener(ParentalCodeCancelClickListener(activity, this))
        }

        companion object {
            /** Back to the PIN setup. */
            @JvmStatic
            fun onCancelClick(activity: DashboardActivity, dialog: CustomDialogParentalCodeSetupConfirmation, view: View?) {
                dialog.dismiss()
                // Reopening through showParentalPinSetupDialog shows the shadow again and attaches
                // the refresh listener again.
                activity.showParentalPinSetupDialog()
            }

            /** Records the skip: a password row without a PIN, which the skip status reads. */
            @JvmStatic
            fun onConfirmClick(dialog: CustomDialogParentalCodeSetupConfirmation, activity: DashboardActivity, view: View?) {
                // The check flag is not set here, so the blocked categories stay as they were
                // until something else asks for a check.
                activity.liveStreamDBHandler?.upDatePassword(activity.username(), "", Common.getUserID(activity))
                dialog.dismiss()
            }
        }
    }

    class CustomDialogLogout(val activity: DashboardActivity) : Dialog(activity) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)
            findViewById<TextView>(R.id.container_top).text = context.getString(R.string.logout)
            findViewById<TextView>(R.id.title_exit_app).text = context.getString(R.string.logout_user_message)
            findViewById<TextView>(R.id.tv_positive_button).text = context.getString(R.string.logout)
            findViewById<View>(R.id.btn_exit).setOnClickListener {
                // The dialog is dismissed before logout() finishes the activity, so no window is
                // left attached to it.
                dismiss()
                activity.logout()
            }
            findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
        }
    }

    class CustomDialogShowRateUsDialog(val activity: DashboardActivity) : Dialog(activity) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_dialog_rate_us)
            // Rate us asks the store for its in-app review; remind later only closes the dialog.
            findViewById<View>(R.id.btn_rate_us)?.setOnClickListener(DashboardRateUsClickListener(activity, this))
            findViewById<View>(R.id.btn_remind_later)?.setOnClickListener(RateUsDialogClickListener(this))
        }

        companion object {
            /** Asks the store for its in-app review flow. */
            @JvmStatic
            fun openRateUsStore(dashboard: DashboardActivity, dialog: CustomDialogShowRateUsDialog, view: View?) {
                dialog.dismiss()
                dashboard.hideDialogShadow()
                val manager = ReviewManagerFactory.create(dashboard)
                // Kept in the field because onRateUsTaskComplete launches the review flow with
                // this same manager.
                dashboard.reviewManager = manager
                @Suppress("UNCHECKED_CAST")
                manager.requestReviewFlow().addOnCompleteListener(DashboardCompleteListener(dashboard) as OnCompleteListener<ReviewInfo>)
            }

            @JvmStatic
            fun remindLaterClick(dialog: CustomDialogShowRateUsDialog, view: View?) {
                dialog.dismiss()
                // Hides the shadow directly, as the rate us button does, without waiting for a
                // dismiss listener.
                dialog.activity.hideDialogShadow()
            }
        }
    }
}
