/*
 * Shows one movie from the intent's extras, then enriches it in two network stages: the panel's
 * VOD info through VodPresenter, then TMDB's logo, genre, rating and cast through
 * SearchMoviesPresenter. The TMDB stage starts from vodInfo, using a TMDB id or a title search.
 * Favourite and resume state live in AppConst.movieFavouritesList and AppConst.movieRecentList;
 * two Firebase value listeners, registered in initializeVariables and removed in onDestroy, keep
 * them fresh and redraw the heart and the resume bar. Favourite clicks write to Firebase, and the
 * icon changes only on a completion callback or a listener refresh. Related movies of the same
 * category are loaded on the IO dispatcher into a horizontal poster row.
 */
package com.bravovik.smarterspro.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.adapter.CastAndCrewAdapter
import com.bravovik.smarterspro.adapter.MoviesSeriesPosterAdapter
import com.bravovik.smarterspro.callback.SearchTMDBMoviesCallback
import com.bravovik.smarterspro.callback.TMDBCastsCallback
import com.bravovik.smarterspro.callback.TMDBGenreCallback
import com.bravovik.smarterspro.callback.TMDBMovieImageCallback
import com.bravovik.smarterspro.callback.TMDBPersonInfoCallback
import com.bravovik.smarterspro.callback.TMDBTrailerCallback
import com.bravovik.smarterspro.database.LiveStreamDBHandler
import com.bravovik.smarterspro.databinding.ActivityMoviesInfoBinding
import com.bravovik.smarterspro.interfaces.SearchMoviesInterface
import com.bravovik.smarterspro.interfaces.VodInterface
import com.bravovik.smarterspro.miscelleneious.chromecastfeature.ChromeCastUtilClass
import com.bravovik.smarterspro.miscelleneious.chromecastfeature.ExpandedControlsActivity
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.presenter.SearchMoviesPresenter
import com.bravovik.smarterspro.presenter.VodPresenter
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.google.android.gms.cast.framework.CastContext
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

/**
 * Screen for one movie: the panel's details of it, TMDB's logo, genre, rating and cast, the
 * related movies of its category, the favourite toggle, the resume point, the trailer and play.
 */
class MoviesInfoActivity : BaseActivity(),
    View.OnClickListener,
    VodInterface,
    SearchMoviesInterface {
    /**
     * Set in onCreate before any view work, and every view access goes through it with safe calls.
     */
    var binding: ActivityMoviesInfoBinding? = null
    var liveStreamDBHandler: LiveStreamDBHandler? = null
    private var vodPresenter: VodPresenter? = null
    private var searchMoviesPresenter: SearchMoviesPresenter? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var context: Context? = null
    private var fade_in: Animation? = null
    private var fade_out: Animation? = null

    /**
     * Empty means there is no trailer: showTrailer does nothing, and vodInfo may still supply one.
     */
    var youtubeTrailer: String = ""
    var youTubePlayer: YouTubePlayer? = null
    var categoryID: String? = null
    private var streamID: String? = null
    private var streamType: String? = null
    private var containerExtension: String? = null
    private var num: String? = null
    private var title: String? = null
    private var cover: String? = null
    private var url: String? = null
    private var movieRating: String? = null
    private var tmdbID: String? = null
    /**
     * Stays 0 until vodInfo reports a positive duration, and is passed as it is to the local
     * player.
     */
    private var movieDurationSec: Int = 0
    private var userName = ""
    private var password = ""

    var relatedMoviesList: ArrayList<LiveStreamsDBModel> = ArrayList()
    var relatedMoviesAdapter: MoviesSeriesPosterAdapter? = null
    private var adapterCastAndCrew: CastAndCrewAdapter? = null

    /**
     * Null when FirebaseDatabase.getInstance throws, which turns every favourite and recent-watch
     * read or write in this class into a no-op through the safe calls.
     */
    var firebaseDBReference: DatabaseReference? = null
        private set
    /**
     * Stays empty when Common.getFirebaseRootNodeAddress throws. Every Firebase path here starts
     * from it, and the poster adapter receives it too.
     */
    var rootNode: String = ""
        private set
    private var movieFavoriteValueEventListener: ValueEventListener? = null
    private var movieRecentlyWatchedValueEventListener: ValueEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAnimation()
        binding = ActivityMoviesInfoBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        context = this

        // Order matters. initializeVariables loads the credentials and fade animations that
        // loadIntentsData and the VOD request use. loadIntentsData sets streamID before the
        // favourite and resume checks read it. searchMoviesPresenter exists before the VOD request
        // whose reply calls it.
        initializeVariables()
        initYouTubePlayerView(binding?.youtubePlayerView!!)
        loadIntentsData()
        checkFavoriteStatus()
        updateRecentWatchedProgressBar()
        initializeOnClickListeners()
        vodPresenter = VodPresenter(this, this)
        searchMoviesPresenter = SearchMoviesPresenter(this, this)
        // The reply arrives in vodInfo or vodInfoError.
        vodPresenter?.vodInfo(userName, password, Common.parseIntZero(streamID))
        // Runs last, so categoryID, firebaseDBReference and rootNode are already set when the
        // adapter is built.
        relatedMoviesAdapterSet()
    }

    private fun setAnimation() {
        val fade: Transition = Fade()
        fade.duration = 400
        window.exitTransition = fade
        window.enterTransition = fade
    }

    private fun initializeVariables() {
        liveStreamDBHandler = LiveStreamDBHandler(context)
        loginPreferencesSharedPref =
            getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        userName = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "") ?: ""
        password = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_PASSWORD, "") ?: ""
        fade_in = AnimationUtils.loadAnimation(context, R.anim.fade_in_fill_after)
        fade_out = AnimationUtils.loadAnimation(context, R.anim.fade_out_fill_after)
        // Each Firebase step has its own try, so a failure in one leaves the others running.
        try {
            firebaseDBReference = FirebaseDatabase.getInstance().reference
        } catch (ex: Exception) {
        }
        try {
            rootNode = Common.getFirebaseRootNodeAddress(context, AppConst.useMD5forFirebaseEncryption)
        } catch (ex: Exception) {
        }
        // The listeners must exist before they are registered; otherwise the !! below throws, and
        // the catch leaves that node unwatched.
        initializeMovieFavoriteValueEventListener()
        initializeRecentlyWatchedMoviesEventListener()
        try {
            // A Firebase value listener fires once with the node's current contents and again on
            // each change, so the shared favourite list is rebuilt as soon as the screen opens.
            firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                ?.child(AppConst.CHILD_PATH_MOVIES)?.addValueEventListener(movieFavoriteValueEventListener!!)
        } catch (ex: Exception) {
        }
        try {
            firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)
                ?.child(AppConst.CHILD_PATH_MOVIES)?.addValueEventListener(movieRecentlyWatchedValueEventListener!!)
        } catch (ex: Exception) {
        }
    }

    private fun initYouTubePlayerView(youTubePlayerView: YouTubePlayerView) {
        // Observing the lifecycle lets the player view follow the activity's pauses and
        // destruction.
        lifecycle.addObserver(youTubePlayerView)
        // IFrame options: captions on by default, no fullscreen button and no player controls.
        val playerOptions: IFramePlayerOptions = IFramePlayerOptions.Builder()
            .ccLoadPolicy(1)
            .fullscreen(0)
            .controls(0)
            .build()
        // A manual initialize needs automatic initialization turned off first. The listener is
        // empty because the player is fetched later through getYouTubePlayerWhenReady.
        youTubePlayerView.enableAutomaticInitialization = false
        youTubePlayerView.initialize(object : AbstractYouTubePlayerListener() {}, playerOptions)
    }

    private fun initializeOnClickListeners() {
        // The watch area and the poster use their own listener classes, while back and favourite
        // go to onClick.
        binding?.clWatchNow?.setOnClickListener(MoviesInfoBackClickListener(this))
        binding?.ivPoster?.setOnClickListener(MoviesInfoPlayClickListener(this))
        binding?.ivBack?.setOnClickListener(this)
        binding?.ivFav?.setOnClickListener(this)
    }

    /** Reads the extras that the movie posters put; a missing extra leaves its field null. */
    private fun loadIntentsData() {
        cover = intent.getStringExtra(StringDecryptor.decrypt("ScKit-4653e09ce52f18bfaa19382943cc6ba6", "ScKit-7089fd4d0cc29708"))
        title = intent.getStringExtra(StringDecryptor.decrypt("ScKit-5a7d93ecbbc8929f07f92bea1a0e010d", "ScKit-7089fd4d0cc29708"))
        streamID = intent.getStringExtra(StringDecryptor.decrypt("ScKit-fd6958e6a7cb0d2fd69967f400892d6e", "ScKit-cbce1aa114812e5e"))
        streamType = intent.getStringExtra(StringDecryptor.decrypt("ScKit-da46f13cb2be5526281d9b110d1f8cf6", "ScKit-cbce1aa114812e5e"))
        containerExtension = intent.getStringExtra(StringDecryptor.decrypt("ScKit-89d8fefb0f713c744078cf1355bbccf027672e0d5a0508f6865d7da37fe22919", "ScKit-cbce1aa114812e5e"))
        categoryID = intent.getStringExtra(StringDecryptor.decrypt("ScKit-84d168d248a691b2370e22fb32cf1d77", "ScKit-cbce1aa114812e5e"))
        num = intent.getStringExtra(StringDecryptor.decrypt("ScKit-9d86d30b5574e5a3f7d9d0a421ce3e7c", "ScKit-cbce1aa114812e5e"))
        url = intent.getStringExtra(StringDecryptor.decrypt("ScKit-aacf64709beb2d4714f2dd99d36fc83f", "ScKit-cbce1aa114812e5e"))
        tmdbID = intent.getStringExtra(StringDecryptor.decrypt("ScKit-9169164866d8a558beba54f64bfae012", "ScKit-cbce1aa114812e5e"))
        movieRating = intent.getStringExtra(StringDecryptor.decrypt("ScKit-2ebbd44d1c80f3ee1a02add74ce580db", "ScKit-493083c728ce4c18"))

        // The intent's rating is applied first; vodInfo uses the panel's rating only when this one
        // is null or empty.
        binding?.tvMovieName?.text = title
        setRating(movieRating)
        loadImage(binding?.ivPoster, cover)
        // A trailer from the intent takes priority over the panel's one in vodInfo.
        setTrailer(intent.getStringExtra(StringDecryptor.decrypt("ScKit-bc6f7afab712c060b92fc215213b1515", "ScKit-cbce1aa114812e5e")))
    }

    private fun setRating(rating: String?) {
        // The rating bar shows half of a rating out of ten, e.g. "6.8" gives 3.4 stars.
        try {
            // Null or non-numeric text, e.g. "N/A", throws here, and the catch shows 0 stars.
            binding?.ratingBar?.rating = rating!!.toFloat() / 2
        } catch (e: Exception) {
            binding?.ratingBar?.rating = 0f
        }
    }

    private fun setTrailer(trailer: String?) {
        // A null or empty trailer leaves youtubeTrailer empty and the icon untouched, so vodInfo
        // can still set one.
        if (!trailer.isNullOrEmpty()) {
            youtubeTrailer = trailer
            binding?.ivPlayIcon?.animation = fade_in
            binding?.ivPlayIcon?.visibility = View.VISIBLE
            binding?.ivPlayIcon?.setOnClickListener(MoviesInfoClickListener(this))
        }
    }

    private fun loadImage(target: android.widget.ImageView?, path: String?) {
        // A missing view or an empty path sends no request, so the view keeps its current image.
        if (target == null || path.isNullOrEmpty()) return
        try {
            val builder = ImageRequest.Builder(target.context).data(path).target(target)
            builder.placeholder(R.drawable.shape_default_theme_color_bg)
            builder.error(R.drawable.shape_default_theme_color_bg)
            builder.fallback(R.drawable.shape_default_theme_color_bg)
            builder.scale(Scale.FILL)
            builder.crossfade(750)
            // Hardware bitmaps are turned off so the loaded image can be converted to, and read
            // as, a software bitmap.
            builder.allowHardware(false)
            builder.allowConversionToBitmap(true)
            builder.listener(VodInfoCallback())
            // Load errors and null data show the same placeholder shape. Exceptions while building
            // the request are swallowed.
            Coil.imageLoader(target.context).enqueue(builder.build())
        } catch (ignored: Exception) {
        }
    }

    private fun showDetail(container: View?, textView: android.widget.TextView?, value: String?) {
        // The container and the text view may be the same view, as for the plot and release date,
        // which then show or hide themselves.
        if (value.isNullOrEmpty()) {
            container?.visibility = View.GONE
        } else {
            textView?.text = value
            container?.visibility = View.VISIBLE
        }
    }

    override fun vodInfo(callback: com.bravovik.smarterspro.callback.VodInfoCallback?) {
        // The shimmer stops whatever the reply holds. With a null info the TMDB stage below still
        // runs.
        stopShimmer()
        val info = callback?.info
        if (info != null) {
            showDetail(binding?.clDirectedBy, binding?.tvDirectedBy, info.director)
            showDetail(binding?.clCast, binding?.tvCast, info.cast)
            showDetail(binding?.clGenre, binding?.tvGenre, info.genre)
            showDetail(binding?.tvMovieDesc, binding?.tvMovieDesc, info.plot)
            showDetail(binding?.tvReleaseDate, binding?.tvReleaseDate, info.releasedate)
            // The intent's rating wins; the panel's is used only when the intent had none.
            if (movieRating.isNullOrEmpty()) setRating(info.rating)
            movieDurationSec = info.durationSec ?: 0
            if (movieDurationSec > 0) {
                // Integer minutes: 5400 s gives 90 and 5399 s gives 89. A zero or missing duration
                // leaves the text as the layout has it.
                binding?.tvDuration?.text = (movieDurationSec / 60).toString() + " " + getString(R.string.info_minutes)
            }
            if (youtubeTrailer.isEmpty()) setTrailer(info.youTubeTrailer)
            // Only the first backdrop path is used.
            info.backdropPath?.firstOrNull()?.let { loadImage(binding?.ivDashboardSlider, it) }
            // A panel TMDB id replaces the intent's, while an empty one keeps it.
            if (!info.tmdb_id.isNullOrEmpty()) tmdbID = info.tmdb_id
        }
        // Without a TMDB id the movie is looked up by its title.
        if (tmdbID.isNullOrEmpty()) {
            searchMoviesPresenter?.getMovieInfo(title)
        } else {
            // tmdbID is non-empty in this branch, so the !! holds.
            requestTMDBDetails(tmdbID!!)
        }
    }

    private fun requestTMDBDetails(movieId: String) {
        // Three independent TMDB requests whose replies can arrive in any order. getGenre's rating
        // replaces the earlier one whenever it comes.
        searchMoviesPresenter?.getMovieImages(movieId)
        // The id is parsed to an int for genre and cast, but passed as text for images.
        searchMoviesPresenter?.getGenre(Common.parseIntZero(movieId))
        searchMoviesPresenter?.getCasts(Common.parseIntZero(movieId))
    }

    override fun vodInfoError(errorMessage: String?) {
        // Without a VOD reply no TMDB lookup starts, so the cast section is hidden unless an
        // adapter already exists.
        stopShimmer()
        stopCastShimmer()
    }

    override fun getMovieInfo(callback: SearchTMDBMoviesCallback?) {
        // A single result is taken as it is; among several, the first whose title or original
        // title equals the movie's name.
        val results = callback?.results
        // Example: the title "Heat" with results "Heat (1995)" and "Heat" picks the second,
        // because the comparison is exact and case-sensitive. Null results give no match.
        val match = if (results?.size == 1) results[0]
        else results?.firstOrNull { it.title == title || it.originalTitle == title }
        // No match, or a match without an id, ends the cast shimmer and hides the cast section.
        if (match?.id != null) requestTMDBDetails(match.id.toString()) else stopCastShimmer()
    }

    override fun getMovieImages(callback: TMDBMovieImageCallback?) {
        try {
            // Only the first logo is shown, its path appended to the small TMDB image base. A null
            // binding makes the !! throw, and the catch drops the logo.
            val filePath = callback?.logos?.firstOrNull()?.filePath?.toString()
            if (!filePath.isNullOrEmpty()) {
                Glide.with(this)
                    .asBitmap()
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .load(AppConst.TMDB_IMAGE_BASE_URL_SMALL + filePath)
                    .into(binding?.ivMovieName!!)
            }
        } catch (_: Exception) {
        }
    }

    override fun getMovieImagesFailed() {
    }

    override fun getGenre(callback: TMDBGenreCallback?) {
        // Example: genres Action and Crime give "Action, Crime", replacing the panel's genre. An
        // empty or null list keeps the panel's genre.
        val genres = callback?.genres?.mapNotNull { it.name }?.joinToString(", ")
        if (!genres.isNullOrEmpty()) showDetail(binding?.clGenre, binding?.tvGenre, genres)
        // TMDB's average is out of ten like the panel's, so setRating halves it: 7.4 shows 3.7
        // stars. Whenever present, it overrides the intent and panel ratings.
        callback?.voteAverage?.let { setRating(it.toString()) }
    }

    override fun getCasts(callback: TMDBCastsCallback?) {
        val cast = callback?.cast
        // No cast hides the whole section through stopCastShimmer.
        if (cast.isNullOrEmpty()) {
            stopCastShimmer()
            return
        }
        binding?.rvCastAndCrewShimmer?.stopShimmer()
        binding?.rvCastAndCrewShimmer?.visibility = View.GONE
        binding?.tvCastAndCrew?.visibility = View.VISIBLE
        binding?.rvCastAndCrew?.visibility = View.VISIBLE
        // Once this is set, later failures no longer hide the cast section.
        adapterCastAndCrew = CastAndCrewAdapter(cast, context)
        binding?.rvCastAndCrew?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.rvCastAndCrew?.adapter = adapterCastAndCrew
    }

    override fun getCastImages(callback: TMDBCastsCallback?) {
    }

    override fun getCastImagesFailed() {
    }

    override fun getTrailer(callback: TMDBTrailerCallback?) {
    }

    override fun getPerson(callback: TMDBPersonInfoCallback?) {
    }

    override fun atStart() {
    }

    override fun onFinish() {
    }

    override fun onFailed(message: String?) {
        // Any presenter failure ends the cast shimmer; the section stays only if the cast has
        // already loaded.
        stopCastShimmer()
    }

    private fun stopShimmer() {
        binding?.shimmer1?.stopShimmer()
        binding?.shimmer1?.visibility = View.GONE
    }

    private fun stopCastShimmer() {
        binding?.rvCastAndCrewShimmer?.stopShimmer()
        binding?.rvCastAndCrewShimmer?.visibility = View.GONE
        // Hides the section only while no cast adapter exists, so a failure reported after the
        // cast arrived leaves it visible.
        if (adapterCastAndCrew == null) binding?.clCastAndCrew?.visibility = View.GONE
    }

    private fun relatedMoviesAdapterSet() {
        // Launched on Main so the views can be touched before and after the IO block.
        lifecycleScope.launch(Dispatchers.Main) {
            val isCategoryAvailable = !categoryID.isNullOrEmpty()
            // With no category the row is hidden, but the adapter below is still built.
            if (!isCategoryAvailable) binding?.clMoreLikeThis?.visibility = View.GONE
            withContext(Dispatchers.IO) {
                try {
                    // Exceptions are swallowed, so the adapter is still created from whatever
                    // relatedMoviesList holds.
                    applyRelatedMovies(isCategoryAvailable)
                } catch (_: Exception) {
                }
            }
            // Built only after the IO block returns, so it first binds the list as
            // applyRelatedMovies left it.
            relatedMoviesAdapter = MoviesSeriesPosterAdapter(
                this@MoviesInfoActivity, relatedMoviesList, ArrayList(),
                StringDecryptor.decrypt("ScKit-9522558d182da73579c5372bad26116c", "ScKit-0be92dbbe947fd74"),
                StringDecryptor.decrypt("ScKit-a1018e17d4ac95c1caa6f1546bcd30a8", "ScKit-8bb8e8d31f6cf40c"),
                null, lifecycleScope, firebaseDBReference, rootNode, AppConst.rowIndex
            )
            binding?.rvMoreLikeThis?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding?.rvMoreLikeThis?.adapter = relatedMoviesAdapter
        }
    }

    private fun initializeMovieFavoriteValueEventListener() {
        movieFavoriteValueEventListener = object : ValueEventListener {
            // A child whose value is not a number sorts as 0, i.e. last. Example: values 12→1800,
            // 40→1900 and 7→"x" give [40, 12, 7].
            override fun onDataChange(snapshot: DataSnapshot) {
                // The favourites are kept newest first: by the time each was added.
                val ids = ArrayList(snapshot.children
                    .sortedByDescending { (it.value as? Number)?.toLong() ?: 0L }
                    .mapNotNull { it.key })
                // The callback hops to Main before touching views, and checkFavoriteStatus runs
                // only after getFavouriteMovies returns.
                lifecycleScope.launch(Dispatchers.Main) {
                    getFavouriteMovies(ids)
                    checkFavoriteStatus()
                }
            }

            override fun onCancelled(error: DatabaseError) {
            }
        }
    }

    private fun initializeRecentlyWatchedMoviesEventListener() {
        movieRecentlyWatchedValueEventListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // An empty or missing node clears the shared recent list at once, so the button
                // goes back to Watch now.
                if (snapshot.exists()) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        loadRecentWatchedMovies(snapshot)
                    }
                } else {
                    AppConst.movieRecentList.clear()
                    updateRecentWatchedProgressBar()
                }
            }

            override fun onCancelled(error: DatabaseError) {
            }
        }
    }

    private fun checkFavoriteStatus() {
        // Reads only the shared list, so the heart follows that list as the listener or a delete
        // last left it.
        val isFavorite = AppConst.movieFavouritesList.any { it.streamId == streamID }
        if (isFavorite) binding?.ivFav?.setImageResource(R.drawable.add_to_fav_heart)
        else binding?.ivFav?.setImageResource(R.drawable.remove_from_fav)
    }

    /** Shows Resume and the watched part of the movie when the recently watched list has it. */
    fun updateRecentWatchedProgressBar() {
        val recent = AppConst.movieRecentList.firstOrNull { it.streamID == streamID }
        var percentage = 0
        // A zero duration skips the division, and the percentage then stays 0.
        if (recent != null && recent.movieDuration != 0L) {
            // Example: 1800 of 5400 gives 33, while 20 of 5400 rounds to 0 and counts as not
            // started.
            percentage = Math.round(recent.movieElapsedTime.toFloat() / recent.movieDuration * 100)
        }
        // Any positive share switches the button to Resume and shows the bar.
        if (percentage > 0) {
            binding?.tvWatchNow?.text = getString(R.string.small_resume)
            binding?.pbButtonRecentWatch?.progress = percentage
            binding?.pbButtonRecentWatch?.visibility = View.VISIBLE
        } else {
            binding?.tvWatchNow?.text = getString(R.string.watch_now)
            binding?.pbButtonRecentWatch?.visibility = View.GONE
        }
    }

    fun addFavoriteIntoFirebaseRealtimeDatabase(streamId: String) {
        try {
            // updateChildren merges this single key and leaves the other favourites in place. The
            // value is the time added in seconds, which the favourites listener sorts by.
            firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)
                ?.updateChildren(mapOf(streamId to System.currentTimeMillis() / 1000),
                    object : DatabaseReference.CompletionListener {
                        override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                            // On error nothing changes. The icon is set only if this screen still
                            // shows that movie.
                            if (error != null) return
                            // The favourites listener rebuilds AppConst.movieFavouritesList from the database.
                            if (streamID == streamId) binding?.ivFav?.setImageResource(R.drawable.add_to_fav_heart)
                        }
                    })
        } catch (ignore: Exception) {
        }
    }

    fun deleteFavoriteFromFirebaseRealtimeDatabase(streamId: String) {
        try {
            // Removes only this movie's child; the completion listener receives the id to compare
            // with the movie shown.
            firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_MOVIES)
                ?.child(streamId)?.removeValue(MoviesInfoDatabaseCompletionListener(this, streamId))
        } catch (ignore: Exception) {
        }
    }

    private fun showTrailer() {
        // Without a trailer the click does nothing.
        if (youtubeTrailer.isEmpty()) return
        if (binding?.ivMovieName?.visibility == View.VISIBLE) {
            binding?.ivMovieName?.animation = fade_out
            binding?.ivMovieName?.visibility = View.GONE
        }
        binding?.ivPlayIcon?.animation = fade_out
        binding?.ivPlayIcon?.visibility = View.GONE
        binding?.ivDashboardSlider?.animation = fade_out
        binding?.ivDashboardSlider?.visibility = View.GONE
        binding?.youtubePlayerView?.animation = fade_in
        binding?.youtubePlayerView?.visibility = View.VISIBLE
        // The player is requested only at this point, and the library calls the listener once it
        // is ready.
        binding?.youtubePlayerView?.getYouTubePlayerWhenReady(YouTubePlayerReadyListener(this))
    }

    /** Plays on a connected Cast session, as the series screen's Watch button does, else on the device's player. */
    private fun play() {
        // Any exception while reaching the Cast context, or the lack of a connected session, falls
        // back to the device's player.
        val castSession = try {
            CastContext.getSharedInstance()?.sessionManager?.currentCastSession
        } catch (e: Exception) {
            null
        }
        if (castSession != null && castSession.isConnected) {
            val streamUrl = Common.getFormattedUrl(Common.getUrl(context, Common.parseIntZero(streamID), containerExtension,
                StringDecryptor.decrypt("ScKit-c3c87ee1bfb6d26beffc3b73c3eee2ca", "ScKit-8f2f1586831f25ad")))
            // The device already plays this movie: its controls open rather than loading it again.
            if (castSession.remoteMediaClient?.mediaInfo?.contentId == streamUrl) {
                startActivity(Intent(this, ExpandedControlsActivity::class.java))
                return
            }
            // The resume point comes from the recent list, 0 when the movie is absent, and is
            // multiplied by 1000 to give the cast start position.
            val elapsed = AppConst.movieRecentList.firstOrNull { it.streamID == streamID }?.movieElapsedTime ?: 0L
            val mediaInfo = ChromeCastUtilClass.buildMediaInfo(title, "", "", 0, streamUrl,
                StringDecryptor.decrypt("ScKit-80fd713b314809d7d9654a13c48bf585", "ScKit-8f2f1586831f25ad"), cover, "", null)
            ChromeCastUtilClass.loadRemoteMedia(elapsed.toInt() * 1000, true, mediaInfo, castSession, context)
            return
        }
        // Local play receives movieDurationSec, which is 0 when vodInfo reported no duration.
        Common.playWithPlayerVOD(
            context, "", Common.parseIntZero(streamID), streamType, containerExtension,
            num.toString(), title, url, movieDurationSec, ""
        )
    }

    fun showDialogShadow() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
    }

    fun hideDialogShadow() {
        binding?.viewDialogShadow?.visibility = View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding?.ivBack?.id -> onBackPressedDispatcher.onBackPressed()
            // The toggle follows the shared list's state, not the icon, and the icon changes only
            // after Firebase confirms the write.
            binding?.ivFav?.id -> {
                if (AppConst.movieFavouritesList.any { it.streamId == streamID }) {
                    deleteFavoriteFromFirebaseRealtimeDatabase(streamID.toString())
                } else {
                    addFavoriteIntoFirebaseRealtimeDatabase(streamID.toString())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both listeners come off the same paths they were added to, which rely on rootNode not
        // changing after initializeVariables. Without this, Firebase would keep calling into the
        // finished screen.
        try {
            firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)
                ?.child(AppConst.CHILD_PATH_MOVIES)?.removeEventListener(movieFavoriteValueEventListener!!)
            firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)
                ?.child(AppConst.CHILD_PATH_MOVIES)?.removeEventListener(movieRecentlyWatchedValueEventListener!!)
        } catch (e: Exception) {
        }
    }

    companion object {
        @JvmStatic
        fun onFavoriteDeleteComplete(activity: MoviesInfoActivity, key: String, error: DatabaseError?, ref: DatabaseReference) {
            // On success the id leaves the shared list at once, unlike adding, which waits for the
            // listener. On error both the icon and the list stay as they were.
            if (error != null) return
            if (activity.streamID == key) activity.binding?.ivFav?.setImageResource(R.drawable.remove_from_fav)
            AppConst.movieFavouritesList.removeAll { it.streamId == key }
        }

        @JvmStatic
        fun onTrailerIconClicked(activity: MoviesInfoActivity, view: View) {
            // The icon and poster handlers both open the same trailer view.
            activity.showTrailer()
        }

        @JvmStatic
        fun onTrailerPosterClicked(activity: MoviesInfoActivity, view: View) {
            activity.showTrailer()
        }

        @JvmStatic
        fun onVodPlayerIconClicked(activity: MoviesInfoActivity, view: View) {
            activity.play()
        }
    }
}
