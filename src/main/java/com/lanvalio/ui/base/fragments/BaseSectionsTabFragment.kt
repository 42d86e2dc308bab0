package com.lanvalio.ui.base.fragments

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.data.models.NavigationModel
import com.lanvalio.data.models.carousel_items.ArticleItem
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.data.models.carousel_items.Header
import com.lanvalio.data.models.carousel_items.Section
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.data.models.profile.FollowedAssetDto
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.Resource
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.VideoItemType
import com.lanvalio.internal.handleErrorWithEmptyState
import com.lanvalio.internal.managers.CategoriesManager
import com.lanvalio.ui.bottomsheets.VerticalItemActionBottomSheet
import com.lanvalio.ui.components.dashboard.adapters.DashboardSectionsAdapter
import com.lanvalio.internal.getString as getResourceString

/**
 * A tab of dashboard sections (Home, Videos, Stories, EPL): its view model's sections in a
 * DashboardSectionsAdapter with pull to refresh, and the dashboard actions: open an item, add or
 * remove a favourite, reminder or follow (guests go to the landing screen), the vertical items'
 * action sheet, share and "view all". Each tab hands over its own view model's calls.
 */
abstract class BaseSectionsTabFragment : BaseNavigationFragment() {

    /**
     * Created once per fragment instance, with the fragment as listener, so it survives the view
     * being rebuilt.
     */
    protected val sectionsAdapter = DashboardSectionsAdapter(this)

    /** The tab's destination, where a guest comes back to after the landing screen. */
    protected abstract val tabId: Int
    protected abstract val sectionsList: RecyclerView
    protected abstract val swipeContainer: SwipeRefreshLayout

    protected abstract fun fetchData()
    protected abstract fun refresh()
    protected abstract fun toggleFavorite(item: BaseItem)

    /** Whether the tab's view model keeps reminders (the Stories tab's keeps none). */
    protected open val keepsReminders = true
    protected open fun toggleReminder(item: BaseItem) {}
    protected abstract fun follow(item: CategoryItem, follow: Boolean)

    override fun initView() {
        sharedViewModel.setCurrentPage(screenName)
        sectionsList.layoutManager = LinearLayoutManager(requireContext())
        sectionsList.adapter = sectionsAdapter
        // Runs each time the view is created, not only on the first visit.
        fetchData()
    }

    override fun manageEvents() {
        swipeContainer.setOnRefreshListener { refresh() }
    }

    /** The dashboard's loading and error states, then its sections with their items. */
    protected fun observeSections(pageSections: LiveData<Resource<List<Section>>>, sectionsItems: LiveData<Resource<List<Section>>>) {
        pageSections.observe(viewLifecycleOwner) { resource ->
            when (resource?.state) {
                ResourceState.LOADING -> {
                    // A new load removes the error state of the previous one.
                    errorEmptyState?.detach()
                    // No app loader while the swipe spinner already shows progress.
                    if (!swipeContainer.isRefreshing) showAppLoader()
                }
                ResourceState.ERROR -> {
                    hideAppLoader()
                    swipeContainer.isRefreshing = false
                    // The error state is placed over the fragment's root, and its retry refreshes
                    // the tab.
                    errorEmptyState = resource.handleErrorWithEmptyState(requireContext(), requireView() as ViewGroup) { refresh() }
                }
                else -> {}
            }
        }
        sectionsItems.observe(viewLifecycleOwner) { resource ->
            if (resource?.state != ResourceState.SUCCESS) return@observe
            hideAppLoader()
            swipeContainer.isRefreshing = false
            // Null data empties the list.
            sectionsAdapter.update(resource.data ?: emptyList())
        }
    }

    protected fun observeFavorites(added: LiveData<Resource<BaseItem>>, removed: LiveData<Resource<BaseItem>>) {
        val profile = AppNavigationDirections.actionGlobalProfileFragment()
        observeAction(added, true, { it.favorite }, R.string.added_to_favs, R.string.error_added_to_favs, profile)
        observeAction(removed, false, { it.favorite }, R.string.removed_from_favs, R.string.error_removed_from_favs, profile)
    }

    protected fun observeReminders(added: LiveData<Resource<BaseItem>>, removed: LiveData<Resource<BaseItem>>) {
        val reminders = AppNavigationDirections.actionGlobalRemindersFragment()
        observeAction(added, true, { it.hasNotification }, R.string.added_to_reminders, R.string.error_add_reminder, reminders)
        observeAction(removed, false, { it.hasNotification }, R.string.removed_from_reminds, R.string.error_removed_from_reminders, reminders)
    }

    protected fun observeFollows(added: LiveData<Resource<BaseItem>>, removed: LiveData<Resource<BaseItem>>) {
        val profile = AppNavigationDirections.actionGlobalProfileFragment()
        // Follows are judged by the same favorite flag as favourites.
        observeAction(added, true, { it.favorite }, R.string.asset_added_to_followings, R.string.asset_error_added_to_followings, profile)
        observeAction(removed, false, { it.favorite }, R.string.asset_removed_from_followings, R.string.asset_error_removed_from_followings, profile)
    }

    /** The user's followed teams and leagues, as the view model hands them over, for analytics. */
    protected fun observeFollowedTeamsLeagues(followed: LiveData<out List<FollowedAssetDto?>?>) {
        followed.observe(viewLifecycleOwner) { data ->
            // A followed category under the competitions (or with no parents) is a league, any
            // other a team.
            val (leagues, teams) = data.orEmpty().filterNotNull().filter { it.favorite }.partition {
                // The `!!` is reached only when parentIds is non-empty. For example,
                // [sportsCompetitionsId, 7] and [] count as leagues, and [7] counts as a team.
                it.parentIds.isNullOrEmpty() || it.parentIds!!.contains(CategoriesManager.sportsCompetitionsId)
            }
            analyticsManager.updateSwrveFollowedTeamsLeaguesProperty(teams, leagues)
        }
    }

    /**
     * A result of the view model's add or remove call: the rows are bound again with the item's
     * state, and a snackbar says whether the change went through (the view model hands back the
     * item reverted when it did not); changes relayed from other screens show none.
     */
    private fun observeAction(
        result: LiveData<Resource<BaseItem>>, wanted: Boolean, state: (BaseItem) -> Boolean,
        done: Int, failed: Int, next: NavDirections
    ) {
        result.observe(viewLifecycleOwner) { resource ->
            val item = resource?.data
            if (resource?.state != ResourceState.SUCCESS || item == null) return@observe
            // Every row is bound again, because the changed item's row is not looked up.
            sectionsAdapter.notifyDataSetChanged()
            // Items marked as changed on another screen rebind the rows but show no snackbar.
            if (item.manipulatedFromOtherPage == true) return@observe
            // The item's resulting state is compared with the wanted one. For example, an add that
            // hands back favorite = false shows the failure text.
            val succeeded = state(item) == wanted
            // The chosen string is formatted with the item's title.
            val text = getResourceString(if (succeeded) done else failed, requireContext()).format(item.title)
            // The snackbar's action opens `next`, the profile or the reminders screen.
            CommonUtilities.generateThemedSnackbar(requireContext(), requireView(), text, selectedTheme.button_text_color, succeeded) {
                navigationManager.navigateToScreen(next)
            }
        }
    }

    private fun signedIn(): Boolean {
        if (FlowUtilities.isUserLoggedIn()) return true
        // A guest goes to the landing screen, with tabId as the destination to return to.
        navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalLandingFragment().apply {
            navigationModel = NavigationModel(tabId, R.id.landingFragment, null, false)
        })
        return false
    }

    override fun addFavoriteClicked(baseItem: BaseItem) {
        super.addFavoriteClicked(baseItem)
        if (signedIn()) toggleFavorite(baseItem)
    }

    override fun topBlockAddFavoriteClicked(baseItem: BaseItem) {
        super.topBlockAddFavoriteClicked(baseItem)
        if (signedIn()) toggleFavorite(baseItem)
    }

    override fun addReminderClicked(baseItem: BaseItem) {
        super.addReminderClicked(baseItem)
        // keepsReminders is checked first, so a tab without reminders never sends a guest to the
        // landing screen.
        if (keepsReminders && signedIn()) toggleReminder(baseItem)
    }

    override fun followCategory(item: CategoryItem) {
        super.followCategory(item)
        if (signedIn()) follow(item, true)
    }

    override fun unfollowCategory(item: CategoryItem) {
        super.unfollowCategory(item)
        if (signedIn()) follow(item, false)
    }

    /** The vertical items' more button: the action sheet toggles a future event's reminder, where the tab keeps them, else the favourite. */
    override fun itemActionButtonClicked(baseItem: BaseItem) {
        super.itemActionButtonClicked(baseItem)
        VerticalItemActionBottomSheet().apply {
            setItem(baseItem) {
                if (keepsReminders && baseItem is VideoItem && baseItem.videoType == VideoItemType.FUTURE) toggleReminder(baseItem)
                else toggleFavorite(baseItem)
            }
        }.show(childFragmentManager, VerticalItemActionBottomSheet::class.java.simpleName)
    }

    override fun articleItemClicked(articleItem: ArticleItem) {
        super.articleItemClicked(articleItem)
        // An article without a detailsUrl opens nothing.
        articleItem.detailsUrl?.let {
            navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalArticleDetailsFragment(it))
        }
    }

    override fun categoryItemClicked(categoryItem: CategoryItem) {
        super.categoryItemClicked(categoryItem)
        navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalDashboardContentFragment().apply {
            categoryId = categoryItem.id
            // Prefers the localized title over the plain one.
            categoryTitle = categoryItem.titles?.localizedTitle ?: categoryItem.title
        })
    }

    override fun viewAllClicked(header: Header, tag: String) {
        super.viewAllClicked(header, tag)
        listener.viewAllClicked(header, tag)
    }
}
