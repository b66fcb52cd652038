package com.bravovik.smarterspro.activity

import android.content.Context
import android.os.Build
import android.transition.Fade
import android.transition.Transition
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.adapter.SeasonsListAdapter
import com.bravovik.smarterspro.adapter.SeriesEpisodesAdapter
import com.bravovik.smarterspro.callback.SeasonsDetailCallback
import com.bravovik.smarterspro.databinding.ActivitySeriesInfoBinding
import com.bravovik.smarterspro.interfaces.SearchTVShowsInterface
import com.bravovik.smarterspro.interfaces.SeriesInterface
import com.bravovik.smarterspro.utils.Common
import org.json.JSONObject

class SeriesInfoActivity : BaseActivity(),
    View.OnClickListener, SearchTVShowsInterface, SeriesInterface {

    private val seasonsDetailCallbacks1 = ArrayList<SeasonsDetailCallback>()

    // Reads one season entry (obj[key]) and adds it to seasonsDetailCallbacks1;
    // empty strings and 0 / -1 numbers fall back to "" and -1.
    private fun seasonSetFromJson2(obj: JSONObject, key: String) {
        // Field names are resolved through StringDecryptor on every call, not cached.
        val keyCoverBig =
            StringDecryptor.decrypt("ScKit-6ade69d08d694e4ffba9072cce08c0c6", "ScKit-fe693e4aa6eccd20")
        val keyCover =
            StringDecryptor.decrypt("ScKit-241042c150cde1c03057a48036aa82c8", "ScKit-fe693e4aa6eccd20")
        val keyOverview =
            StringDecryptor.decrypt("ScKit-6812e53c454fdada0f736853c8896603", "ScKit-c48e00040f3bd000")
        val keyName =
            StringDecryptor.decrypt("ScKit-9588254ec39d3237c641ba5f1c621ad4", "ScKit-c48e00040f3bd000")
        val keyAirDate =
            StringDecryptor.decrypt("ScKit-d13bd30fd1ed86b9aa535db4b14a5cbd", "ScKit-c48e00040f3bd000")
        val keySeasonNumber =
            StringDecryptor.decrypt("ScKit-6d81339600d8de6efbf6dcd1f462c036", "ScKit-c48e00040f3bd000")
        val keyId =
            StringDecryptor.decrypt("ScKit-139b2448d7dbbde1c8852115aecd2015", "ScKit-c48e00040f3bd000")
        val keyEpisodeCount =
            StringDecryptor.decrypt("ScKit-0495c30c632e1b4b7cb0571d2b468fe8", "ScKit-c48e00040f3bd000")

        // Any exception here, such as obj[key] missing or not a JSONObject, or a required field
        // absent or not numeric, drops the whole season silently. Nothing is added to
        // seasonsDetailCallbacks1.
        try {
            val callback = SeasonsDetailCallback()

            // getString throws when the field is absent, so a season without an air date is
            // dropped by the outer catch.
            val airDate = (obj.get(key) as JSONObject).getString(keyAirDate)

            if (airDate != null) {

                if ((obj.get(key) as JSONObject).getString(keyAirDate).length > 0) {
                    callback.setAirDate((obj.get(key) as JSONObject).getString(keyAirDate))
                } else {
                    callback.setAirDate("")
                }
            } else {
                callback.setAirDate("")
            }
            // getInt throws on a non-numeric value and aborts the entry. Both 0 and -1 become -1,
            // so 12 stays 12 but 0 becomes -1.
            callback.setEpisodeCount(
                if ((obj.get(key) as JSONObject).getString(keyEpisodeCount) != null) {
                    if ((obj.get(key) as JSONObject).getInt(keyEpisodeCount) != -1) {
                        if ((obj.get(key) as JSONObject).getInt(keyEpisodeCount) != 0) {
                            (obj.get(key) as JSONObject).getInt(keyEpisodeCount)
                        } else -1
                    } else -1
                } else -1
            )
            (obj.get(key) as JSONObject).getInt(keyId)

            // Same mapping as the episode count: 0 or -1 is stored as -1, and any other id is
            // kept.
            callback.setId(
                if (((obj.get(key) as JSONObject).getInt(keyId)) == -1) -1 else if (((obj.get(key) as JSONObject).getInt(
                        keyId
                    )) == 0
                ) -1 else (obj.get(key) as JSONObject).getInt(keyId)
            )
            (obj.get(key) as JSONObject).getString(keyName)
            val seasonName = if ((obj.get(key) as JSONObject).getString(keyName).length > 0) {
                (obj.get(key) as JSONObject).getString(keyName)
            } else {
                ""
            }
            callback.setName(seasonName)
            (obj.get(key) as JSONObject).getString(keyOverview)
            val overview = if ((obj.get(key) as JSONObject).getString(keyOverview).length > 0) {
                (obj.get(key) as JSONObject).getString(keyOverview)
            } else {
                ""
            }
            callback.setOverview(overview)
            (obj.get(key) as JSONObject).getInt(keySeasonNumber)
            // Season number 0 is stored as -1, the same as -1 itself. A season numbered 0 cannot
            // be told apart from an unset one, while 3 stays 3.
            callback.setSeasonNumber(
                if ((obj.get(key) as JSONObject).getInt(keySeasonNumber)
                    == -1
                ) -1 else if ((obj.get(key) as JSONObject).getInt(keySeasonNumber)
                    == 0
                ) -1 else (obj.get(key) as JSONObject).getInt(keySeasonNumber)
            )

            // Cover fields have their own try, so a missing cover only blanks that field and the
            // season is still added.
            try {

                (obj.get(key) as JSONObject).getString(keyCover)

                // A non-empty cover also overwrites episodeCover, so the cover-big value assigned
                // below wins when both are present.
                val episodeCover1 = if ((obj.get(key) as JSONObject).getString(keyCover).length > 0) {
                    (obj.get(key) as JSONObject).getString(keyCover).also { episodeCover = it }
                } else {
                    ""
                }

                callback.setCover(episodeCover1)

            } catch (e: Exception) {
                callback.setCover("")
            }

            try {

                (obj.get(key) as JSONObject).getString(keyCoverBig)

                val episodeCover2 = if ((obj.get(key) as JSONObject).getString(keyCoverBig).length > 0) {
                    (obj.get(key) as JSONObject).getString(keyCoverBig).also { episodeCover = it }
                } else {
                    ""
                }

                callback.setCoverBig(episodeCover2)

            } catch (e: Exception) {
                callback.setCoverBig("")
            }

            // Only reached once every required field above has been read, so the list holds
            // complete entries only.
            seasonsDetailCallbacks1.add(callback)
        } catch (e: Exception) {
        }
    }

    private var binding: ActivitySeriesInfoBinding? = null
    private var context: Context? = null
    private var episodesAdapter: SeriesEpisodesAdapter? = null
    private var popupWindow: PopupWindow? = null
    private val seasonsArray = ArrayList<Int>()
    private var currentlySelectedSeasonIndex = 0
    private var FirstSeasonNumber = 0
    private var ivBack: ImageView? = null
    private var rvSeasons: RecyclerView? = null
    /**
     * Assigned only when a season has a non-empty cover or cover-big. Reading it before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var episodeCover: String

    private fun setAnimation() {
        val fade: Transition = Fade()
        fade.duration = 400
        window.exitTransition = fade
        window.enterTransition = fade
    }


    private fun setEpisodesAdapter(fromOnResume: Boolean) {
        // The adapter is rebuilt from Common.currentSeasonEpisodeList on every call, even when
        // rvEpisodes is null.
        episodesAdapter = SeriesEpisodesAdapter(
            this,
            Common.currentSeasonEpisodeList
        )
        try {
            if (binding?.rvEpisodes != null) {
                // let yields a new LinearLayoutManager, or null when rvEpisodes is null, and that
                // result is assigned back.
                binding?.rvEpisodes?.let {
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                }.also {
                    binding?.rvEpisodes?.layoutManager = it
                }
                if (binding?.rvEpisodes != null) {
                    binding?.rvEpisodes?.adapter = episodesAdapter
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun showSeasonsListPopup() {
        val popUpView: View = LayoutInflater.from(context).inflate(R.layout.show_seasons_list_popup, null)
        popupWindow = PopupWindow(context)
        val fade: Transition = Fade()
        fade.duration = 400

        // Popup enter and exit transitions are only applied on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupWindow?.let { PopupEnterTransitionHelper.applyEnterTransition(it, fade) }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupWindow?.let {
                PopupExitTransitionHelper.applyExitTransition(it, fade)
            }
        }
        popupWindow?.contentView = popUpView
        // -1 is MATCH_PARENT, so the popup covers the whole window.
        popupWindow?.width =-1
        popupWindow?.height =-1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // The status bar is black while the popup is open. The dismiss listener restores
                // it from the theme.
                window?.statusBarColor =
                    ColorHelper.resolveColor(this, R.color.black)
            } catch (e: Exception) {
            }
        }
        popupWindow?.isOutsideTouchable = true
        // Focusable plus outside-touchable lets the back key and outside taps dismiss the popup,
        // which runs the status-bar restore.
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(null)
        popupWindow?.showAtLocation(popUpView, Gravity.CENTER, 0, 0)

        popupWindow?.setOnDismissListener { applyStatusBarColor(this) }
        // Picks the popup index of the season equal to FirstSeasonNumber. For example, [1, 2, 3]
        // with 2 gives index 1. With no match, the previous index is kept.
        if (seasonsArray.isNotEmpty()) {
            for ((index, season) in seasonsArray.withIndex()) {
                if (season != null) {
                    if ((season) == FirstSeasonNumber) {
                        currentlySelectedSeasonIndex = index
                        break
                    }
                }
            }
        }
        rvSeasons = popUpView.findViewById(R.id.rv_seasons)
        ivBack = popUpView.findViewById(R.id.iv_back)
        ivBack?.setOnClickListener { view -> dismissPopup(this, view) }
        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        val seasonsListAdapter =
            SeasonsListAdapter(this, seasonsArray, popupWindow!!)
        if (rvSeasons != null) {
            val linearLayoutManager = LinearLayoutManager(context)
            rvSeasons?.layoutManager = linearLayoutManager
            rvSeasons?.adapter = seasonsListAdapter
            rvSeasons?.layoutAnimation = controller
        }
    }

    companion object {

        // Restores the status bar colour from the theme's
        // `android.R.attr.colorBackground` when the seasons popup is dismissed.
        private fun applyStatusBarColor(activity: SeriesInfoActivity) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val typedValue = TypedValue()
                    val theme = activity.theme
                    theme?.resolveAttribute(android.R.attr.colorBackground, typedValue, true)
                    // A non-zero resourceId means the attribute points at a colour resource.
                    // Otherwise the raw typedValue.data is passed instead.
                    if (typedValue.resourceId != 0) {
                        activity.window?.statusBarColor = ColorHelper.resolveColor(activity, typedValue.resourceId)
                    } else {
                        activity.window?.statusBarColor = ColorHelper.resolveColor(activity, typedValue.data)
                    }
                }
            } catch (e: Exception) {
            }
        }

        private fun dismissPopup(activity: SeriesInfoActivity, view: View) {
            try {
                // Dismissing fires the popup's dismiss listener, so the status bar colour is
                // restored too.
                activity.popupWindow?.dismiss()
            } catch (e: Exception) {
            }
        }
    }
}
