package com.lanvalio.ui.components.recycler_views.listeners

import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.Section

/**
 * What the related list's rows (VerticalItemsRecyclerView, HorizontalSmallItemsRecyclerView) report
 * to the view that holds them.
 */
interface RecyclerViewsListener {
    fun onItemClicked(baseItem: BaseItem)
    /**
     * The more button of a row, asking for the item's actions.
     */
    fun onItemActionButtonClicked(baseItem: BaseItem)
    fun onAddFavoriteClicked(baseItem: BaseItem)
    fun onAddFollowingClicked(baseItem: BaseItem)
    fun onAddReminderClicked(baseItem: BaseItem)
    /**
     * The whole section is passed, for its full list.
     */
    fun onViewAllClicked(section: Section)
    fun onShareItemClicked(baseItem: BaseItem)
}
