package com.bravovik.smarterspro.model

/** A category as the category lists show it: its id, name and number of items, as text. */
class CategoriesModel(var categoryId: String?, var categoryName: String?, var counter: String?)
