package com.lanvalio.data.models

/**
 * An item shared from the item-action bottom sheet.
 */
class BottomSheetShareModel(
    itemId: String,
    itemTitle: String,
    isArticle: Boolean
) : BottomSheetModel(itemId, itemTitle, isArticle)
