package com.lanvalio.data.models

/**
 * An item whose reminder is toggled from the item-action bottom sheet; hasNotification is its
 * state before the tap.
 */
class BottomSheetReminderModel(
    itemId: String,
    itemTitle: String,
    isArticle: Boolean,
    val hasNotification: Boolean
) : BottomSheetModel(itemId, itemTitle, isArticle)
