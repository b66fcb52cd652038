/*
 * Shows the episodes of a series as rows inside the player and passes a clicked row back to it.
 * onBindViewHolder copies each episode's title, watched percentage, image and playing state into
 * its row, wraps those values in Ref holders for the row's click listener, and gives each row its
 * own focus listener. dispatchEpisodeClick takes the same holders and asks the player to play that
 * episode unless its playing flag is set. The focus listener stores a scale that applyFocusScale
 * animates the row to.
 */
package com.bravovik.smarterspro.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.player.BravovikPlayerIJK
import com.bravovik.smarterspro.player.VideoInfo
import com.bravovik.smarterspro.utils.Common
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref

/**
 * The player's episodes box: the episodes of the playing season, each with its watched share. A
 * click plays that episode in the player.
 */
class SeriesEpisodesPlayerAdapter(
    private val player: BravovikPlayerIJK,
    private val episodes: ArrayList<GetEpisdoeDetailsCallback>?
) : RecyclerView.Adapter<SeriesEpisodesPlayerAdapter.ViewHolder>() {

    companion object {
        /** Plays the clicked episode, keeping where the one that was playing stopped. */
        @JvmStatic
        fun dispatchEpisodeClick(
            adapter: SeriesEpisodesPlayerAdapter,
            position: Int,
            indexRef: Ref.IntRef,
            titleRef: Ref.ObjectRef<String>,
            urlRef: Ref.ObjectRef<String>,
            imageRef: Ref.ObjectRef<String>,
            nameRef: Ref.ObjectRef<String>,
            flagRef: Ref.BooleanRef,
            itemRef: Ref.ObjectRef<GetEpisdoeDetailsCallback>,
            view: View
        ) {
            // The flag was fixed when the row was bound, from VideoInfo.myObj.episodeId at that
            // time, so a click on the episode then playing does nothing.
            if (flagRef.element) return
            // The episode id is a string and goes through Common.parseIntZero before the player
            // gets it, along with the episode title.
            adapter.player.playSeriesFromEpisodesAdapter(Common.parseIntZero(itemRef.element.id), titleRef.element)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView.findViewById(R.id.cl_container)
        val ivEpisode: ImageView = itemView.findViewById(R.id.iv_episode)
        val tvEpisodeName: TextView = itemView.findViewById(R.id.tv_episode_name)
        val pbWatchedEpisode: SeekBar = itemView.findViewById(R.id.pb_watched_episode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.series_episodes_player_adapter, parent, false))
    }

    /**
     * A null episode list shows no rows.
     */
    override fun getItemCount(): Int = episodes?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val episode = episodes?.get(position) ?: return
        val index = Ref.IntRef().apply { element = position }
        val title = Ref.ObjectRef<String>().apply { element = episode.title ?: "" }
        val url = Ref.ObjectRef<String>().apply { element = episode.directSource ?: "" }
        val image = Ref.ObjectRef<String>().apply { element = episode.movieImage ?: "" }
        val name = Ref.ObjectRef<String>().apply { element = episode.series_name ?: "" }
        // Kotlin == on the two nullable ids is equals with null handling, so two null ids also
        // mark the row as playing.
        val playing = Ref.BooleanRef().apply { element = episode.id == VideoInfo.myObj.episodeId }
        val item = Ref.ObjectRef<GetEpisdoeDetailsCallback>().apply { element = episode }
        holder.tvEpisodeName.text = title.element
        // With max 100 the stored percentage is used as it is: 40 fills 40% of the bar, and a null
        // percentage shows an empty bar.
        holder.pbWatchedEpisode.max = 100
        holder.pbWatchedEpisode.progress = episode.episode_watched_percentage ?: 0
        holder.container.isSelected = playing.element
        // Rows whose episode has no image URL skip the Glide load.
        if (image.element.isNotEmpty()) {
            Glide.with(player).load(image.element).into(holder.ivEpisode)
        }
        holder.container.onFocusChangeListener = OnFocusChangeAccountListener(holder.container)
        holder.container.setOnClickListener(
            SeriesEpisodesPlayerClickListener(this, position, index, title, url, image, name, playing, item)
        )
    }

    /** Grows the focused row a little, after the focus change has been drawn. */
    class OnFocusChangeAccountListener(private val view: View) : View.OnFocusChangeListener {
        /**
         * Set by onFocusChange and read by applyFocusScale.
         */
        private var scale = 1.0f

        companion object {
            @JvmStatic
            fun applyFocusScale(listener: OnFocusChangeAccountListener) {
                listener.view.animate().scaleX(listener.scale).scaleY(listener.scale).setDuration(150).start()
            }
        }

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            scale = if (hasFocus) 1.05f else 1.0f
            // The scale is stored before posting, so code run later from the view's queue reads
            // the state of the latest focus change.
            view.post(SeriesEpisodesPlayerFocusRunnable(this))
        }
    }
}
