/*
 * Shows the activity-shared SearchViewModel's results in one list under three tabs. Whenever any
 * tab's LiveData changes, the list is redrawn from the currently selected tab. Scrolling down to
 * the last row asks the view model for that tab's next page. The adapter's callbacks open details
 * or toggle favourites, and each finished favourite request marks the matching items in every tab
 * before the list refreshes. An error, or a finished search with no rows, attaches an empty-state
 * view that is detached again on the next redraw.
 */
package com.lanvalio.ui.search.search_result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.data.models.NavigationModel
import com.lanvalio.data.models.VideoContentModel
import com.lanvalio.databinding.SearchResultFragmentBinding
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.Resource
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.handleErrorWithEmptyState
import com.lanvalio.ui.base.fragments.BaseFragment
import com.lanvalio.ui.components.adapters.SearchResultsAdapter
import com.lanvalio.ui.empty_state.EmptyState
import com.lanvalio.ui.search.SearchViewModel
import com.lanvalio.ui.search.SearchViewModelFactory
import org.kodein.di.instance
import com.lanvalio.internal.getString as getResourceString

/**
 * The search's results, by tab: all, watch (all but articles) and stories (articles), each paged
 * on as the list reaches its end. A result opens its video or article details; its more button
 * adds it to the favourites or removes it (guests go to the landing screen).
 */
class SearchResultFragment : BaseFragment(), SearchResultsAdapter.Listener {

    private val viewModelFactory: SearchViewModelFactory by instance()

    /**
     * Assigned in onActivityCreated before the base call, and read through tabResults, so nothing
     * may touch it before then.
     */
    private lateinit var viewModel: SearchViewModel
    private lateinit var searchResultFragmentBinding: SearchResultFragmentBinding
    /**
     * One adapter serves all three tabs; showTab swaps its rows instead of keeping an adapter per
     * tab.
     */
    private val resultsAdapter = SearchResultsAdapter(this)

    /**
     * Indexed by tab position (0 all, 1 watch, 2 stories), matching the order of the tabs added in
     * initView; each read calls the view model's getters again.
     */
    private val tabResults: List<LiveData<Resource<List<VideoContentModel>>>>
        get() = listOf(viewModel.getVodContentResultTypeAll(), viewModel.getVodContentResultTypeWatch(), viewModel.getVodContentResultTypeStories())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        searchResultFragmentBinding = SearchResultFragmentBinding.inflate(inflater, container, false)
        return searchResultFragmentBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // the search screen's view model, which runs the search
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[SearchViewModel::class.java]
        super.onActivityCreated(savedInstanceState)
    }

    override fun initView() {
        with(searchResultFragmentBinding) {
            // The order here fixes the positions that tabResults and the scroll listener's page
            // branches rely on, so reordering the titles breaks both.
            for (title in listOf(R.string.all, R.string.search_watch, R.string.search_stories)) {
                tabLayout.addTab(tabLayout.newTab().setText(getResourceString(title, requireContext())))
            }
            rvResults.layoutManager = LinearLayoutManager(requireContext())
            rvResults.adapter = resultsAdapter
        }
    }

    override fun manageEvents() {
        with(searchResultFragmentBinding) {
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Switching tabs only redraws from the values already held; it starts no request.
                override fun onTabSelected(tab: TabLayout.Tab) = showTab()
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            rvResults.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The cast relies on the LinearLayoutManager set in initView.
                    val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // More is asked for only on a downward scroll that shows the adapter's last
                    // row, e.g. with 20 rows, last must reach 19. This can fire on several scroll
                    // events while the end stays in view.
                    if (dy <= 0 || last < resultsAdapter.itemCount - 1) return
                    // A selected position of -1 (no tab) falls to the stories branch.
                    when (tabLayout.selectedTabPosition) {
                        0 -> viewModel.incrementContentTypeAllPage()
                        1 -> viewModel.incrementContentTypeWatchPage()
                        else -> viewModel.incrementContentTypeStoriesPage()
                    }
                }
            })
        }
    }

    override fun manageSubscriptions() {
        // Each of the three LiveData triggers a redraw, and showTab always reads the selected tab,
        // so a change in a hidden tab just repaints the visible one.
        tabResults.forEach { it.observe(viewLifecycleOwner) { showTab() } }
        viewModel.getSearchScreenData().observe(viewLifecycleOwner) {
            // Hides the app loader that the search screen's submit shows, once the search data is
            // anything but LOADING, a null value included.
            if (it?.state != ResourceState.LOADING) hideAppLoader()
        }
        viewModel.getAddFavoritesResultTemporary().observe(viewLifecycleOwner) {
            // An added favourite reports its asset id inside data.assetId, while a removal's data
            // is the id itself.
            favouriteChanged(it, it?.data?.assetId, true, R.string.added_to_favs, R.string.error_added_to_favs)
        }
        viewModel.getRemoveFavoritesResultTemporary().observe(viewLifecycleOwner) {
            favouriteChanged(it, it?.data, false, R.string.removed_from_favs, R.string.error_removed_from_favs)
        }
    }

    /** The selected tab's results; a finished search that found nothing says so. */
    private fun showTab() {
        // coerceAtLeast(0) turns TabLayout's -1 for no selection into the all tab.
        val resource = tabResults[searchResultFragmentBinding.tabLayout.selectedTabPosition.coerceAtLeast(0)].value
        searchResultFragmentBinding.ivLoader.visibility =
            if (resource?.state == ResourceState.LOADING) View.VISIBLE else View.GONE
        // Null data, as while loading, empties the list.
        resultsAdapter.update(resource?.data.orEmpty())
        // The old empty state is detached before a new one is chosen, so redraws don't stack them
        // over the list.
        errorEmptyState?.detach()
        errorEmptyState = when {
            // Retry reruns searchAllStoriesWatch, the same call the search screen's submit makes.
            resource?.state == ResourceState.ERROR ->
                resource.handleErrorWithEmptyState(requireContext(), searchResultFragmentBinding.root) { viewModel.searchAllStoriesWatch() }
            // Null data counts as empty here; the empty state's button pops this screen.
            resource?.state == ResourceState.SUCCESS && resource.data.isNullOrEmpty() ->
                EmptyState(EmptyState.Companion.StateType.Search, requireContext(), searchResultFragmentBinding.root, object : EmptyState.Listener {
                    override fun clickedButton(isBackToHome: Boolean?) {
                        popBackStack()
                    }
                }).apply { attach() }
            else -> null
        }
    }

    private fun favouriteChanged(resource: Resource<*>?, id: Int?, favourite: Boolean, done: Int, failed: Int) {
        // LOADING and null emissions are skipped, so one snackbar follows each finished request.
        if (resource == null || resource.state == ResourceState.LOADING) return
        val succeeded = resource.state == ResourceState.SUCCESS
        // Every tab's current list is marked, since one asset can appear under all and under watch
        // or stories. Items are changed in place, which is why a full adapter refresh follows.
        if (succeeded) tabResults.forEach { tab -> tab.value?.data?.filter { it.id == id }?.forEach { it.isFavorite = favourite } }
        if (succeeded) resultsAdapter.notifyDataSetChanged()
        CommonUtilities.generateThemedSnackbar(
            requireContext(), requireView(), getResourceString(if (succeeded) done else failed, requireContext()),
            selectedTheme.button_text_color, false
        ) {}
    }

    override fun onArticleClicked(vodContentModel: VideoContentModel) {
        // A missing detailsUrl is passed on as an empty string.
        navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalArticleDetailsFragment(vodContentModel.detailsUrl ?: ""))
    }

    override fun onVodAssetClicked(vodContentModel: VideoContentModel) {
        navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalVideoDetailsFragment().apply {
            setDetailsUrl(vodContentModel.detailsUrl ?: "")
            setIsVideo(true)
        })
    }

    override fun onItemActionButtonclicked(vodContentModel: VideoContentModel) {
        // Guests are sent to the landing screen with a NavigationModel from search to landing and
        // no follow-up destination; the favourite is left unchanged.
        if (!FlowUtilities.isUserLoggedIn()) {
            navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalLandingFragment().apply {
                navigationModel = NavigationModel(R.id.searchFragment, R.id.landingFragment, null, false)
            })
        } else if (vodContentModel.isFavorite == true) {
            viewModel.removeFromFavoritesTemporary(vodContentModel.id)
        } else {
            viewModel.addToFavoritesTemporary(vodContentModel.id)
        }
    }
}
