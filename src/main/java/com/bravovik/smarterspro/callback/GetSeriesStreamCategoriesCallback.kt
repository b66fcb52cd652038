/*
 * Gson maps the snake_case keys. LiveStreamDBHandler treats a null, "0" or empty parent id as top
 * level.
 */
package com.bravovik.smarterspro.callback

import com.google.gson.annotations.SerializedName

/** One series category of the panel. */
class GetSeriesStreamCategoriesCallback {
    @SerializedName("category_id")
    var categoryId: String? = null

    @SerializedName("category_name")
    var categoryName: String? = null

    @SerializedName("parent_id")
    var parentId: String? = null
}
