/*
 * Base for dashboard-style fragments that turns list and carousel clicks into analytics events
 * and, for some item kinds, into navigation. onAttach requires the host to implement Listener.
 * onActivityCreated then sets the shared chrome through mainUiManager: the back-up control is
 * shown, and the logo, search, profile, drawer, close and bottom bar are hidden. Each click
 * handler logs first, then navigates through navigationManager, opens the browser or shares.
 * Channel clicks also record the live fragment in the activity-scoped MainViewModel and select the
 * live tab, which relies on the host being MainActivity.
 */
package com.lanvalio.ui.base.fragments

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.data.models.carousel_items.ArticleItem
import com.lanvalio.data.models.carousel_items.BannerItem
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.data.models.carousel_items.ChannelItem
import com.lanvalio.data.models.carousel_items.Header
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.data.models.ui_models.ChipItem
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.IntentUtilities
import com.lanvalio.internal.VideoItemType
import com.lanvalio.ui.components.dashboard.listeners.DashboardListListener
import com.lanvalio.ui.main.MainActivity
import com.lanvalio.ui.main.MainViewModel

abstract class BaseDashboardFragment :
    BaseFragment(),
    DashboardListListener,
    DashboardListListener.TopBlockAddToFavoriteClicked {

    /**
     * Scoped to the host activity, so every fragment under that activity shares this instance.
     */
    val sharedViewModel: MainViewModel by activityViewModels()

    /**
     * Assigned in onAttach, so reading it before attachment throws.
     */
    lateinit var listener: Listener

    /**
     * Its viewAllClicked is separate from the two-argument list callback, which this class only
     * logs.
     */
    interface Listener {
        fun viewAllClicked(header: Header, tag: String, categoryId: Int = -1)
        fun initDrawerSelection()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time with a RuntimeException if the host context does not implement
        // Listener.
        listener = context as? Listener
            ?: throw RuntimeException("$context must implement ${Listener::class.qualifiedName}")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        updateMainUIManagerAttributes()
    }

    /**
     * Sets every chrome flag explicitly, so nothing the previous screen left visible carries over.
     */
    fun updateMainUIManagerAttributes() {
        enableLayoutBehaviour()
        mainUiManager.updateActionBarVisibility(true)
        mainUiManager.updateBackUpVisibility(true)
        mainUiManager.updateLogoIconVisibility(false)
        mainUiManager.updateSearchIconVisibility(false)
        mainUiManager.updateProfileIconVisibility(false)
        mainUiManager.updateDrawerIconVisibility(false)
        mainUiManager.updateCloseIconVisibility(false)
        mainUiManager.updateBottomBarVisibility(false)
        mainUiManager.setAppBarSeparatorSticky(true)
    }

    override fun categoryItemClicked(categoryItem: CategoryItem) {
        analyticsManager.logEventCategoryClicked(categoryItem)
    }

    override fun followCategory(item: CategoryItem) {
        super<DashboardListListener>.followCategory(item)
    }

    override fun unfollowCategory(item: CategoryItem) {
        super<DashboardListListener>.unfollowCategory(item)
    }

    override fun itemActionButtonClicked(baseItem: BaseItem) {
        // Intentionally no-op
    }

    override fun channelItemClicked(channelItem: ChannelItem) {
        analyticsManager.logEventChannelClicked(channelItem)
        // Marks the live fragment as current and selects the live tab before navigating, so both
        // match the destination. The cast requires the host to be MainActivity.
        sharedViewModel.setFragmentId(R.id.fragment_live)
        val action = AppNavigationDirections.actionGlobalFragmentLive()
        action.setChannelId(channelItem.channelId)
        (activity as MainActivity).activityMainBinding.bottomHomeBar.selectedItemId = R.id.fragment_live
        navigationManager.navigateToScreen(action)
    }

    override fun articleItemClicked(articleItem: ArticleItem) {
        analyticsManager.logEventArticleClicked(articleItem)
    }

    override fun videoItemClicked(videoItem: VideoItem) {
        analyticsManager.logEventVideoClicked(videoItem)
        val action = AppNavigationDirections.actionGlobalVideoDetailsFragment().apply {
            // A missing detailsUrl becomes an empty string, so navigation still happens.
            setDetailsUrl(videoItem.detailsUrl ?: "")
            setIsVideo(true)
        }
        navigationManager.navigateToScreen(action)
    }

    override fun bannerItemClicked(bannerItem: BannerItem) {
        analyticsManager.logEventBannerClicked(bannerItem)
        // The browser opens only when a URL exists; the click is logged either way.
        bannerItem.detailsUrl?.let { CommonUtilities.openBrowser(activity, it) }
    }

    override fun eventItemClicked(baseItem: BaseItem) {
        // Event items reuse the article-click event and do not navigate.
        analyticsManager.logEventArticleClicked(baseItem)
    }

    override fun viewAllClicked(header: Header, tag: String) {
        analyticsManager.logEventViewAllClicked(header)
    }

    override fun shareItemClicked(baseItem: BaseItem) {
        analyticsManager.logEventShareClicked(baseItem)
        // A VideoItem whose videoType is NOT_EPG shares its title, and any other VideoItem shares
        // its subTitle or an empty string. Every non-video item shares its title and is flagged
        // isArticle, so a banner titled X shares X as an article.
        val isVideo = baseItem is VideoItem
        val description = if (isVideo) {
            val videoItem = baseItem as VideoItem
            if(videoItem.videoType == VideoItemType.NOT_EPG) baseItem.title
            else videoItem.subTitle ?: ""
        } else baseItem.title
        // The description fills two parameters, and a null imageUrl becomes an empty string.
        IntentUtilities.share(requireContext(), baseItem.id.toString(), description, description,
            baseItem.imageUrl ?: "", isArticle = !isVideo)
    }

    override fun addReminderClicked(baseItem: BaseItem) {
        analyticsManager.logEventAddReminderClicked(baseItem)
    }

    override fun filterItemClicked(item: ChipItem) {
        analyticsManager.logEventFilterClicked(item)
    }

    override fun addFavoriteClicked(baseItem: BaseItem) {
        analyticsManager.logEventAddToFavoritesClicked(baseItem)
    }

    override fun topBlockAddFavoriteClicked(baseItem: BaseItem) {
        analyticsManager.logEventAddToFavoritesClicked(baseItem)
    }

    /**
     * Chooses behaviour by runtime type and yields a label for analytics: video, link, story or
     * channel. Any other type navigates nowhere and gets an empty label.
     */
    override fun topBlockItemClicked(baseItem: BaseItem) {
        val attributes = mutableMapOf<String, String>()
        val type = when {
            baseItem is VideoItem -> {
                val action = AppNavigationDirections.actionGlobalVideoDetailsFragment().apply {
                    setDetailsUrl(baseItem.detailsUrl ?: "")
                    setIsVideo(true)
                }
                navigationManager.navigateToScreen(action)
                "video"
            }
            baseItem is BannerItem -> {
                baseItem.detailsUrl?.let {
                    // banner_url is recorded only when the banner has a URL.
                    attributes["banner_url"] = it
                    CommonUtilities.openBrowser(activity, it)
                }
                "link"
            }
            baseItem is ArticleItem -> {
                // An article without detailsUrl does not navigate but is still logged as story.
                baseItem.detailsUrl?.let {
                    val action = AppNavigationDirections.actionGlobalArticleDetailsFragment(it)
                    navigationManager.navigateToScreen(action)
                }
                "story"
            }
            baseItem is ChannelItem -> {
                sharedViewModel.setFragmentId(R.id.fragment_live)
                val action = AppNavigationDirections.actionGlobalFragmentLive()
                action.setChannelId(baseItem.channelId)
                (activity as MainActivity).activityMainBinding.bottomHomeBar.selectedItemId = R.id.fragment_live
                navigationManager.navigateToScreen(action)
                "channel"
            }
            else -> {
                ""
            }
        }
        // Logged for every item after any navigation, even when the label is empty.
        attributes["banner_type"] = type
        analyticsManager.logEventTopBlockClicked(baseItem, attributes)
    }

}
