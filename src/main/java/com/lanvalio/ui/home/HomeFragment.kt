/*
 * Hosts the home sections list for BaseSectionsTabFragment, handing it the list and swipe views
 * and the overrides it calls. onActivityCreated creates the view model and tells it whether the
 * fragment is being restored, before the base setup runs. manageSubscriptions wires the view
 * model's sections, favourite, reminder and follow results to the base observers, and passes
 * changes from other screens back to it. The toggles choose the add or remove call from the item's
 * flags as they stand.
 */
package com.lanvalio.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.R
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.databinding.HomeFragmentBinding
import com.lanvalio.ui.base.fragments.BaseSectionsTabFragment
import org.kodein.di.instance

/**
 * The Home tab (fragment_0): the home dashboard's sections (HomeViewModel), with the dashboard
 * actions of BaseSectionsTabFragment.
 */
class HomeFragment : BaseSectionsTabFragment() {

    private val viewModelFactory: HomeViewModelFactory by instance()

    private lateinit var viewModel: HomeViewModel
    private lateinit var homeFragmentBinding: HomeFragmentBinding

    override val screenName: String = "home_screen"
    override val tabId = R.id.fragment_0
    override val sectionsList get() = homeFragmentBinding.rvTopHome
    /**
     * Both getters read the binding, so they are valid only after onCreateView.
     */
    override val swipeContainer get() = homeFragmentBinding.homeSwipeContainer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        homeFragmentBinding = HomeFragmentBinding.inflate(inflater, container, false)
        return homeFragmentBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this, viewModelFactory)[HomeViewModel::class.java]
        // True when the fragment is recreated from saved state, such as after a rotation or a
        // process restore, and false on a first open.
        viewModel.setIsRotating(savedInstanceState != null)
        // The view model is set before the base call, since reading it earlier would throw
        // UninitializedPropertyAccessException.
        super.onActivityCreated(savedInstanceState)
    }

    override fun manageSubscriptions() {
        observeSections(viewModel.homeSectionsResult, viewModel.sectionsItemsResult)
        observeFavorites(viewModel.addFavoritesResult, viewModel.removeFavoritesResult)
        observeReminders(viewModel.addRemindersResult, viewModel.removeRemindersResult)
        observeFollows(viewModel.addFollowResult, viewModel.removeFollowResult)

        // Changes made on other screens reach this screen's items through the view model.
        viewModel.manipulatedFavoriteAssets.observe(viewLifecycleOwner) { it?.let(viewModel::manipulatedFavoritesFromOtherPage) }
        viewModel.manipulatedRemindedAssets.observe(viewLifecycleOwner) { it?.let(viewModel::manipulatedRemindersFromOtherPage) }
        viewModel.manipulatedFollowAssets.observe(viewLifecycleOwner) { it?.let(viewModel::manipulatedFollowsFromOtherPage) }
        observeFollowedTeamsLeagues(viewModel.swrveLeaguesTeams)
    }

    /**
     * Loading and reloading are left to the view model.
     */
    override fun fetchData() = viewModel.fetchData()

    override fun refresh() = viewModel.refresh()

    override fun toggleFavorite(item: BaseItem) = when {
        // A CategoryItem's favourite flag stands for following. For example, an unfollowed
        // category (favorite false) calls follow(item, true), which adds it through
        // addToFollowing.
        item is CategoryItem -> follow(item, !item.favorite)
        item.favorite -> viewModel.removeFromFavorites(item)
        else -> viewModel.addToFavorites(item)
    }

    /**
     * A reminded item has its reminder removed; any other gets one added.
     */
    override fun toggleReminder(item: BaseItem) =
        if (item.hasNotification) viewModel.removeFromReminders(item) else viewModel.addToReminders(item)

    /**
     * true adds the category to the followed ones, false removes it.
     */
    override fun follow(item: CategoryItem, follow: Boolean) =
        if (follow) viewModel.addToFollowing(item) else viewModel.removeFromFollowing(item)
}
