/*
 * Shows live TV channels as rows in a RecyclerView, each with a name, an icon, a favourite marker,
 * the current EPG programme and a progress bar, and starts playback when a row is clicked.
 * onBindViewHolder reads shared state from AppConst to choose each row's highlight, lock overlay
 * and programme text; that state includes the playing stream and category, the adult category
 * list, the favourites and the XMLTV EPG map. A click goes through handleRowClick, which saves the
 * position and then either plays the channel at once or, for adult categories, opens a password
 * dialog that calls back into this adapter. onSubmitButtonPressed then plays the saved position
 * through the live fragment returned by Common.getLiveFragment.
 */
package com.bravovik.smarterspro.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TableLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.firebase.database.DatabaseReference
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import com.bravovik.smarterspro.interfaces.PlayerLiveInterface
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.pojo.XMLTVProgrammePojo
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.utils.BravovikLog

/**
 * allLiveChannels is both the list shown in the rows and the list handed to the player.
 * currentPlayingCatID is compared with AppConst.currentPlayingLiveCategoryIDOld to pick the
 * highlighted row, and it is also passed on to playChannel.
 */
class LiveTVChannelsAdapter(
    private val context: Context?,
    private var allLiveChannels: ArrayList<LiveStreamsDBModel>,
    private val listViewType: String?,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val firebaseDBReference: DatabaseReference?,
    private val rootNode: String, private val currentPlayingCatID: String?
) : RecyclerView.Adapter<LiveTVChannelsAdapter.ViewHolder>(), CustomKeyboardCallbackListener {


    private var tvDownloadingBravovikEPG: TextView? = null
    private var progressBar: ProgressBar? = null
    private var tableLayout: TableLayout? = null
    private var empty_epg: TextView? = null

    companion object {
        /**
         * Lives in the companion object, so it takes the adapter as a parameter and reaches its
         * private members through it. Any exception thrown here is caught and logged, so a failed
         * click never reaches the caller.
         */
        private fun handleRowClick(
            position: Int,
            adapter: LiveTVChannelsAdapter,
            isAdultCategory: Boolean,
            view: View
        ) {
            val TAG = StringDecryptor.decrypt("ScKit-0bdba6fb16e38f5f90a01657bcb7a122","ScKit-77b7f7d776d5ab89")
            try {
                // Only a non-negative position goes on to selection and playback.
                if (position >= 0 && position <= adapter.allLiveChannels.size) {
                    BravovikLog.e(TAG, StringDecryptor.decrypt("ScKit-008a6a8006b5b742bbe6cf23aab4e405f40711562068d39041351e46dd4bce2e","ScKit-77b7f7d776d5ab89") + position)
                    // Saved before branching because, on the adult path, onSubmitButtonPressed
                    // runs later and has only this field to tell it which channel to play.
                    adapter.currentlySelectedPosition = position
                    if (!isAdultCategory) {
                        adapter.proceedToPlay(position)
                    } else {
                        // Adult channels ask for the password before playing
                        if (adapter.context is DashboardActivity) {
                            (adapter.context as DashboardActivity).showDialogShadow()
                        }

                        adapter.showPasswordDialog()
                    }
                }
            } catch (e: RuntimeException) {
                BravovikLog.e(TAG, StringDecryptor.decrypt("ScKit-6c10a240cad37ae9b24ba4f40ac4997b821f3100c49555d4013f4b9d36998e18","ScKit-77b7f7d776d5ab89") + e.message)
            } catch (e: Exception) {
                BravovikLog.e(TAG, StringDecryptor.decrypt("ScKit-988a42afe3b8deb1ed0624d72d551a92","ScKit-77b7f7d776d5ab89") + e.message)
            }
        }
    }

    /**
     * Holds -1 until the first click. proceedToPlay(-1) throws inside its own try, so nothing
     * plays.
     */
    private var currentlySelectedPosition = -1

    var selectedChannelStreamID: String = ""

    /* * For parent view binding
     */

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views typed as nullable are used only through safe calls, so a layout without one of
         * those ids still binds the rest of the row.
         */
        var rlOuter: ConstraintLayout = itemView.findViewById(R.id.rl_outer)
        var tvChannelNameSecondary: TextView? = itemView.findViewById(R.id.tv_channel_name_secondary)
        var iv_playlist_icon: ImageView = itemView.findViewById(R.id.iv_playlist_icon)
        var ivFavorite: ImageView? = itemView.findViewById(R.id.iv_add_to_fav)
        var shadowTop: CardView? = itemView.findViewById(R.id.shadow_top)
        var containerLock: ConstraintLayout? = itemView.findViewById(R.id.container_lock)

        var tvProgramInfo: TextView? = itemView.findViewById(R.id.tv_program_info)
        var seekbarCurrentProgram: SeekBar = itemView.findViewById(R.id.pb_seekbar)

    }


    /* * Called when RecyclerView needs a new [ViewHolder] of the given type to represent * an item.
     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.live_poster_related_channels, parent, false)
        return ViewHolder(view)
    }

    /* * Called by RecyclerView to display the data at the specified position. This method *
     * should update the contents of the [ViewHolder.itemView] to reflect
     * * the item at the given position.
     */

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        BravovikLog.e(
            StringDecryptor.decrypt("ScKit-3ba5673073ab9a465ac63c75b4deea28","ScKit-283ae1481ad03d75"),
            StringDecryptor.decrypt("ScKit-4acf4363a44c5417c2222aeecbb1cb9dd78b123c6396b01fa676a029b927d313","ScKit-283ae1481ad03d75") + position
        )

        try {


            // Holders are reused, so the favourite icon is hidden first and shown again only if
            // the favourites loop below finds this stream.
            holder.ivFavorite?.visibility = View.GONE

            try {


                // The row is highlighted only when both the stream ID and the category ID match
                // the playing ones. The same channel shown under another category is not
                // highlighted. Any exception falls back to the normal background.
                if (AppConst.currentPlayingLiveStreamID == allLiveChannels[position]?.streamId && AppConst.currentPlayingLiveCategoryIDOld == currentPlayingCatID) {

                    holder.rlOuter.setBackgroundResource(R.drawable.selector_button_3)
                } else {
                    holder.rlOuter.setBackgroundResource(R.drawable.selector_live_channels_box)
                }

            } catch (e: Exception) {
                holder.rlOuter.setBackgroundResource(R.drawable.selector_live_channels_box)
            }


            var isAdultCategory = false
            // With an empty adult list, every row hides the shadow and the lock and stays
            // non-adult.
            if (AppConst.adultCategoryIDList.isNotEmpty()) {
                val categoryInList = AppConst.adultCategoryIDList.any {
                    it?.categoryID == allLiveChannels[position]?.categoryId
                }

                if (categoryInList) {

                    isAdultCategory = true

                    holder.shadowTop?.visibility = View.VISIBLE

                    holder.containerLock?.visibility = View.VISIBLE
                } else {
                    isAdultCategory = false

                    holder.shadowTop?.visibility = View.GONE

                    holder.containerLock?.visibility = View.GONE
                }


            } else {

                holder.shadowTop?.visibility = View.GONE

                holder.containerLock?.visibility = View.GONE
            }

            var streamIcon = allLiveChannels[position]?.streamIcon


            // A null streamId is treated as 0, so the rest of this bind still runs.
            val currentStreamID: Int = allLiveChannels[position].streamId?.let { Common.parseIntZero(it) } ?: 0

            // Set to a fixed marker value once this stream is found in the favourites, and
            // compared with that same value below.
            var isFav = ""

            // Adult rows blank the name and hide the programme text, progress bar and icon,
            // leaving only the lock overlay in view.
            if (isAdultCategory) {
                holder.tvChannelNameSecondary?.setText("")
                holder.tvProgramInfo?.visibility = View.INVISIBLE
                holder.seekbarCurrentProgram.visibility = View.INVISIBLE
                holder.iv_playlist_icon.visibility = View.INVISIBLE
            } else {
                holder.tvChannelNameSecondary?.setText(allLiveChannels[position]?.name ?: "")
                holder.tvProgramInfo?.visibility = View.VISIBLE
                holder.seekbarCurrentProgram.visibility = View.VISIBLE
                holder.iv_playlist_icon.visibility = View.VISIBLE
            }
            try {

                if (!isAdultCategory) {

                    // The icon is loaded only for non-adult rows. An adult row keeps whatever
                    // bitmap a reused holder had, but the view is invisible. Both listener methods
                    // return false, so Glide still places the image or the error into the view as
                    // normal.
                    Glide.with(context!!).asBitmap().load(streamIcon).apply(RequestOptions().dontAnimate())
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
                                resource: Bitmap, model: Any, target: Target<Bitmap>?,
                                dataSource: DataSource, isFirstResource: Boolean
                            ): Boolean {
                                return false

                            }
                        }).into(holder.iv_playlist_icon)
                }

                try {
                    // Matching is done on strings. A row whose streamId is null or not a number
                    // was turned into 0 above, so it matches a favourite whose streamId is "0".
                    for (favEPG in AppConst.liveFavouritesList) {
                        if (favEPG.streamId == currentStreamID.toString()) {
                            isFav = StringDecryptor.decrypt("ScKit-e2931837041ba9914d8f79d23b1edfc1","ScKit-c1042037dfb33736")
                            break
                        }
                    }
                    if (isFav == StringDecryptor.decrypt("ScKit-e2931837041ba9914d8f79d23b1edfc1","ScKit-c1042037dfb33736")) {
                        holder.ivFavorite?.visibility = View.VISIBLE
                    } else {
                        holder.ivFavorite?.visibility = View.GONE
                    }

                } catch (e: java.lang.Exception) {
                }

                try {
                    val streamsXMLTVProgramList: HashMap<String, XMLTVProgrammePojo> =
                        AppConst.xmlEPG
                    // Progress and text are reset before the lookup, so a reused row never shows
                    // the previous channel's programme when this channel has no EPG entry.
                    holder.seekbarCurrentProgram.progress = 0
                    holder.tvProgramInfo?.text =
                        context?.resources?.getString(R.string.no_program_found)

                    // An entry is used only if the map holds the channel's epgChannelId with a
                    // non-null value. Otherwise the reset values stay.
                    if (streamsXMLTVProgramList.size > 0 && streamsXMLTVProgramList.containsKey(
                            allLiveChannels[position]?.epgChannelId
                        ) && streamsXMLTVProgramList[allLiveChannels[position]?.epgChannelId] != null
                    ) {
                        // Start and stop are converted with Common.epgTimeConverter, and
                        // getPercentageLeft gives the share still to run. For example, 30 left
                        // becomes 70 on the seek bar, while 0 stays 0 rather than turning into
                        // 100.
                        var percentage: Int = Common.getPercentageLeft(
                            Common.epgTimeConverter(
                                streamsXMLTVProgramList[allLiveChannels[position]?.epgChannelId]?.start,
                                context
                            ),
                            Common.epgTimeConverter(
                                streamsXMLTVProgramList[allLiveChannels[position]?.epgChannelId]?.stop,
                                context
                            ),
                            context
                        )

                        // The seek bar shows the elapsed share of the current programme
                        if(percentage != 0){
                            percentage = (100 - percentage)
                        }

                        if (percentage != 0) {
                            holder.seekbarCurrentProgram.progress = percentage
                        } else {
                            holder.seekbarCurrentProgram.progress = 0
                        }


                        // A programme with an empty or null title shows the no-program text
                        // instead of a blank.
                        if (streamsXMLTVProgramList[allLiveChannels[position]?.epgChannelId]?.title.isNullOrEmpty()) {
                            holder.tvProgramInfo?.text =
                                context?.resources?.getString(R.string.no_program_found)
                        } else {
                            holder.tvProgramInfo?.text =
                                streamsXMLTVProgramList[allLiveChannels[position]?.epgChannelId]?.title
                        }
                    }


                } catch (e: Exception) {

                }
            } catch (e: Exception) {
            }

            // The listener captures position and isAdultCategory as they are at bind time. Binding
            // the holder again replaces it with fresh values.
            holder.rlOuter.setOnClickListener { view ->
                handleRowClick(
                    position,
                    this,
                    isAdultCategory,
                    view
                )
            }

        } catch (e: Exception) {
        }
    }


    /**
     * Called by the password dialog on submit. It hides the dashboard shadow and plays the
     * position saved by handleRowClick.
     */
    override fun onSubmitButtonPressed() {
        try {
            if (context is DashboardActivity) {
                (context as DashboardActivity).hideDialogShadow()
            }
        } catch (e: Exception) {
        }

        proceedToPlay(currentlySelectedPosition)
    }

    /**
     * Only removes the shadow. The saved position stays, so a later submit would still play it.
     */
    override fun onCancelButtonPressed() {
        try {
            if (context is DashboardActivity) {
                (context as DashboardActivity).hideDialogShadow()
            }
        } catch (e: Exception) {
        }
    }



    private fun showAddToFavPopup(
        streamIcon: String,
        epgChannelId: String,
        currentStreamID: Int,
        isAdult: String,
        name: String,
        holder: ViewHolder?,
        categoryId: String,
        categoryIDLive: String
    ) {
    }



    /**
     * Passes this adapter as the callback, so the dialog's submit and cancel come back to
     * onSubmitButtonPressed and onCancelButtonPressed.
     */
    private fun showPasswordDialog() {
        Common.showPasswordDialog(context, this, lifecycleScope)
    }

    /**
     * backpressCustom runs on the fragment before playChannel gets the chosen channel, the whole
     * list, the category ID and the position. Any exception, such as a position outside the list,
     * is swallowed, so nothing plays.
     */
    private fun proceedToPlay(position: Int) {
        try {


            val liveFragment: PlayerLiveInterface = Common.getLiveFragment()
            liveFragment.backpressCustom()


            val currentChannel: LiveStreamsDBModel = allLiveChannels.get(position)
            liveFragment.playChannel(
                currentChannel,
                allLiveChannels,
                false,
                currentPlayingCatID,
                position
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Hides the downloading label, progress bar and table and shows the empty-EPG label. Each uses
     * a safe call, so a field that is null is skipped.
     */
    private fun epgNotAvailable() {
        try {
            tvDownloadingBravovikEPG?.visibility = View.GONE
            progressBar?.visibility = View.GONE
            tableLayout?.visibility = View.GONE
            empty_epg?.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * The row count follows allLiveChannels directly.
     */
    override fun getItemCount(): Int {
        return allLiveChannels.size
    }
}
