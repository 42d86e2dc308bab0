package com.lanvalio.ui.stories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.data.models.NavigationModel
import com.lanvalio.data.models.carousel_items.ArticleItem
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.data.models.carousel_items.Header
import com.lanvalio.databinding.StoriesFragmentBinding
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.Resource
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.handleErrorWithEmptyState
import com.lanvalio.internal.managers.CategoriesManager
import com.lanvalio.ui.base.fragments.BaseNavigationFragment
import com.lanvalio.ui.bottomsheets.VerticalItemActionBottomSheet
import com.lanvalio.ui.components.dashboard.adapters.DashboardSectionsAdapter
import org.kodein.di.instance
import com.lanvalio.internal.getString as getResourceString

/**
 * The Stories tab (fragment_2): the stories dashboard's sections (StoriesViewModel) in a
 * DashboardSectionsAdapter, pull to refresh and the dashboard actions, as on Home; its view model
 * keeps favourites of articles and follows, and no reminders.
 */
class StoriesFragment : BaseNavigationFragment() {

    private val viewModelFactory: StoriesViewModelFactory by instance()

    private lateinit var viewModel: StoriesViewModel
    private lateinit var storiesFragmentBinding: StoriesFragmentBinding
    private val sectionsAdapter = DashboardSectionsAdapter(this)

    override val screenName: String = "stories_screen"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        storiesFragmentBinding = StoriesFragmentBinding.inflate(inflater, container, false)
        return storiesFragmentBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this, viewModelFactory)[StoriesViewModel::class.java]
        super.onActivityCreated(savedInstanceState)
    }

    override fun initView() {
        sharedViewModel.setCurrentPage(screenName)
        storiesFragmentBinding.rvStories.layoutManager = LinearLayoutManager(requireContext())
        storiesFragmentBinding.rvStories.adapter = sectionsAdapter
        viewModel.fetchData()
    }

    override fun manageEvents() {
        storiesFragmentBinding.swipeContainer.setOnRefreshListener { viewModel.refresh() }
    }

    override fun manageSubscriptions() {
        viewModel.storiesSectionsResult.observe(viewLifecycleOwner) { resource ->
            when (resource?.state) {
                ResourceState.LOADING -> {
                    errorEmptyState?.detach()
                    if (!storiesFragmentBinding.swipeContainer.isRefreshing) showAppLoader()
                }
                ResourceState.ERROR -> {
                    hideAppLoader()
                    storiesFragmentBinding.swipeContainer.isRefreshing = false
                    errorEmptyState = resource.handleErrorWithEmptyState(requireContext(), storiesFragmentBinding.root) {
                        viewModel.refresh()
                    }
                }
                else -> {}
            }
        }
        viewModel.sectionsItemsResult.observe(viewLifecycleOwner) { resource ->
            if (resource?.state != ResourceState.SUCCESS) return@observe
            hideAppLoader()
            storiesFragmentBinding.swipeContainer.isRefreshing = false
            sectionsAdapter.update(resource.data ?: emptyList())
        }

        val profile = AppNavigationDirections.actionGlobalProfileFragment()
        observeAction(viewModel.addFavoritesResult, true, { it.favorite }, R.string.added_to_favs, R.string.error_added_to_favs, profile)
        observeAction(viewModel.removeFavoritesResult, false, { it.favorite }, R.string.removed_from_favs, R.string.error_removed_from_favs, profile)
        observeAction(viewModel.addFollowResult, true, { it.favorite }, R.string.asset_added_to_followings, R.string.asset_error_added_to_followings, profile)
        observeAction(viewModel.removeFollowResult, false, { it.favorite }, R.string.asset_removed_from_followings, R.string.asset_error_removed_from_followings, profile)

        // Changes made on other screens reach this screen's items through the view model.
        viewModel.manipulatedFavoriteAssets.observe(viewLifecycleOwner) { it?.let(viewModel::manipulatedFavoritesFromOtherPage) }
        viewModel.manipulatedFollowAssets.observe(viewLifecycleOwner) { it?.let(viewModel::manipulatedFollowsFromOtherPage) }

        viewModel.swrveLeaguesTeams.observe(viewLifecycleOwner) { data ->
            // A followed category under the competitions (or with no parents) is a league, any
            // other a team.
            val (leagues, teams) = data.orEmpty().filterNotNull().filter { it.favorite }.partition {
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
            sectionsAdapter.notifyDataSetChanged()
            if (item.manipulatedFromOtherPage == true) return@observe
            val succeeded = state(item) == wanted
            val text = getResourceString(if (succeeded) done else failed, requireContext()).format(item.title)
            CommonUtilities.generateThemedSnackbar(requireContext(), requireView(), text, selectedTheme.button_text_color, succeeded) {
                navigationManager.navigateToScreen(next)
            }
        }
    }

    private fun signedIn(): Boolean {
        if (FlowUtilities.isUserLoggedIn()) return true
        navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalLandingFragment().apply {
            navigationModel = NavigationModel(R.id.fragment_2, R.id.landingFragment, null, false)
        })
        return false
    }

    private fun toggleFavorite(item: BaseItem) {
        when (item) {
            is CategoryItem -> if (item.favorite) viewModel.removeFromFollowing(item) else viewModel.addToFollowing(item)
            is ArticleItem -> if (item.favorite) viewModel.removeFromFavorites(item) else viewModel.addToFavorites(item)
            else -> {}
        }
    }

    override fun addFavoriteClicked(baseItem: BaseItem) {
        super.addFavoriteClicked(baseItem)
        if (signedIn()) toggleFavorite(baseItem)
    }

    override fun topBlockAddFavoriteClicked(baseItem: BaseItem) {
        super.topBlockAddFavoriteClicked(baseItem)
        if (signedIn()) toggleFavorite(baseItem)
    }

    override fun followCategory(item: CategoryItem) {
        super.followCategory(item)
        if (signedIn()) viewModel.addToFollowing(item)
    }

    override fun unfollowCategory(item: CategoryItem) {
        super.unfollowCategory(item)
        if (signedIn()) viewModel.removeFromFollowing(item)
    }

    /** The vertical items' more button: the action sheet toggles the favourite. */
    override fun itemActionButtonClicked(baseItem: BaseItem) {
        super.itemActionButtonClicked(baseItem)
        VerticalItemActionBottomSheet().apply {
            setItem(baseItem) {
                toggleFavorite(baseItem)
            }
        }.show(childFragmentManager, VerticalItemActionBottomSheet::class.java.simpleName)
    }

    override fun articleItemClicked(articleItem: ArticleItem) {
        super.articleItemClicked(articleItem)
        articleItem.detailsUrl?.let {
            navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalArticleDetailsFragment(it))
        }
    }

    override fun categoryItemClicked(categoryItem: CategoryItem) {
        super.categoryItemClicked(categoryItem)
        navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalDashboardContentFragment().apply {
            categoryId = categoryItem.id
            categoryTitle = categoryItem.titles?.localizedTitle ?: categoryItem.title
        })
    }

    override fun viewAllClicked(header: Header, tag: String) {
        super.viewAllClicked(header, tag)
        listener.viewAllClicked(header, tag)
    }
}
