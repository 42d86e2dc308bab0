/*
 * Fills BaseSectionsTabFragment's hooks with the Stories list, its swipe container and a
 * fragment-scoped StoriesViewModel. It hands the view model's result LiveData to the base
 * observers and routes the base class's favourite and follow actions back to the view model.
 */
package com.lanvalio.ui.stories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.R
import com.lanvalio.data.models.carousel_items.ArticleItem
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.databinding.StoriesFragmentBinding
import com.lanvalio.ui.base.fragments.BaseSectionsTabFragment
import org.kodein.di.instance

/**
 * The Stories tab (fragment_2): the stories dashboard's sections (StoriesViewModel), with the
 * dashboard actions of BaseSectionsTabFragment, as on Home; its view model keeps favourites of
 * articles and follows, and no reminders.
 */
class StoriesFragment : BaseSectionsTabFragment() {

    private val viewModelFactory: StoriesViewModelFactory by instance()

    private lateinit var viewModel: StoriesViewModel
    private lateinit var storiesFragmentBinding: StoriesFragmentBinding

    override val screenName: String = "stories_screen"
    override val tabId = R.id.fragment_2
    /**
     * These getters read the binding on every access, so they are only usable after onCreateView.
     */
    override val sectionsList get() = storiesFragmentBinding.rvStories
    override val swipeContainer get() = storiesFragmentBinding.swipeContainer
    override val keepsReminders = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        storiesFragmentBinding = StoriesFragmentBinding.inflate(inflater, container, false)
        return storiesFragmentBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Assigned before the base call, so anything the base class runs from onActivityCreated
        // can already use it.
        viewModel = ViewModelProvider(this, viewModelFactory)[StoriesViewModel::class.java]
        super.onActivityCreated(savedInstanceState)
    }

    override fun manageSubscriptions() {
        // The base class observes these sections and their items, the favourite and follow
        // results, and redraws the shared list.
        observeSections(viewModel.storiesSectionsResult, viewModel.sectionsItemsResult)
        observeFavorites(viewModel.addFavoritesResult, viewModel.removeFavoritesResult)
        observeFollows(viewModel.addFollowResult, viewModel.removeFollowResult)

        // Changes made on other screens reach this screen's items through the view model.
        viewModel.manipulatedFavoriteAssets.observe(viewLifecycleOwner) { it?.let(viewModel::manipulatedFavoritesFromOtherPage) }
        viewModel.manipulatedFollowAssets.observe(viewLifecycleOwner) { it?.let(viewModel::manipulatedFollowsFromOtherPage) }
        observeFollowedTeamsLeagues(viewModel.swrveLeaguesTeams)
    }

    override fun fetchData() = viewModel.fetchData()

    override fun refresh() = viewModel.refresh()

    /**
     * Categories toggle following and articles toggle favourites, each flipped from the item's
     * current flag; any other item type is ignored.
     */
    override fun toggleFavorite(item: BaseItem) {
        when (item) {
            is CategoryItem -> follow(item, !item.favorite)
            is ArticleItem -> if (item.favorite) viewModel.removeFromFavorites(item) else viewModel.addToFavorites(item)
            else -> {}
        }
    }

    override fun follow(item: CategoryItem, follow: Boolean) =
        if (follow) viewModel.addToFollowing(item) else viewModel.removeFromFollowing(item)
}
