/*
 * Shows the user's followed leagues and teams as two stacked lists, each backed by its own
 * FollowingAdapter, and lets the user select and remove them. Data comes from a
 * FollowingsViewModel shared with the parent fragment: observing followedAssets feeds
 * setupFollowedAssets, which splits the list into leagues and teams and decides which group fills
 * the first section. The adapters call back through the Listener methods to enable or disable the
 * remove button. The cancel button, the onDestroyView reset and each new asset load clear the
 * shared edit state of both adapters and the view model.
 */
package com.lanvalio.ui.profile.children.followings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.profile.FollowedAssetDto
import com.lanvalio.databinding.LytFollowingsProfileBinding
import com.lanvalio.internal.Resource
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.getColor
import com.lanvalio.internal.handleErrorWithEmptyState
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.internal.managers.CategoriesManager
import com.lanvalio.ui.base.fragments.BaseContentFragment
import com.lanvalio.ui.components.adapters.FollowingAdapter
import com.lanvalio.ui.empty_state.EmptyState
import com.lanvalio.ui.main.MainViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.android.closestDI

class FollowingsFragment: BaseContentFragment(), FollowingAdapter.Listener, EmptyState.Listener {

    override val di: DI by closestDI { LanvaLioApplication.context }
    override val fragmentLayoutResource: Int =
        R.layout.lyt_followings_profile

    /**
     * Adapters are fields, so they outlive the view and keep their edit and selection state across
     * view recreation, which onDestroyView resets.
     */
    private val followingFirstAdapter: FollowingAdapter = FollowingAdapter(this)
    private val followingSecondAdapter: FollowingAdapter = FollowingAdapter(this)
    private val sharedViewModel: MainViewModel by activityViewModels()
    private lateinit var viewModel: FollowingsViewModel
    private lateinit var lytFollowingsProfileBind: LytFollowingsProfileBinding
    private lateinit var emptyState: EmptyState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        lytFollowingsProfileBind = LytFollowingsProfileBinding.bind(
            inflater.inflate(fragmentLayoutResource, container, false)
        )
        return lytFollowingsProfileBind.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Scoped to the parent fragment rather than this one, so the same instance and its
        // LiveData are shared with the parent and any other child using that owner.
        viewModel = ViewModelProvider(requireParentFragment()).get(FollowingsViewModel::class.java)
        super.onActivityCreated(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        emptyState = EmptyState(
            EmptyState.Companion.StateType.Followings,
            requireContext(),
            lytFollowingsProfileBind.root,
            this
        )
        // Created hidden; setupFollowedAssets attaches it only when a successful load returns an
        // empty list.
        emptyState.detach()
        lytFollowingsProfileBind.lytFollowedFirst.rvFollowedFirst.layoutManager = LinearLayoutManager(requireContext())
        lytFollowingsProfileBind.lytFollowedFirst.rvFollowedFirst.adapter = followingFirstAdapter

        lytFollowingsProfileBind.lytFollowedSecond.rvFollowedSecond.layoutManager = LinearLayoutManager(requireContext())
        lytFollowingsProfileBind.lytFollowedSecond.rvFollowedSecond.adapter = followingSecondAdapter

        // The remove button starts disabled until an adapter reports a selected item through
        // enableRemoveFollowedAssetButton.
        enableRemoveButton(false, lytFollowingsProfileBind.btRemoveFollowedAssets)

        viewModel.initToolbarEditButton()
    }

    override fun manageSubscriptions() {
        sharedViewModel.refreshFollowingList.observe(viewLifecycleOwner, {
            // After refreshing, the flag is acknowledged through refreshedFollowingList so the
            // same request is not handled again when the observer fires once more.
            if (it == true) {
                viewModel.refreshFollowedAssets()
                sharedViewModel.refreshedFollowingList()
            }
        })
        viewModel.selectAllFollowings.observe(viewLifecycleOwner, {
            if (it == null) return@observe
            followingFirstAdapter.selectAllItems(true)
            followingSecondAdapter.selectAllItems(true)
        })
        viewModel.followedAssets.observe(viewLifecycleOwner, {
            if (it == null) return@observe
            setupFollowedAssets(it)
            // Each new asset state leaves edit mode, so a list that just changed is never shown
            // with stale selections.
            viewModel.hideRemoveFollowingsLayout()
            viewModel.initToolbarEditButton()
        })
        viewModel.showRemoveFollowingsLayout.observe(viewLifecycleOwner, {
            if (it == null) return@observe
            if (it) {
                lytFollowingsProfileBind.lytRemoveFollowedAssets.show()
            } else {
                lytFollowingsProfileBind.lytRemoveFollowedAssets.hide()
            }
            // Editability of both lists follows the remove layout, keeping the layout and the
            // selection checkboxes in step.
            followingFirstAdapter.setEditableItems(it)
            followingSecondAdapter.setEditableItems(it)
        })
        viewModel.swrveLeaguesTeams.observe(viewLifecycleOwner, {
            if (it == null) return@observe
            // The first list holds favorites whose parentIds are null, empty or contain
            // sportsCompetitionsId; the second holds every other favorite. Both go to analytics,
            // the second list first.
            val teams = it.filter { team ->
                (team.parentIds.isNullOrEmpty() || team.parentIds!!.contains(CategoriesManager.sportsCompetitionsId)) && team.favorite
            }
            val favorites = it.minus(teams).filter { team -> team.favorite }
            analyticsManager.updateSwrveFollowedTeamsLeaguesProperty(favorites, teams)
        })
    }

    override fun manageEvents() {
        super.manageEvents()
        // Cancel clears selection and edit mode in both adapters, then resets the view model's
        // layout and toolbar state and disables the button.
        lytFollowingsProfileBind.tvCancelFollowedAssets.clicks().subscribe  {
            followingFirstAdapter.setEditableItems(false)
            followingFirstAdapter.selectAllItems(false)
            followingSecondAdapter.setEditableItems(false)
            followingSecondAdapter.selectAllItems(false)
            viewModel.hideRemoveFollowingsLayout()
            viewModel.initToolbarEditButton()
            enableRemoveButton(false, lytFollowingsProfileBind.btRemoveFollowedAssets)
        }.isDisposed

        lytFollowingsProfileBind.btRemoveFollowedAssets.clicks().subscribe  {
            // Selections from both lists are merged so one removal request covers leagues and
            // teams together, and each item is logged before the request.
            val removeItems = followingFirstAdapter.removeItems.toMutableList()
            removeItems.addAll(followingSecondAdapter.removeItems)
            removeItems.forEach {
                analyticsManager.logEventAddToFavoritesClicked(it)
            }
            viewModel.removeFromFollowedAssets(removeItems)
            // Disabled right away; it is enabled again only when an adapter reports a new
            // selection.
            enableRemoveButton(false, lytFollowingsProfileBind.btRemoveFollowedAssets)
        }.isDisposed
        lytFollowingsProfileBind.lytFollowedFirst.btnAddFirst.clicks().subscribe  {
            navigationManager.navigateToScreen(
                AppNavigationDirections.actionGlobalAddTeamsLeaguesFragment()
            )
        }.isDisposed
        // Shown only when the second section is empty, as its call to action; it leads to the same
        // add screen as the other add buttons.
        lytFollowingsProfileBind.lytFollowedSecond.btEmptySecond.clicks().subscribe  {
            navigationManager.navigateToScreen(
                AppNavigationDirections.actionGlobalAddTeamsLeaguesFragment()
            )
        }.isDisposed
        lytFollowingsProfileBind.lytFollowedSecond.btnAddSecond.clicks().subscribe  {
            navigationManager.navigateToScreen(
                AppNavigationDirections.actionGlobalAddTeamsLeaguesFragment()
            )
        }.isDisposed
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone but the adapters stay, so edit mode and selections are cleared here to
        // start clean when the view is rebuilt.
        followingFirstAdapter.setEditableItems(false)
        followingFirstAdapter.selectAllItems(false)
        followingSecondAdapter.setEditableItems(false)
        followingSecondAdapter.selectAllItems(false)
    }
    /**
     * Empty state button: with nothing followed, the only action offered is going to the add
     * screen.
     */
    override fun clickedButton(isBackToHome: Boolean?) {
        super.clickedButton(isBackToHome)
        navigationManager.navigateToScreen(
            AppNavigationDirections.actionGlobalAddTeamsLeaguesFragment()
        )
    }
    /**
     * Disables only when neither adapter has anything selected; deselecting the last item in one
     * list keeps the button on while the other list still has selections.
     */
    override fun disableRemoveFollowedAssetButton() {
        if (followingFirstAdapter.removeItems.isEmpty() && followingSecondAdapter.removeItems.isEmpty()) {
            enableRemoveButton(false, lytFollowingsProfileBind.btRemoveFollowedAssets)
        }
    }

    override fun enableRemoveFollowedAssetButton() {
        enableRemoveButton(true, lytFollowingsProfileBind.btRemoveFollowedAssets)
    }

    /**
     * Enabled state uses the theme's button text color; disabled uses the fixed not_now_color so
     * the button looks inactive.
     */
    private fun enableRemoveButton(enabled: Boolean, button: Button) {
        button.isEnabled = enabled
        if (enabled) {
            button.setTextColor(selectedTheme.button_text_color)
        } else {
            button.setTextColor(getColor(R.color.not_now_color))
        }
    }

    /**
     * Used as the retry action of the error empty state; the refresh runs 200 ms later inside
     * lifecycleScope, so it is dropped if the fragment is destroyed first.
     */
    private fun refetch() {
        lifecycleScope.launch {
            delay(200)
            viewModel.refreshFollowedAssets()
        }
    }

    private fun setupFollowedAssets(followedAssets: Resource<out List<FollowedAssetDto>>) {
        // The error view is built only once, from the first resource seen; later calls reuse it
        // and only attach or detach it.
        if (errorEmptyState == null) errorEmptyState = followedAssets.handleErrorWithEmptyState(
            requireContext(),
            lytFollowingsProfileBind.root
        ) {
            refetch()
        }
        when (followedAssets.state) {
            ResourceState.LOADING -> showAppLoader()
            ResourceState.SUCCESS -> {
                errorEmptyState?.detach()

                followedAssets.data?.let { assets ->
                    if (assets.isEmpty()) {
                        // A successful but empty list shows the Followings empty state instead of
                        // both sections.
                        emptyState.attach()
                    } else {
                        emptyState.detach()
                        lytFollowingsProfileBind.lytFollowedFirst.btnAddFirst.show()
                        lytFollowingsProfileBind.lytFollowedSecond.btnAddSecond.show()

                        // Leagues are assets with null or empty parentIds or with
                        // sportsCompetitionsId among them; teams are everything else. Example: A
                        // with null parentIds, B containing sportsCompetitionsId and C with an
                        // unrelated id give leagues A and B and teams C.
                        val leagues = assets.filter { asset ->  asset.parentIds.isNullOrEmpty() || asset.parentIds!!.contains(CategoriesManager.sportsCompetitionsId) }
                        // Membership is tested with contains, so an asset equal to any league is
                        // kept out of teams.
                        val teams = assets.filterNot { asset -> leagues.contains(asset) }
                        // When any leagues exist, leagues fill the first section and teams the
                        // second, which may show its empty prompt. With only C followed, the else
                        // branch puts teams first and the second section shows the leagues prompt.
                        if (leagues.isNotEmpty()) {
                            lytFollowingsProfileBind.lytFollowedFirst.tvFollowedFirst.text = getString(R.string.your_leagues)
                            lytFollowingsProfileBind.lytFollowedFirst.btnAddFirst.text = getString(R.string.add_league)
                            with(followingFirstAdapter) { update(leagues) }

                            lytFollowingsProfileBind.lytFollowedSecond.tvFollowedSecond.text = getString(R.string.your_teams)
                            lytFollowingsProfileBind.lytFollowedSecond.btnAddSecond.text = getString(R.string.add_team)
                            lytFollowingsProfileBind.lytFollowedSecond.btEmptySecond.text = getString(R.string.add_team)
                            lytFollowingsProfileBind.lytFollowedSecond.tvNoFollowedSecond.text = getString(R.string.followed_teams_are_shown_here)
                            with(followingSecondAdapter) { update(teams) }
                            if (teams.isNotEmpty()) {
                                lytFollowingsProfileBind.lytFollowedSecond.rvFollowedSecond.show()
                                lytFollowingsProfileBind.lytFollowedSecond.tvNoFollowedSecond.hide()
                                lytFollowingsProfileBind.lytFollowedSecond.btEmptySecond.hide()
                            } else {
                                lytFollowingsProfileBind.lytFollowedSecond.rvFollowedSecond.hide()
                                lytFollowingsProfileBind.lytFollowedSecond.tvNoFollowedSecond.show()
                                lytFollowingsProfileBind.lytFollowedSecond.btEmptySecond.show()
                            }
                        } else {
                            lytFollowingsProfileBind.lytFollowedFirst.tvFollowedFirst.text = getString(R.string.your_teams)
                            lytFollowingsProfileBind.lytFollowedFirst.btnAddFirst.text = getString(R.string.add_team)
                            lytFollowingsProfileBind.lytFollowedFirst.rvFollowedFirst.show()
                            lytFollowingsProfileBind.lytFollowedFirst.tvNoFollowedFirst.hide()
                            // In this branch leagues is empty, so teams holds every asset and the
                            // first list is always shown.
                            with(followingFirstAdapter) { update(teams) }

                            lytFollowingsProfileBind.lytFollowedSecond.tvFollowedSecond.text = getString(R.string.your_leagues)
                            lytFollowingsProfileBind.lytFollowedSecond.btnAddSecond.text = getString(R.string.add_league)
                            lytFollowingsProfileBind.lytFollowedSecond.btEmptySecond.text = getString(R.string.add_league)
                            lytFollowingsProfileBind.lytFollowedSecond.tvNoFollowedSecond.text = getString(R.string.followed_leagues_are_shown_here)
                            if (leagues.isNotEmpty()) {
                                lytFollowingsProfileBind.lytFollowedSecond.rvFollowedSecond.show()
                                lytFollowingsProfileBind.lytFollowedSecond.tvNoFollowedSecond.hide()
                                lytFollowingsProfileBind.lytFollowedSecond.btEmptySecond.hide()
                                with(followingSecondAdapter) { update(leagues) }
                            } else {
                                lytFollowingsProfileBind.lytFollowedSecond.rvFollowedSecond.hide()
                                lytFollowingsProfileBind.lytFollowedSecond.tvNoFollowedSecond.show()
                                lytFollowingsProfileBind.lytFollowedSecond.btEmptySecond.show()
                            }
                        }
                    }
                }
                // The loader is hidden only after the lists are updated, so an empty or filled
                // result never appears under it.
                hideAppLoader()
            }
            ResourceState.ERROR -> {
                hideAppLoader()
                // Attaches the error view built on the first call, whose retry button triggers
                // refetch.
                errorEmptyState?.attach()
            }
        }
    }

}
