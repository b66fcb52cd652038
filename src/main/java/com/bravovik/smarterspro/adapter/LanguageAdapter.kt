/*
 * Shows a list of language names in a RecyclerView, with a tick on the row at positionToSelect and
 * a sub-text on rows whose name matches certain decrypted values. Tapping a row either shows a
 * "coming soon" toast for a different set of decrypted names, or records the tapped name and moves
 * the tick after a 100 ms delay on the main looper. selectedLanguage() returns the last recorded
 * name, falling back to the app language from Common when nothing has been recorded yet.
 */
package com.bravovik.smarterspro.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.utils.Common
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

class LanguageAdapter(
    private val contextt: Context,
    private val itemsList: ArrayList<String?>?,
    positionToSelect: Int
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    /**
     * Index of the ticked row; after construction it changes only inside the delayed click
     * callback.
     */
    private var positionToSelect: Int
    /**
     * Stays empty until a row that is not blocked is tapped; selectedLanguage() treats empty as
     * "use the app language".
     */
    private var selectedLanguage: String = ""

    init {
        this.positionToSelect = positionToSelect
    }

    /**
     * A null list shows zero rows, so onBindViewHolder never reads from a null list.
     */
    override fun getItemCount(): Int = itemsList?.size ?: 0


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // A null item renders as the text "null", because toString() on a nullable value does
            // not throw.
            holder.tvTitle?.text = itemsList?.get(position).toString()
            if (itemsList?.get(position) == StringDecryptor.decrypt("ScKit-b924072470d4e6fca835e3059bc4bbac", "ScKit-a18beed7f50766ae") || itemsList?.get(position) == StringDecryptor.decrypt("ScKit-b78adc08a88f84ce419c97ebb70bf46e", "ScKit-a18beed7f50766ae")) {
                holder.tvSubText?.visibility = View.VISIBLE
            } else {
                holder.tvSubText?.visibility = View.GONE
            }

            if (position == positionToSelect) {
                holder.ivTick?.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the tick's space, so unticked titles line up
                // with the ticked one.
                holder.ivTick?.visibility = View.INVISIBLE
            }

            holder.llContainer?.setOnClickListener {
                if (itemsList?.get(position) == StringDecryptor.decrypt("ScKit-966536ebf621c7531ccad74a4ae4a80b", "ScKit-be29edcc6c82fb45") ||
                    itemsList?.get(position) == StringDecryptor.decrypt("ScKit-b78adc08a88f84ce419c97ebb70bf46e", "ScKit-a18beed7f50766ae")
                ) {
                    Common.showToast(contextt, contextt.resources.getString(R.string.coming_soon))
                } else {
                    // A null item is stored as empty, so selectedLanguage() still falls back to
                    // the app language.
                    selectedLanguage = itemsList?.get(position) ?: ""
                    if (positionToSelect != position) {
                        // Move the tick from the old row to the tapped row after a short delay
                        Handler(Looper.getMainLooper()).postDelayed({
                            // The old row is only marked here and is rebound later, after
                            // positionToSelect has moved on, so that row draws without a tick. For
                            // example, moving the tick from row 2 to row 5 rebinds both rows and
                            // only row 5 shows the tick.
                            notifyItemChanged(positionToSelect)
                            positionToSelect = position
                            notifyItemChanged(position)

                        }, 100)
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(contextt).inflate(R.layout.layout_language_select, parent, false)

        return ViewHolder(view)
    }

    fun selectedLanguage(): String {
        // The fallback is cached, so later calls return it without asking Common again.
        if (selectedLanguage.isEmpty()) {
            selectedLanguage = Common.getAppLanguage(contextt)
        }
        return selectedLanguage
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivTick: ImageView?
        var tvTitle: TextView?
        var tvSubText: TextView?
        var llContainer: ConstraintLayout?

        init {
            ivTick = itemView.findViewById(R.id.iv_tick)
            tvTitle = itemView.findViewById(R.id.tv_title)
            tvSubText = itemView.findViewById(R.id.tv_sub_text)
            llContainer = itemView.findViewById(R.id.ll_container)
        }
    }
}
