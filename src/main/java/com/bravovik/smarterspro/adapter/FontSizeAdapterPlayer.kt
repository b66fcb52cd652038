/*
 * Lists font size labels with radio buttons, reusing the device list row layout, and marks the row
 * whose text equals the current `fontSize` string. Each bind records the matching row's index in
 * `savedFontSizePos`. A click on either the row or its radio button updates `fontSize` and reports
 * it to the listener. It then refreshes only the old and new rows instead of the whole list.
 */
package com.bravovik.smarterspro.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.interfaces.OnFontSizeSelectionListener
import java.util.ArrayList

class FontSizeAdapterPlayer(
    private val context: Context?,
    private var fontSizeList: ArrayList<String>,
    private var fontSize: String?,
    private var onFontSizeSelectionListener: OnFontSizeSelectionListener?
) :
    RecyclerView.Adapter<FontSizeAdapterPlayer.ViewHolder>() {

    /**
     * Holds the last bound row whose label matched `fontSize`; it stays 0 until such a row is
     * bound.
     */
    private var savedFontSizePos: Int = 0

    override fun getItemCount(): Int {
        return try {
            fontSizeList.size
        } catch (e: Exception) {
            0
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        try {
            val fontSizeText = fontSizeList[position]

            holder.tvName?.text = fontSizeText

            // Select this font size on click of the row or the radio button
            holder.containerDeviceListItem?.setOnClickListener {
                handleFontSizeSelection(position, it)
            }
            holder.ivCheckbox?.setOnClickListener {
                handleFontSizeItemClick(position, it)
            }
            val serverPosi = fontSizeList[position]
            // Selection is decided by string equality, so a `fontSize` missing from the list
            // leaves every row unchecked.
            if (fontSize == serverPosi) {
                savedFontSizePos = position
                holder.ivCheckbox?.isChecked = true
            } else {
                holder.ivCheckbox?.isChecked = false
            }

        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.list_devices_adapter, parent, false)
        return ViewHolder(v)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView? = itemView.findViewById(R.id.tv_name)
        var ivCheckbox: RadioButton? = itemView.findViewById(R.id.iv_checkbox)
        var containerDeviceListItem: ConstraintLayout? =
            itemView.findViewById(R.id.cl_device_list)
    }

    /**
     * For example, with "14" checked at row 2, clicking row 0 sets `fontSize` to
     * `fontSizeList[0]`. It then rebinds row 2, which is now unchecked, and row 0, whose bind
     * moves `savedFontSizePos` to 0.
     */
    fun handleFontSizeSelection(position: Int, v: View) {
        fontSize = fontSizeList[position]
        onFontSizeSelectionListener?.onSelectedFontSize(fontSize!!)
        notifyItemChanged(savedFontSizePos)
        notifyItemChanged(position)

    }

    /**
     * Does the same as the row handler, so that a tap on the radio button gives the same
     * selection.
     */
    fun handleFontSizeItemClick(position: Int, v: View) {
        fontSize = fontSizeList[position]
        onFontSizeSelectionListener?.onSelectedFontSize(fontSize!!)
        notifyItemChanged(savedFontSizePos)
        notifyItemChanged(position)

    }

}
