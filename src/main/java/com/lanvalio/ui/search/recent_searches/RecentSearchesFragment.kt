/*
 * Shows the user's recent searches, or server search suggestions once enough text is typed, in one
 * RecyclerView driven by a SearchViewModel scoped to the activity. The view model and its LiveData
 * are shared with whatever else uses that activity-scoped instance, so taps here start searches
 * through it. The layout is bound in onCreateView and the view model is assigned in
 * onActivityCreated, before the base-class call. Taps and deletes arrive through the adapter
 * listener callbacks; a logged-in user goes through view-model calls whose results come back
 * through observed LiveData, while other users get direct view-model calls.
 */
package com.lanvalio.ui.search.recent_searches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding4.view.clicks
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.RecentSearchDto
import com.lanvalio.databinding.LytRecentSearchesBinding
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.NoConnectivityException
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.ViewUtilities
import com.lanvalio.internal.fastLog
import com.lanvalio.internal.handleErrorWithEmptyState
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.internal.managers.RoomManager
import com.lanvalio.ui.adapters.RecentSearchesAdapter
import com.lanvalio.ui.base.fragments.BaseFragment
import com.lanvalio.ui.search.SearchViewModel
import com.lanvalio.ui.search.SearchViewModelFactory

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.kodein.di.android.closestDI
import org.kodein.di.instance

class RecentSearchesFragment : BaseFragment(), RecentSearchesAdapter.Listener {

    override val fragmentLayoutResource: Int = R.layout.lyt_recent_searches

    /**
     * Lets the host react to a tapped entry; it receives only the entry's text.
     */
    interface Listener {
        fun onEntryClicked(query: String)
    }

    override val di by closestDI { LanvaLioApplication.context }
    val viewModelFactory: SearchViewModelFactory by instance()

    private lateinit var viewModel: SearchViewModel

    private lateinit var lytRecentSearchesBinding: LytRecentSearchesBinding

    /**
     * Two adapters share this fragment as their listener; the searchText observer swaps which one
     * the list shows, so each keeps its own rows.
     */
    private val recentSearchesAdapter: RecentSearchesAdapter = RecentSearchesAdapter(this)
    private val serverSearchesAdapter: RecentSearchesAdapter = RecentSearchesAdapter(this)

    private var listener: Listener? = null

    fun getListener(): Listener? {
        return listener
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * A logged-in user's tap on text already stored in Room deletes and re-adds that entry. A
     * non-deletable entry (a server suggestion) not yet stored is added. Then the listener is
     * told, previous results are cleared and a new search starts for the tapped text.
     */
    override fun clickedEntry(item: RecentSearchDto) {
        val contains = RoomManager.recentSearchesRepository.getAllList().map { it.string }
            .contains(item.text)
        if (contains && FlowUtilities.isUserLoggedIn()) {
            viewModel.deletedSearchEntry(item)
            viewModel.addToRecentSearches(item.text)
        }
        if (!item.isDeletable && !contains && FlowUtilities.isUserLoggedIn())
            viewModel.addToRecentSearches(item.text)
        listener?.onEntryClicked(item.text)
        viewModel.clearResults()
        viewModel.setSearchedText(item.text)
        viewModel.searchAllStoriesWatch()
        showAppLoader()
        ViewUtilities.hideKeyboardFrom(requireActivity())
    }

    /**
     * For a logged-in user the row is removed only when clearSearchEntryResult reports success;
     * otherwise deletedSearchEntry is called directly.
     */
    override fun deletedEntry(item: RecentSearchDto) {
        if (FlowUtilities.isUserLoggedIn())
            viewModel.clearSearchEntry(item)
        else
            viewModel.deletedSearchEntry(item)
    }

    override fun initView() {
        super.initView()
        lytRecentSearchesBinding.rvRecentSearches.adapter = recentSearchesAdapter
        lytRecentSearchesBinding.rvRecentSearches.layoutManager =
            LinearLayoutManager(requireContext())
    }

    /**
     * Clearing for a logged-in user is confirmed through the searchHistory observer, which in turn
     * calls clearLocalHistory, so both paths end with the same snackbar.
     */
    override fun manageEvents() {
        super.manageEvents()
        lytRecentSearchesBinding.tvClearAll.clicks().subscribe {
            ViewUtilities.hideKeyboardFrom(requireActivity())
            if (FlowUtilities.isUserLoggedIn()) {
                viewModel.clearSearches()
            } else {
                clearLocalHistory()
            }
        }.isDisposed
    }

    private fun clearLocalHistory() {
        viewModel.clearSearchHistory()
        generateClearHistorySnackbar()
    }

    override fun manageSubscriptions() {
        viewModel.recentSearches.observe(viewLifecycleOwner) { options ->
            options ?: return@observe
            if (options.isEmpty()) {
                lytRecentSearchesBinding.tvNoRecentSearches.show()
                lytRecentSearchesBinding.tvClearAll.hide()
                lytRecentSearchesBinding.rvRecentSearches.hide()
            } else {
                lytRecentSearchesBinding.rvRecentSearches.show()
                lytRecentSearchesBinding.tvNoRecentSearches.hide()
                lytRecentSearchesBinding.tvClearAll.show()
                // keep only the first entry for each search text
                val seen = HashSet<String>()
                // HashSet.add returns false for text already seen, so later duplicates are
                // dropped; then empty texts are removed. For example, texts a, b, a and an empty
                // one become a and b.
                val filteredList = options.filter {
                    seen.add(it.text)
                }
                recentSearchesAdapter.update(filteredList
                    .filter { it.text.isNotEmpty() }
                )
            }
        }
        viewModel.suggestionsResult.observe(viewLifecycleOwner) {
            it ?: return@observe
            // The error/empty view is built once, on the first result, and reused; its retry
            // action calls refetch.
            if (errorEmptyState == null)
                errorEmptyState =
                    it.handleErrorWithEmptyState(
                        requireContext(),
                        lytRecentSearchesBinding.root
                    ) { refetch() }
            when (it.state) {
                ResourceState.LOADING -> {
                }
                ResourceState.SUCCESS -> {
                    errorEmptyState?.detach()
                    // Null data becomes an empty list. Each term is wrapped as a non-deletable
                    // entry, which clickedEntry uses to tell suggestions from stored searches.
                    // Clear-all stays hidden while suggestions show.
                    val suggestions = it.data ?: mutableListOf()
                    lytRecentSearchesBinding.rvRecentSearches.show()
                    lytRecentSearchesBinding.tvNoRecentSearches.hide()
                    lytRecentSearchesBinding.tvClearAll.hide()
                    serverSearchesAdapter.update(suggestions.map { term ->
                        RecentSearchDto(
                            text = term,
                            isDeletable = false
                        )
                    })
                }
                ResourceState.ERROR -> {
                    if (it.exception != null) {
                        // With no connection, the keyboard and search bar are hidden before the
                        // error view is attached.
                        if (it.exception is NoConnectivityException) {
                            fastLog("NO CONNECTION")
                            ViewUtilities.hideKeyboardFrom(requireActivity())
                            viewModel.setSearchBarVisibility(false)
                        }
                    }
                    errorEmptyState?.attach()
                }
            }
        }
        // server suggestions are shown once at least 3 characters are typed
        viewModel.searchText.observe(viewLifecycleOwner) {
            it ?: return@observe
            // A length of at least 3 picks the server adapter: "ab" keeps recent searches, "abc"
            // shows suggestions. Each swap installs a new LinearLayoutManager.
            if (it.isNotEmpty() && it.length >= 3) {
                lytRecentSearchesBinding.rvRecentSearches.adapter = serverSearchesAdapter
                lytRecentSearchesBinding.rvRecentSearches.layoutManager =
                    LinearLayoutManager(requireContext())
            } else {
                lytRecentSearchesBinding.rvRecentSearches.adapter = recentSearchesAdapter
                lytRecentSearchesBinding.rvRecentSearches.layoutManager =
                    LinearLayoutManager(requireContext())
            }
        }
        viewModel.searchHistory.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.state) {
                ResourceState.LOADING -> {
                }
                ResourceState.SUCCESS -> {
                    // The adapter is emptied at once, then local history is cleared and the
                    // snackbar shown.
                    recentSearchesAdapter.update(listOf())
                    clearLocalHistory()
                }
                ResourceState.ERROR -> {
                }
            }
        }
        viewModel.clearSearchEntryResult.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.state) {
                ResourceState.LOADING -> {
                }
                ResourceState.SUCCESS -> {
                    // The successful result carries the removed entry, and the adapter drops that
                    // item.
                    recentSearchesAdapter.removeItem(it.data!!)
                }
                ResourceState.ERROR -> {
                }
            }
        }
    }

    private fun generateClearHistorySnackbar() {
        CommonUtilities.generateThemedSnackbar(requireContext(),
            requireView(),
            com.lanvalio.internal.getString(
                R.string.cleared_search_history,
                requireContext()
            ),
            selectedTheme.button_text_color,
            false) { }
    }

    /**
     * Waits 200 ms, then requests suggestions again; lifecycleScope cancels the wait if the
     * fragment's lifecycle is destroyed first.
     */
    private fun refetch() {
        lifecycleScope.launch {
            delay(200)
            viewModel.getSuggestions()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Using the activity as the ViewModelProvider owner makes this fragment share one
        // SearchViewModel with other users of the same activity. It is assigned before super runs,
        // so base-class code called from there can already use it.
        this.viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)
                .get(SearchViewModel::class.java)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container, and the binding is created
        // from that view.
        val view = inflater.inflate(fragmentLayoutResource, container, false)
        lytRecentSearchesBinding = LytRecentSearchesBinding.bind(view)
        return view.rootView
    }

    fun setRecentSearchesListener(listener: RecentSearchesFragment.Listener) {
        this.listener = listener
    }
}
