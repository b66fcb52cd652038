/*
 * Shows a selectable list of billing device names, each row a name label and a radio button, for
 * the in-app purchase screen. `activeDevice` holds the chosen row index and is the only selection
 * state. A row click stores that index, passes the device's name and MAC to the hosting
 * `APPInPurchaseActivity`, and redraws every row so that only the chosen one stays checked. A
 * focus listener on each row switches its text and radio tint between white when focused and the
 * theme's secondary text color otherwise.
 */
package com.bravovik.smarterspro.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.APPInPurchaseActivity
import com.bravovik.smarterspro.pojo.BillingDeviceInfo
import com.bravovik.smarterspro.utils.Common

class DevicesListAdapter(
    private val context: Context?,
    private var devicesList: List<BillingDeviceInfo>?
) :
    RecyclerView.Adapter<DevicesListAdapter.ViewHolder>() {

    /**
     * Index of the selected row; -1 matches no position, so every radio button starts unchecked.
     */
    private var activeDevice: Int = -1

    override fun getItemCount(): Int {
        return try {
            // A null list makes `!!` throw, and the catch turns that into 0 rows.
            devicesList?.size!!
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Any exception while binding is swallowed, which can leave a row partly filled.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        try {
            val devicename = devicesList?.get(position)?.devicename

            holder.tvName?.text = devicename

            // Select this device on click
            holder.containerDeviceListItem?.setOnClickListener {
                // The click handler keeps the position this holder was bound with.
                handleDeviceClick(position, it)
            }
            holder.containerDeviceListItem?.onFocusChangeListener = OnFocusChangeAccountListener(holder)

            // Set on every bind, so a recycled view that was checked for another row is reset.
            holder.ivCheckbox?.isChecked = activeDevice == position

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
     * The index is stored even when the context is not `APPInPurchaseActivity`, but the callback
     * and redraw happen only when it is.
     */
    private fun handleDeviceClick(position: Int, v: View) {
        activeDevice = position
        if (context is APPInPurchaseActivity) {
            context.selectedDevice(
                devicesList?.get(position)?.devicename!!,
                devicesList?.get(position)?.mac!!
            )
            // All rows are redrawn because the previously checked row is not tracked separately
            // from `activeDevice`.
            notifyDataSetChanged()
        }
    }

    inner class OnFocusChangeAccountListener(private val holder: ViewHolder?) :
        View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                holder?.tvName?.setTextColor(
                    ResourcesCompat.getColor(
                        context?.resources!!,
                        R.color.white,
                        null
                    )
                )

                holder?.ivCheckbox?.buttonTintList =
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            context?.resources!!,
                            R.color.white,
                            null
                        )
                    )


            } else {

                // The unfocused color comes from the theme attribute, not from a fixed resource,
                // so it follows light or dark themes.
                val color = (
                        Common.getColorAccordingToTheme(context!!, android.R.attr.textColorSecondary)
                        )
                holder?.tvName?.setTextColor(color)

                holder?.ivCheckbox?.buttonTintList =
                    ColorStateList.valueOf(color)
            }
        }

    }

}
