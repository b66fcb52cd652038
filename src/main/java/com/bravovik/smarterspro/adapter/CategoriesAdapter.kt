/*
 * Shows a list of CategoriesModel entries in a RecyclerView and opens SeeAllActivity when a row is
 * tapped. Each row shows its category name, the string returned by StringDecryptor.decrypt, the
 * counter and a closing parenthesis. The click listener is set once per holder in
 * onCreateViewHolder and hands off to handleCategoryClick. That method looks up the row's current
 * position, puts the id, name, parsed counter and the adapter's type string into an Intent, and
 * adds ReflowText extras. It then starts the activity with a shared-element transition on the name
 * view, so the constructor's context must be an Activity.
 */
package com.bravovik.smarterspro.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.SeeAllActivity
import com.bravovik.smarterspro.model.CategoriesModel
import com.bravovik.smarterspro.utils.ReflowText

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

class CategoriesAdapter(
    con: Context,
    cAndCModels: ArrayList<CategoriesModel>,
    pop: PopupWindow,
    s: String
) : RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {
    /**
     * Replaced in init by the caller's list itself, not a copy, so the adapter and caller share
     * one list.
     */
    private var CategoriesModels: ArrayList<CategoriesModel> = ArrayList<CategoriesModel>()
    private var mRecyclerView: RecyclerView? = null
    private val context: Context
    /**
     * Passed through unchanged as the last Intent extra when a row is clicked.
     */
    private val type: String
    private val popupWindow: PopupWindow

    init {
        CategoriesModels = cAndCModels
        context = con
        popupWindow = pop
        type = s
    }

    override fun onAttachedToRecyclerView(mRecyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(mRecyclerView)
        this.mRecyclerView = mRecyclerView
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val categoryName = CategoriesModels[i].categoryName
        val counter = CategoriesModels[i].counter
        // The counter is appended as stored, so a counter of "12" makes the text end in "12)".
        holder.tvCategoryName.text =
            categoryName + StringDecryptor.decrypt("ScKit-238072a133971a4480bf057df9d54d3e", "ScKit-70496dafe293d70d") + counter + ")"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val contactView =
            LayoutInflater.from(context).inflate(R.layout.categories_adapter, parent, false)
        val viewHolder = ViewHolder(contactView)
        // The position is read when the click happens, not here, so a recycled holder always
        // reports the row it is currently bound to.
        viewHolder.clCategoriesAdapter.setOnClickListener { view ->
            handleCategoryClick(viewHolder, this, view)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return CategoriesModels.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvCategoryName: TextView
        var clCategoriesAdapter: ConstraintLayout

        init {
            // The casts throw if categories_adapter lacks either id or uses a different view type
            // for it.
            tvCategoryName = itemView.findViewById<View>(R.id.tv_categories_name) as TextView
            clCategoriesAdapter = itemView.findViewById<View>(R.id.cl_categories_adapter) as ConstraintLayout
        }
    }

    companion object {
        @JvmStatic
        fun handleCategoryClick(viewHolder: CategoriesAdapter.ViewHolder, categoriesAdapter: CategoriesAdapter, inputView: View?) {
            var counter = 0

            val position: Int = viewHolder.adapterPosition
            // NO_POSITION means the item was removed or the layout is still pending, so such a
            // click is ignored.
            if (position == RecyclerView.NO_POSITION) return
            try {
                // The counter is stored as text, so it is parsed here: "7" gives 7, while text
                // that is not a number leaves counter at 0.
                counter = Integer.parseInt(categoriesAdapter.CategoriesModels[position].counter)
            } catch (e: Exception) {
                // a counter that is not a number is passed on as 0
            }
            val intent =
                Intent(categoriesAdapter.context, SeeAllActivity::class.java)
            val categoryId = categoriesAdapter.CategoriesModels[position].categoryId
            intent.putExtra(
                StringDecryptor.decrypt("ScKit-0c6a84e57cd6d69789e6faf272f6c66a", "ScKit-25065a8dda3bd4a1"),
                categoryId
            )
            val categoryName = categoriesAdapter.CategoriesModels[position].categoryName
            val str1 = StringDecryptor.decrypt("ScKit-237516222621ef32995004923e9c5615", "ScKit-25065a8dda3bd4a1")
            val value = categoryName
            val str2 = str1
            intent.putExtra(str2, value)
            // This sends the parsed Int, not the original counter string.
            intent.putExtra(StringDecryptor.decrypt("ScKit-25a6559d334939571b97827f7e343a8b", "ScKit-25065a8dda3bd4a1"), counter)
            intent.putExtra(StringDecryptor.decrypt("ScKit-893130d84898a13acb0363bcb707f7bc", "ScKit-25065a8dda3bd4a1"), categoriesAdapter.type)
            ReflowText.addExtras(
                intent,
                ReflowText.ReflowableTextView(viewHolder.tvCategoryName)
            )
            // The cast throws ClassCastException when the adapter was built with a non-Activity
            // context. The transition name must match the shared element name in the launched
            // screen.
            val makeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation(
                categoriesAdapter.context as Activity,
                viewHolder.tvCategoryName,
                StringDecryptor.decrypt("ScKit-92aa482fff799360874951e551eee26c", "ScKit-70496dafe293d70d")
            )
            val context = categoriesAdapter.context
            val intent2 = intent
            val aBundle = makeSceneTransitionAnimation.toBundle()
            // The options bundle carries the scene transition. Without it the activity starts with
            // no shared-element animation.
            context.startActivity(intent2, aBundle)
        }
    }
}
