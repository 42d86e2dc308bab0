/*
 * Shows one category's sections and handles taps on them. The view model is built with the
 * injected factory and given the category id before the base setup runs. initView then starts the
 * load, and sectionsResult drives the loader, the swipe spinner, the list and the error view.
 * itemResult redraws the rows after each favourite or reminder change. Changes made on other pages
 * are pushed back into the view model. Favourite, reminder and follow actions need a signed-in
 * user; without one, the landing screen opens instead.
 */
package com.lanvalio.ui.dashboard_content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.data.models.NavigationModel
import com.lanvalio.data.models.carousel_items.ArticleItem
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.data.models.carousel_items.Header
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.databinding.DashboardContentFragmentBinding
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.VideoItemType
import com.lanvalio.internal.handleErrorWithEmptyState
import com.lanvalio.ui.base.fragments.BaseDashboardFragment
import com.lanvalio.ui.bottomsheets.VerticalItemActionBottomSheet
import com.lanvalio.ui.components.dashboard.adapters.DashboardSectionsAdapter
import org.kodein.di.instance
import com.lanvalio.internal.getString as getResourceString

/**
 * A category's dashboard (dashboardContentFragment, arguments categoryId and categoryTitle): the
 * sections of DashboardContentViewModel shown and handled as on Home, under the category's title
 * with the back arrow; "view all" keeps the category.
 */
class DashboardContentFragment : BaseDashboardFragment() {

    /**
     * Kodein's instance() delegate resolves lazily, so the factory is first fetched in
     * onActivityCreated.
     */
    private val viewModelFactory: DashboardContentViewModelFactory by instance()

    private lateinit var viewModel: DashboardContentViewModel
    private lateinit var dashboardContentFragmentBinding: DashboardContentFragmentBinding
    /**
     * Made once per fragment instance, so it outlives the view and is attached to each new
     * rvContent in initView.
     */
    private val sectionsAdapter = DashboardSectionsAdapter(this)

    /**
     * Read from the arguments on each access; a missing bundle or a missing categoryId key both
     * give -1.
     */
    private val categoryId get() = arguments?.getInt("categoryId", -1) ?: -1

    override val screenName: String = "category_dashboard_screen"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dashboardContentFragmentBinding = DashboardContentFragmentBinding.inflate(inflater, container, false)
        return dashboardContentFragmentBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // viewModel is lateinit: it is assigned and given its category before
        // super.onActivityCreated, so any of initView, manageEvents or manageSubscriptions that
        // runs from there finds both already set.
        viewModel = ViewModelProvider(this, viewModelFactory)[DashboardContentViewModel::class.java]
        viewModel.categoryId = categoryId
        super.onActivityCreated(savedInstanceState)
    }

    override fun initView() {
        sharedViewModel.setCurrentPage(screenName)
        // With no title argument the toolbar shows an empty title.
        mainUiManager.setToolbarTitle(arguments?.getString("categoryTitle").orEmpty())
        dashboardContentFragmentBinding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        dashboardContentFragmentBinding.rvContent.adapter = sectionsAdapter
        // The sections arrive later through sectionsResult, observed in manageSubscriptions.
        viewModel.fetchData()
    }

    override fun manageEvents() {
        // A pull-to-refresh goes through refresh(); the LOADING branch below then skips the
        // full-screen loader, since the swipe spinner is already showing.
        dashboardContentFragmentBinding.swipeContainer.setOnRefreshListener { viewModel.refresh() }
    }

    override fun manageSubscriptions() {
        viewModel.sectionsResult.observe(viewLifecycleOwner) { resource ->
            when (resource?.state) {
                ResourceState.LOADING -> {
                    // Any error view from an earlier failure is removed before loading again.
                    errorEmptyState?.detach()
                    if (!dashboardContentFragmentBinding.swipeContainer.isRefreshing) showAppLoader()
                }
                ResourceState.SUCCESS -> {
                    hideAppLoader()
                    dashboardContentFragmentBinding.swipeContainer.isRefreshing = false
                    // A success with null data is shown as an empty list.
                    sectionsAdapter.update(resource.data ?: emptyList())
                }
                ResourceState.ERROR -> {
                    hideAppLoader()
                    dashboardContentFragmentBinding.swipeContainer.isRefreshing = false
                    // The returned error view is kept so the next LOADING state can detach it; its
                    // retry action calls refresh().
                    errorEmptyState = resource.handleErrorWithEmptyState(requireContext(), dashboardContentFragmentBinding.root) {
                        viewModel.refresh()
                    }
                }
                // A null resource changes nothing on screen.
                null -> {}
            }
        }
        viewModel.itemResult.observe(viewLifecycleOwner) { resource ->
            // the rows show each item's state again, which undoes a card's own toggle on failure
            if (resource?.state != ResourceState.LOADING) sectionsAdapter.notifyDataSetChanged()
            // Only a failure shows the snackbar, with the default error text in the theme's
            // button-text colour; its action does nothing.
            if (resource?.state == ResourceState.ERROR) CommonUtilities.generateThemedSnackbar(
                requireContext(), requireView(), getResourceString(R.string.default_error_message, requireContext()),
                selectedTheme.button_text_color, false
            ) {}
        }
        // Each change from another page is passed with a setter for the flag it touches:
        // favourites and follows both set favorite, reminders set hasNotification; a null list
        // counts as empty.
        viewModel.manipulatedFavoriteAssets.observe(viewLifecycleOwner) { viewModel.manipulatedFromOtherPage(it.orEmpty()) { favorite = it } }
        viewModel.manipulatedFollowAssets.observe(viewLifecycleOwner) { viewModel.manipulatedFromOtherPage(it.orEmpty()) { favorite = it } }
        viewModel.manipulatedRemindedAssets.observe(viewLifecycleOwner) { viewModel.manipulatedFromOtherPage(it.orEmpty()) { hasNotification = it } }
    }

    /**
     * Returns true for a logged-in user; otherwise it opens the landing screen with a
     * NavigationModel naming this screen and the landing screen, and returns false so the caller
     * skips its action.
     */
    private fun signedIn(): Boolean {
        if (FlowUtilities.isUserLoggedIn()) return true
        navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalLandingFragment().apply {
            navigationModel = NavigationModel(R.id.dashboardContentFragment, R.id.landingFragment, null, false)
        })
        return false
    }

    /**
     * In each of these overrides the base handling runs first, and the view model toggles only for
     * a signed-in user.
     */
    override fun addFavoriteClicked(baseItem: BaseItem) {
        super.addFavoriteClicked(baseItem)
        if (signedIn()) viewModel.toggleFavorite(baseItem)
    }

    override fun topBlockAddFavoriteClicked(baseItem: BaseItem) {
        super.topBlockAddFavoriteClicked(baseItem)
        if (signedIn()) viewModel.toggleFavorite(baseItem)
    }

    override fun addReminderClicked(baseItem: BaseItem) {
        super.addReminderClicked(baseItem)
        if (signedIn()) viewModel.toggleReminder(baseItem)
    }

    /**
     * The toggle runs only when the category is not yet a favourite, so following an already
     * followed category does nothing; unfollowCategory mirrors this for a category that is a
     * favourite.
     */
    override fun followCategory(item: CategoryItem) {
        super.followCategory(item)
        if (signedIn() && !item.favorite) viewModel.toggleFavorite(item)
    }

    override fun unfollowCategory(item: CategoryItem) {
        super.unfollowCategory(item)
        if (signedIn() && item.favorite) viewModel.toggleFavorite(item)
    }

    override fun itemActionButtonClicked(baseItem: BaseItem) {
        super.itemActionButtonClicked(baseItem)
        VerticalItemActionBottomSheet().apply {
            setItem(baseItem) {
                // A future video's action toggles its reminder; every other item toggles its
                // favourite.
                if (baseItem is VideoItem && baseItem.videoType == VideoItemType.FUTURE) viewModel.toggleReminder(baseItem)
                else viewModel.toggleFavorite(baseItem)
            }
        }.show(childFragmentManager, VerticalItemActionBottomSheet::class.java.simpleName)
    }

    override fun articleItemClicked(articleItem: ArticleItem) {
        super.articleItemClicked(articleItem)
        // An article without a detailsUrl gets nothing beyond the base handling.
        articleItem.detailsUrl?.let {
            navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalArticleDetailsFragment(it))
        }
    }

    override fun categoryItemClicked(categoryItem: CategoryItem) {
        super.categoryItemClicked(categoryItem)
        // Opens another instance of this screen for the tapped category, titled by its localized
        // title or, when that is absent, its plain title.
        navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalDashboardContentFragment().apply {
            categoryId = categoryItem.id
            categoryTitle = categoryItem.titles?.localizedTitle ?: categoryItem.title
        })
    }

    override fun viewAllClicked(header: Header, tag: String) {
        super.viewAllClicked(header, tag)
        // Passes this screen's categoryId along, which is -1 when the arguments have none.
        listener.viewAllClicked(header, tag, categoryId)
    }
}
