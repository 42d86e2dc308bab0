/*
 * Hosts the EPL sections list for BaseSectionsTabFragment, which reaches the list and swipe views
 * through sectionsList and swipeContainer and calls the overrides here. manageSubscriptions
 * connects the view model's result streams to the base observers and feeds changes made on other
 * screens back in. fetchData and refresh hand off to the view model, and the toggles pick the add
 * or remove call from the item's current flags.
 */
package com.lanvalio.ui.epl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.R
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.databinding.EplFragmentBinding
import com.lanvalio.ui.base.fragments.BaseSectionsTabFragment
import org.kodein.di.instance

/**
 * The EPL tab (fragment_3): the EPL dashboard's sections (EplViewModel), with the dashboard
 * actions of BaseSectionsTabFragment, as on Home.
 */
class EplFragment : BaseSectionsTabFragment() {

    private val viewModelFactory: EplViewModelFactory by instance()

    private lateinit var viewModel: EplViewModel
    private lateinit var eplFragmentBinding: EplFragmentBinding

    override val screenName: String = "epl_screen"
    override val tabId = R.id.fragment_3
    /**
     * Read from the binding, so these are usable only once onCreateView has run.
     */
    override val sectionsList get() = eplFragmentBinding.rvEpl
    override val swipeContainer get() = eplFragmentBinding.swipeContainer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        eplFragmentBinding = EplFragmentBinding.inflate(inflater, container, false)
        return eplFragmentBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Assigned before the base call; reading viewModel before this line would throw
        // UninitializedPropertyAccessException.
        viewModel = ViewModelProvider(this, viewModelFactory)[EplViewModel::class.java]
        super.onActivityCreated(savedInstanceState)
    }

    override fun manageSubscriptions() {
        observeSections(viewModel.pageSectionsResult, viewModel.sectionsItemsResult)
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
     * Both loading paths are the view model's; this fragment holds no data of its own.
     */
    override fun fetchData() = viewModel.fetchData()

    override fun refresh() = viewModel.refresh()

    /**
     * A CategoryItem's favourite flag means followed: favorite true gives follow(item, false) and
     * so removeFromFollowing. Other items add or remove a favourite.
     */
    override fun toggleFavorite(item: BaseItem) = when {
        item is CategoryItem -> follow(item, !item.favorite)
        item.favorite -> viewModel.removeFromFavorites(item)
        else -> viewModel.addToFavorites(item)
    }

    /**
     * Chooses by the current flag: a reminded item is removed, any other is added.
     */
    override fun toggleReminder(item: BaseItem) =
        if (item.hasNotification) viewModel.removeFromReminders(item) else viewModel.addToReminders(item)

    /**
     * follow true adds the category to the followed ones, false removes it.
     */
    override fun follow(item: CategoryItem, follow: Boolean) =
        if (follow) viewModel.addToFollowing(item) else viewModel.removeFromFollowing(item)
}
