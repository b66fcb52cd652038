/*
 * Shows one row per season number in the seasons popup. The row for the activity's
 * FirstSeasonNumber is marked selected. A tap passes true, the season number and the row index to
 * SeriesInfoActivity.dismissPopupWindow.
 */
package com.bravovik.smarterspro.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.SeriesInfoActivity

/** The season numbers of the seasons popup; a tap switches the series screen to that season. */
class SeasonsListAdapter(
    private val activity: SeriesInfoActivity,
    private val seasonsList: ArrayList<Int>,
    private val popupWindow: PopupWindow
) : RecyclerView.Adapter<SeasonsListAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSeasonName: TextView = itemView.findViewById(R.id.tv_season_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.seasons_list_adapter, parent, false))
    }

    override fun getItemCount(): Int = seasonsList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The label is the localized prefix, a space and the number, e.g. prefix + " " + 3.
        holder.tvSeasonName.text = activity.getString(R.string.season_number) + " " + seasonsList[position]
        // Selection compares the season number itself, not the position, so it still works when
        // the numbers are not 1, 2, 3…
        holder.itemView.isSelected = seasonsList[position] == activity.FirstSeasonNumber
        // The listener keeps the position from this bind. onItemClick reads seasonsList at that
        // index.
        holder.itemView.setOnClickListener(SeasonsListClickListener(this, position))
    }

    companion object {
        @JvmStatic
        fun onItemClick(adapter: SeasonsListAdapter, position: Int, view: View) {
            // Sends both the season number and its index, so the activity gets the value and where
            // it sits in the list.
            adapter.activity.dismissPopupWindow(true, adapter.seasonsList[position], position)
        }
    }
}
