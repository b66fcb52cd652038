package com.bravovik.smarterspro.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.adapter.MoviesTopAddedPosterAdapter
import com.bravovik.smarterspro.adapter.SeriesTopAddedPosterAdapter
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import com.bravovik.smarterspro.database.LiveStreamDBHandler
import com.bravovik.smarterspro.databinding.FragmentHomeBinding
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : Fragment(), View.OnClickListener, CustomKeyboardCallbackListener {
    private var binding: FragmentHomeBinding? = null
    private var sliderSlideDelay = AppConst.sliderSlideDelay
    private var slideLeft: Animation? = null
    private var fadeIn: Animation? = null
    private var fadeOut: Animation? = null
    private var handler: Handler? = null
    private lateinit var runnable: Runnable
    private var onCreate = false

    private var liveStreamDBHandler: LiveStreamDBHandler? = null
    var ukd: String? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var adapterRecentlyAddedMovies: MoviesTopAddedPosterAdapter? = null
    private var adapterRecentlyAddedSeries: SeriesTopAddedPosterAdapter? = null

    private var firebaseDBReference: DatabaseReference? = null
    private var rootNode = ""
    var MovieRecentlyWatchedValueEventListener: ValueEventListener? = null
    var SeriesRecentlyWatchedValueEventListener: ValueEventListener? = null
    var emptyMovies = false
    var emptySeries = false
    var scale = 0f

    var dt: Date? = null
    var fmw: String? = null
    var unad: String? = null
    var elv: String? = null
    var df: DateFormat? = null
    var fr: SimpleDateFormat? = null
    var screenNumber = 0

    private var currentlySelectedType = ""
    private var currentlySelectedPosition = 0

    fun notifyTopAddedMoviesAdapterFull() {
        try {
            // Refreshes only when the adapter holds items; an existing but empty adapter is left
            // alone, and a null adapter makes the call a no-op. Any exception is swallowed.
            if ((adapterRecentlyAddedMovies == null || adapterRecentlyAddedMovies!!.itemCount != 0)
            ) {
                adapterRecentlyAddedMovies?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Movies and series are refreshed in separate try blocks, so a failure on one list still lets
     * the other refresh.
     */
    fun notifyTopAddedMoviesSeriesAdapterFull() {
        try {
            if ((adapterRecentlyAddedMovies == null || adapterRecentlyAddedMovies!!.itemCount != 0)
            ) {
                adapterRecentlyAddedMovies?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }

        try {
            if (adapterRecentlyAddedSeries == null || adapterRecentlyAddedSeries!!.itemCount != 0) {
                adapterRecentlyAddedSeries?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    fun notifyTopAddedSeriesAdapterFull() {
        try {
            if ((adapterRecentlyAddedSeries == null || adapterRecentlyAddedSeries!!.itemCount != 0)
            ) {
                adapterRecentlyAddedSeries?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    override fun onCancelButtonPressed() {
        try {
            (context as DashboardActivity).hideDialogShadow()
            // Pending slider callbacks are cleared before re-posting, so only one slide timer is
            // queued and the full delay restarts after the dialog closes.
            handler!!.removeCallbacksAndMessages(null)
            if (handler != null) {
                handler!!.postDelayed(runnable, sliderSlideDelay.toLong())
            }
        } catch (e: Exception) {
        }
    }

    override fun onClick(v: View) {
        // If binding is null, neither id matches and the click is ignored.
        if (v.id == binding?.llMoreInfo?.id) {
            moreInfoProceed()
        } else if (v.id == binding?.llAddToFav?.id) {
            addToFavProceed()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        initializeOnClickListners()

        liveStreamDBHandler = LiveStreamDBHandler(context)
        fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in_fill_after)
        fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out_fill_after)
        slideLeft = AnimationUtils.loadAnimation(context, R.anim.slide_left)
        scale = resources.displayMetrics.density
        onCreate = true
        // The handler is bound to the main looper, so the slider runnable runs on the UI thread.
        handler = Handler(Looper.getMainLooper())
        // Background work runs first; the slider and lists are set up on the main thread afterwards.
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                prepareBackgroundData()
            }
            headerSlider()
            recentlyAddedAdapterSet()
            observeRecyclerviewTopAddedMovies()
            observeRecyclerviewTopAddedSeries()
        }

        try {
            // Each lookup has its own try, so one failure does not stop the rest. On failure
            // rootNode stays empty and the other fields stay null.
            firebaseDBReference = FirebaseDatabase.getInstance().reference
        } catch (e: Exception) {
        }

        try {
            rootNode = Common.getFirebaseRootNodeAddress(
                context,
                AppConst.useMD5forFirebaseEncryption
            )
        } catch (e: Exception) {
        }
        try {
            loginPreferencesSharedPref =
                context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        } catch (e: Exception) {
        }
        // The listeners are created here because onStart, which attaches them, runs after
        // onCreateView.
        initializeRecentlyWatchedMoviesSeriesEventListeners()
        // binding was assigned at the top of this method, so the non-null assertion holds.
        return binding?.root!!
    }

    override fun onPause() {
        super.onPause()
        try {
            // Stops the slide timer while the fragment is not in the foreground.
            handler?.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Removing before posting keeps repeated resumes from stacking runnables. If the
            // lateinit runnable is not yet set, the access throws and the catch swallows it.
            if (handler != null) {
                handler!!.removeCallbacksAndMessages(null)
                handler!!.postDelayed(runnable, sliderSlideDelay.toLong())
            }
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        val orderByKey = StringDecryptor.decrypt("ScKit-0dda561abbfe6bf932efc7104ce9803e", "ScKit-fcda12997aec65cf")
        // Firebase listeners are attached only while this flag is set; otherwise onStart only
        // calls super.
        if (AppConst.notPlayedFromContinueWatching) {
            try {
                // The listener is detached before it is attached again, so a restart does not
                // register it twice on the same query.
                if (MovieRecentlyWatchedValueEventListener != null) {
                    firebaseDBReference!!.child(rootNode).child(AppConst.PARENT_PATH_RECENT)
                        .child(AppConst.CHILD_PATH_MOVIES)
                        .orderByChild(orderByKey)
                        .removeEventListener(MovieRecentlyWatchedValueEventListener!!)
                }
                // addValueEventListener delivers the current data once and then every later
                // change, until the listener is removed.
                firebaseDBReference!!.child(rootNode).child(AppConst.PARENT_PATH_RECENT)
                    .child(AppConst.CHILD_PATH_MOVIES)
                    .orderByChild(orderByKey)
                    .addValueEventListener(MovieRecentlyWatchedValueEventListener!!)
            } catch (e: Exception) {
            }
            // The series listener has its own try, so a failure on movies does not block it.
            try {
                if (SeriesRecentlyWatchedValueEventListener != null) {
                    firebaseDBReference!!.child(rootNode).child(AppConst.PARENT_PATH_RECENT)
                        .child(AppConst.CHILD_PATH_SERIES)
                        .orderByChild(orderByKey)
                        .removeEventListener(SeriesRecentlyWatchedValueEventListener!!)
                }
                firebaseDBReference!!.child(rootNode).child(AppConst.PARENT_PATH_RECENT)
                    .child(AppConst.CHILD_PATH_SERIES)
                    .orderByChild(orderByKey)
                    .addValueEventListener(SeriesRecentlyWatchedValueEventListener!!)
            } catch (e: Exception) {
            }
        }
        super.onStart()
    }

    override fun onStop() {
        try {
            // Clears slider callbacks before the Firebase listeners are detached.
            handler?.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
        }
        // Listeners are detached under the same flag that guarded attaching them in onStart.
        if (AppConst.notPlayedFromContinueWatching) {
            try {
                if (MovieRecentlyWatchedValueEventListener != null) {
                    firebaseDBReference!!.child(rootNode).child(AppConst.PARENT_PATH_RECENT)
                        .child(AppConst.CHILD_PATH_MOVIES)
                        .removeEventListener(MovieRecentlyWatchedValueEventListener!!)
                }
            } catch (ignore: Exception) {
            }
            try {
                if (SeriesRecentlyWatchedValueEventListener != null) {
                    firebaseDBReference!!.child(rootNode).child(AppConst.PARENT_PATH_RECENT)
                        .child(AppConst.CHILD_PATH_SERIES)
                        .removeEventListener(SeriesRecentlyWatchedValueEventListener!!)
                }
            } catch (ignore: Exception) {
            }
        }
        super.onStop()
    }

    override fun onSubmitButtonPressed() {
        // The action depends on the stored selection type. Any other type does nothing. The stored
        // position picks the item to open.
        if (currentlySelectedType == StringDecryptor.decrypt(
                "ScKit-bbba005a4488a092ecf1253b38973658",
                "ScKit-fcda12997aec65cf"
            )
        ) {
            proceedToMovieInfoActivity(currentlySelectedPosition)
        } else if (currentlySelectedType == StringDecryptor.decrypt(
                "ScKit-0fb3189287681e61234869f897765018",
                "ScKit-fcda12997aec65cf"
            )
        ) {
            proceedToSeriesInfoActivity(currentlySelectedPosition)
        }
    }

}
