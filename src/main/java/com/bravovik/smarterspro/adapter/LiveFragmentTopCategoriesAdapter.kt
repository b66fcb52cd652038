/*
 * Fills a RecyclerView with one row per CategoriesModel and shows its categoryName in a TextView.
 * The adapter keeps the list reference it is given, so it shows changes to that list once the
 * adapter is notified. Each row gets a click listener that does nothing, and the adapter keeps no
 * selection or other per-row state.
 */
package com.bravovik.smarterspro.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.model.CategoriesModel

class LiveFragmentTopCategoriesAdapter(
    con: Context,
    cAndCModels: ArrayList<CategoriesModel>
) : RecyclerView.Adapter<LiveFragmentTopCategoriesAdapter.ViewHolder>() {

    private var CategoriesModels: ArrayList<CategoriesModel> = ArrayList()
    private var mRecyclerView: RecyclerView? = null
    private val context: Context

    init {
        // Stores the caller's list itself, not a copy.
        CategoriesModels = cAndCModels
        context = con
    }

    override fun getItemCount(): Int {
        return CategoriesModels.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Index access relies on position being below getItemCount(), which RecyclerView passes.
        val categoryName = CategoriesModels[position].categoryName
        holder.tvCategoryName.setText(categoryName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.live_fragment_top_categories_adapter, parent, false)
        val myViewHolder = ViewHolder(view)

        // Clicks on a category are consumed without any action
        myViewHolder.llCategoriesAdapter.setOnClickListener { }
        return myViewHolder
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvCategoryName: TextView
        var llCategoriesAdapter: LinearLayout

        init {
            // These IDs must exist in live_fragment_top_categories_adapter, because the fields are
            // non-null and a missing view fails here.
            tvCategoryName = itemView.findViewById(R.id.tv_categories_name)
            llCategoriesAdapter = itemView.findViewById(R.id.ll_categories_adapter)
        }
    }
}
