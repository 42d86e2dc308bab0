/*
 * Hosts two child screens in one container and switches between them by tab position: 0 for
 * favourites, 1 for followings. selectedTab is the state that every path reads. showTab sets it,
 * the toolbar action picks a view model by it, and updateToolbarAction uses it to choose which
 * lists and which edit flag drive the shared toolbar button. Any change in the observed lists or
 * edit flags runs that update again.
 */
package com.lanvalio.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.android.material.tabs.TabLayout
import com.lanvalio.R
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.local.LanvaLioRepository
import com.lanvalio.databinding.ProfileFragmentBinding
import com.lanvalio.ui.base.fragments.BaseContentFragment
import com.lanvalio.ui.profile.children.favorites.FavoritesFragment
import com.lanvalio.ui.profile.children.favorites.FavoritesViewModel
import com.lanvalio.ui.profile.children.followings.FollowingsFragment
import com.lanvalio.ui.profile.children.followings.FollowingsViewModel
import org.kodein.di.instance

/**
 * The user's profile: a tab of favourites and a tab of followed teams and leagues, each a child
 * screen below the TabLayout. The children take their view models from this screen, which makes
 * them with the app's repositories. The toolbar's edit button starts the shown tab's edit mode,
 * then selects all of its items.
 */
class ProfileFragment : BaseContentFragment() {

    override val fragmentLayoutResource: Int = R.layout.profile_fragment
    override val screenName: String = "profile_screen"

    private val lanvaLioRepository: LanvaLioRepository by instance()
    private val dataRepository: DataRepository by instance()
    private val favoritesViewModel: FavoritesViewModel by viewModels()
    private val followingsViewModel: FollowingsViewModel by viewModels()
    private lateinit var binding: ProfileFragmentBinding
    /**
     * Kept on the fragment rather than the view, so when the view is rebuilt after coming back,
     * initView reselects and shows the tab that was open.
     */
    private var selectedTab = 0

    /**
     * The viewModels() delegates above use this factory, and each initializer is matched by the
     * requested class, so both view models get the same two repositories. The delegates are lazy,
     * so the repositories are resolved only when a view model is first made.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            initializer { FavoritesViewModel(lanvaLioRepository, dataRepository) }
            initializer { FollowingsViewModel(lanvaLioRepository, dataRepository) }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        mainUiManager.setToolbarTitle(getString(R.string.profile))
        with(binding.tabLayout) {
            // The tab whose position equals selectedTab is added already selected, and showTab
            // below puts its screen in place.
            addTab(newTab().setText(R.string.favorites), selectedTab == 0)
            addTab(newTab().setText(R.string.followings), selectedTab == 1)
        }
        showTab(selectedTab)
    }

    override fun manageEvents() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        mainUiManager.setToolbarAction {
            // The tab is checked at click time, so the button always acts on the tab now shown.
            if (selectedTab == 0) favoritesViewModel.editButtonClicked() else followingsViewModel.editButtonClicked()
        }
    }

    override fun manageSubscriptions() {
        // Any change in these runs updateToolbarAction again. Observing with viewLifecycleOwner
        // stops the updates when the view is destroyed, and a LiveData that already holds a value
        // delivers it as soon as the observer is active.
        listOf(
            favoritesViewModel.toolbarEditButton, favoritesViewModel.favoriteVideoItems,
            favoritesViewModel.favoriteStoriesItems, followingsViewModel.toolbarEditButton,
            followingsViewModel.followedAssets
        ).forEach { it.observe(viewLifecycleOwner) { updateToolbarAction() } }
    }

    /** Puts the tab's screen below the tabs, unless it is there already (as after coming back). */
    private fun showTab(position: Int) {
        selectedTab = position
        binding.firstTabIndicator.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
        binding.secondTabIndicator.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
        val screen = if (position == 0) FavoritesFragment::class.java else FollowingsFragment::class.java
        // Example: coming back with selectedTab 1 while the container still holds a
        // FollowingsFragment, the classes match and no transaction runs, so the child keeps its
        // state.
        if (childFragmentManager.findFragmentById(R.id.tabContainer)?.javaClass != screen) {
            childFragmentManager.beginTransaction().replace(R.id.tabContainer, screen, null).commit()
        }
        updateToolbarAction()
    }

    /** The edit button shows while the tab has items: "Edit", then "Select all" in edit mode. */
    private fun updateToolbarAction() {
        val hasItems: Boolean
        val isEditing: Boolean?
        if (selectedTab == 0) {
            // Reads the loaded lists, not the observed Resources; those only signal when to look
            // again.
            hasItems = favoritesViewModel.favoriteVideos.isNotEmpty() || favoritesViewModel.favoriteStories.isNotEmpty()
            isEditing = favoritesViewModel.toolbarEditButton.value
        } else {
            // A null Resource, null data or an empty list all count as no items, which hides the
            // button.
            hasItems = !followingsViewModel.followedAssets.value?.data.isNullOrEmpty()
            isEditing = followingsViewModel.toolbarEditButton.value
        }
        // An edit flag that is still null counts as not editing, so the button reads Edit.
        mainUiManager.setToolbarActionText(getString(if (isEditing == true) R.string.select_all else R.string.edit))
        mainUiManager.updateToolbarActionButtonVisibility(hasItems)
    }

    override fun onDestroyView() {
        // The toolbar outlives this screen, so its action button is hidden here before the next
        // screen takes over.
        mainUiManager.updateToolbarActionButtonVisibility(false)
        super.onDestroyView()
    }
}
