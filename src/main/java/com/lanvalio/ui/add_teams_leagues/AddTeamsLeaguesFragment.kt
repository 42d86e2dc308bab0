/*
 * Shows a searchable list of leagues and teams that the user can follow or unfollow. The view
 * model's search text and league/team tree are merged by a MediatorLiveData. Each merged value is
 * filtered by the search string before it reaches the adapter, while the loading and error states
 * drive the app loader and an empty state with retry. Adapter callbacks log analytics and forward
 * follow/unfollow requests to the view model, whose results refresh the activity-wide following
 * list and show a themed snackbar. initView, manageEvents and manageSubscriptions all read the
 * lateinit view model and binding, so both must be set before any of them runs.
 */
package com.lanvalio.ui.add_teams_leagues

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.textChanges
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.profile.FollowedAssetDto
import com.lanvalio.databinding.AddTeamsLeaguesFragmentBinding
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.CustomTypefaceSpan
import com.lanvalio.internal.Resource
import com.lanvalio.internal.ResourceState.ERROR
import com.lanvalio.internal.ResourceState.LOADING
import com.lanvalio.internal.ResourceState.SUCCESS
import com.lanvalio.internal.ViewUtilities
import com.lanvalio.internal.getColor
import com.lanvalio.internal.getDrawable
import com.lanvalio.internal.handleErrorWithEmptyState
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.internal.managers.CategoriesManager
import com.lanvalio.ui.base.fragments.BaseContentFragment
import com.lanvalio.ui.main.MainViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import org.kodein.di.android.closestDI
import java.util.Locale

class AddTeamsLeaguesFragment : BaseContentFragment(), AddLeaguesTeamsAdapter.Listener, DIAware {
    /**
     * Called by the adapter. Both this and unfollowedAsset log the same add-to-favorites event;
     * the outcome arrives later through followAssetResult, observed in manageSubscriptions.
     */
    override fun followedAsset(item: FollowedAssetDto) {
        analyticsManager.logEventAddToFavoritesClicked(item)
        viewModel.followAsset(item)
    }

    /**
     * The outcome arrives through unfollowAssetResult, which mirrors the follow handling.
     */
    override fun unfollowedAsset(item: FollowedAssetDto) {
        analyticsManager.logEventAddToFavoritesClicked(item)
        viewModel.unfollowAsset(item)
    }

    override val screenName: String = "add_teams_leagues_screen"
    /**
     * The DI container is resolved from the application context rather than from the fragment's
     * own context.
     */
    override val di by closestDI(context = LanvaLioApplication.context)
    private val viewModelFactory by instance<AddTeamsLeaguesViewModelFactory>()
    /**
     * Assigned in onActivityCreated; reading it earlier throws.
     */
    private lateinit var viewModel: AddTeamsLeaguesViewModel
    /**
     * Scoped to the hosting activity, so refreshFollowingList and setCurrentPage reach state
     * shared with other screens of that activity.
     */
    private val sharedViewModel by activityViewModels<MainViewModel>()
    /**
     * Built when the fragment is constructed, with this fragment as its follow/unfollow listener.
     */
    private var addLeaguesTeamsAdapter = AddLeaguesTeamsAdapter(this)
    private lateinit var addTeamsLeaguesFragmentBinding: AddTeamsLeaguesFragmentBinding
    /**
     * Mirrors the focus stream from manageEvents; the search icon click reads it to decide between
     * dropping focus and requesting it.
     */
    private var isSearchFocused = false

    /**
     * Yields a pair only when both sources already hold a value. Before the tree has loaded, or
     * while searchText has no value, it returns null, and the observer skips null.
     */
    private fun combineLatestData(
        searchString: LiveData<String>?,
        teamsLeaguesResult: LiveData<Resource<List<FollowedAssetDto>>>
    ): Pair<String, Resource<List<FollowedAssetDto>>>? {
        val searchStringValue = searchString?.value
        val teamsLeaguesResultValue = teamsLeaguesResult.value
        return if (searchStringValue != null && teamsLeaguesResultValue != null) Pair(
            searchStringValue,
            teamsLeaguesResultValue
        ) else null
    }

    private fun displayedLeaguesTeamsObservable(): LiveData<Pair<String, Resource<List<FollowedAssetDto>>>?> {
        val searchString = viewModel.searchText
        val teamsLeaguesResult = viewModel.leaguesTeamsTree

        // Either source changing recomputes from the latest value of both, so a new search string
        // re-filters the current tree without refetching it.
        return MediatorLiveData<Pair<String, Resource<List<FollowedAssetDto>>>?>().also { mediator ->
            mediator.addSource(searchString) {
                mediator.value = combineLatestData(searchString, teamsLeaguesResult)
            }
            mediator.addSource(teamsLeaguesResult) {
                mediator.value = combineLatestData(searchString, teamsLeaguesResult)
            }
        }
    }

    private fun hideKeyboard() {
        ViewUtilities.hideKeyboardFrom(requireActivity())
    }

    /**
     * Used as the retry action of the error state. The request is delayed 200 ms inside
     * lifecycleScope, so it is cancelled if the fragment is destroyed first.
     */
    private fun refetch() {
        lifecycleScope.launch {
            delay(200)
            viewModel.getLeaguesTeams()
        }
    }

    private fun setupHeaderText() {
        val findAndFollowYour: String = getString(R.string.find_and_follow_your)
        val favoriteInCaps: String = getString(R.string.favorite_caps)
        val leagueOrTeams: String = getString(R.string.leagues_or_teams)
        // Layout is part one, newline, caps word, space, part three. The span offsets below skip
        // one character for each separator. Example: with a 20-char first part and an 8-char caps
        // word, the spans cover 0–20, 21–29 and 30 up to 30 plus the length of part three.
        val fullString = findAndFollowYour + "\n" + favoriteInCaps + " " + leagueOrTeams
        val ss: Spannable = SpannableString(fullString)
        val typefaceBold: Typeface? = ResourcesCompat.getFont(
            LanvaLioApplication.context,
            R.font.circularstd_black_bold
        )
        val typefaceLightItalic: Typeface? = ResourcesCompat.getFont(
            LanvaLioApplication.context,
            R.font.circularstd_black_italic
        )

        // The !! throws if the font cannot be loaded. After this check, typefaceBold is
        // smart-cast, so the third span reuses it without !!.
        ss.setSpan(
            CustomTypefaceSpan(
                family = "circularstd_black_italic",
                newType = typefaceBold!!,
                color = getColor(R.color.colorWhite)
            ),
            0,
            findAndFollowYour.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Only the middle word takes the theme's selected color; the other two parts are white.
        ss.setSpan(
            CustomTypefaceSpan(
                family = "circularstd_black_italic",
                newType = typefaceLightItalic!!,
                color = selectedTheme.selected_item_color
            ),
            findAndFollowYour.length + 1,
            findAndFollowYour.length + 1 + favoriteInCaps.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            CustomTypefaceSpan(
                family = "circularstd_black_italic",
                newType = typefaceBold,
                color = getColor(R.color.colorWhite)
            ),
            findAndFollowYour.length + 1 + favoriteInCaps.length + 1,
            findAndFollowYour.length + 1 + favoriteInCaps.length + 1 + leagueOrTeams.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        addTeamsLeaguesFragmentBinding.tvHeader.text = ss
    }

    /**
     * Runs after the view model exists. Seeding the search with an empty string matters because an
     * empty string matches every item in the filter in manageSubscriptions, so the full list shows
     * until the user types.
     */
    override fun initView() {
        super.initView()
        setupHeaderText()
        CommonUtilities.setCursorDrawableColor(
            addTeamsLeaguesFragmentBinding.searchView,
            color = getColor(R.color.cursor_color)
        )
        addLeaguesTeamsAdapter.setTheme(selectedTheme)
        addTeamsLeaguesFragmentBinding.rvResults.layoutManager =
            LinearLayoutManager(requireContext())
        addTeamsLeaguesFragmentBinding.rvResults.adapter = addLeaguesTeamsAdapter
        viewModel.enteredSearchText("")
    }

    override fun manageEvents() {
        super.manageEvents()
        // Clears both the view model's search and the field. Setting the field's text also fires
        // textChanges, which hides this button and sends the empty string again.
        addTeamsLeaguesFragmentBinding.ibRemoveSearchText.clicks().subscribe {
            viewModel.enteredSearchText("")
            addTeamsLeaguesFragmentBinding.searchView.setText("")
        }
        // Toggles focus. When focused, the keyboard is hidden before focus is cleared; otherwise
        // requesting focus swaps the icon through the focus stream below.
        addTeamsLeaguesFragmentBinding.ivSearchIcon.clicks().subscribe {
            if (isSearchFocused) {
                hideKeyboard()
                addTeamsLeaguesFragmentBinding.searchView.clearFocus()
            } else {
                addTeamsLeaguesFragmentBinding.searchView.requestFocus()
            }
        }
        addTeamsLeaguesFragmentBinding.searchView.focusChanges().subscribe { focused ->
            isSearchFocused = focused
            if (focused) {
                addTeamsLeaguesFragmentBinding.ivSearchIcon.setImageDrawable(getDrawable(R.drawable.ic_searchview_icon))
            } else {
                addTeamsLeaguesFragmentBinding.ivSearchIcon.setImageDrawable(getDrawable(R.drawable.ic_magnifier))
            }
        }
        // RxBinding's textChanges emits the current text on subscribe, so the clear button's
        // visibility is correct right away. Every change, including the initial one, is pushed to
        // the view model.
        addTeamsLeaguesFragmentBinding.searchView.textChanges().subscribe { text ->
            val str = text.toString()
            if (str.isEmpty())
                addTeamsLeaguesFragmentBinding.ibRemoveSearchText.hide()
            else
                addTeamsLeaguesFragmentBinding.ibRemoveSearchText.show()
            viewModel.enteredSearchText(str)

        }.isDisposed
    }


    override fun manageSubscriptions() {
        super.manageSubscriptions()
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
        displayedLeaguesTeamsObservable().observe(viewLifecycleOwner, { value ->
            when {
                // Null means one of the two sources has no value yet.
                value == null -> return@observe
                value.second.state == LOADING -> {
                    showAppLoader()
                }
                value.second.state == SUCCESS -> {
                    value.second.data.apply {
                        // Items are copied so that reassigning children below changes only the
                        // copies, and clearing the search later brings back all children. Matching
                        // is a case-insensitive substring check. Example: the search "ars" keeps a
                        // league whose child title contains "Arsenal", trimmed to its matching
                        // children. A league whose own title matches but has no matching child is
                        // kept with an empty child list.
                        this?.map { it.copy() }?.filter { item ->
                            value.first.isEmpty() || item.children.any {
                                //Check if any of its children matches
                                it.title?.contains(
                                    value.first,
                                    true
                                ) == true
                            } || item.title?.contains(
                                value.first,
                                true
                            ) == true
                        }?.onEach { item ->
                            item.children = item.children.filter { children ->
                                value.first.isEmpty() || children.title?.contains(
                                    value.first,
                                    true
                                ) == true
                            }
                        }?.let {
                            // Reached only when data is non-null; with null data the list keeps
                            // its previous contents, but the loader is still hidden.
                            addLeaguesTeamsAdapter.update(it)
                        }
                    }
                    hideAppLoader()
                }
                value.second.state == ERROR -> {
                    // Shows an empty state inside clLayout, whose retry action calls refetch.
                    value.second.handleErrorWithEmptyState(
                        requireContext(),
                        addTeamsLeaguesFragmentBinding.clLayout
                    ) {
                        refetch()
                    }
                    hideAppLoader()
                }
            }
        })

        // Leagues are favorites with no parent ids, or whose parent ids include the
        // sports-competitions id. Everything else, including non-favorite leagues, lands in teams,
        // and the favorite filter then keeps only followed non-league items. Example: a favorite
        // with parent ids [x], where x is not that id, counts as a followed team.
        viewModel.swrveLeaguesTeams.observe(viewLifecycleOwner, { swrveLeaguesTeams ->
            if (swrveLeaguesTeams == null) return@observe
            val leagues = swrveLeaguesTeams.filter { item ->
                (item.parentIds.isNullOrEmpty() || item.parentIds.contains(CategoriesManager.sportsCompetitionsId)) && item.favorite
            }
            val teams = swrveLeaguesTeams.minus(leagues)
            val followedTeams = teams.filter { it.favorite }
            analyticsManager.updateSwrveFollowedTeamsLeaguesProperty(
                leagues = leagues,
                teams = followedTeams
            )
        })

        // resource.data fills the format placeholder of the message, or an empty string when it is
        // null.
        viewModel.followAssetResult.observe(viewLifecycleOwner, Observer { resource ->
            if (resource == null) return@Observer
            when (resource.state) {
                SUCCESS -> {
                    // The activity-wide following list is refreshed only on success; errors show
                    // just the snackbar.
                    sharedViewModel.refreshFollowingList()
                    CommonUtilities.generateThemedSnackbar(
                        parentContext = requireContext(),
                        parent = requireView(),
                        message = String.format(
                            Locale.getDefault(),
                            com.lanvalio.internal.getString(R.string.asset_added_to_followings, requireContext()),
                            resource.data ?: ""
                        ),
                        selectedColor = selectedTheme.button_text_color,
                        disableSnackbarQueue = false
                    ) {

                    }
                }
                ERROR -> {
                    CommonUtilities.generateThemedSnackbar(
                        parentContext = requireContext(),
                        parent = requireView(),
                        message = String.format(
                            Locale.getDefault(),
                            com.lanvalio.internal.getString(R.string.asset_error_added_to_followings, requireContext()),
                            resource.data ?: ""
                        ),
                        selectedColor = selectedTheme.button_text_color,
                        disableSnackbarQueue = false
                    ) {

                    }
                }
                // Loading shows nothing.
                LOADING -> {

                }
            }
        })

        // Same handling as for follow results, with the removal messages.
        viewModel.unfollowAssetResult.observe(viewLifecycleOwner, Observer { resource ->
            if (resource == null) return@Observer
            when (resource.state) {
                SUCCESS -> {
                    sharedViewModel.refreshFollowingList()
                    CommonUtilities.generateThemedSnackbar(
                        parentContext = requireContext(),
                        parent = requireView(),
                        message = String.format(
                            Locale.getDefault(),
                            com.lanvalio.internal.getString(
                                R.string.asset_removed_from_followings,
                                requireContext()
                            ),
                            resource.data ?: ""
                        ),
                        selectedColor = selectedTheme.button_text_color,
                        disableSnackbarQueue = false
                    ) {

                    }
                }
                ERROR -> {
                    CommonUtilities.generateThemedSnackbar(
                        parentContext = requireContext(),
                        parent = requireView(),
                        message = String.format(
                            Locale.getDefault(),
                            com.lanvalio.internal.getString(
                                R.string.asset_error_removed_from_followings,
                                requireContext()
                            ),
                            resource.data ?: ""
                        ),
                        selectedColor = selectedTheme.button_text_color,
                        disableSnackbarQueue = false
                    ) {

                    }
                }
                LOADING -> {

                }
            }
        })
    }


    /**
     * The view model is fragment-scoped, so each instance of this screen gets its own. It is
     * assigned before super.onActivityCreated so that it exists before anything the base class may
     * run from there.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(AddTeamsLeaguesViewModel::class.java)
        mainUiManager.setToolbarTitle(getString(R.string.add_teams_leagues))
        super.onActivityCreated(savedInstanceState)
        // Reports this screen's name to the shared view model as the current page.
        sharedViewModel.setCurrentPage(screenName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflater.inflate(R.layout.add_teams_leagues_fragment, container, false)
        // The binding is set here; every other method reads it through the lateinit field.
        addTeamsLeaguesFragmentBinding =
            AddTeamsLeaguesFragmentBinding.inflate(inflater, container, false)
        return addTeamsLeaguesFragmentBinding.root
    }
}
