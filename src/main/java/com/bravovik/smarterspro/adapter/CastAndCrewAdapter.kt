/*
 * Binds a list of TMDB cast entries into RecyclerView cards, each showing a name and a profile
 * image that Coil loads asynchronously from a small-size base URL plus the entry's profile path.
 * Each holder gets a focus listener that scales the card's outer layout and shows or hides the
 * name. Every listener shares the adapter's single main-thread Handler, so a focus change on any
 * card cancels delayed work queued by any other card.
 */
package com.bravovik.smarterspro.adapter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.pojo.TMDBCastsPojo
import com.bravovik.smarterspro.utils.AppConst
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

class CastAndCrewAdapter(private val castAndCrewModels: List<TMDBCastsPojo?>, private val context: Context?):
    RecyclerView.Adapter<CastAndCrewAdapter.ViewHolder>() {


    /**
     * One main-looper handler is shared by every OnFocusChangeAccountListener this adapter
     * creates, and each focus change clears all of its pending posts.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CastAndCrewAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cast_and_crew, parent, false)
        val viewHolder = ViewHolder(view)
        viewHolder.rlOuter.setOnClickListener { }
        // The focus listener is attached once, when the holder is created, so it stays with these
        // views while they are recycled across positions.
        viewHolder.rlOuter.onFocusChangeListener = OnFocusChangeAccountListener(viewHolder)



        return viewHolder


    }

    override fun onBindViewHolder(holder:ViewHolder, i: Int) {
        // The URL is rebuilt on every bind by appending the item's profilePath straight onto the
        // AppConst small-image base.
        val imagePoster = "${AppConst.TMDB_IMAGE_BASE_URL_SMALL}${castAndCrewModels[i]?.profilePath}"
        val categoryName = castAndCrewModels[i]?.name


        holder.tvCastName.text=categoryName
        try {
            val imageLoader = coil.Coil.imageLoader(holder.iv_playlist_icon.context)
            val req = coil.request.ImageRequest.Builder(holder.iv_playlist_icon.context)
                .data(imagePoster)
                .target(holder.iv_playlist_icon)
            req.placeholder(R.drawable.shape_default_theme_color_bg)
            req.error(R.drawable.shape_default_theme_color_bg)
            req.fallback(R.drawable.shape_default_theme_color_bg)
            req.scale(coil.size.Scale.FILL)
            // The crossfade runs for 750 ms, and the placeholder, error and fallback states all
            // show the same themed background shape.
            req.crossfade(750)
            // With hardware bitmaps disabled, Coil decodes into software bitmaps for this view.
            req.allowHardware(false)
            req.allowConversionToBitmap(true)
            // Listener that keeps the interface's default callbacks
            req.listener(object : coil.request.ImageRequest.Listener {})
            imageLoader.enqueue(req.build())
        } catch (ex: Exception) {
        }
    }

    /**
     * Null entries are counted too, so every position in the list gets a card.
     */
    override fun getItemCount(): Int = castAndCrewModels.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_playlist_icon: ImageView = itemView.findViewById(R.id.iv_playlist_icon)
        var rlOuter: ConstraintLayout = itemView.findViewById(R.id.rl_outer)
        var cardView:CardView = itemView.findViewById(R.id.cardView)
        var tvCastName:TextView = itemView.findViewById(R.id.tv_cast_name)

    }

    /**
     * The views are captured once, at construction. The animators always target rlOuter, whichever
     * view is passed to onFocusChange.
     */
    inner class OnFocusChangeAccountListener(viewHolder: ViewHolder) : View.OnFocusChangeListener {
        private val view: View = viewHolder.rlOuter
         private val tvCastName:TextView= viewHolder.tvCastName
        private val cardView: CardView = viewHolder.cardView
        private val iv_playlist_icon: ImageView = viewHolder.iv_playlist_icon

        private fun performScaleXAnimation(f: Float) {
            // With a single target value, the animator runs from the property's current value to f
            // over 200 ms, so an interrupted animation continues smoothly.
            ObjectAnimator.ofFloat(
                view, StringDecryptor.decrypt("ScKit-5552318cc77ff12d032ed2f2dd3bf3df", "ScKit-69321b87775234f7"),
                f
            ).apply {
                duration = 200
                start()
            }
        }

        private fun performScaleYAnimation(f: Float) {
            ObjectAnimator.ofFloat(
                view, StringDecryptor.decrypt("ScKit-a2a6882a018d28ca8607cc188bebd9cb", "ScKit-69321b87775234f7"),
                f
            ).apply {
                duration = 200
                start()
            }
        }

        @SuppressLint("ResourceType")
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            try {
                // This cancels any delayed select still queued from an earlier focus gain on any
                // card, so only the most recently focused card's name gets selected.
                handler.removeCallbacksAndMessages(null)
            } catch (ignore: Exception) {
            }
            if (hasFocus) {
                // On focus the card grows to 115% on both axes, so a 200 px card becomes 230 px,
                // and it returns to 1.00 when focus is lost.
                performScaleXAnimation(1.15f)
                performScaleYAnimation(1.15f)
                tvCastName.visibility = View.VISIBLE
                // The name is selected only after 1000 ms, and only if no further focus change
                // clears the handler before then.
                handler.postDelayed({ tvCastName.isSelected = true },  1000)

            } else {
                performScaleXAnimation(1.00f)
                performScaleYAnimation(1.00f)
                tvCastName.visibility = View.GONE
                // Selection is cleared at once on focus loss, so the hidden name does not stay
                // selected.
                tvCastName.isSelected=false

            }
        }
    }
}
