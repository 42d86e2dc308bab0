/*
 * Shows the search dashboard: a list of sections from SearchViewModel, drawn in rvSearchDashboard
 * under a toolbar that offers only a back button. manageSubscriptions attaches every observer to
 * the view lifecycle. pageSectionsResult drives the loader and the error or empty state.
 * sectionsItemsResult supplies the List<Section> that is kept in sections and drawn. Favorite and
 * reminder results redraw from that stored list and show snackbars only while this screen is the
 * shared current page. Clicks coming back from the list go either to the view model or to
 * navigation, and signed-out users are sent to the landing screen.
 */
package com.lanvalio.ui.search.search_dashboard

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.NavigationModel
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.data.models.carousel_items.Header
import com.lanvalio.data.models.carousel_items.Section
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.data.models.ui_models.ChipItem
import com.lanvalio.databinding.LytSearchDashboardBinding
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.NoConnectivityException
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.fastLog
import com.lanvalio.internal.getString as getResourceString
import com.lanvalio.internal.handleErrorWithEmptyState
import com.lanvalio.internal.managers.CacheManager
import com.lanvalio.ui.base.fragments.BaseNavigationFragment
import com.lanvalio.ui.components.dashboard.listeners.DashboardListListener
import com.lanvalio.ui.search.SearchViewModel
import com.lanvalio.ui.search.SearchViewModelFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class SearchDashboardFragment : BaseNavigationFragment() {

    override val di by closestDI { LanvaLioApplication.context }

    /**
     * Resolved lazily from the Kodein container that closestDI finds, and used only to build the
     * SearchViewModel.
     */
    val viewModelFactory by instance<SearchViewModelFactory>()

    private lateinit var lytSearchDashboardBinding: LytSearchDashboardBinding
    override val fragmentLayoutResource: Int = R.layout.lyt_search_dashboard

    private lateinit var viewModel: SearchViewModel

    /**
     * Starts empty. In this class it is only read, by filterItemClicked, which works on copies and
     * never writes back.
     */
    private var filterList: ArrayList<ChipItem> = arrayListOf()

    /**
     * Assigned only when sectionsItemsResult succeeds with a non-empty list. Every refresh call
     * and filterItemClicked read it, so they need such a success first; reading a lateinit before
     * it is assigned throws.
     */
    private lateinit var sections: List<Section>

    /**
     * Compared with sharedViewModel.currentPage so that snackbars appear only while this screen is
     * the current page.
     */
    private val screen: String = "search_screen"
    /**
     * The key under which CacheManager records the time of the last successful fetch for this
     * page.
     */
    private val pageTag: String = "search"

    /**
     * The view model and binding are set before super.onActivityCreated, so both exist for
     * whatever the base class runs there. The toolbar is configured last.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this, viewModelFactory).get(SearchViewModel::class.java)
        lytSearchDashboardBinding = LytSearchDashboardBinding.bind(requireView())
        super.onActivityCreated(savedInstanceState)
        setUI()
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
     */
    override fun manageSubscriptions() {
        observeHomeSectionsResult()
        observeSectionsItemsResult()
        observeReminders()
        observeFavorites()
    }

    private fun observeFavorites() {
        // Changes to favorites made on other pages arrive here; nulls are dropped and the rest go
        // back to the view model to be applied to this page.
        viewModel.manipulatedFavoriteAssets.observe(viewLifecycleOwner) {
            it ?: return@observe
            viewModel.manipulatedFavoritesFromOtherPage(it)
        }
        viewModel.addFavoritesResult.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.state) {
                ResourceState.LOADING -> Unit
                ResourceState.SUCCESS -> {
                    // The list is redrawn from sections only for items flagged
                    // manipulatedFromOtherPage. A change made on this screen is not redrawn by
                    // this branch.
                    val baseItem = it.data as? BaseItem
                    if (baseItem?.manipulatedFromOtherPage == true) {
                        lytSearchDashboardBinding.rvSearchDashboard.refresh(
                            requireContext(),
                            sections
                        )
                    }

                    // The snackbar's action opens the profile screen.
                    if (sharedViewModel.currentPage == screen) {
                        CommonUtilities.generateThemedSnackbar(
                            requireContext(),
                            requireView(),
                            getResourceString(R.string.added_to_favs, requireContext()),
                            selectedTheme.button_text_color
                        ) {
                            navigationManager.navigateToScreen(
                                AppNavigationDirections.actionGlobalProfileFragment()
                            )
                        }
                    }
                }
                ResourceState.ERROR -> {
                    // On failure, any item that has a sectionPosition triggers a redraw from the
                    // stored sections. The error snackbar passes false as an extra argument and
                    // has an empty action.
                    val basesItem = it.data as? BaseItem
                    basesItem?.let { baseItem ->
                        baseItem.sectionPosition?.let {
                            lytSearchDashboardBinding.rvSearchDashboard.refresh(
                                requireContext(),
                                sections
                            )
                        }
                    }
                    if (sharedViewModel.currentPage == screen) {
                        CommonUtilities.generateThemedSnackbar(
                            requireContext(),
                            requireView(),
                            getResourceString(R.string.error_added_to_favs, requireContext()),
                            selectedTheme.button_text_color,
                            false
                        ) {

                        }
                    }
                }
            }
        }

        // Mirrors addFavoritesResult with the removal messages: a redraw on success only for items
        // changed on another page, and on error whenever a sectionPosition is present.
        viewModel.removeFavoritesResult.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.state) {
                ResourceState.LOADING -> Unit
                ResourceState.SUCCESS -> {
                    val baseItem = it.data as? BaseItem
                    if (baseItem?.manipulatedFromOtherPage == true) {
                        lytSearchDashboardBinding.rvSearchDashboard.refresh(
                            requireContext(),
                            sections
                        )
                    }

                    if (sharedViewModel.currentPage == screen) {
                        CommonUtilities.generateThemedSnackbar(
                            requireContext(),
                            requireView(),
                            getResourceString(R.string.removed_from_favs, requireContext()),
                            selectedTheme.button_text_color
                        ) {
                            navigationManager.navigateToScreen(
                                AppNavigationDirections.actionGlobalProfileFragment()
                            )
                        }
                    }
                }
                ResourceState.ERROR -> {
                    val basesItem = it.data as? BaseItem
                    basesItem?.let { baseItem ->
                        baseItem.sectionPosition?.let {
                            lytSearchDashboardBinding.rvSearchDashboard.refresh(
                                requireContext(),
                                sections
                            )
                        }
                    }

                    if (sharedViewModel.currentPage == screen) {
                        CommonUtilities.generateThemedSnackbar(
                            requireContext(),
                            requireView(),
                            getResourceString(R.string.error_removed_from_favs, requireContext()),
                            selectedTheme.button_text_color,
                            false
                        ) {

                        }
                    }
                }
            }
        }
    }
    /**
     * This is the only observer that stores sections and fills the list. It also hides the loader
     * that the LOADING states of both result streams show.
     */
    private fun observeSectionsItemsResult() {
        viewModel.sectionsItemsResult.observe(viewLifecycleOwner) {
            when (it.state) {
                is ResourceState.LOADING -> showAppLoader()
                is ResourceState.SUCCESS -> {
                    @Suppress("UNCHECKED_CAST")
                    val responseList = it.data as? List<Section>
                    // A null or empty list leaves both sections and the list as they were, but the
                    // fetch time below is still recorded. For example, a SUCCESS carrying an empty
                    // list draws nothing but still updates pageTag's time if the page matches.
                    if (!responseList.isNullOrEmpty()) {
                        sections = responseList
                        lytSearchDashboardBinding.rvSearchDashboard.addListToView(
                            requireContext(),
                            responseList,
                            this,
                            true
                        )
                    }

                    // The time is recorded only when the shared current page equals screenName.
                    if (sharedViewModel.currentPage == screenName) {
                        CacheManager.updateLastSuccessfuFetchTime(pageTag)
                    }
                    hideAppLoader()
                }
                is ResourceState.ERROR -> {
                    hideAppLoader()
                }
            }
        }
    }

    /**
     * Creates the error or empty state from the first non-null resource and keeps reusing it
     * afterwards. Its retry action calls refetch.
     */
    private fun observeHomeSectionsResult() {
        viewModel.pageSectionsResult.observe(viewLifecycleOwner) { resource ->
            resource ?: return@observe
            if (errorEmptyState == null) {
                errorEmptyState = handleErrorWithEmptyState(
                    resource,
                    requireContext(),
                    lytSearchDashboardBinding.root
                ) {
                    refetch()
                }
            }

            // SUCCESS only detaches the error view and does not hide the loader here; in this
            // class the loader is hidden by the sectionsItemsResult observer or by the ERROR
            // branch below.
            when (resource.state) {
                is ResourceState.LOADING -> {
                    showAppLoader()
                }
                is ResourceState.SUCCESS -> {
                    errorEmptyState?.detach()
                }
                is ResourceState.ERROR -> {
                    hideAppLoader()

                    val ex = resource.exception

                    // With no connectivity the search bar is also hidden through the view model,
                    // and then the error view is attached.
                    if (ex is NoConnectivityException) {
                        fastLog("NO CONNECTION")
                        viewModel.setSearchBarVisibility(false)
                    }

                    errorEmptyState?.attach()
                }

            }
        }
    }

    /**
     * Waits 200 ms and then asks the view model to reload. The coroutine runs in the fragment's
     * lifecycleScope, so it is cancelled if the fragment is destroyed first.
     */
    private fun refetch() {
        lifecycleScope.launch {
            delay(200)
            viewModel.refresh()
        }
    }

    private fun observeReminders() {
        // Reminder changes made on other pages are forwarded in the same way as favorites; nulls
        // are ignored.
        viewModel.manipulatedRemindedAssets.observe(viewLifecycleOwner) {
            it ?: return@observe
            viewModel.manipulatedRemindersFromOtherPage(it)
        }

        // Same pattern as the favorites results: a redraw on success only for items changed
        // elsewhere. The snackbar action opens the reminders screen.
        viewModel.addRemindersResult.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.state) {
                ResourceState.LOADING -> Unit
                ResourceState.SUCCESS -> {
                    val baseItem = it.data as? BaseItem
                    if (baseItem?.manipulatedFromOtherPage == true) {
                        lytSearchDashboardBinding.rvSearchDashboard.refresh(
                            requireContext(),
                            sections
                        )
                    }

                    if (sharedViewModel.currentPage == screen) {
                        CommonUtilities.generateThemedSnackbar(
                            requireContext(),
                            requireView(),
                            getResourceString(R.string.added_to_reminders, requireContext()),
                            selectedTheme.button_text_color
                        ) {
                            navigationManager.navigateToScreen(
                                AppNavigationDirections.actionGlobalRemindersFragment()
                            )
                        }
                    }
                }
                // The redraw happens only when the failed item has a sectionPosition. The snackbar
                // passes false and has an empty action.
                ResourceState.ERROR -> {
                    val baseItem = it.data as? BaseItem
                    baseItem?.let { basesItem ->
                        basesItem.sectionPosition?.let {
                            lytSearchDashboardBinding.rvSearchDashboard.refresh(
                                requireContext(),
                                sections
                            )
                        }
                    }

                    if (sharedViewModel.currentPage == screen) {
                        CommonUtilities.generateThemedSnackbar(
                            requireContext(),
                            requireView(),
                            getResourceString(R.string.error_add_reminder, requireContext()),
                            selectedTheme.button_text_color,
                            false
                        ) {

                        }
                    }
                }
            }
        }

        // Removal twin of addRemindersResult, differing only in its messages.
        viewModel.removeRemindersResult.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.state) {
                ResourceState.LOADING -> Unit
                ResourceState.SUCCESS -> {
                    val baseItem = it.data as? BaseItem
                    if (baseItem?.manipulatedFromOtherPage == true) {
                        lytSearchDashboardBinding.rvSearchDashboard.refresh(
                            requireContext(),
                            sections
                        )
                    }
                    if (sharedViewModel.currentPage == screen) {
                        CommonUtilities.generateThemedSnackbar(
                            requireContext(),
                            requireView(),
                            getResourceString(R.string.removed_from_reminds, requireContext()),
                            selectedTheme.button_text_color
                        ) {
                            navigationManager.navigateToScreen(
                                AppNavigationDirections.actionGlobalRemindersFragment()
                            )
                        }
                    }
                }
                ResourceState.ERROR -> {
                    val baseItem = it.data as? BaseItem
                    baseItem?.let { basesItem ->
                        basesItem.sectionPosition?.let {
                            lytSearchDashboardBinding.rvSearchDashboard.refresh(
                                requireContext(),
                                sections
                            )
                        }
                    }

                    if (sharedViewModel.currentPage == screen) {
                        CommonUtilities.generateThemedSnackbar(
                            requireContext(),
                            requireView(),
                            getResourceString(R.string.error_removed_from_reminders, requireContext()),
                            selectedTheme.button_text_color,
                            false
                        ) {

                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the logo, action button, search, profile, drawer and close icons and the bottom bar,
     * shows the back button and makes the app-bar separator sticky. It runs again from
     * onHiddenChanged, so this layout is reapplied whenever the fragment is hidden or shown again.
     */
    private fun setUI() {
        with(mainUiManager) {
            setToolbarTitle(getString(R.string.search_dashboard))
            updateLogoIconVisibility(false)
            updateToolbarActionButtonVisibility(false)
            updateSearchIconVisibility(false)
            updateProfileIconVisibility(false)
            updateDrawerIconVisibility(false)
            updateCloseIconVisibility(false)
            updateBottomBarVisibility(false)
            updateBackUpVisibility(true)
            setAppBarSeparatorSticky(true)
        }
    }

    /**
     * Adds nothing to the base behavior.
     */
    override fun viewAllClicked(header: Header, tag: String) {
        super.viewAllClicked(header, tag)
    }

    override fun filterItemClicked(item: ChipItem) {
        super.filterItemClicked(item)
        // Selection is marked on copies of the filters; the sections are re-rendered from copies.
        val mFilterList = filterList.map { it.copy() }
        // map is used only for its side effect: selected becomes true on exactly the copies that
        // equal item under ==, and false on all others.
        mFilterList.map {
            it.selected = it == item
        }
        // Each section is copied with copy() and the whole list is handed to addListToView again,
        // with this fragment as the listener.
        val tr = sections.map { it.copy() }
        lytSearchDashboardBinding.rvSearchDashboard.addListToView(
            requireContext(),
            tr,
            this,
            true
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        setUI()
    }

    /**
     * Intentionally does nothing on this screen.
     */
    override fun clickedButton(isBackToHome: Boolean?) {

    }

    /**
     * Opens the dashboard content screen for the tapped category, passing its id and title as
     * navigation arguments.
     */
    override fun categoryItemClicked(categoryItem: CategoryItem) {
        super.categoryItemClicked(categoryItem)
        navigationManager.navigateToScreen(
            AppNavigationDirections.actionGlobalDashboardContentFragment().apply {
                categoryId = categoryItem.id
                categoryTitle = categoryItem.title
            }
        )

    }

    /**
     * Following and unfollowing are left entirely to the base class.
     */
    override fun followCategory(categoryItem: CategoryItem) {
        super.followCategory(categoryItem)
    }

    override fun unfollowCategory(categoryItem: CategoryItem) {
        super.unfollowCategory(categoryItem)
    }

    /**
     * Signed-in users toggle favorites on VideoItems only: an item already marked favorite is
     * removed, any other is added. Other item types get a "coming soon" toast.
     */
    override fun addFavoriteClicked(baseItem: BaseItem) {
        super.addFavoriteClicked(baseItem)
        if (FlowUtilities.isUserLoggedIn()) {
            if (baseItem is VideoItem) {
                if (baseItem.favorite) {
                    viewModel.removeFromFavorites(baseItem)
                } else {
                    viewModel.addToFavorites(baseItem)
                }
            } else {
                Toast.makeText(requireContext(), getResourceString(R.string.coming_soon, requireContext()), Toast.LENGTH_SHORT).show()
            }

        } else {
            // Signed-out users go to the landing screen with a NavigationModel that names
            // searchFragment and landingFragment.
            navigationManager.navigateToScreen(
                AppNavigationDirections.actionGlobalLandingFragment().apply {
                    navigationModel = NavigationModel(
                        R.id.searchFragment,
                        R.id.landingFragment,
                        null,
                        false
                    )
                })
        }

    }

    /**
     * Like addFavoriteClicked, but hasNotification chooses between removing and adding the
     * reminder. Items that are not VideoItems are ignored with no message.
     */
    override fun addReminderClicked(baseItem: BaseItem) {
        super.addReminderClicked(baseItem)
        if (FlowUtilities.isUserLoggedIn()) {
            if (baseItem is VideoItem) {
                if (baseItem.hasNotification) {
                    viewModel.removeFromReminders(baseItem)
                } else {
                    viewModel.addToReminders(baseItem)
                }
            }
        } else {
            navigationManager.navigateToScreen(
                AppNavigationDirections.actionGlobalLandingFragment().apply {
                    navigationModel = NavigationModel(
                        R.id.searchFragment,
                        R.id.landingFragment,
                        null,
                        false
                    )
                })
        }

    }

    /**
     * Observers on these two streams are removed explicitly before the view goes away. The
     * favorite and reminder observers are dropped by LiveData once viewLifecycleOwner is
     * destroyed.
     */
    override fun onDestroyView() {
        viewModel.sectionsItemsResult.removeObservers(viewLifecycleOwner)
        viewModel.pageSectionsResult.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }


}
