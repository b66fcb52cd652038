/*
 * On click, passes the String holder, adapter and category id with the view to
 * SeriesCategoriesAdapter.onFavoriteButtonClicked.
 */
package com.bravovik.smarterspro.adapter

import android.view.View
import kotlin.jvm.internal.Ref

class SeriesCategoryClickListener(
val valueRef: Ref.ObjectRef<String>,
val adapter: SeriesCategoriesAdapter,
val categoryId: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        SeriesCategoriesAdapter.onFavoriteButtonClicked(valueRef, adapter, categoryId, view)
    }
}
