package com.lanvalio.data.models

/**
 * The item an item-action bottom sheet acts on, as the analytics events report it.
 */
open class BottomSheetModel(
    val itemId: String,
    val itemTitle: String,
    val isArticle: Boolean
)
