package com.bravovik.smarterspro.model

/** A category as the categories popups list it: its id, name and number of items, all as text. */
class CategoriesModel(
    var categoryId: String?,
    var categoryName: String?,
    var counter: String?
)
