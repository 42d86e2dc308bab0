/*
 * Declares the callbacks that dashboard lists use to report taps on carousel items, filter chips
 * and section headers to the screen hosting them. Most methods must be implemented.
 * viewAllClicked, followCategory and unfollowCategory have empty bodies, so implementers may
 * ignore them.
 */
package com.lanvalio.ui.components.dashboard.listeners

import com.lanvalio.data.models.carousel_items.ArticleItem
import com.lanvalio.data.models.carousel_items.BannerItem
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.data.models.carousel_items.ChannelItem
import com.lanvalio.data.models.carousel_items.Header
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.data.models.ui_models.ChipItem

interface DashboardListListener {
    fun filterItemClicked(item: ChipItem)
    fun topBlockItemClicked(baseItem: BaseItem)
    fun articleItemClicked(articleItem: ArticleItem)
    fun bannerItemClicked(bannerItem: BannerItem)
    fun videoItemClicked(videoItem: VideoItem)
    fun channelItemClicked(channelItem: ChannelItem)
    fun categoryItemClicked(categoryItem: CategoryItem)
    fun eventItemClicked(baseItem: BaseItem)
    /**
     * tag defaults to an empty string, so callers may pass only the header.
     */
    fun viewAllClicked(header: Header, tag: String = "") {}
    fun addFavoriteClicked(baseItem: BaseItem)
    fun addReminderClicked(baseItem: BaseItem)
    fun shareItemClicked(baseItem: BaseItem)
    fun itemActionButtonClicked(baseItem: BaseItem)
    fun followCategory(categoryItem: CategoryItem) {}
    fun unfollowCategory(categoryItem: CategoryItem) {}

    /**
     * A separate interface for the top block's add-to-favourite action, so a class can receive
     * that one callback without implementing the whole listener.
     */
    interface TopBlockAddToFavoriteClicked {
        fun topBlockAddFavoriteClicked(baseItem: BaseItem)
    }
}
