package com.bravovik.smarterspro.activity

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.database.LiveStreamDBHandler
import com.bravovik.smarterspro.interfaces.SearchTVShowsInterface
import com.bravovik.smarterspro.interfaces.SeriesInterface
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common

// This file is part 2 of 13 of SeriesInfoActivity. It sets up the activity's fields, preferences,
// Firebase references and listeners, and provides static entry points to two popup and click helpers.
// Used here, declared in other parts:
//   private fun initializeSeriesFavoriteValueEventListener()
//   fun initializeRecentlyWatchedSeriesEventListeners()
//   private fun loadIntentsData(activity: SeriesInfoActivity, view: View)
//   private fun showSeasonsListPopup(activity: SeriesInfoActivity)
class SeriesInfoActivity : BaseActivity(), View.OnClickListener, SearchTVShowsInterface, SeriesInterface {
    private var SeriesRecentlyWatchedValueEventListener: ValueEventListener? = null
    private var context: Context? = null
    private var fade_in: Animation? = null
    private var fade_out: Animation? = null
    private var firebaseDBReference: DatabaseReference? = null
    private lateinit var userName: String
    private lateinit var password: String
    private lateinit var rootNode: String

    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var seriesFavoriteValueEventListener: ValueEventListener? = null
    private var trans_bottom_in: Animation? = null
    internal var liveStreamDBHandler: LiveStreamDBHandler? = null

    /**
     * Loads login credentials, animations and Firebase references, then attaches the recently
     * watched and favourite series listeners. It must run before anything reads these fields.
     */
    private fun initializeVariables() {
        liveStreamDBHandler = LiveStreamDBHandler(context)
        loginPreferencesSharedPref =
            getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        // A missing username or password key yields an empty string.
        userName =
            loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!
        password =
            loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_PASSWORD, "")!!

        fade_in = AnimationUtils.loadAnimation(
            context,
            R.anim.fade_in_fill_after
        )
        fade_out = AnimationUtils.loadAnimation(
            context,
            R.anim.fade_out_fill_after
        )
        trans_bottom_in = AnimationUtils.loadAnimation(
            context,
            R.anim.trans_bottom_in
        )
        try {
            // If this fails, the reference stays null and every later ?. chain on it becomes a
            // no-op.
            firebaseDBReference = FirebaseDatabase.getInstance().reference
        } catch (ex: Exception) {
        }
        try {
            rootNode = Common.getFirebaseRootNodeAddress(
                context,
                AppConst.useMD5forFirebaseEncryption
            )
        } catch (ex: Exception) {
        }
        // Both listeners must be created here, before the attach steps below dereference them with
        // !!.
        initializeSeriesFavoriteValueEventListener()
        initializeRecentlyWatchedSeriesEventListeners()
        // Child key used to order the recently watched series entries
        val sortChildKey = StringDecryptor.decrypt(
            "ScKit-43457156979151c6dce915e26d488c01",
            "ScKit-c6ea233efc358c31"
        )
        try {
            // Detaching first means running this setup again leaves one copy of the listener
            // attached, not two. The query has the same path and ordering as the one used to
            // attach.
            if (SeriesRecentlyWatchedValueEventListener != null) {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)
                    ?.child(AppConst.CHILD_PATH_SERIES)?.orderByChild(sortChildKey)
                    ?.removeEventListener(
                        SeriesRecentlyWatchedValueEventListener!!
                    )
            }
            // Any exception here, including an unset rootNode or a null listener, is swallowed and
            // the listener stays unattached.
            firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)
                ?.child(AppConst.CHILD_PATH_SERIES)?.orderByChild(sortChildKey)
                ?.addValueEventListener(
                    SeriesRecentlyWatchedValueEventListener!!
                )
        } catch (ex: Exception) {
        }

        try {
            // Detach and attach sit in separate try blocks, so a failed removal still lets the
            // attach below run.
            if (seriesFavoriteValueEventListener != null) {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                    ?.child(AppConst.CHILD_PATH_SERIES)?.removeEventListener(
                        seriesFavoriteValueEventListener!!
                    )
            }
        } catch (ex: Exception) {
        }

        try {
            firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                ?.child(AppConst.CHILD_PATH_SERIES)?.addValueEventListener(
                    seriesFavoriteValueEventListener!!
                )
        } catch (ex: Exception) {
        }
    }


    companion object {
        @JvmStatic
        fun showSeasonsListPopup2(seriesInfoActivity: SeriesInfoActivity) {
            showSeasonsListPopup(seriesInfoActivity)
        }

        @JvmStatic
        fun loadIntentsData2(seriesInfoActivity: SeriesInfoActivity, view: View) {
            loadIntentsData(seriesInfoActivity, view)
        }

    }
}
