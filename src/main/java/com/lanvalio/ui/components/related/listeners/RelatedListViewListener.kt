package com.lanvalio.ui.components.related.listeners

import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.Section

/**
 * What RelatedListView hands to the screen that shows it: the end of loading, the taps it does not
 * handle itself, and the snackbars' links to the favourites, followings and reminders screens.
 */
interface RelatedListViewListener {
    /**
     * Called once the related list has finished loading.
     */
    fun onDoneFetchingData()
    fun onItemClicked(baseItem: BaseItem)
    fun onViewAllClicked(section: Section)
    fun onShareItemClicked(baseItem: BaseItem)
    /**
     * Reached from the snackbar links after adding a favourite, a following or a reminder.
     */
    fun onOpenFavoritesScreenClicked()
    fun onOpenFollowingScreenClicked()
    fun onOpenRemindersScreenClicked()
}
