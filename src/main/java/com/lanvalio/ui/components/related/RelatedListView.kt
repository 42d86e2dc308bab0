/*
 * Loads sections of related content from a list of URLs and stacks one recycler view per section
 * inside this view's vertical layout. setRelatedUrls rewrites each URL to the public or private
 * endpoint based on login state. It then gets a view model scoped to the given fragment, registers
 * observers on the fragment's view lifecycle, clears the layout and starts the fetch. Successful
 * results become recyclers ordered by section id, and follow, favorite and reminder results become
 * themed snackbars whose action calls the listener. Clicks from the recyclers are logged through
 * the analytics manager and then sent to the view model or passed on to the listener.
 */
package com.lanvalio.ui.components.related

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.OptIn
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.util.UnstableApi
import com.lanvalio.R
import com.lanvalio.data.models.carousel_items.ArticleItem
import com.lanvalio.data.models.carousel_items.BannerItem
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.data.models.carousel_items.ChannelItem
import com.lanvalio.data.models.carousel_items.Section
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.databinding.ViewRelatedListBinding
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.VideoItemType
import com.lanvalio.internal.getString
import com.lanvalio.ui.base.BaseCustomView
import com.lanvalio.ui.bottomsheets.VerticalItemActionBottomSheet
import com.lanvalio.ui.components.recycler_views.HorizontalSmallItemsRecyclerView
import com.lanvalio.ui.components.recycler_views.VerticalItemsRecyclerView
import com.lanvalio.ui.components.recycler_views.listeners.RecyclerViewsListener
import com.lanvalio.ui.components.related.listeners.RelatedListViewListener
import com.lanvalio.ui.video_details.VideoDetailsFragment
import java.util.Locale
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Acts as the RecyclerViewsListener for every recycler it creates, so all item, action, share and
 * view-all clicks from the sections come back through the overrides below.
 */
class RelatedListView(context: Context, attrs: AttributeSet?) : BaseCustomView(context, attrs), RecyclerViewsListener, DIAware {

    /**
     * Resolved through Kodein; used only in setRelatedUrls to build a view model owned by the
     * caller's fragment.
     */
    private val viewModelFactory: RelatedListViewModelFactory by instance()

    private lateinit var viewRelatedListBinding: ViewRelatedListBinding
    /**
     * Null until setRelatedUrls runs and again after release; every call through it uses ?., so
     * clicks in those windows do nothing.
     */
    private var viewModel: RelatedListViewModel? = null
    private var fragment: Fragment? = null
    private var relatedUrls: List<String>? = null
    private var relatedListViewListener: RelatedListViewListener? = null
    /**
     * Read only when a vertical section is built in addListToView, so changing it has no effect on
     * sections already shown.
     */
    private var isDarkMode = false

    init {
        // Inflating with this as the root attaches the layout to this view, and bind wraps that
        // attached root to expose llLayout.
        viewRelatedListBinding = ViewRelatedListBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_related_list, this))
    }

    fun setMode(isDarkMode: Boolean) {
        // Does not redraw anything; call it before setRelatedUrls so the next render uses the
        // mode.
        this.isDarkMode = isDarkMode
    }

    /**
     * Order matters: the view model must exist before observers attach, and observers must attach
     * before the fetch starts, or the first result could be missed.
     */
    fun setRelatedUrls(fragment: Fragment, relatedUrls: List<String>, relatedListViewListener: RelatedListViewListener) {
        this.fragment = fragment
        // Rewrites a copy, so the caller's list is left unchanged.
        val relatedUrls: MutableList<String> = relatedUrls.toMutableList()
        // A list iterator lets each rewritten URL replace its entry in place through set.
        val urlsIterator = relatedUrls.listIterator()

        // Logged-in users get the private endpoints, guests the public ones
        while (urlsIterator.hasNext()) {
            var url = urlsIterator.next()

            // Login state is read once per URL at call time, so a later login or logout needs
            // another call to switch endpoints.
            url = if (FlowUtilities.isUserLoggedIn()) {
                if (url.contains("sb/public/")) {
                    // Only the first match is replaced, e.g. "x/sb/public/related" becomes
                    // "x/sb/related" for a logged-in user.
                    url.replaceFirst("sb/public/", "sb/")
                } else url
            } else {
                if (url.contains("sb/public/")) {
                    url
                } else {
                    // A guest's "x/sb/related" becomes "x/sb/public/related"; a URL with no "sb/"
                    // at all passes through unchanged.
                    url.replaceFirst("sb/", "sb/public/")
                }
            }

            urlsIterator.set(url)
        }

        // ViewModelProvider returns the same instance for the same fragment, so repeated calls
        // reuse one view model and its LiveData.
        viewModel = ViewModelProvider(fragment, viewModelFactory)[RelatedListViewModel::class.java]
        // Observers use fragment.viewLifecycleOwner, so the fragment's view must already exist
        // when this is called, and they stop when that view is destroyed.
        observeRelatedStoriesResult(fragment)

        this.relatedUrls = relatedUrls
        this.relatedListViewListener = relatedListViewListener

        // Clears old sections before the new request so stale content is not shown while loading.
        viewRelatedListBinding.llLayout.removeAllViews()

        viewModel?.getRelatedStories(relatedUrls)
    }

    fun clearViews() {
        viewRelatedListBinding.llLayout.removeAllViews()
    }

    @OptIn(UnstableApi::class)
    private fun observeRelatedStoriesResult(fragment: Fragment) {
        viewModel?.let {
            it.relatedDataResult.observe(fragment.viewLifecycleOwner) { result ->
                result?.let { resultObject ->
                    when (resultObject.state) {
                        ResourceState.SUCCESS -> {
                            // Success and error both hide the loader and notify the listener, so
                            // the caller learns that the fetch ended either way.
                            hideAppLoader()
                            this@RelatedListView.relatedListViewListener?.onDoneFetchingData()

                            // If a success carries no data, the layout keeps whatever it held,
                            // which after setRelatedUrls is nothing.
                            resultObject.data?.let { list ->
                                viewRelatedListBinding.llLayout.removeAllViews()

                                // Sorting keeps the size, so the index check marks the last
                                // section in id order; ids 3, 1, 2 render as 1, 2, 3 and only
                                // section 3 gets the bottom separator.
                                list.sortedBy { temp -> temp.id }.forEachIndexed { index, section ->
                                    if (index == list.size - 1) {
                                        addListToView(section, true)
                                    } else {
                                        addListToView(section)
                                    }
                                }
                            }
                        }

                        ResourceState.ERROR -> {
                            hideAppLoader()
                            this@RelatedListView.relatedListViewListener?.onDoneFetchingData()
                        }

                        ResourceState.LOADING -> {
                            // No loader is shown for VideoDetailsFragment; the null is only the
                            // branch value of the when.
                            if (fragment !is VideoDetailsFragment) showAppLoader() else null
                        }
                    }
                }
            }

            // Follow changes reported from other screens are passed back into the view model, so
            // these sections can reflect them.
            it.manipulatedFollowAssets.observe(fragment.viewLifecycleOwner) { result ->
                result?.let { data ->
                    it.manipulatedFollowsFromOtherPage(data)
                }
            }

            it.addFollowResult.observe(fragment.viewLifecycleOwner) { result ->
                result?.let { data ->
                    when (data.state) {
                        ResourceState.SUCCESS -> {
                            // data.data is put into the format string as the asset text, with null
                            // becoming an empty string; the snackbar action opens the following
                            // screen.
                            CommonUtilities.generateThemedSnackbar(
                                context,
                                this,
                                String.format(
                                    Locale.getDefault(),
                                    getString(R.string.asset_added_to_followings, context),
                                    data.data ?: ""
                                ),
                                selectedTheme.button_text_color
                            ) {
                                relatedListViewListener?.onOpenFollowingScreenClicked()
                            }
                        }

                        ResourceState.ERROR -> {
                            // Error snackbars are short and their action does nothing.
                            CommonUtilities.generateThemedSnackbar(
                                context,
                                this,
                                String.format(
                                    Locale.getDefault(),
                                    getString(R.string.asset_error_added_to_followings, context),
                                    data.data ?: ""
                                ),
                                selectedTheme.button_text_color,
                                isLong = false
                            ) { }
                        }

                        // Loading states of follow, favorite and reminder actions show nothing;
                        // only their final state gives feedback.
                        ResourceState.LOADING -> {

                        }
                    }
                }
            }

            it.removeFollowResult.observe(fragment.viewLifecycleOwner) { result ->
                result?.let { data ->
                    when (data.state) {
                        ResourceState.SUCCESS -> {
                            CommonUtilities.generateThemedSnackbar(
                                context,
                                this,
                                String.format(
                                    Locale.getDefault(),
                                    getString(R.string.asset_removed_from_followings, context),
                                    data.data ?: ""
                                ),
                                selectedTheme.button_text_color
                            ) {
                                relatedListViewListener?.onOpenFollowingScreenClicked()
                            }
                        }

                        ResourceState.ERROR -> {
                            CommonUtilities.generateThemedSnackbar(
                                context,
                                this,
                                String.format(
                                    Locale.getDefault(),
                                    getString(R.string.asset_error_removed_from_followings, context),
                                    data.data ?: ""
                                ),
                                selectedTheme.button_text_color,
                                isLong = false
                            ) { }
                        }

                        ResourceState.LOADING -> {

                        }
                    }
                }
            }

            // Same syncing as for follows, applied to favorites changed on other screens.
            it.manipulatedFavoriteAssets.observe(fragment.viewLifecycleOwner) { result ->
                result?.let { data ->
                    it.manipulatedFavoritesFromOtherPage(data)
                }
            }

            it.addFavoritesResult.observe(fragment.viewLifecycleOwner) { result ->
                result?.let { data ->
                    when (data.state) {
                        ResourceState.SUCCESS -> {
                            // Favorite messages are fixed strings and do not name the asset,
                            // unlike the follow messages.
                            CommonUtilities.generateThemedSnackbar(
                                context,
                                this,
                                getString(R.string.added_to_favs, context),
                                selectedTheme.button_text_color
                            ) {
                                relatedListViewListener?.onOpenFavoritesScreenClicked()
                            }
                        }

                        ResourceState.ERROR -> {
                            CommonUtilities.generateThemedSnackbar(
                                context,
                                this,
                                getString(R.string.error_added_to_favs, context),
                                selectedTheme.button_text_color,
                                isLong = false
                            ) { }
                        }

                        ResourceState.LOADING -> {

                        }
                    }
                }
            }

            it.removeFavoritesResult.observe(fragment.viewLifecycleOwner) { result ->
                result?.let { data ->
                    when (data.state) {
                        ResourceState.SUCCESS -> {
                            CommonUtilities.generateThemedSnackbar(
                                context,
                                this,
                                getString(R.string.removed_from_favs, context),
                                selectedTheme.button_text_color
                            ) {
                                relatedListViewListener?.onOpenFavoritesScreenClicked()
                            }
                        }

                        ResourceState.ERROR -> {
                            CommonUtilities.generateThemedSnackbar(
                                context,
                                this,
                                getString(R.string.error_removed_from_favs, context),
                                selectedTheme.button_text_color,
                                isLong = false
                            ) { }
                        }

                        ResourceState.LOADING -> {

                        }
                    }
                }
            }

            // Same syncing as for follows, applied to reminders changed on other screens.
            it.manipulatedRemindedAssets.observe(fragment.viewLifecycleOwner) { result ->
                result?.let { data ->
                    it.manipulatedRemindersFromOtherPage(data)
                }
            }

            it.addRemindersResult.observe(fragment.viewLifecycleOwner) { result ->
                result?.let { data ->
                    when (data.state) {
                        // A successful reminder change offers a shortcut to the reminders screen
                        // through the listener.
                        ResourceState.SUCCESS -> {
                            CommonUtilities.generateThemedSnackbar(
                                context,
                                this,
                                getString(R.string.added_to_reminders, context),
                                selectedTheme.button_text_color
                            ) {
                                relatedListViewListener?.onOpenRemindersScreenClicked()
                            }
                        }

                        ResourceState.ERROR -> {
                            CommonUtilities.generateThemedSnackbar(
                                context,
                                this,
                                getString(R.string.error_add_reminder, context),
                                selectedTheme.button_text_color,
                                isLong = false
                            ) { }
                        }

                        ResourceState.LOADING -> {

                        }
                    }
                }
            }

            it.removeRemindersResult.observe(fragment.viewLifecycleOwner) { result ->
                result?.let { data ->
                    when (data.state) {
                        ResourceState.SUCCESS -> {
                            CommonUtilities.generateThemedSnackbar(
                                context,
                                this,
                                getString(R.string.removed_from_reminds, context),
                                selectedTheme.button_text_color
                            ) {
                                relatedListViewListener?.onOpenRemindersScreenClicked()
                            }
                        }

                        ResourceState.ERROR -> {
                            CommonUtilities.generateThemedSnackbar(
                                context,
                                this,
                                getString(R.string.error_removed_from_reminders, context),
                                selectedTheme.button_text_color,
                                isLong = false
                            ) { }
                        }

                        ResourceState.LOADING -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * The recycler type depends only on the first item: articles or videos give a vertical list
     * with dark mode and separator, anything else gives a horizontal small-item row. An empty
     * section has a null first item, so it takes the horizontal path.
     */
    private fun addListToView(section: Section, isShowBottomSeparator: Boolean = false) {
        val firstItem = section.items.firstOrNull()
        if ((firstItem is ArticleItem) || (firstItem is VideoItem)) {
            VerticalItemsRecyclerView(context, null).apply {
                this.setSection(section, isDarkMode, isShowBottomSeparator, this@RelatedListView)
            }.also { viewRelatedListBinding.llLayout.addView(it) }
        } else {
            HorizontalSmallItemsRecyclerView(context, null).apply {
                setSection(section, this@RelatedListView)
            }.also { viewRelatedListBinding.llLayout.addView(it) }
        }
    }

    /**
     * Logs an analytics event chosen by item type, then always forwards the click; types not
     * listed are forwarded without logging.
     */
    override fun onItemClicked(baseItem: BaseItem) {
        if (baseItem is VideoItem) {
            analyticsManager.logEventVideoClicked(baseItem)
        } else if (baseItem is ArticleItem) {
            analyticsManager.logEventArticleClicked(baseItem)
        } else if (baseItem is ChannelItem) {
            analyticsManager.logEventChannelClicked(baseItem)
        } else if (baseItem is CategoryItem) {
            analyticsManager.logEventCategoryClicked(baseItem)
        } else if (baseItem is BannerItem) {
            // Banner clicks are logged through the category event.
            analyticsManager.logEventCategoryClicked(baseItem)
        }
        relatedListViewListener?.onItemClicked(baseItem)
    }

    /**
     * The bottom sheet's action toggles a reminder for future videos and a favorite for all other
     * items, based on the flag the item holds now.
     */
    override fun onItemActionButtonClicked(baseItem: BaseItem) {
        val itemDetailsSheet = VerticalItemActionBottomSheet().apply {
            this.setItem(baseItem) {
                if (baseItem is VideoItem && baseItem.videoType == VideoItemType.FUTURE) {
                    if (baseItem.hasNotification) {
                        viewModel?.removeFromReminders(baseItem)
                    } else {
                        viewModel?.addToReminders(baseItem)
                    }
                } else {
                    if (baseItem.favorite) {
                        viewModel?.removeFromFavorites(baseItem)
                    } else {
                        viewModel?.addToFavorites(baseItem)
                    }
                }
            }
        }
        // Requires this view's context to be a FragmentActivity; any other context makes the cast
        // throw.
        itemDetailsSheet.show((context as FragmentActivity).supportFragmentManager, itemDetailsSheet.tag)
    }

    /**
     * Toggles the favorite: a favorite item is removed and any other item is added; the result
     * arrives through the favorite observers.
     */
    override fun onAddFavoriteClicked(baseItem: BaseItem) {
        analyticsManager.logEventAddToFavoritesClicked(baseItem)
        if (baseItem.favorite) {
            viewModel?.removeFromFavorites(baseItem)
        } else {
            viewModel?.addToFavorites(baseItem)
        }
    }

    /**
     * Logs the favorites event for every item, but only category items change their follow state,
     * using their favorite flag as the current state.
     */
    override fun onAddFollowingClicked(baseItem: BaseItem) {
        analyticsManager.logEventAddToFavoritesClicked(baseItem)
        if (baseItem is CategoryItem) {
            if (baseItem.favorite) {
                viewModel?.removeFromFollowing(baseItem)
            } else {
                viewModel?.addToFollowing(baseItem)
            }
        }
    }

    /**
     * Toggles the reminder based on hasNotification; the outcome is shown by the reminder
     * observers.
     */
    override fun onAddReminderClicked(baseItem: BaseItem) {
        analyticsManager.logEventAddReminderClicked(baseItem)
        if (baseItem.hasNotification) {
            viewModel?.removeFromReminders(baseItem)
        } else {
            viewModel?.addToReminders(baseItem)
        }
    }

    override fun onViewAllClicked(section: Section) {
        // Logs the section converted to its header form, then lets the listener open the full
        // list.
        analyticsManager.logEventViewAllClicked(section.toHeader())
        relatedListViewListener?.onViewAllClicked(section)
    }

    override fun onShareItemClicked(baseItem: BaseItem) {
        analyticsManager.logEventShareClicked(baseItem)
        relatedListViewListener?.onShareItemClicked(baseItem)
    }

    /**
     * Drops the held references but leaves views and observers in place; later clicks and results
     * then reach no view model or listener until setRelatedUrls runs again.
     */
    fun release() {
        viewModel = null
        fragment = null
        relatedUrls = null
        relatedListViewListener = null
    }
}
