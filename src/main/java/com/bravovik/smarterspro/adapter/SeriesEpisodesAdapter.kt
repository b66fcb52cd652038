/*
 * Binds a list of series-episode records to RecyclerView rows, showing a poster, title,
 * description, rating, running time and a watched-progress bar for each. Each bind reads one
 * record, parses its fields into locals and captures them in a click listener. That listener
 * either sends the episode to a connected cast session or hands it to Common.playWithPlayerSeries
 * for local playback. The cast session is looked up once, when the adapter is built. The
 * file-level currentlyPlayingChromeCastURL is refreshed from that session on every bind and click,
 * so tapping the episode already on the receiver opens the expanded controls instead of reloading
 * it.
 */
package com.bravovik.smarterspro.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.miscelleneious.chromecastfeature.ChromeCastUtilClass
import com.bravovik.smarterspro.miscelleneious.chromecastfeature.ExpandedControlsActivity
import com.bravovik.smarterspro.utils.Common

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

// Content id of the media currently loaded on the cast receiver
private var currentlyPlayingChromeCastURL: String = ""

/**
 * episodesList may be null; getItemCount then reports zero rows, so no bind ever runs against a
 * null list.
 */
class SeriesEpisodesAdapter(
    private val context: Context,
    private val episodesList: List<GetEpisdoeDetailsCallback>?
) : RecyclerView.Adapter<SeriesEpisodesAdapter.ViewHolder>() {

    private val handlerGetBitmap: Handler = Handler(Looper.getMainLooper())
    /**
     * Every row's focus listener shares this handler. Each focus change clears all pending posts
     * on it, so a delayed enlarge queued for one row is dropped when any row changes focus.
     */
    private val handler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Read once in init and not fetched again. A session started after the adapter is built is not
     * seen, and a null value sends every click to local playback.
     */
    private var mCastSession: CastSession? = null

    /**
     * Overwritten by Common.avu2jnkv on each click while a session is connected. When it is false,
     * that click neither casts nor plays locally.
     */
    private var castReady = true

    init {

        // CastContext.getSharedInstance can throw where cast is unavailable. The empty catch
        // leaves mCastSession null, so the adapter still works without casting.
        try {
            val castContext = CastContext.getSharedInstance()
            val sessionManager = castContext?.sessionManager
            mCastSession = sessionManager?.currentCastSession
        } catch (e: Exception) {
        }
    }

    override fun getItemCount(): Int {
        return try {
            episodesList?.size ?: 0
        } catch (e: Exception) {
            0
        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_episode: ImageView = itemView.findViewById(R.id.iv_episode)
        var clContainer: ConstraintLayout = itemView.findViewById(R.id.cl_container)
        var tvEpisodeName: TextView = itemView.findViewById(R.id.tv_episode_name)
        var tvEpisodeDesc: TextView = itemView.findViewById(R.id.tv_episode_description)
        var tvEpisodeTime: TextView = itemView.findViewById(R.id.tv_episode_time)
        var ratingBar: RatingBar = itemView.findViewById(R.id.ratingBar)
        var containerRating: ConstraintLayout? = null
        var pbWatchedEpisode: SeekBar = itemView.findViewById(R.id.pb_watched_episode)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val convertView = layoutInflater.inflate(R.layout.episodes_adapter, parent, false)
        val viewHolder = ViewHolder(convertView)
        // Placeholder only; onBindViewHolder replaces it with a listener that carries that row's
        // parsed values.
        viewHolder.clContainer.setOnClickListener { }
        // Disabled so the bar only displays progress and cannot be dragged by touch.
        viewHolder.pbWatchedEpisode.isEnabled = false
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        try {
            if (!episodesList.isNullOrEmpty()) {
                //Overall Episodes Details
                var episodeId: Int = -1
                var seasonNumber = ""
                var title = ""
                var containerExtension = ""
                var movieImage = ""
                var seriesId = ""
                var elapsedTime: Long = 0


                val episodes: GetEpisdoeDetailsCallback? = episodesList[position]

                //Image
                if (!episodes?.getMovieImage().isNullOrEmpty()) {
                    movieImage = episodes?.getMovieImage()!!
                }

                //Refresh Adapter Item before rebinding the same
                holder.iv_episode.setImageDrawable(null)


                //Setting Image on holder.iv_episode item
                if (movieImage != "") {
                    try {
                            // Both listener callbacks return false, so Glide still applies the
                            // bitmap or the error drawable itself; the listener adds no behavior.
                            Glide.with(context)
                                .asBitmap().load(movieImage)
                                .error(R.drawable.bg_poster_loading_failed)

                                .apply(RequestOptions().centerCrop())

                                .listener(object : RequestListener<Bitmap> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Bitmap>,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        model: Any,
                                        target: Target<Bitmap>?,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        return false
                                    }
                                })

                                .into(holder.iv_episode)
                    } catch (e: Exception) {
                    }
                } else {
                    // clear cancels any in-flight load from the row's previous binding, which
                    // could otherwise finish later and replace the placeholder set next.
                    Glide.with(context).clear(holder.iv_episode)
                    holder.iv_episode.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.bg_poster_loading_failed,
                            null
                        )
                    )
                }


                // Episode Id
                episodes?.getId()?.let {
                    // A null id leaves episodeId at -1, while an id that is present but not an
                    // integer after trimming becomes 0. Both values still reach the click handler.
                    episodeId = try {
                        it.trim().toInt()
                    } catch (ignore: Exception) {
                        //Means Id is wrong / Invalid
                        0
                    }
                }

                //Series Id
                try {
                    seriesId = episodes?.seriesId ?: ""
                } catch (ignore: Exception) {
                }

                //Container Extension
                episodes?.getContainerExtension()?.let {
                    containerExtension = it
                }

                //Episode Name
                episodes?.getTitle()?.let {
                    holder.tvEpisodeName.text = it
                    title = it
                }

                // Season Number
                episodes?.getSeasonNumber()?.let {
                    seasonNumber = it.toString()
                }

                //Ratings
                episodes?.getRating()?.let {
                    try {
                        // Halves the parsed rating, so "8" shows 4 stars and "7.5" shows 3.75.
                        // Text that is not a number sets the bar to 0.
                        holder.ratingBar.rating = (it.toFloat()) / 2
                    } catch (eRating: Exception) {
                        holder.ratingBar.rating = 0f
                    }
                }


                //Description
                episodes?.getDesc()?.let { noticeMessage ->
                    if (noticeMessage.isNotEmpty()) {
                        holder.tvEpisodeDesc.text = noticeMessage
                        holder.tvEpisodeDesc.visibility = View.VISIBLE
                    } else {
                        holder.tvEpisodeDesc.visibility = View.GONE
                    }
                } ?: run {
                    holder.tvEpisodeDesc.visibility = View.GONE
                }


                // Time
                holder.tvEpisodeTime.text = ""
                episodes?.duration?.let {
                    try {
                        val ss = episodes?.duration_sec
                        if (!ss.isNullOrEmpty()) {
                            val timeSec = ss.toFloat()
                            val timeSec1 = ss.toFloat()
                            // Worked example: a duration_sec of "5430" rounds to 91 minutes,
                            // giving hour 1 and min 31, so the hour, the separator and "31m" are
                            // shown. Below 3600 seconds only the minutes are shown. This runs only
                            // when duration is non-null, and a parse failure shows the raw
                            // duration text instead.
                            val hour = Math.round(timeSec / 60f) / 60
                            val min = Math.round(timeSec1 / 60f) % 60
                            if (hour == 0) {
                                holder.tvEpisodeTime.text = "${min}m"
                            } else {
                                holder.tvEpisodeTime.text =
                                    "$hour" + StringDecryptor.decrypt("ScKit-3dfdc363e4ee54d9bfc25c94d7ec22f2", "ScKit-18b899ab06e52268") + "${min}m"
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        holder.tvEpisodeTime.text = it
                    }
                }

                //Progress
                try {
                    val ee = episodes?.elapsed_time
                    if (!ee.isNullOrEmpty()) {
                        elapsedTime = ee.toString().toLong()
                    }


                    // duration_sec goes through toString before toLong, so a null value becomes
                    // the text "null" and a decimal such as "2400.5" fails to parse. Either way
                    // the outer catch hides the bar. For example, elapsed "600" over duration
                    // "2400" gives round(0.25 * 100) = 25.
                    val eTs = episodes?.duration_sec.toString().toLong()
                    var eTsPercentage = 0

                    try {
                        eTsPercentage = Math.round(((elapsedTime.toFloat()) / eTs) * 100)
                    } catch (eTsPercentageCatch: Exception) {
                    }


                    // A result of 0, including when nothing was watched, hides the bar with
                    // INVISIBLE, so the row keeps its height.
                    if (eTsPercentage != 0) {
                        holder.pbWatchedEpisode.visibility = View.VISIBLE
                        holder.pbWatchedEpisode.progress = eTsPercentage
                    } else {
                        holder.pbWatchedEpisode.visibility = View.INVISIBLE
                        holder.pbWatchedEpisode.progress = 0
                    }
                } catch (eTs: Exception) {
                    holder.pbWatchedEpisode.visibility = View.INVISIBLE
                    holder.pbWatchedEpisode.progress = 0
                }

                //Setting up currently played URL to check if content is already playing
                if (mCastSession != null) {
                    // Refreshed on every bind so later comparisons use the receiver's latest
                    // content id. When nothing is loaded there, the previous value stays.
                    if (mCastSession!!.remoteMediaClient != null && mCastSession!!.remoteMediaClient!!.mediaInfo != null) {
                        currentlyPlayingChromeCastURL =
                            mCastSession!!.remoteMediaClient!!.mediaInfo!!.contentId
                    }
                }


                //Handle Click Action Item
                holder.clContainer.setOnClickListener {
                    // The lambda captures the values parsed in this bind, and a recycled holder
                    // gets a new listener on its next bind. position is the adapter position at
                    // bind time.
                    handleEpisodeClick(
                        position,
                        episodeId,
                        containerExtension,
                        title,
                        movieImage,
                        seasonNumber,
                        elapsedTime.toString(),
                        seriesId
                    )
                }


                //Focus change listener
                holder.clContainer.onFocusChangeListener = OnFocusChangeAccountListener(holder)

            }
        } catch (
            e: Exception
        ) {
            // Any exception while binding is only logged. The row keeps whatever fields were set
            // before the failure.
            Log.e(
                StringDecryptor.decrypt("ScKit-b8cb5bbcfadcb242654b67d921e7af00", "ScKit-ef98e7a3f8d34330"),
                StringDecryptor.decrypt("ScKit-a473fc5325fd0a393aaff8308dd12a115d5cf502c7ceca63c32ea06bc3f6a74e", "ScKit-ef98e7a3f8d34330")
            )
        }
    }

    // Casts the episode when a cast session is connected, otherwise plays it locally
    private fun handleEpisodeClick(
        position: Int,
        episodeId: Int,
        containerExtension: String,
        title: String,
        movieImage: String,
        seasonNumber: String,
        elapsedTime: String,
        seriesId: String
    ) {
        try {
            // Casting needs both a session object and a live connection; otherwise control falls
            // through to local playback.
            if (mCastSession != null && mCastSession!!.isConnected) {
                castReady = Common.avu2jnkv(context)
                if (castReady) {
                    val subTitle = context.resources.getString(R.string.season_number) +
                            StringDecryptor.decrypt("ScKit-ac5e9b7482fbaa04aaa0a5079d40de8a", "ScKit-085ead46592fd185") +
                            seasonNumber
                    // The URL is built by Common.getUrl from the episode id and extension, and is
                    // compared below with the receiver's content id.
                    val url = Common.getUrl(
                        context,
                        episodeId,
                        containerExtension,
                        StringDecryptor.decrypt("ScKit-12cbaa3bd771109f446584669c83cc81", "ScKit-085ead46592fd185")
                    )
                    if (mCastSession != null) {
                        // Read again here because playback on the receiver may have changed since
                        // the row was bound.
                        if (mCastSession?.remoteMediaClient != null && mCastSession?.remoteMediaClient!!.mediaInfo != null) {
                            currentlyPlayingChromeCastURL =
                                mCastSession?.remoteMediaClient!!.mediaInfo!!.contentId
                        }
                    }
                    // When the same content is already on the receiver, the expanded controls are
                    // opened rather than restarting playback from elapsedTime.
                    if (currentlyPlayingChromeCastURL == url) {
                        val intent = Intent(context, ExpandedControlsActivity::class.java)
                        context.startActivity(intent)
                        return
                    }
                    val mediaInfo: MediaInfo = ChromeCastUtilClass.buildMediaInfo(
                        title,
                        subTitle,
                        "",
                        0,
                        url,
                        StringDecryptor.decrypt("ScKit-52864020b5fe243bbb3fcbd046ef19fe", "ScKit-085ead46592fd185"),
                        movieImage,
                        "",
                        null
                    )
                    // Resumes at the stored elapsed time. elapsedTime is the string form of a Long
                    // that stays 0 when the record had no elapsed_time, so playback then starts at
                    // 0.
                    ChromeCastUtilClass.loadRemoteMedia(
                        Common.parseIntZero(elapsedTime),
                        true,
                        mediaInfo,
                        mCastSession,
                        context
                    )
                }
                // This return also covers castReady being false, so a connected session never
                // leads to local playback.
                return
            }
            // Local playback receives the episode id and adapter position as strings, plus a fixed
            // string from StringDecryptor. seriesId, seasonNumber, movieImage and elapsedTime are
            // not passed on this path.
            Common.playWithPlayerSeries(
                context,
                "",
                episodeId.toString(),
                StringDecryptor.decrypt("ScKit-97947b9c162cb8508d3de0827da7cfc0", "ScKit-206823d7e3002710"),
                containerExtension,
                position.toString(),
                title,
                null,
                ""
            )
        } catch (e: Exception) {
        }
    }

    fun ux(): Int {
        return 0
    }

    inner class OnFocusChangeAccountListener(private val holder: ViewHolder) :
        View.OnFocusChangeListener {

        private fun performScaleXAnimation(scaleVal: Float, view: View) {

            // ObjectAnimator.ofFloat with a single value animates from the property's current
            // value. A shrink that starts midway through an enlarge therefore continues from the
            // current scale without jumping.
            val animator = ObjectAnimator.ofFloat(view, StringDecryptor.decrypt("ScKit-cbeb44857c505870464ffccf4c295a5c", "ScKit-277bf455fc17231d"), scaleVal)
            animator.duration = 400
            animator.start()
        }

        private fun performScaleYAnimation(scaleVal: Float, view: View) {
            val animator = ObjectAnimator.ofFloat(view, StringDecryptor.decrypt("ScKit-27c769f28cdf23e08ee0fa28a6580ce7", "ScKit-277bf455fc17231d"), scaleVal)
            animator.duration = 400
            animator.start()
        }

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Any pending delayed enlarge is cancelled first, so focus passing quickly through a
            // row does not enlarge it after focus has moved on.
            handler?.removeCallbacksAndMessages(null)
            if (hasFocus) {
                // Scaling happens only when the view's tag equals the string from
                // StringDecryptor.decrypt; other views change focus with no animation.
                if (v != null && v.tag != null && v.tag == StringDecryptor.decrypt("ScKit-9a6039b284fb26c5d8acd85be82f82cd", "ScKit-277bf455fc17231d")) {
                    // With the 400 ms delay plus the 400 ms animation, the poster reaches 1.15
                    // times its size about 800 ms after focus arrives.
                    handler!!.postDelayed({
                        try {
                            performScaleXAnimation(1.15f, holder.iv_episode)
                            performScaleYAnimation(1.15f, holder.iv_episode)
                        } catch (e: Exception) {
                        }
                    }, 400)
                }
            } else {
                if (v != null && v.tag != null && v.tag == StringDecryptor.decrypt("ScKit-9a6039b284fb26c5d8acd85be82f82cd", "ScKit-277bf455fc17231d")) {
                    // Shrinking starts at once, with no delay, and returns both axes to 1.0.
                    performScaleXAnimation(1.0f, holder.iv_episode)
                    performScaleYAnimation(1.0f, holder.iv_episode)
                }
            }
        }
    }

    /**
     * API level 33 and above take the flags wrapped in PackageInfoFlags; lower levels use the int
     * overload.
     */
    fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getPackageInfo(
            packageName,
            PackageManager.PackageInfoFlags.of(flags.toLong())
        ) else getPackageInfo(packageName, flags)
    /**
     * Returns this app's own first install time in milliseconds since the epoch, or 0 when the
     * package lookup throws NameNotFoundException.
     */
    fun cit(context: Context): Long {
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfoCompat(context.packageName, 0)
            val installTime = packageInfo.firstInstallTime
            installTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Parses both dates with the given format and returns whole days from oldDate to newDate.
     * convert truncates, so 36 hours gives 1, and a newDate earlier than oldDate gives a negative
     * count. Null or unparseable input returns 0.
     */
    fun df(
        format: SimpleDateFormat, oldDate: String?,
        newDate: String?
    ): Long {
        var diff: Long = 0
        try {
            diff = TimeUnit.DAYS.convert(
                format.parse(newDate!!)?.time!! - format.parse(oldDate!!)?.time!!, TimeUnit.MILLISECONDS
            )

        } catch (e: Exception) {
        }
        return diff
    }
}
