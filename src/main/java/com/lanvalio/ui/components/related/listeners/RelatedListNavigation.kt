/*
 * Turns the related list's callbacks into navigation and system actions for the fragment it was
 * made with. Most callbacks go through the fragment's navigationManager using generated direction
 * objects. View all goes to MainActivity, and share goes to IntentUtilities. Those two use
 * requireActivity and requireContext, so the fragment must be attached. View all also needs its
 * activity to be a MainActivity.
 */
package com.lanvalio.ui.components.related.listeners

import com.lanvalio.AppNavigationDirections
import com.lanvalio.data.models.carousel_items.ArticleItem
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.data.models.carousel_items.ChannelItem
import com.lanvalio.data.models.carousel_items.Section
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.internal.IntentUtilities
import com.lanvalio.internal.getBaseUrl
import com.lanvalio.ui.base.fragments.BaseFragment
import com.lanvalio.ui.main.MainActivity

/**
 * What a details screen's related list opens: an item's details, a category's dashboard or a
 * channel's live tab, a section's full list, the share sheet, and the profile and reminders screens.
 */
class RelatedListNavigation(private val fragment: BaseFragment) : RelatedListViewListener {

    /**
     * A getter, so each call reads the fragment's navigationManager at that moment rather than one
     * captured when this object was made.
     */
    private val navigationManager get() = fragment.navigationManager

    /**
     * Nothing needs to happen here when loading ends.
     */
    override fun onDoneFetchingData() {}

    override fun onItemClicked(baseItem: BaseItem) {
        // An article opens nothing when it lacks a details URL, while a video opens with an empty
        // URL instead. A category passes its id and its title, localized first. A channel passes
        // its channel id. Any other type opens nothing.
        when (baseItem) {
            is ArticleItem -> baseItem.detailsUrl?.let {
                navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalArticleDetailsFragment(it))
            }
            is VideoItem -> navigationManager.navigateToScreen(
                AppNavigationDirections.actionGlobalVideoDetailsFragment().setDetailsUrl(baseItem.detailsUrl.orEmpty()).setIsVideo(true)
            )
            is CategoryItem -> navigationManager.navigateToScreen(
                AppNavigationDirections.actionGlobalDashboardContentFragment().setCategoryId(baseItem.id)
                    .setCategoryTitle(baseItem.titles?.localizedTitle ?: baseItem.title)
            )
            is ChannelItem -> navigationManager.navigateToScreen(
                AppNavigationDirections.actionGlobalFragmentLive().setChannelId(baseItem.channelId)
            )
            else -> {}
        }
    }

    /** The full list of a related section; its URL is handed on as the server gave it, without the base URL. */
    override fun onViewAllClicked(section: Section) = (fragment.requireActivity() as MainActivity).viewAllClicked(
        section.copy(detailsUrl = section.detailsUrl.removePrefix(getBaseUrl())).toHeader(), section.tag.orEmpty()
    )

    /**
     * The item id is sent as a string, and the title fills both title arguments. A missing image
     * URL becomes an empty string.
     */
    override fun onShareItemClicked(baseItem: BaseItem) = IntentUtilities.share(
        fragment.requireContext(), baseItem.id.toString(), baseItem.title, baseItem.title, baseItem.imageUrl.orEmpty(),
        isArticle = baseItem is ArticleItem
    )

    /**
     * Favourites and followings both open the profile screen; reminders open their own screen.
     */
    override fun onOpenFavoritesScreenClicked() =
        navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalProfileFragment())

    override fun onOpenFollowingScreenClicked() =
        navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalProfileFragment())

    override fun onOpenRemindersScreenClicked() =
        navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalRemindersFragment())
}
