package com.bravovik.smarterspro.adapter

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.activity.SeeAllActivity
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import com.bravovik.smarterspro.databinding.LivePosterSubBinding
import com.bravovik.smarterspro.databinding.LivePosterSubSeeAllBinding
import com.bravovik.smarterspro.fragment.ChannelLogoListener1
import com.bravovik.smarterspro.fragment.ChannelLogoListener2
import com.bravovik.smarterspro.interfaces.PlayerLiveInterface
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.utils.ReflowText
import com.bumptech.glide.Glide
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import kotlin.jvm.internal.Ref
import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * The channels of one live category: a row of posters on the live page, a grid on the see-all
 * screen. The tile after a full row opens the see-all screen; channels of blocked (adult)
 * categories are locked until the parental PIN is given; a long press adds or removes a favourite.
 */
class LivePosterAdapter(
    private val context: Context,
    private val allLiveChannels: ArrayList<LiveStreamsDBModel>,
    private val activeViewType: String,
    private val tvCategoryName: TextView?,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val firebaseDBReference: DatabaseReference?,
    private val rootNode: String,
    private val categoryId: String?
) : RecyclerView.Adapter<LivePosterAdapter.ViewHolder>(), CustomKeyboardCallbackListener {

    private val VIEW_TYPE_NORMAL = 1
    private val VIEW_TYPE_SEE_ALL = 2

    /** The channel clicked last, played once the PIN is given. */
    private var currentlySelectedPosition = -1

    override fun getItemCount(): Int = allLiveChannels.size

    /** The live page's rows show posters (the type LiveCategoriesAdapter gives), anything else a grid. */
    override fun getItemViewType(position: Int): Int {
        return if (activeViewType == StringDecoder.decrypt("ScKit-d30b5180a2230e1c3b3d13d9cc3f6b2d", "ScKit-56fc200e6fbbfa85")) VIEW_TYPE_NORMAL else VIEW_TYPE_SEE_ALL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_NORMAL) ViewHolder(LivePosterSubBinding.inflate(inflater, parent, false).root)
        else ViewHolder(LivePosterSubSeeAllBinding.inflate(inflater, parent, false).root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val channel = allLiveChannels[position]
        holder.ivFavorite.visibility = View.GONE
        // The entry that MainContentRecyclerViewTask and NextPageDataFetchTask put after a full row.
        if (channel.typeName == StringDecoder.decrypt("ScKit-0757ef5506310e8b20ce4a7b10a657fc", "ScKit-d70858a3f5244f55")) {
            holder.shadowTop.visibility = View.GONE
            holder.containerLock.visibility = View.GONE
            holder.ivPlaylistIcon.visibility = View.INVISIBLE
            holder.tvChannelNameSecondary.text = ""
            holder.tvProgramInfo.visibility = View.INVISIBLE
            holder.pbSeekbar.visibility = View.INVISIBLE
            holder.tvSeeAll?.visibility = View.VISIBLE
            holder.rlOuter.setOnLongClickListener(null)
            holder.rlOuter.setOnClickListener { openSeeAll(channel) }
            return
        }
        holder.tvSeeAll?.visibility = View.GONE

        val isBlocked = AppConst.adultCategoryIDList.any { it.categoryID == channel.categoryId }
        holder.shadowTop.visibility = if (isBlocked) View.VISIBLE else View.GONE
        holder.containerLock.visibility = if (isBlocked) View.VISIBLE else View.GONE
        // A locked channel shows nothing of itself.
        if (isBlocked) {
            holder.tvChannelNameSecondary.text = ""
            holder.tvProgramInfo.visibility = View.INVISIBLE
            holder.pbSeekbar.visibility = View.INVISIBLE
            holder.ivPlaylistIcon.visibility = View.INVISIBLE
        } else {
            holder.tvChannelNameSecondary.text = channel.name ?: ""
            holder.tvProgramInfo.visibility = View.VISIBLE
            holder.pbSeekbar.visibility = View.VISIBLE
            holder.ivPlaylistIcon.visibility = View.VISIBLE
            try {
                Glide.with(context).asBitmap().load(channel.streamIcon).listener(ChannelLogoListener1()).into(holder.ivPlaylistIcon)
            } catch (e: Exception) {
            }
        }

        val streamID = Ref.IntRef()
        streamID.element = Common.parseIntZero(channel.streamId)
        if (AppConst.liveFavouritesList.any { it.streamId == streamID.element.toString() }) {
            holder.ivFavorite.visibility = View.VISIBLE
        }

        holder.pbSeekbar.progress = 0
        holder.tvProgramInfo.text = context.getString(R.string.no_program_found)
        val programme = AppConst.xmlEPG[channel.epgChannelId]
        if (programme != null) {
            // getPercentageLeft gives the share still to come; the bar shows the share gone by.
            var percentage = Common.getPercentageLeft(
                Common.epgTimeConverter(programme.start, context),
                Common.epgTimeConverter(programme.stop, context),
                context
            )
            if (percentage != 0) percentage = 100 - percentage
            holder.pbSeekbar.progress = percentage
            if (!programme.title.isNullOrEmpty()) holder.tvProgramInfo.text = programme.title
        }

        holder.rlOuter.setOnClickListener { onItemClick(position, isBlocked) }
        holder.rlOuter.setOnLongClickListener(LivePosterLongClickListener(this, position, streamID, holder, isBlocked))
    }

    private fun onItemClick(position: Int, isBlocked: Boolean) {
        currentlySelectedPosition = position
        if (!isBlocked) {
            proceedToPlay(position)
        } else {
            showDialogShadow()
            Common.showPasswordDialog(context, this, lifecycleScope)
        }
    }

    /** The see-all screen for the row's category, with the extras LiveCategoriesAdapter's "see all" gives. */
    private fun openSeeAll(channel: LiveStreamsDBModel) {
        val intent = Intent(context, SeeAllActivity::class.java)
            .putExtra(StringDecoder.decrypt("ScKit-0c6a84e57cd6d69789e6faf272f6c66a", "ScKit-25065a8dda3bd4a1"), channel.categoryId)
            .putExtra(StringDecoder.decrypt("ScKit-237516222621ef32995004923e9c5615", "ScKit-25065a8dda3bd4a1"), channel.categoryName)
            .putExtra(StringDecoder.decrypt("ScKit-25a6559d334939571b97827f7e343a8b", "ScKit-25065a8dda3bd4a1"), Common.parseIntZero(channel.num))
            .putExtra(
                StringDecoder.decrypt("ScKit-893130d84898a13acb0363bcb707f7bc", "ScKit-25065a8dda3bd4a1"),
                StringDecoder.decrypt("ScKit-2e30d2f08ec35df89b7dca60b78dfa4e", "ScKit-d70858a3f5244f55")
            )
        ReflowText.addExtras(intent, ReflowText.ReflowableTextView(tvCategoryName))
        context.startActivity(intent)
    }

    /** Plays the channel through the live screen, with this category's channels. */
    private fun proceedToPlay(position: Int) {
        try {
            val liveFragment: PlayerLiveInterface = Common.getLiveFragment()
            liveFragment.backpressCustom()
            liveFragment.playChannel(allLiveChannels[position], allLiveChannels, false, categoryId, position)
        } catch (e: Exception) {
        }
    }

    private fun showDialogShadow() {
        when (context) {
            is DashboardActivity -> context.showDialogShadow()
            is SeeAllActivity -> context.showDialogShadow()
        }
    }

    private fun hideDialogShadow() {
        when (context) {
            is DashboardActivity -> context.hideDialogShadow()
            is SeeAllActivity -> context.hideDialogShadow()
        }
    }

    private fun favouritesReference(): DatabaseReference? =
        firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_FAV)?.child(AppConst.CHILD_PATH_LIVE)

    /** The PIN was given: the locked channel clicked last plays. */
    override fun onSubmitButtonPressed() {
        AppConst.passwordPopUpVisible = false
        hideDialogShadow()
        proceedToPlay(currentlySelectedPosition)
    }

    override fun onCancelButtonPressed() {
        AppConst.passwordPopUpVisible = false
        hideDialogShadow()
    }

    companion object {
        /** Opens the favourites popup of a channel; the "see all" tile has none. */
        @JvmStatic
        fun onItemLongClick(
            adapter: LivePosterAdapter,
            position: Int,
            indexRef: Ref.IntRef,
            holder: ViewHolder,
            isBlocked: Boolean,
            view: View
        ): Boolean {
            adapter.currentlySelectedPosition = position
            adapter.showDialogShadow()
            val popup = showAddToFavPopup(adapter.context, adapter, position, indexRef.element.toString(), isBlocked)
            popup.setCanceledOnTouchOutside(true)
            popup.setOnDismissListener(LivePosterDismissListener(adapter))
            popup.show()
            return true
        }

        /** The popup has closed: the shade goes unless the PIN is asked for next. */
        @JvmStatic
        fun onAddFavDismissed(adapter: LivePosterAdapter, dialogInterface: DialogInterface) {
            if (!AppConst.passwordPopUpVisible) adapter.hideDialogShadow()
        }
    }

    /** A channel's popup: watch it, or add it to or remove it from the live favourites. */
    class showAddToFavPopup(
        private val c: Context,
        val adapter: LivePosterAdapter,
        val position: Int,
        val streamID: String,
        val isBlocked: Boolean
    ) : Dialog(c) {
        var isFavourite = false

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.live_add_to_fav_popup)
            AppConst.passwordPopUpVisible = false
            val channel = adapter.allLiveChannels[position]
            findViewById<TextView>(R.id.tv_channel_name).text = if (isBlocked) "" else channel.name
            if (!isBlocked) {
                try {
                    Glide.with(c).asBitmap().load(channel.streamIcon).listener(ChannelLogoListener2())
                        .into(findViewById<ImageView>(R.id.iv_poster))
                } catch (e: Exception) {
                }
            }
            isFavourite = AppConst.liveFavouritesList.any { it.streamId == streamID }
            findViewById<TextView>(R.id.tv_add_to_fav).text =
                c.getString(if (isFavourite) R.string.live_remove_fav else R.string.live_add_fav)
            findViewById<View>(R.id.cl_watch_now).setOnClickListener(LivePosterAddToFavClickListener(this))
            findViewById<View>(R.id.cl_add_to_fav).setOnClickListener(LivePosterAddToFavAltClickListener(this))
        }

        companion object {
            /** Writes the channel under the live favourites with the time it was added, or removes it. */
            @JvmStatic
            fun onFavClick(popup: showAddToFavPopup, view: View) {
                val favourites = popup.adapter.favouritesReference()
                if (popup.isFavourite) {
                    favourites?.child(popup.streamID)?.removeValue(LivePosterAddToFavSecondCompletionListener(popup.adapter, popup))
                } else {
                    val updatedTimestamp: MutableMap<String, Any> = HashMap()
                    updatedTimestamp[popup.streamID] = System.currentTimeMillis() / 1000
                    favourites?.updateChildren(updatedTimestamp, LivePosterAddToFavCompletionListener(popup.adapter, popup))
                }
                popup.dismiss()
            }

            /** Plays the channel as a click on its poster does; a locked one asks for the PIN first. */
            @JvmStatic
            fun onWatchClick(popup: showAddToFavPopup, view: View) {
                // Set before dismiss(): the dismiss listener keeps the shade for the PIN dialog.
                if (popup.isBlocked) AppConst.passwordPopUpVisible = true
                popup.dismiss()
                popup.adapter.onItemClick(popup.position, popup.isBlocked)
            }

            /** The live page's favourites listener brings the added channel to the rows. */
            @JvmStatic
            fun onFavAddComplete(adapter: LivePosterAdapter, popup: showAddToFavPopup, error: DatabaseError?, ref: DatabaseReference?) {
            }

            /** The live page's favourites listener takes the removed channel from the rows. */
            @JvmStatic
            fun onFavDeleteComplete(adapter: LivePosterAdapter, popup: showAddToFavPopup, error: DatabaseError?, ref: DatabaseReference?) {
            }
        }
    }

    /** The views that live_poster_sub and live_poster_sub_see_all share. */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rlOuter: ConstraintLayout = itemView.findViewById(R.id.rl_outer)
        val ivPlaylistIcon: ImageView = itemView.findViewById(R.id.iv_playlist_icon)
        val ivFavorite: ImageView = itemView.findViewById(R.id.iv_add_to_fav)
        val shadowTop: CardView = itemView.findViewById(R.id.shadow_top)
        val containerLock: ConstraintLayout = itemView.findViewById(R.id.container_lock)
        val tvChannelNameSecondary: TextView = itemView.findViewById(R.id.tv_channel_name_secondary)
        val tvProgramInfo: TextView = itemView.findViewById(R.id.tv_program_info)
        val pbSeekbar: SeekBar = itemView.findViewById(R.id.pb_seekbar)
        val tvSeeAll: TextView? = itemView.findViewById(R.id.tv_see_all)
    }
}
