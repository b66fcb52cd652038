/*
 * Shows every poster in one category in a grid, and keeps the shared movie and series favourite
 * lists current while the screen is started. onCreate inflates the layout, sets up the
 * shared-element title animation, and opens the Firebase and local database handles. It then reads
 * the category extras, which builds the adapter, and creates the two favourite listeners. onStart
 * attaches those listeners under the favourites path of rootNode and onStop detaches them. Each
 * listener orders the snapshot keys, looks each key up in LiveStreamDBHandler on the IO
 * dispatcher, and then replaces AppConst's list on the main thread.
 */
package com.bravovik.smarterspro.activity

import android.annotation.SuppressLint
import android.app.SharedElementCallback
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.adapter.LivePosterAdapter
import com.bravovik.smarterspro.adapter.MoviesSeriesPosterAdapter
import com.bravovik.smarterspro.database.LiveStreamDBHandler
import com.bravovik.smarterspro.databinding.ActivitySeeAllBinding
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.model.SeriesDBModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.utils.ReflowText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * Also its own click listener; only the back arrow is routed here, and onClick tells views apart
 * by id.
 */
class SeeAllActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set only in the movie and series branches of getallLiveMoviesSeriesByCat; both favourite
     * listeners call notifyDataSetChanged on it, so for the live type it stays null and those
     * calls do nothing.
     */
    private var allDataList: MoviesSeriesPosterAdapter? = null
    /**
     * Stays null if FirebaseDatabase.getInstance throws in onCreate; every later Firebase call
     * goes through ?. and is then skipped.
     */
    var firebaseDBReference: DatabaseReference? = null
    /**
     * Child key under which the favourites subtree is read in onStart and onStop; if the lookup in
     * onCreate throws, the initial value is kept.
     */
    var rootNode: String = ""
    /**
     * Created in onCreate before loadIntentData runs, so the database reads in
     * getallLiveMoviesSeriesByCat and in the listeners find it set.
     */
    private var liveStreamDBHandler: LiveStreamDBHandler? = null
    /**
     * Built once by initializeMovieFavoriteValueEventListener; the same instance is detached and
     * attached again in onStart and onStop, so removeEventListener can match it.
     */
    var movieFavoriteValueEventListener: ValueEventListener? = null
    var seriesFavoriteValueEventListener: ValueEventListener? = null
    /**
     * Used only for the live type, which takes a different adapter class from movies and series.
     */
    private var allDataListLive: LivePosterAdapter? = null
    private var category_name: String? = null
    private var category_id: String? = null
    private var type: String? = null
    /**
     * Entry count shown in the title; it is only read when both the name and count extras are
     * present.
     */
    private var counter: Int? = null
    private var binding: ActivitySeeAllBinding? = null


    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySeeAllBinding.inflate(layoutInflater)

        setContentView(binding?.root)

        // The title must carry the same transition name as the view in the calling screen, or the
        // shared-element transition will not pair them.
        binding?.tvCategoryName?.transitionName = StringDecoder.decrypt("ScKit-d5713175e2286a8eb5e3c375a00dd280", "ScKit-5324caabd99f6091")

        // The title text is reflowed from the caller's layout at the start of the transition and
        // from this view's own layout at the end.
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onSharedElementStart(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                sharedElementSnapshots: MutableList<View>?
            ) {
                // Runs during the enter transition, after onCreate has set binding, so the !!
                // holds on that path.
                ReflowText.setupReflow(intent, binding?.tvCategoryName!!)
            }

            override fun onSharedElementEnd(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                sharedElementSnapshots: MutableList<View>?
            ) {
                ReflowText.setupReflow(ReflowText.ReflowableTextView(binding?.tvCategoryName))
            }
        })



        liveStreamDBHandler = LiveStreamDBHandler(this)

        // The exception is swallowed, so the screen still lists local data without Firebase; the
        // favourite listeners are then never attached.
        try {
            firebaseDBReference = FirebaseDatabase.getInstance().reference
        } catch (er: Exception) {
        }

        // useMD5forFirebaseEncryption decides how Common derives the node name; the same value
        // must be used wherever favourites are written, or the paths differ.
        try {
            rootNode =
                Common.getFirebaseRootNodeAddress(this, AppConst.useMD5forFirebaseEncryption)
        } catch (er: Exception) {
        }


        // Order matters: loadIntentData builds allDataList before the listeners can fire, and both
        // listeners must exist before onStart attaches them with !!.
        loadIntentData()
        initializeMovieFavoriteValueEventListener()
        initializeSeriesFavoriteValueEventListener()
        initializeOnClickListners()

    }

    /**
     * Fills mainRecyclerView for one category. type selects which of the three branches runs; a
     * type that matches none of them leaves the list empty. Any exception, including a null list
     * hitting !!, is swallowed and leaves the grid unset.
     */
    private fun getallLiveMoviesSeriesByCat(category_id: String?, type: String?) {
        // Decrypted once and used twice in the live branch: as the value type is compared against
        // and as the type filter passed to the database.
        val liveType =
            StringDecoder.decrypt("ScKit-2e30d2f08ec35df89b7dca60b78dfa4e", "ScKit-d70858a3f5244f55")
        try {

            // The fade-in layout animation is set before the adapter is attached, so the first
            // layout of the items plays it.
            val controller = AnimationUtils.loadLayoutAnimation(
                this, R.anim.layout_animation_fade_in
            )
            binding?.mainRecyclerView?.layoutAnimation = controller

            // pick the adapter matching the content type
            when {
                // type.equals on a null type returns false in Kotlin, so a missing type extra
                // falls through every branch.
                type.equals(StringDecoder.decrypt("ScKit-393539e6aa3469db0e346701e33bceca", "ScKit-14ed607a6a2159b4")) -> {
                    // Movies are read through the same live-stream query as the live branch,
                    // filtered by a different type string.
                    val movieList =
                        liveStreamDBHandler?.getAllLiveStreasWithCategoryId(
                            category_id,
                            StringDecoder.decrypt("ScKit-fd94136a846b9d197ccdab0873289f47", "ScKit-79d0a5ed8228efef"),
                            ""
                        )
                    // The movie branch passes the movie list and an empty series list; the series
                    // branch below does the reverse, so the adapter receives both lists each time.
                    allDataList = MoviesSeriesPosterAdapter(
                        this,
                        movieList!!,
                        java.util.ArrayList(),
                        StringDecoder.decrypt("ScKit-a3b854ad738cab33e98ff8d6a91c4f81", "ScKit-5a186b7f04006120"),
                        StringDecoder.decrypt("ScKit-a1018e17d4ac95c1caa6f1546bcd30a8", "ScKit-8bb8e8d31f6cf40c"),
                        null,
                        lifecycleScope,
                        firebaseDBReference,
                        rootNode,
                        0
                    )

                    // Column count comes from smallestScreenWidthDp: 720 gives 4 columns and 411
                    // gives 3. The catch also falls back to 3. The same block is repeated in each
                    // branch.
                    val layoutManager = try {
                        val configuration = resources.configuration
                        val smallestScreenWidthDp = configuration.smallestScreenWidthDp
                        if (smallestScreenWidthDp >= 600) {
                            GridLayoutManager(this, 4)
                        } else {
                            GridLayoutManager(this, 3)
                        }
                    } catch (ex: Exception) {
                        GridLayoutManager(this, 3)
                    }

                    binding?.mainRecyclerView?.layoutManager = layoutManager
                    binding?.mainRecyclerView?.adapter = allDataList
                }

                type.equals(StringDecoder.decrypt("ScKit-4e909c7056d764d7e649e36582efb009", "ScKit-67f1a8e98df94560")) -> {
                    // Series use their own table query, which takes no stream-type filter.
                    val seriesList =
                        liveStreamDBHandler?.getAllSeriesStreamsWithCategoryId(
                            category_id,
                            ""
                        )
                    // Same first-text argument as the movie branch; only the second text argument
                    // and the list slot differ.
                    allDataList = MoviesSeriesPosterAdapter(
                        this,
                        java.util.ArrayList(),
                        seriesList!!,
                        StringDecoder.decrypt("ScKit-a3b854ad738cab33e98ff8d6a91c4f81", "ScKit-5a186b7f04006120"),
                        StringDecoder.decrypt("ScKit-c8818a09a445d27b81a7e11a6222225e", "ScKit-5a186b7f04006120"),
                        null,
                        lifecycleScope,
                        firebaseDBReference,
                        rootNode,
                        0
                    )


                    val layoutManager = try {
                        val configuration = resources.configuration
                        val smallestScreenWidthDp = configuration.smallestScreenWidthDp
                        if (smallestScreenWidthDp >= 600) {
                            GridLayoutManager(this, 4)
                        } else {
                            GridLayoutManager(this, 3)
                        }
                    } catch (ex: Exception) {
                        GridLayoutManager(this, 3)
                    }

                    binding?.mainRecyclerView?.layoutManager = layoutManager
                    binding?.mainRecyclerView?.adapter = allDataList

                }

                // liveType is the same string passed to the query below, so the compared value and
                // the filter cannot drift apart.
                type.equals(liveType) -> {
                    val liveList =
                        liveStreamDBHandler?.getAllLiveStreasWithCategoryId(
                            category_id,
                            liveType,
                            ""
                        )

                    // Unlike the poster adapter, the live adapter is given category_id directly
                    // and no empty counterpart list.
                    allDataListLive = LivePosterAdapter(
                        this,
                        liveList!!,
                        StringDecoder.decrypt("ScKit-03945661b072d2d8d622215522968a1d", "ScKit-25065a8dda3bd4a1"),
                        null,
                        lifecycleScope,
                        firebaseDBReference,
                        rootNode,
                        category_id
                    )


                    val layoutManager = try {
                        val configuration = resources.configuration
                        val smallestScreenWidthDp = configuration.smallestScreenWidthDp
                        if (smallestScreenWidthDp >= 600) {
                            GridLayoutManager(this, 4)
                        } else {
                            GridLayoutManager(this, 3)
                        }
                    } catch (ex: Exception) {
                        GridLayoutManager(this, 3)
                    }

                    binding?.mainRecyclerView?.layoutManager = layoutManager
                    binding?.mainRecyclerView?.adapter = allDataListLive
                }
            }

        } catch (_: Exception) {
        }
    }

    /**
     * Creates the movie-favourites listener only once; a second call keeps the existing instance,
     * which is what onStart and onStop rely on for matching.
     */
    private fun initializeMovieFavoriteValueEventListener() {
        if (movieFavoriteValueEventListener == null) {
            movieFavoriteValueEventListener = object : ValueEventListener {

                // Fires on attach and on every change under the movies favourites node; an absent
                // node clears the shared list.
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        if (dataSnapshot.exists()) {
                            // Children whose value is a Long go here, keyed by child key; any
                            // other value goes to movieOldOrderList with duplicates dropped.
                            val movieSortedOrderMap: MutableMap<String?, Long> = HashMap()
                            val movieOldOrderList = ArrayList<String?>()
                            for (snapshot in dataSnapshot.children) {
                                if (snapshot.value != null && snapshot.value is Long) {
                                    movieSortedOrderMap[snapshot.key] =
                                        snapshot.value as Long
                                } else {
                                    if (!movieOldOrderList.contains(
                                            snapshot.key
                                        )
                                    ) {
                                        movieOldOrderList.add(snapshot.key)
                                    }
                                }
                            }

                            // Keys are appended in ascending value order and the whole list is
                            // then reversed. For example, a="x", b=5, c=2 gives [a], then [a, c,
                            // b], then [b, c, a]. Long-valued keys end up highest first, and the
                            // others come last in reversed order.
                            if (movieSortedOrderMap.isNotEmpty()) {
                                // this is where we sort
                                val sortedMap =
                                    movieSortedOrderMap.toList().sortedBy { (_, value) -> value }.toMap()
                                // and this is where we fill it
                                for ((key) in sortedMap.entries) {
                                    movieOldOrderList.add(key)
                                }
                                movieOldOrderList.reverse()

                            }

                            // The favourites are gathered into a local list on IO, and the shared
                            // list is replaced on the main thread after withContext returns, so the
                            // adapter is refreshed once with the full list.
                            lifecycleScope.launch(Dispatchers.Main) {
                                // Starts empty on each change, so a key that no longer matches a
                                // row is dropped from the next list rather than kept.
                                val filled = ArrayList<LiveStreamsDBModel>()
                                withContext(Dispatchers.IO) {
                                    try {
                                        // Lookups run one by one in list order, so the filled list
                                        // keeps the order computed above.
                                        if (movieOldOrderList.size != 0) {
                                            for (itemKey in movieOldOrderList) {
                                                itemKey?.let { key ->
                                                    val liveMovieData =
                                                        liveStreamDBHandler?.getSingleLiveMovieInfoFromDB(
                                                            key,
                                                            StringDecoder.decrypt("ScKit-fd94136a846b9d197ccdab0873289f47", "ScKit-79d0a5ed8228efef")
                                                        )
                                                    // A key is kept only when the stored row's streamId
                                                    // equals it. A key with no stored row is skipped.
                                                    if (liveMovieData != null && liveMovieData.streamId == key) {
                                                        filled.add(
                                                            liveMovieData
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    } catch (_: Exception) {
                                    }
                                }

                                // Cleared and refilled only after the IO work has returned, on the
                                // main thread, so the list is never seen half built.
                                AppConst.movieFavouritesList.clear()
                                AppConst.movieFavouritesList.addAll(filled)
                                allDataList?.notifyDataSetChanged()
                            }

                        } else {
                            // No favourites node means no movie favourites, so the shared list is
                            // emptied rather than left stale.
                            AppConst.movieFavouritesList.clear()
                            allDataList?.notifyDataSetChanged()
                        }
                    } catch (ex: Exception) {
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {}
            }
        }

    }

    /**
     * Mirrors initializeMovieFavoriteValueEventListener for series: the same ordering rules, with
     * a different database lookup and shared list.
     */
    private fun initializeSeriesFavoriteValueEventListener() {
        if (seriesFavoriteValueEventListener == null) {
            seriesFavoriteValueEventListener = object : ValueEventListener {

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        if (dataSnapshot.exists()) {
                            // Read but not used by the code below.
                            val message = dataSnapshot.value
                            // Series keys are sorted with the same map-and-list scheme as movies;
                            // the names carry over from the movie listener.
                            val movieSortedOrderMap: MutableMap<String?, Long> = HashMap()
                            val movieOldOrderList = ArrayList<String?>()
                            for (snapshot in dataSnapshot.children) {
                                if (snapshot.value != null && snapshot.value is Long) {
                                    movieSortedOrderMap[snapshot.key] =
                                        snapshot.value as Long
                                } else {
                                    if (!movieOldOrderList.contains(
                                            snapshot.key
                                        )
                                    ) {
                                        movieOldOrderList.add(snapshot.key)
                                    }
                                }
                            }

                            if (movieSortedOrderMap.isNotEmpty()) {
                                // this is where we sort
                                val sortedMap =
                                    movieSortedOrderMap.toList().sortedBy { (_, value) -> value }.toMap()
                                // and this is where we fill it
                                for ((key) in sortedMap.entries) {
                                    movieOldOrderList.add(key)
                                }
                                movieOldOrderList.reverse()

                            }


                            // Same IO-then-main pattern as the movie listener; filled holds
                            // SeriesDBModel rows instead.
                            lifecycleScope.launch(Dispatchers.Main) {
                                val filled = ArrayList<SeriesDBModel>()
                                withContext(Dispatchers.IO) {
                                    try {
                                        if (movieOldOrderList.size != 0) {
                                            for (itemKey in movieOldOrderList) {
                                                itemKey?.let { key ->
                                                    val liveMovieData =
                                                        liveStreamDBHandler?.getSeriesStreamsWithSeriesId(
                                                            key
                                                        )
                                                    // seriesID is compared as a string, so a key such as
                                                    // "0123" never matches a stored id of 123.
                                                    if (liveMovieData != null && key == liveMovieData.seriesID.toString()) {
                                                        filled.add(
                                                            liveMovieData
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    } catch (_: Exception) {
                                    }
                                }

                                // The refresh goes to allDataList, the poster adapter.
                                AppConst.seriesFavouritesList.clear()
                                AppConst.seriesFavouritesList.addAll(filled)
                                allDataList?.notifyDataSetChanged()
                            }
                        } else {
                            // An absent series node empties the shared series list.
                            AppConst.seriesFavouritesList.clear()
                            allDataList?.notifyDataSetChanged()
                        }
                    } catch (ex: Exception) {
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {}
            }
        }


    }


    /**
     * Only the back arrow is registered; onClick then compares ids to decide what to do.
     */
    private fun initializeOnClickListners() {
        try {
            binding?.ivBack?.setOnClickListener(this)
        } catch (ex: Exception) {
        }
    }

    /**
     * Reads the category extras, starts the grid load, and sets the title text. The extra keys are
     * decrypted here and must equal the keys the caller used.
     */
    @SuppressLint("SetTextI18n")
    private fun loadIntentData() {

        val categoryId =
            StringDecoder.decrypt("ScKit-0c6a84e57cd6d69789e6faf272f6c66a", "ScKit-25065a8dda3bd4a1")
        val categoryType =
            StringDecoder.decrypt("ScKit-893130d84898a13acb0363bcb707f7bc", "ScKit-25065a8dda3bd4a1")
        val categoryName =
            StringDecoder.decrypt("ScKit-237516222621ef32995004923e9c5615", "ScKit-25065a8dda3bd4a1")
        val categoryEntryCount =
            StringDecoder.decrypt("ScKit-25a6559d334939571b97827f7e343a8b", "ScKit-25065a8dda3bd4a1")

        // With no intent nothing is loaded and the title keeps its layout default.
        if (intent != null) {
            // Both id and type are required; if either is missing the grid stays empty even when a
            // title is shown.
            if (intent.hasExtra(categoryId) && intent.hasExtra(categoryType)) {
                category_id = (intent.getStringExtra(categoryId))
                type = (intent.getStringExtra(categoryType))
                getallLiveMoviesSeriesByCat(category_id, type)

            }

            // With both a name and a count, the title is the name, a decrypted separator and the
            // count, then a closing parenthesis; with a name only, it is the bare name.
            if (intent.hasExtra(categoryName) && intent.hasExtra(categoryEntryCount)) {
                category_name = (intent.getStringExtra(categoryName))
                // getIntExtra falls back to 0 if the extra holds a value that is not an Int.
                counter = (intent.getIntExtra(categoryEntryCount, 0))

                binding?.tvCategoryName?.text = "${category_name}" +
                        StringDecoder.decrypt("ScKit-3026eaa8eb0a118f2b9789587306add4", "ScKit-25065a8dda3bd4a1") +
                        "${counter})"


            } else if (intent.hasExtra(categoryName)) {
                category_name = (intent.getStringExtra(categoryName))
                binding?.tvCategoryName?.text = category_name


            }
        }


    }

    /**
     * Only the back arrow is handled; clicks from any other view are ignored.
     */
    override fun onClick(v: View) {

        if (binding?.ivBack?.id == v.id) {
            backPress()
        }

    }

    /**
     * Goes through onBackPressedDispatcher, so any registered back callbacks run before the
     * default finish.
     */
    fun backPress() {
        try {
            onBackPressedDispatcher.onBackPressed()
        } catch (ex: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each listener is removed before it is added, so calling onStart again does not attach the
     * same instance twice and run onDataChange twice per change.
     */
    override fun onStart() {
        super.onStart()

        try {
            if (movieFavoriteValueEventListener != null) {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                    ?.child(AppConst.CHILD_PATH_MOVIES)?.removeEventListener(movieFavoriteValueEventListener!!)
            }
        } catch (ex: java.lang.Exception) {
        }

        // movieFavoriteValueEventListener was created in onCreate, so the !! holds; adding a
        // listener fires it at once with the current data.
        try {
            firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                ?.child(AppConst.CHILD_PATH_MOVIES)
                ?.addValueEventListener(movieFavoriteValueEventListener!!)
        } catch (ex: java.lang.Exception) {
        }

        // The series path gets the same remove-then-add pair under the same favourites parent.
        try {
            if (seriesFavoriteValueEventListener != null) {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                    ?.child(AppConst.CHILD_PATH_SERIES)?.removeEventListener(seriesFavoriteValueEventListener!!)
            }
        } catch (ex: java.lang.Exception) {
        }

        try {
            firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                ?.child(AppConst.CHILD_PATH_SERIES)
                ?.addValueEventListener(seriesFavoriteValueEventListener!!)
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * Detaches both listeners so no Firebase callback starts coroutines while the screen is
     * stopped; onStart attaches them again.
     */
    override fun onStop() {
        super.onStop()


        try {
            if (movieFavoriteValueEventListener != null) {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                    ?.child(AppConst.CHILD_PATH_MOVIES)?.removeEventListener(movieFavoriteValueEventListener!!)
            }
        } catch (ex: java.lang.Exception) {
        }

        try {
            if (seriesFavoriteValueEventListener != null) {
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                    ?.child(AppConst.CHILD_PATH_SERIES)?.removeEventListener(seriesFavoriteValueEventListener!!)
            }
        } catch (ex: java.lang.Exception) {
        }
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Hides the dimming overlay only if it is currently visible.
     */
    fun hideDialogShadow() {
        try {
            // isVisible == true is false when binding or the view is null, so nothing changes
            // then.
            if (binding?.viewDialogShadow?.isVisible == true) {
                binding?.viewDialogShadow?.visibility = View.GONE
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Shows the dimming overlay unconditionally; hideDialogShadow undoes it.
     */
    fun showDialogShadow() {
        try {

            binding?.viewDialogShadow?.visibility = View.VISIBLE
        } catch (ex: Exception) {

        }
    }


}
