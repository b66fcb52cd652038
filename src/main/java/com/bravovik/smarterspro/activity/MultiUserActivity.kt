/*
 * Shows the stored users as a wrapped, centred grid of cards, and makes back navigation ask before
 * quitting the app. onCreate inflates the view binding and opens the login and settings
 * preferences. It then builds the list from Common.multiUserDBHandler and hands it, with those
 * preferences and two layout views, to MultiUserAdapter. Back presses open
 * Common.showAppExitDialog with this activity as its listener, so the dialog's cancel and confirm
 * callbacks either hide the dim shadow or end every activity and the process. Public helpers let
 * other code holding this activity toggle the shadow, progress bar and overlay.
 */
package com.bravovik.smarterspro.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.bravovik.smarterspro.adapter.MultiUserAdapter
import com.bravovik.smarterspro.callback.OnBackClickListenerFromDialog
import com.bravovik.smarterspro.database.LiveStreamDBHandler
import com.bravovik.smarterspro.database.MultiUserDBHandler
import com.bravovik.smarterspro.databinding.ActivityMultiuserBinding
import com.bravovik.smarterspro.model.MultiUserDBModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import strings.protection.runtime.text.decoding.core.StringDecoder

class MultiUserActivity : BaseActivity(), OnBackClickListenerFromDialog {
    var adapterMultiUser: MultiUserAdapter? = null
    var binding: ActivityMultiuserBinding? = null
    private lateinit var context: Context
    var temp: Boolean = true
    private lateinit var multiUserList: ArrayList<MultiUserDBModel>
    private var settingsPreferencesSharedPref: SharedPreferences? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var multiUserDBHandler: MultiUserDBHandler? = null
    private var liveStreamDBHandler: LiveStreamDBHandler? = null
    /**
     * Preferences must be opened before setMultiUserAdapter, because the adapter receives them as
     * constructor arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMultiuserBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        context = this
        val slide = Fade()
        // Fade of 500 ms played when this activity leaves the screen.
        slide.duration = 500
        window.exitTransition = slide
        binding?.rvMultiuser?.isNestedScrollingEnabled = false
        // Mode 0 is Context.MODE_PRIVATE.
        loginPreferencesSharedPref = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
        settingsPreferencesSharedPref = getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, 0)
        setMultiUserAdapter()
        handleBackPress()
    }

    /**
     * Both branches replace the default finish-on-back with the exit dialog: API 33+ uses the
     * platform dispatcher, older versions use an always-enabled AndroidX callback tied to this
     * activity's lifecycle.
     */
    private fun handleBackPress() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher
                .registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT
                ) { showAppExitDialog() }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showAppExitDialog()
                }
            })
        }
    }

    private fun setMultiUserAdapter() {
        // Precondition: Common.multiUserDBHandler must be set and getAllUsers must return a list,
        // otherwise the !! throws and onCreate fails.
        multiUserList =
            Common.multiUserDBHandler?.getAllUsers()!!
        // Appends one more model after all stored users, empty except for two fields filled by
        // StringDecoder.decrypt, so with 3 stored users the adapter shows 4 items, this one last.
        multiUserList.add(
            MultiUserDBModel(
                "",
                "",
                "",
                "",
                StringDecoder.decrypt(
                    "ScKit-0c2953b8f7b80dc36112c15be87f2f9f",
                    "ScKit-a860fe441f6d1366"
                ),
                "",
                "",
                "",
                StringDecoder.decrypt(
                    "ScKit-8b6ba20df4e1b94811ba450a4c8b3f8f065deac1e1bbe9ee825c5c011f2e1164",
                    "ScKit-29853f8afb736c7c"
                )
            )
        )
        adapterMultiUser = MultiUserAdapter(
            this,
            multiUserList,
            binding!!.clMainContainer,
            binding?.ivLogo,
            loginPreferencesSharedPref,
            settingsPreferencesSharedPref
        )

        // Row direction with wrap flows cards left to right onto new lines, and each line is
        // centred horizontally and its items vertically.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.justifyContent = JustifyContent.CENTER
        layoutManager.alignItems = AlignItems.CENTER
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        binding?.rvMultiuser?.layoutManager = layoutManager
        binding?.rvMultiuser?.setItemAnimator(DefaultItemAnimator())
        binding?.rvMultiuser?.adapter = adapterMultiUser
    }

    /**
     * The shadow is shown before the dialog opens, and onCancelButtonClickedFromDialog hides it
     * again.
     */
    private fun showAppExitDialog() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
        Common.showAppExitDialog(this, this)
    }

    fun showShadowBehindDialog() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
    }

    fun hideShadowBehindDialog() {
        binding?.viewDialogShadow?.visibility = View.GONE
    }

    /**
     * Exceptions are swallowed here and in the three helpers below, so a failed visibility change
     * is ignored silently.
     */
    fun showProgress() {
        try {
            binding?.progressBar?.visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }

    fun dismissProgress() {
        try {
            binding?.progressBar?.visibility = View.GONE
        } catch (_: Exception) {
        }
    }

    /**
     * Shows the vLayerPreventClick view; pair each call with unBlockLayoutOnProgress or it stays
     * visible.
     */
    fun blockLayoutOnProgress() {
        try {
            binding?.vLayerPreventClick?.visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }

    fun unBlockLayoutOnProgress() {
        try {
            binding?.vLayerPreventClick?.visibility = View.GONE
        } catch (_: Exception) {
        }
    }

    override fun onCancelButtonClickedFromDialog() {
        binding?.viewDialogShadow?.visibility = View.GONE
    }

    override fun onPositiveButtonClickedFromDialog() {
        // finishAffinity closes this task's activities, then System.exit ends the process.
        finishAffinity()
        System.exit(0)
        throw RuntimeException(
            StringDecoder.decrypt(
                "ScKit-e5292dfcbd68818769e97c8396b16dc634a4848cb5fe28c5023c2dfa2a8bac9765fea775dc39583c100bf8b3bc0a759162371fea444b1686829b10d717054f3ad01f08be51506024f91a1e8f24dacd32",
                "ScKit-2b70bb2db48b0862"
            )
        )
    }
}
