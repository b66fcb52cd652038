/*
 * Shows saved playlist profiles in a RecyclerView, with one extra row for adding a new profile,
 * and drives login and deletion from those rows. A tap on a profile writes its credentials to the
 * login preferences and resolves its user ID. After a 400 ms delay, the profile's import status
 * decides the next step: either a dialog that offers the import screen, or a LoginPresenter login
 * whose result returns to the validateLogin override. That override stores the server and account
 * details and opens DashboardActivity with a shared-element transition built from the tapped row,
 * kept in globalHolder. A long press opens a menu that either repeats the tap flow or asks to
 * confirm deletion. On confirmation the arguments are copied into the selected* fields, so the
 * deletion error dialog can retry the same deletion.
 */
package com.bravovik.smarterspro.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.util.Pair
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.activity.ImportDataActivity
import com.bravovik.smarterspro.activity.MultiUserActivity
import com.bravovik.smarterspro.activity.RoutingActivity
import com.bravovik.smarterspro.callback.LoginCallback
import com.bravovik.smarterspro.interfaces.LoginInterface
import com.bravovik.smarterspro.model.MultiUserDBModel
import com.bravovik.smarterspro.presenter.LoginPresenter
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor
import java.util.ArrayList

/**
 * settingsData is changed in place by deletePlaylist, so the caller's list shrinks along with the
 * adapter. Both SharedPreferences may be null, in which case every preference write here is
 * skipped. ivLogo is only read when opening RoutingActivity.
 */
class MultiUserAdapter(
    val context: Context,
    val settingsData: ArrayList<MultiUserDBModel>,
    val clMainContainer: ConstraintLayout,
    val ivLogo: ImageView?,
    val loginPreferencesSharedPref: SharedPreferences?,
    val settingsPreferencesSharedPref: SharedPreferences?

) : RecyclerView.Adapter<MultiUserAdapter.ViewHolder>(), LoginInterface {

    /**
     * Assigned in onAttachedToRecyclerView and holds the RecyclerView this adapter was last
     * attached to.
     */
    private var mRecyclerView: RecyclerView? = null
    /**
     * Set on each profile tap before the login runs, and read later in the delayed dashboard
     * launch as the source of the shared-element views. A second tap before the login result
     * arrives replaces it.
     */
    private var globalHolder: ViewHolder? = null
    /**
     * Returned by getItemViewType for normal profile rows and as the fallback when the type check
     * throws.
     */
    private val VIEW_TYPE_PLAYLIST = 1
    /**
     * Returned only for the row whose type matches the string from StringDecryptor.decrypt; that
     * row is bound as the "add user" tile.
     */
    private val VIEW_TYPE_ADD_PLAYLIST = 2

    /**
     * Keeps a reference to the presenter created on the latest login tap.
     */
    private var loginPresenter: LoginPresenter? = null
    var customDialogDeleteUser: CustomDialogDeleteUser? = null

    /**
     * The selected* fields are filled only when the delete dialog's Yes button is pressed. The
     * retry button in CustomDialogPlaylistDeletionError reads them to repeat exactly that
     * deletion.
     */
    private var selectedName: String? = null
    private var selectedUsername: String? = null
    private var selectedPassword: String? = null
    private var selectedMagportal: String? = null
    /**
     * -1 until a deletion is confirmed; deletePlaylist's bounds check skips removal for a negative
     * position.
     */
    private var selectedUserID = -1
    private var selectedListPosition = -1
    var customDialogPlaylistDeletionError: CustomDialogPlaylistDeletionError? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set on each tap and read inside the delayed callback, where they are passed to
     * validateLogin.
     */
    private var username: String? = null
    private var password: String? = null
    /**
     * A null type, or any other value, gives a playlist row. Any exception, such as an index
     * outside settingsData, also falls back to a playlist row instead of failing the bind.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            if (settingsData[position].type != null && settingsData[position].type == StringDecryptor.decrypt(
                    "ScKit-0c2953b8f7b80dc36112c15be87f2f9f",
                    "ScKit-a860fe441f6d1366"
                )
            ) {
                VIEW_TYPE_ADD_PLAYLIST
            } else {
                VIEW_TYPE_PLAYLIST
            }
        } catch (e: Exception) {
            VIEW_TYPE_PLAYLIST
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiUserAdapter.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.multi_user_adapter, parent, false)
        return ViewHolder(v)
    }


    override fun getItemCount(): Int {
        return settingsData.size
    }

    @SuppressLint("DiscouragedApi")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The type is recomputed here from settingsData rather than taken from the holder, so the
        // bind always matches the current list contents.
        val viewType = getItemViewType(position)
        if (viewType == VIEW_TYPE_PLAYLIST) {
            val playlistName = settingsData[position].name
            val playlistIcon = settingsData[position].playlistIcon

            holder.tvProfileName.text = playlistName
            // This local shadows the bind position only inside this branch. The click and
            // long-click listeners below read the holder's current adapter position instead.
            var position = 0

            try {
                // The stored icon value is used as an index into R.array.profile_icons. If parsing
                // throws, the index stays 0 and the first icon in the array is shown.
                position = Common.parseIntZero(playlistIcon)
            } catch (e: Exception) {
            }
            // The TypedArray is read once for a single drawable and then recycled, so it is not
            // reused across binds.
            val tArray = context.resources.obtainTypedArray(R.array.profile_icons)
            val drawable: Drawable = tArray.getDrawable(position)!!
            holder.ivProfileIcon.setImageDrawable(drawable)
            tArray.recycle()
        } else if (viewType == VIEW_TYPE_ADD_PLAYLIST) {

            // Remove box background
            holder.ivProfileIcon.background = null
            // The add tile gets a fixed drawable and the add_user label; the click listener below
            // relies on this label to spot the tile.
            holder.ivProfileIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.box_add_playlist
                )
            )
            holder.tvProfileName.text = context.resources.getString(R.string.add_user)
        }
        // The add tile is detected by comparing the label text with the add_user string, not by
        // view type. A profile whose name is exactly that string therefore also opens
        // RoutingActivity.
        holder.clContainer.setOnClickListener {
            if (holder.tvProfileName.text == context.resources.getString(R.string.add_user)) {
                proceedToRoutingActivity()
            } else {
                // The position is read at click time because deletions can move rows after
                // binding. NO_POSITION means the holder is being removed, so the tap is ignored.
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                globalHolder = holder
                // Progress is shown and the layout blocked here. Every outcome below must undo
                // both: the no-content branch, each failure path in validateLogin, and the delayed
                // dashboard launch.
                if (context is MultiUserActivity) {
                    (context as MultiUserActivity).showProgress()
                    (context as MultiUserActivity).blockLayoutOnProgress()
                }
                username = settingsData[position].username
                password = settingsData[position].password
                // These are the row's own stored values. On a successful login, validateLogin
                // replaces username and password with the server's values and rewrites the MAG
                // server URL as address:port.
                loginPreferencesSharedPref?.edit()
                    ?.putString(AppConst.LOGIN_PREF_USERNAME, settingsData[position].username)?.apply()
                loginPreferencesSharedPref?.edit()
                    ?.putString(AppConst.LOGIN_PREF_PASSWORD, settingsData[position].password)?.apply()
                loginPreferencesSharedPref?.edit()
                    ?.putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, settingsData[position].magportal)?.apply()
                // The ID is looked up from the row's six stored fields. The !! throws if either
                // the handler or the result is null, before any delayed work is posted.
                val userID = Common.multiUserDBHandler?.getAutoIdLoggedInUser(
                    settingsData[position].name,
                    username,
                    password,
                    settingsData[position].magportal,
                    settingsData[position].type,
                    settingsData[position].magportal2
                )!!
                // The same userID is captured by the delayed block below and used for the status
                // lookup.
                Common.setUserID(userID, context)
                // Either ask to download the playlist content or log in, depending on the import status
                Handler(Looper.getMainLooper()).postDelayed({
                    // The first two status entries are checked. Only when neither is
                    // DOWNLOADED_STATUS is the no-content dialog shown; if either one is
                    // downloaded, the login proceeds. For example, [DOWNLOADED, other] logs in.
                    // With an empty list neither branch runs, so the progress and layout block
                    // from the tap stay in place.
                    val statusList = Common.liveStreamDBHandler?.getdateDBStatus(userID)!!
                    if (statusList.isNotEmpty()) {
                        if (statusList[0].status != AppConst.DOWNLOADED_STATUS &&
                            statusList[1].status != AppConst.DOWNLOADED_STATUS
                        ) {
                            username = settingsData[position].username
                            password = settingsData[position].password
                            loginPreferencesSharedPref?.edit()
                                ?.putString(AppConst.LOGIN_PREF_USERNAME, settingsData[position].username)
                                ?.apply()
                            loginPreferencesSharedPref?.edit()
                                ?.putString(AppConst.LOGIN_PREF_PASSWORD, settingsData[position].password)
                                ?.apply()
                            loginPreferencesSharedPref?.edit()
                                ?.putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, settingsData[position].magportal)
                                ?.apply()
                            // Progress is cleared before the dialog appears, because this branch
                            // never reaches validateLogin to clear it.
                            if (context is MultiUserActivity) {
                                (context as MultiUserActivity).dismissProgress()
                                (context as MultiUserActivity).unBlockLayoutOnProgress()
                            }
                            val activity = context as MultiUserActivity
                            // The dialog cannot be cancelled, so the user must pick either the
                            // import button or the cancel button.
                            val dialog: Dialog = CustomDialogNoContentAvailable(activity)
                            dialog.setCanceledOnTouchOutside(false)
                            dialog.setCancelable(false)
                            dialog.show()
                        } else {
                            // The icon and name are saved only on this login path, not when the
                            // no-content dialog is shown.
                            loginPreferencesSharedPref?.edit()
                                ?.putString(AppConst.LOGIN_PREF_PLAYLIST_ICON, settingsData[position].playlistIcon)
                                ?.apply()
                            loginPreferencesSharedPref?.edit()
                                ?.putString(AppConst.LOGIN_PREF_PLAYLIST_NAME, settingsData[position].name)
                                ?.apply()
                            // The presenter gets this adapter as its LoginInterface, so its
                            // results come back through the overrides further down.
                            val presenter = LoginPresenter(this, context)
                            loginPresenter = presenter
                            presenter.validateLogin(username, password)
                        }
                    }
                }, 400)
            }
        }
        // Only playlist rows open the menu. The handler returns true in every case, so a long
        // press never also fires the click listener.
        holder.clContainer.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return true
                if (getItemViewType(position) == VIEW_TYPE_PLAYLIST) {
                    val model = settingsData[position]
                    popmenu(
                        holder,
                        position,
                        model.name,
                        model.id,
                        v,
                        model.username,
                        model.password,
                        model.magportal
                    )
                }
                return true
            }
        })
    }

    /**
     * Builds the per-row menu. Its delete item forwards the row's name, ID and credentials to the
     * confirmation dialog.
     */
    @SuppressLint("RestrictedApi")
    fun popmenu(
        holder: ViewHolder,
        position: Int,
        name: String?,
        userID: Int,
        view: View,
        username: String?,
        password: String?,
        magportal: String?
    ) {
        val model = settingsData[position]
        val popup = PopupMenu(context, holder.clContainer)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.menu_card_multiuser, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            val itemId = item.itemId
            if (itemId == R.id.delete_user) {
                showDeleteUserDialog(
                    context as MultiUserActivity,
                    name,
                    username,
                    password,
                    magportal,
                    position,
                    userID
                )
            } else if (itemId == R.id.login_user) {
                // Login from the menu simulates a tap on the row, so it runs the same status check
                // and login flow as the click listener.
                holder.clContainer.performClick()
            }
            // Returning false marks the item as not consumed; the chosen action has already been
            // started at this point.
            false
        }
        popup.show()
    }

    // inner class to hold a reference to each item of RecyclerView
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivProfileIcon: ImageView = itemView.findViewById<View>(R.id.iv_playlist_icon) as ImageView
        var tvProfileName: TextView = itemView.findViewById<View>(R.id.tv_profile_name) as TextView
        var clContainer: ConstraintLayout = itemView.findViewById<View>(R.id.cl_container) as ConstraintLayout
    }

    /**
     * Intentionally left empty; the finish callback needs no handling here.
     */
    override fun onFinish() {

    }

    /**
     * Results fall through these branches in order. A null callback, or a missing userLoginInfo or
     * serverInfo, leads to loginFailed. An auth value other than 1 leads to an invalid-credentials
     * toast. A status equal to the StringDecryptor value saves the account details and opens the
     * dashboard. Any other status shows invalid_status followed by that status.
     */
    override fun validateLogin(
        myLoginClass: LoginCallback?,
        selectedServerUrl: String?,
    ) {
        if (myLoginClass?.userLoginInfo != null && myLoginClass.serverInfo != null) {
            if (myLoginClass.userLoginInfo != null) {
                val auth = myLoginClass.userLoginInfo?.auth
                // Both null and any value other than 1, for example 0, count as failed
                // authentication.
                if (auth == null || auth != 1) {
                    if (context is MultiUserActivity) {
                        val mActivity = context as MultiUserActivity
                        mActivity.dismissProgress()
                        mActivity.unBlockLayoutOnProgress()
                    }
                    val mInvalidCredentials = context.resources.getString(R.string.invalid_playlist_credentials)
                    Common.showToast(context, mInvalidCredentials)
                } else {
                    val status = myLoginClass.userLoginInfo?.status
                    if (status == StringDecryptor.decrypt(
                            "ScKit-080831af970352a3ef86d5eae3c96253",
                            "ScKit-0d8022247ad7c340"
                        )
                    ) {
                        val userName = myLoginClass.userLoginInfo?.username
                        val passWord = myLoginClass.userLoginInfo?.password
                        val port = myLoginClass.serverInfo?.port
                        val address = myLoginClass.serverInfo?.url
                        val expiryDate = myLoginClass.userLoginInfo?.expDate
                        val isTrial = myLoginClass.userLoginInfo?.isTrial
                        val activeConnection = myLoginClass.userLoginInfo?.activeCons
                        val createdAt = myLoginClass.userLoginInfo?.createdAt
                        val maxConnections = myLoginClass.userLoginInfo?.maxConnections
                        val allowedOutputFormat = myLoginClass.userLoginInfo?.allowedOutputFormats
                        val serverProtocol = myLoginClass.serverInfo?.serverProtocal
                        val serverHttpsPort = myLoginClass.serverInfo?.httpsPort
                        val serverRtmpPort = myLoginClass.serverInfo?.rtmpPort
                        val timeZone = myLoginClass.serverInfo?.timezone
                        // Only reads the first allowed format when the list is non-empty; nothing
                        // else in this method depends on it.
                        if (allowedOutputFormat != null && allowedOutputFormat.isNotEmpty()) {
                            val rtmpFormat = allowedOutputFormat[0]
                        }

                        // Each value is written through its own editor and applied asynchronously.
                        // By the SharedPreferences contract, putString with null removes that key
                        // instead of storing a value.
                        loginPreferencesSharedPref?.edit()
                            ?.putString(AppConst.LOGIN_PREF_USERNAME, userName)?.apply()
                        loginPreferencesSharedPref?.edit()
                            ?.putString(AppConst.LOGIN_PREF_PASSWORD, passWord)?.apply()
                        loginPreferencesSharedPref?.edit()
                            ?.putString(AppConst.LOGIN_PREF_SERVER_PORT, port)?.apply()
                        loginPreferencesSharedPref?.edit()
                            ?.putString(AppConst.LOGIN_PREF_SERVER_URL, address)?.apply()
                        loginPreferencesSharedPref?.edit()
                            ?.putString(AppConst.LOGIN_PREF_EXP_DATE, expiryDate)?.apply()
                        loginPreferencesSharedPref?.edit()
                            ?.putString(AppConst.LOGIN_PREF_IS_TRIAL, isTrial)?.apply()
                        loginPreferencesSharedPref?.edit()
                            ?.putString(AppConst.LOGIN_PREF_ACTIVE_CONS, activeConnection)?.apply()
                        loginPreferencesSharedPref?.edit()
                            ?.putString(AppConst.LOGIN_PREF_CREATE_AT, createdAt)?.apply()
                        loginPreferencesSharedPref?.edit()
                            ?.putString(AppConst.LOGIN_PREF_MAX_CONNECTIONS, maxConnections)?.apply()
                        loginPreferencesSharedPref?.edit()
                            ?.putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, "$address:$port")?.apply()
                        loginPreferencesSharedPref?.edit()
                            ?.putString(AppConst.LOGIN_PREF_SERVER_PROTOCOL, serverProtocol)?.apply()
                        loginPreferencesSharedPref?.edit()
                            ?.putString(AppConst.LOGIN_PREF_SERVER_HTTPS_PORT, serverHttpsPort)?.apply()
                        loginPreferencesSharedPref?.edit()
                            ?.putString(AppConst.LOGIN_PREF_SERVER_RTMP_PORT, serverRtmpPort)?.apply()
                        loginPreferencesSharedPref?.edit()
                            ?.putString(AppConst.LOGIN_PREF_SERVER_TIME_ZONE, timeZone)?.apply()
                        // The shared poster lists and the EPG cache in AppConst are emptied, and
                        // the adult-block check flag is set to true before switching to this
                        // profile.
                        AppConst.homeFragmentPosterList.clear()
                        AppConst.moviesFragmentPosterList.clear()
                        AppConst.seriesFragmentPosterList.clear()
                        AppConst.xmlEPG.clear()
                        AppConst.needToCheckAdultBlockStatus = true
                        // The launch runs 500 ms later on the main looper. It first clears the
                        // progress and the layout block set on tap.
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (context is MultiUserActivity) {
                                val mActivity = context as MultiUserActivity
                                mActivity.dismissProgress()
                                mActivity.unBlockLayoutOnProgress()
                            }
                            if (context is AppCompatActivity) {
                                val imageViewTransitionName =
                                    StringDecryptor.decrypt(
                                        "ScKit-47686dcdeb01d0ae5873ce493c0bae63",
                                        "ScKit-a860fe441f6d1366"
                                    )
                                // The transition names are set on the tapped row's views. The same
                                // strings are paired with those views below, so each view and its
                                // name must stay in step.
                                globalHolder?.ivProfileIcon?.transitionName =
                                    imageViewTransitionName // Set transition name for ImageView

                                val textViewTransitionName =
                                    StringDecryptor.decrypt(
                                        "ScKit-ca979c56f5fb931d641a7cdb0c876f97",
                                        "ScKit-a860fe441f6d1366"
                                    )
                                globalHolder?.tvProfileName?.transitionName =
                                    textViewTransitionName // Set transition name for TextView

                                // The dashboard intent carries a single extra whose key and value
                                // both come from StringDecryptor.decrypt.
                                val dashboardIntent =
                                    Intent(context, DashboardActivity::class.java).putExtra(
                                        StringDecryptor.decrypt(
                                            "ScKit-a32497390b302accc2d0b9f1d7591701",
                                            "ScKit-a860fe441f6d1366"
                                        ), StringDecryptor.decrypt(
                                            "ScKit-ae5bf3679077e3adab31976bc3844814",
                                            "ScKit-a860fe441f6d1366"
                                        )
                                    )
                                // globalHolder!! throws if no row has been tapped since the
                                // adapter was created. The text view in the second pair uses a
                                // safe call instead.
                                val objectAVOI: Pair<View, String> = Pair.create(
                                    globalHolder!!.ivProfileIcon,
                                    imageViewTransitionName
                                )
                                val objectAVOI2: Pair<View, String> =
                                    Pair.create(globalHolder?.tvProfileName, textViewTransitionName)

                                // The scene transition animates the row's icon and name into the
                                // new activity under the two names set above.
                                val options = ActivityOptions.makeSceneTransitionAnimation(
                                    context as Activity,
                                    objectAVOI,
                                    objectAVOI2
                                )
                                context.startActivity(
                                    dashboardIntent,
                                    options.toBundle()
                                )
                            }
                        }, 500)
                    } else {
                        // The login was authenticated but returned an unexpected status. Progress
                        // is cleared and the toast shows invalid_status, a space, then the
                        // returned status.
                        if (context is MultiUserActivity) {
                            val mActivity = context as MultiUserActivity
                            mActivity.dismissProgress()
                            mActivity.unBlockLayoutOnProgress()
                        }
                        Common.showToast(
                            context,
                            context.resources.getString(R.string.invalid_status) + " " + status
                        )
                    }
                }
            } else {
                if (context is MultiUserActivity) {
                    val mActivity = context as MultiUserActivity
                    mActivity.dismissProgress()
                    mActivity.unBlockLayoutOnProgress()
                }
                onFailed(context.resources.getString(R.string.invalid_server_response))
            }
        } else {
            loginFailed()
        }
    }

    /**
     * message.toString() turns a null message into the text "null", which is not empty, so a null
     * message still shows a toast reading "null".
     */
    override fun onFailed(message: String?) {
        if (message.toString().isNotEmpty()) {
            val text = "" + message
            Common.showToast(context, text)
        }
    }

    /**
     * Left empty; this adapter only handles single logins, not re-validation.
     */
    override fun reValidateLogin(
        myLoginClass: LoginCallback?,
        selectedServerUrl: String?,
        position: Int,
        checkList: ArrayList<String>?,
    ) {

    }

    override fun validateloginMultiDNS(myLoginClass: LoginCallback?, selectedServerUrl: String?) {}

    override fun stopLoaderMultiDNS(username: String?) {}

    override fun atStart() {}


    override fun validateLoginActivation(selectedServerUrl: String?, username: String?) {}

    /**
     * A MAG login failure gets the same handling as a missing login response: progress is cleared
     * and an invalid-details toast is shown.
     */
    override fun magFailedtoLogin(message: String?) {
        loginFailed()
    }

    override fun validateLoginActivationFailed(message: String?) {

    }

    override fun magFailedtoLoginMultiDNS(username: String?) {}

    override fun stopLoader(username: String?) {}


    /**
     * The parent's attach logic runs first, then the RecyclerView is stored.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }


    /**
     * Clears progress only when hosted in MultiUserActivity, then shows invalid_detail. Any
     * exception, such as from resources or the toast, is swallowed.
     */
    private fun loginFailed() {
        try {
            if (this.context is MultiUserActivity) {
                (context as MultiUserActivity).dismissProgress()
                (context as MultiUserActivity).unBlockLayoutOnProgress()
            }
            val mInvalidCredentials: String = context.resources.getString(R.string.invalid_detail)
            Common.showToast(context, mInvalidCredentials)
        } catch (e: Exception) {
        }
    }

    /**
     * A confirmation dialog built on the exit-app layout, with its title, message and button
     * labels replaced. It holds one row's data until Yes copies that data into the adapter's
     * selected* fields.
     */
    inner class CustomDialogDeleteUser(
        private val c: Activity, private val selected_name: String?,
        private val selected_username: String?,
        private val selected_password: String?,
        private val selected_magportal: String?,
        private val listPosition: Int, private val userID: Int
    ) : Dialog(c) {

        private var btnYes: LinearLayout? = null
        private var btnNo: LinearLayout? = null
        private var tvPositiveButton: TextView? = null
        private var tvNegativeButton: TextView? = null
        private var dialogMessage: TextView? = null
        private var dialogTitle: TextView? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)
            btnYes = findViewById(R.id.btn_exit)
            btnNo = findViewById(R.id.btn_cancel)
            tvPositiveButton = findViewById(R.id.tv_positive_button)
            tvNegativeButton = findViewById(R.id.tv_negative_button)
            dialogMessage = findViewById(R.id.title_exit_app)
            dialogTitle = findViewById(R.id.container_top)

            // Both buttons share one listener type, which recolors the label selected by the
            // focused view's tag.
            btnYes?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnNo?.onFocusChangeListener = OnFocusChangeAccountListener()

            dialogMessage?.text = context.resources.getString(R.string.delete_message)
            tvPositiveButton?.text = context.resources.getString(R.string.yes)
            tvNegativeButton?.text = context.resources.getString(R.string.no)
            dialogTitle?.text = context.getString(R.string.delete_playlist)

            // Yes starts focused so that a direct key press confirms the deletion.
            btnYes?.requestFocus()
            // Yes does not dismiss the dialog itself. deletePlaylist dismisses it through
            // customDialogDeleteUser, which showDeleteUserDialog set to this same dialog.
            btnYes?.setOnClickListener {
                try {
                    selectedName = selected_name
                    selectedUsername = selected_username
                    selectedPassword = selected_password
                    selectedMagportal = selected_magportal
                    selectedUserID = userID
                    selectedListPosition = listPosition
                    deletePlaylist(
                        selectedName,
                        selectedUsername,
                        selectedPassword,
                        selectedMagportal,
                        selectedListPosition,
                        selectedUserID
                    )
                } catch (ignored: Exception) {
                }
            }
            // The shadow is hidden here and again by the dismiss listener added in
            // showDeleteUserDialog.
            btnNo?.setOnClickListener {
                try {
                    (context as MultiUserActivity).hideShadowBehindDialog()
                } catch (ignored: Exception) {
                }
                dismiss()
            }
        }

        /**
         * A view tagged with noTag colors the positive label, and one tagged with yesTag colors
         * the negative label. Gaining focus sets white; losing focus sets the theme's secondary
         * text color. An untagged or null view returns without any change.
         */
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                val yesTag =
                    StringDecryptor.decrypt(
                        "ScKit-12b82570ac8ba06ad48e7f3ee101f8fc",
                        "ScKit-220b3977b4b9f784"
                    )
                val noTag =
                    StringDecryptor.decrypt(
                        "ScKit-cf4e45516eee5dd29a9a0222d53eace0",
                        "ScKit-220b3977b4b9f784"
                    )
                try {
                    val textView: TextView?
                    val color =
                        if (hasFocus) {
                            if (v != null && v.tag == noTag) {
                                textView = tvPositiveButton
                                ResourcesCompat.getColor(context.resources, R.color.white, null)
                            } else if (v != null && v.tag == yesTag) {
                                textView = tvNegativeButton
                                ResourcesCompat.getColor(context.resources, R.color.white, null)
                            } else {
                                return
                            }
                        } else {
                            if (v != null && v.tag == noTag) {
                                textView = tvPositiveButton
                                Common.getColorAccordingToTheme(context, android.R.attr.textColorSecondary)
                            } else if (v != null && v.tag == yesTag) {
                                textView = tvNegativeButton
                                Common.getColorAccordingToTheme(context, android.R.attr.textColorSecondary)
                            } else {
                                return
                            }
                        }
                    textView?.setTextColor(color)

                } catch (ignored: Exception) {
                }
            }
        }


    }

    /**
     * The dialog cannot be cancelled, so it closes only through Yes (via deletePlaylist) or No.
     * The shadow is shown after show(), and the dismiss listener hides it for both ways out.
     * activity!! throws if it is null.
     */
    private fun showDeleteUserDialog(
        activity: Activity?,
        selected_name: String?,
        selected_username: String?,
        selected_password: String?,
        selected_magportal: String?,
        listPosition: Int,
        userID: Int
    ) {
        // Stored in the field so deletePlaylist can dismiss this instance after it finishes.
        customDialogDeleteUser = CustomDialogDeleteUser(
            activity!!,
            selected_name,
            selected_username,
            selected_password,
            selected_magportal,
            listPosition,
            userID
        )
        customDialogDeleteUser!!.setCancelable(false)
        customDialogDeleteUser?.setCanceledOnTouchOutside(false)
        customDialogDeleteUser?.show()
        try {
            (context as MultiUserActivity).showShadowBehindDialog()
        } catch (ignored: Exception) {

        }

        customDialogDeleteUser?.setOnDismissListener {
            try {
                (context as MultiUserActivity).hideShadowBehindDialog()
            } catch (ignored: Exception) {

            }
        }
    }

    /**
     * Runs on the main dispatcher in the activity's lifecycleScope, so the work is cancelled if
     * that activity is destroyed. If the context is not MultiUserActivity, nothing happens.
     */
    private fun deletePlaylist(
        selectedName: String?,
        selectedUsername: String?,
        selectedPassword: String?,
        selectedMagportal: String?,
        selectedListPosition: Int,
        selectedUserID: Int
    ) {
        if (context is MultiUserActivity) {
            val activity = context as MultiUserActivity
            activity.lifecycleScope.launch(Dispatchers.Main) {
                try {
                    // Drop the deleted playlist from the shown list
                    if (selectedListPosition >= 0 && selectedListPosition < settingsData.size) {
                        // The database delete runs before the list removal. If it throws, the list
                        // stays as it was and the error dialog offers a retry.
                        Common.multiUserDBHandler?.deleteUserAPI(selectedUserID)
                        settingsData.removeAt(selectedListPosition)
                        notifyItemRemoved(selectedListPosition)
                    }
                    customDialogDeleteUser?.dismiss()
                } catch (e: Exception) {
                    customDialogDeleteUser?.dismiss()
                    customDialogPlaylistDeletionError = CustomDialogPlaylistDeletionError(activity)
                    customDialogPlaylistDeletionError?.setCancelable(false)
                    customDialogPlaylistDeletionError?.show()
                }
            }
        }
    }

    /**
     * Reuses the no-content layout with error texts. Retry dismisses the dialog and repeats
     * deletePlaylist using the selected* fields filled by the delete dialog's Yes button.
     */
    inner class CustomDialogPlaylistDeletionError(private val context: Activity) : Dialog(context) {
        var btnRetry: LinearLayout? = null
        var btnLogout: LinearLayout? = null
        var tvLogout: TextView? = null
        var tvTitle: TextView? = null
        var tvMessage: TextView? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_no_content_available)
            btnRetry = findViewById(R.id.btn_retry)
            btnLogout = findViewById(R.id.btn_logout)
            tvLogout = findViewById(R.id.tv_logout)
            tvTitle = findViewById(R.id.tv_title)
            tvMessage = findViewById(R.id.tv_message)

            // The button named btnLogout is labeled cancel here and only dismisses the dialog.
            tvLogout?.text = context.resources.getString(R.string.cancel)
            tvMessage?.text = context.resources.getString(R.string.unable_to_download_retry_again)
            tvTitle?.text = context.resources.getString(R.string.error)

            btnRetry?.requestFocus()

            btnRetry?.setOnClickListener {
                dismiss()
                deletePlaylist(
                    selectedName,
                    selectedUsername,
                    selectedPassword,
                    selectedMagportal,
                    selectedListPosition,
                    selectedUserID
                )
            }
            btnLogout?.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Shown when the tapped profile has no downloaded content. The retry button leads to the
     * import screen, and the button labeled cancel only closes the dialog.
     */
    inner class CustomDialogNoContentAvailable(private val context: Activity) : Dialog(context) {

        var btnRetry: LinearLayout? = null
        var btnLogout: LinearLayout? = null
        var tvLogout: TextView? = null
        var tvTitle: TextView? = null
        var tvMessage: TextView? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_no_content_available)

            btnRetry = findViewById(R.id.btn_retry)
            btnLogout = findViewById(R.id.btn_logout)
            tvLogout = findViewById(R.id.tv_logout)
            tvTitle = findViewById(R.id.tv_title)
            tvMessage = findViewById(R.id.tv_message)
            tvLogout?.text = context.resources.getString(R.string.cancel)
            tvMessage?.text = context.resources.getString(R.string.need_to_download_playlist)
            tvTitle?.text = context.resources.getString(R.string.playlist_is_empty)
            btnRetry?.requestFocus()

            btnRetry?.setOnClickListener {
                dismiss()
                proceedToImportActivity()
            }

            btnLogout?.setOnClickListener {
                dismiss()
            }

        }
    }

    /**
     * Starts ImportDataActivity and finishes MultiUserActivity, so the profile list is no longer
     * in the back stack. Nothing happens for any other context.
     */
    private fun proceedToImportActivity() {
        if (context is MultiUserActivity) {
            val activity = context as MultiUserActivity
            activity.startActivity(
                Intent(
                    this.context,
                    ImportDataActivity::class.java
                )
            )
            activity.finish()
        }
    }

    /**
     * Unlike OnFocusChangeAccountListener, this listener checks the tag of its constructor view
     * rather than the view passed in. It sets white on focus and black when focus is lost.
     */
    inner class PopupFocusChangeListener(val view: View, val tvYes: TextView, val tvNo: TextView) :
        View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            val yesTag =
                StringDecryptor.decrypt(
                    "ScKit-da86e422a6b1881a328891892dac666f",
                    "ScKit-249f75c7404b905e"
                )
            val noTag =
                StringDecryptor.decrypt(
                    "ScKit-8cf53f8bbc2c383666d89123a197d840",
                    "ScKit-249f75c7404b905e"
                )
            val textView: TextView
            val color = if (hasFocus) {
                if (view.tag == noTag) {
                    textView = tvYes
                    ResourcesCompat.getColor(context.resources, R.color.white, null)
                } else if (view.tag == yesTag) {
                    textView = tvNo
                    ResourcesCompat.getColor(context.resources, R.color.white, null)
                } else {
                    return
                }
            } else {
                if (view.tag == noTag) {
                    textView = tvYes
                    ResourcesCompat.getColor(context.resources, R.color.black, null)
                } else if (view.tag == yesTag) {
                    textView = tvNo
                    ResourcesCompat.getColor(context.resources, R.color.black, null)
                } else {
                    return
                }
            }
            textView.setTextColor(color)
        }
    }

    /**
     * Posted to the main looper. It sets a Fade enter transition and shares ivLogo under the name
     * from StringDecryptor.decrypt. Any exception, including a null ivLogo hitting !!, falls back
     * to starting RoutingActivity without options. If the context is not MultiUserActivity, the
     * try block starts nothing and no exception occurs.
     */
    private fun proceedToRoutingActivity() {
        Handler(Looper.getMainLooper()).post {
            // Shared element transition code
            try {
                val sharedTransition = Fade()
                if (context is MultiUserActivity) {
                    val activity = context as MultiUserActivity
                    activity.window.enterTransition = sharedTransition
                    val intent = Intent(
                        context,
                        RoutingActivity::class.java
                    )
                    val mp = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        context as Activity, ivLogo!!,
                        StringDecryptor.decrypt(
                            "ScKit-1b9df3e8a181844e6240e51898f1c74a",
                            "ScKit-6697df6a42b47b76"
                        )
                    )
                    context.startActivity(intent, mp.toBundle())
                }
            } catch (ignored: Exception) {
                val intent = Intent(
                    context,
                    RoutingActivity::class.java
                )
                context.startActivity(intent)
            }
        }
    }
}
