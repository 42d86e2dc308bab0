package com.lanvalio.ui.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.R
import com.lanvalio.databinding.SearchFragmentBinding
import com.lanvalio.internal.ViewUtilities
import com.lanvalio.ui.base.fragments.BaseContentFragment
import com.lanvalio.ui.main.MainViewModel
import com.lanvalio.ui.search.recent_searches.RecentSearchesFragment
import com.lanvalio.ui.search.search_dashboard.SearchDashboardFragment
import com.lanvalio.ui.search.search_result.SearchResultFragment
import org.kodein.di.instance

/**
 * The search screen (searchFragment): the search field over one of three child screens in
 * lytContent. An empty field shows the search dashboard; while the field has focus, the recent
 * searches (the server's suggestions from three characters on); a submitted search or a picked
 * entry, the results. A submitted text is kept in the recent searches; a signed-in search also
 * goes to the server's history.
 */
class SearchFragment : BaseContentFragment(), RecentSearchesFragment.Listener {

    private val viewModelFactory: SearchViewModelFactory by instance()
    private val sharedViewModel: MainViewModel by activityViewModels()

    private lateinit var viewModel: SearchViewModel
    private lateinit var searchFragmentBinding: SearchFragmentBinding

    override val screenName: String = "search_screen"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        searchFragmentBinding = SearchFragmentBinding.inflate(inflater, container, false)
        return searchFragmentBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // shared with the recent searches and the results
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[SearchViewModel::class.java]
        super.onActivityCreated(savedInstanceState)
    }

    override fun initView() {
        sharedViewModel.setCurrentPage(screenName)
        mainUiManager.setToolbarTitle(getString(R.string.search_dashboard))
        // Child screens come back after a configuration change or a return from the back stack, so
        // the reset below runs only when none has been added yet.
        if (childFragmentManager.fragments.isEmpty()) {
            // a new search screen starts empty, whatever the activity's view model kept from the last
            viewModel.enteredSearchText("")
            viewModel.clearResults()
            showContent(DASHBOARD)
        }
    }

    override fun manageEvents() {
        with(searchFragmentBinding) {
            // A click is handled as well because tapping a field that already has focus fires no
            // focus change.
            searchView.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) showContent(RECENT_SEARCHES) }
            searchView.setOnClickListener { showContent(RECENT_SEARCHES) }
            searchView.doAfterTextChanged { text ->
                viewModel.enteredSearchText(text?.toString())
                // The clear button drops focus before emptying the text, so the dashboard is shown
                // here rather than the recent searches.
                if (searchView.hasFocus()) showContent(RECENT_SEARCHES)
                else if (text.isNullOrEmpty()) showContent(DASHBOARD)
            }
            searchView.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    // A text of only spaces trims to empty and keeps the dashboard.
                    submit(searchView.text.toString().trim())
                    true
                } else false
            }
            ibRemoveSearchText.setOnClickListener {
                // Focus is dropped before setText so that the text listener shows the dashboard
                // rather than the recent searches.
                searchView.clearFocus()
                searchView.setText("")
                viewModel.clearResults()
                showContent(DASHBOARD)
            }
        }
    }

    override fun manageSubscriptions() {
        // A null visibility counts as visible; only an explicit false hides the bar.
        viewModel.getSearchBarVisibility().observe(viewLifecycleOwner) { visible ->
            searchFragmentBinding.clSearchView.visibility = if (visible == false) View.GONE else View.VISIBLE
        }
    }

    /** A search for [text]; an empty one keeps the dashboard. */
    private fun submit(text: String) {
        ViewUtilities.hideKeyboardFrom(requireActivity())
        searchFragmentBinding.searchView.clearFocus()
        if (text.isEmpty()) {
            showContent(DASHBOARD)
            return
        }
        viewModel.addToRecentSearches(text)
        // Old results are cleared before the new text is set, so the results screen never shows
        // the previous search under the new text.
        viewModel.clearResults()
        viewModel.setSearchedText(text)
        viewModel.searchAllStoriesWatch()
        // SearchResultFragment hides this loader once the search data leaves LOADING.
        showAppLoader()
        showContent(RESULTS)
    }

    /** A recent search or suggestion was picked: the recent searches start its search. */
    override fun onEntryClicked(query: String) {
        with(searchFragmentBinding.searchView) {
            // setText still sends the text to the view model through the text listener. RESULTS is
            // shown last, so it wins over whatever that listener showed.
            setText(query)
            clearFocus()
        }
        showContent(RESULTS)
    }

    /** Shows the child screen [shown] in lytContent and hides the other two, adding each the first time. */
    private fun showContent(shown: String) {
        // commitNow throws after the state is saved, so such a change is dropped instead.
        if (childFragmentManager.isStateSaved) return
        val transaction = childFragmentManager.beginTransaction()
        // All three children are visited every time, so exactly one is ever shown. Any missing
        // child is added in this same transaction.
        for (tag in listOf(RECENT_SEARCHES, DASHBOARD, RESULTS)) {
            val fragment = childFragmentManager.findFragmentByTag(tag) ?: when (tag) {
                RECENT_SEARCHES -> RecentSearchesFragment()
                DASHBOARD -> SearchDashboardFragment()
                else -> SearchResultFragment()
            }.also { transaction.add(R.id.lytContent, it, tag) }
            (fragment as? RecentSearchesFragment)?.setRecentSearchesListener(this)
            if (tag == shown) transaction.show(fragment) else transaction.hide(fragment)
        }
        // The commit is synchronous, so the next call finds these tags and adds no duplicates.
        transaction.commitNow()
    }

    private companion object {
        /**
         * These tags find restored children again. Renaming one leaves the old child in
         * lytContent.
         */
        const val RECENT_SEARCHES = "recent_searches"
        const val DASHBOARD = "search_dashboard"
        const val RESULTS = "search_results"
    }
}
