/*
 * Shows the user's favorite videos and stories in two separate lists, where the user can page
 * through them, select and remove entries, share an entry or open its detail screen. The
 * fragment's state lives in a FavoritesViewModel that belongs to the parent fragment, so any other
 * fragment that asks the same parent for that class gets the same instance. Data moves from the
 * view model's video and story LiveData, merged into one pair, into the two adapters. Section
 * visibility and the empty state are then worked out from the view model's favoriteVideos and
 * favoriteStories lists. RxBinding click streams drive paging, leaving edit mode and bulk removal,
 * while adapter callbacks turn the remove buttons on and off.
 */
package com.lanvalio.ui.profile.children.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.profile.FavoriteAssetDto
import com.lanvalio.databinding.LytFavoritesProfileBinding
import com.lanvalio.internal.Connectivity
import com.lanvalio.internal.IntentUtilities
import com.lanvalio.internal.Resource
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.getColor
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.ui.base.fragments.BaseContentFragment
import com.lanvalio.ui.components.adapters.FavoritesAdapter
import com.lanvalio.ui.empty_state.EmptyState
import com.lanvalio.ui.empty_state.EmptyState.Companion.StateType.Favorites
import com.lanvalio.ui.empty_state.EmptyState.Companion.StateType.NoInternet
import org.kodein.di.DI
import org.kodein.di.android.closestDI

class FavoritesFragment : BaseContentFragment(), FavoritesAdapter.Listener, EmptyState.Listener {
    override val fragmentLayoutResource: Int = R.layout.lyt_favorites_profile
    private lateinit var viewModel: FavoritesViewModel
    private lateinit var lytFavoriteProfileBinding: LytFavoritesProfileBinding
    private lateinit var favoriteVideosAdapter: FavoritesAdapter
    private lateinit var favoriteStoriesAdapter: FavoritesAdapter
    /**
     * The Kodein container is taken from the application context, not from the host activity or a
     * parent fragment.
     */
    override val di: DI by closestDI { LanvaLioApplication.context }
    private lateinit var emptyState: EmptyState


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Assigned before the super call, so anything the base class runs from onActivityCreated
        // can already use viewModel.
        viewModel = ViewModelProvider(requireParentFragment()).get(FavoritesViewModel::class.java)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without attaching it to the container, and the binding wraps that
        // same view, so the binding's root is what gets returned.
        val view = inflater.inflate(fragmentLayoutResource, container, false)
        lytFavoriteProfileBinding = LytFavoritesProfileBinding.bind(view)
        return lytFavoriteProfileBinding.root
    }

    override fun initView() {
        super.initView()
        favoriteVideosAdapter = FavoritesAdapter(requireContext(), this)
        favoriteStoriesAdapter = FavoritesAdapter(requireContext(), this)
        // The empty-state type is picked once, when the view is built. It is Favorites when a
        // connection exists, otherwise NoInternet.
        val emptyStateType = if (Connectivity.isConnected(requireContext())) {
            Favorites
        } else NoInternet

        //Empty State
        emptyState = EmptyState(emptyStateType, requireContext(), lytFavoriteProfileBinding.root, this@FavoritesFragment)
        // Detached right after it is created, so it stays hidden until checkFavoritesEmptyState
        // finds both lists empty.
        emptyState.detach()
        //Favorite Videos
        lytFavoriteProfileBinding.rvFavoriteVideos.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = favoriteVideosAdapter
        }

        //Favorite Stories
        lytFavoriteProfileBinding.favoriteStoriesLayout.rvFavoriteStories.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = favoriteStoriesAdapter
        }

        //Edit Videos and Stories
        enableRemoveButton(false, lytFavoriteProfileBinding.btRemoveFavoriteVideo)
        enableRemoveButton(false, lytFavoriteProfileBinding.favoriteStoriesLayout.btRemoveFavoriteStories)
        viewModel.initToolbarEditButton(false)

        //Hide the views by default
        lytFavoriteProfileBinding.lytFavoriteVideos.hide()
        lytFavoriteProfileBinding.favoriteStoriesLayout.favoriteStoriesLayout.hide()

    }

    override fun manageEvents() {
        super.manageEvents()

        //Load more videos
        lytFavoriteProfileBinding.lytSeeMoreFavoriteVideos.clicks().subscribe {
            // Asks for the next page of videos. Whether this row is visible is controlled by
            // seeMoreVidsVisibility.
            viewModel.getNextFavoriteVideosPage()
        }.isDisposed()

        //Cancel Edit mode for videos
        lytFavoriteProfileBinding.tvCancelFavoriteVideos.clicks().subscribe {
            // Leaving edit mode turns off editing and clears the selection in the adapter, hides
            // the remove bar, resets the toolbar edit button and disables the remove button, so
            // the screen is back in the state initView set up.
            favoriteVideosAdapter.setEditableItems(false)
            favoriteVideosAdapter.selectAllItems(false)
            viewModel.hideRemoveFavoriteVideosLayout()
            viewModel.initToolbarEditButton(false)
            enableRemoveButton(false, lytFavoriteProfileBinding.btRemoveFavoriteVideo)
        }.isDisposed()

        //Remove favorite videos
        lytFavoriteProfileBinding.btRemoveFavoriteVideo.clicks().subscribe {
            //Videos
            val list = favoriteVideosAdapter.removeItems
            // The adapter's current selection is removed with the content type "VOD_ASSET". Each
            // removed item is then logged with the same favorites event that the single-item like
            // toggle uses.
            viewModel.removeFromFavorites(list, "VOD_ASSET")
            list.forEach {
                analyticsManager.logEventAddToFavoritesClicked(it)
            }
            // The remove button is disabled straight away, before any result comes back. The next
            // selection callback from the adapter enables it again.
            enableRemoveButton(false, lytFavoriteProfileBinding.btRemoveFavoriteVideo)
        }.isDisposed()

        //Load more stories
        lytFavoriteProfileBinding.favoriteStoriesLayout.lytSeeMoreFavoriteStories.clicks().subscribe {
            // Asks for the next page of stories. Whether this row is visible is controlled by
            // seeMoreStoriesVisibility.
            viewModel.getNextFavoriteStoriesPage()
        }.isDisposed()

        //Cancel Edit mode for stories
        lytFavoriteProfileBinding.favoriteStoriesLayout.tvCancelFavoriteStories.clicks().subscribe {
            // Does the same as the video cancel handler, but for the stories adapter, remove bar
            // and button.
            favoriteStoriesAdapter.setEditableItems(false)
            favoriteStoriesAdapter.selectAllItems(false)
            viewModel.hideRemoveFavoriteStoriesLayout()
            viewModel.initToolbarEditButton(false)
            enableRemoveButton(false, lytFavoriteProfileBinding.favoriteStoriesLayout.btRemoveFavoriteStories)
        }.isDisposed()

        //Remove favorite stories
        lytFavoriteProfileBinding.favoriteStoriesLayout.btRemoveFavoriteStories.clicks().subscribe {
            val list = favoriteStoriesAdapter.removeItems
            // Works the same way as the video removal, but stories are sent with the content type
            // "ARTICLE".
            viewModel.removeFromFavorites(list, "ARTICLE")
            list.forEach {
                analyticsManager.logEventAddToFavoritesClicked(it)
            }
            enableRemoveButton(false, lytFavoriteProfileBinding.favoriteStoriesLayout.btRemoveFavoriteStories)
        }.isDisposed()
    }

    override fun manageSubscriptions() {

        //Get the Favorite VIDs and Stories from their LiveData and complete their setup
        displayedValuesObservable().observe(viewLifecycleOwner, Observer {
            // combineLatestData gives null until both sources have a value, and those null
            // emissions are dropped here.
            it ?: return@Observer
            val favoriteVids = it.first
            val favoriteStories = it.second
            setupFavoriteVids(favoriteVids)
            setupFavoriteStories(favoriteStories)
            updateFavoritesVisibility()
            // The empty-state check only runs when both results are SUCCESS or both are ERROR. For
            // example, videos SUCCESS with stories LOADING only refreshes the adapters and the
            // section visibility.
            if (favoriteVids.state == ResourceState.SUCCESS &&
                favoriteStories.state == ResourceState.SUCCESS
            ) {
                checkFavoritesEmptyState()
            } else if (favoriteVids.state == ResourceState.ERROR &&
                favoriteStories.state == ResourceState.ERROR
            ) {
                checkFavoritesEmptyState()
            }
            // After every combined update, both remove bars are hidden and the toolbar edit button
            // is turned off, so any edit mode in progress ends whenever either list changes.
            viewModel.hideRemoveFavoriteVideosLayout()
            viewModel.hideRemoveFavoriteStoriesLayout()
            viewModel.initToolbarEditButton(false)
        })

        //Select all toggle
        viewModel.selectAllFavorites.observe(viewLifecycleOwner, Observer {
            // The emitted value is not read. Any non-null emission selects every item in both
            // adapters.
            it ?: return@Observer
            //Videos
            favoriteVideosAdapter.selectAllItems(true)
            //Stories
            favoriteStoriesAdapter.selectAllItems(true)
        })

        //Remove Favorite Videos layout visibility state
        viewModel.showRemoveFavoriteVideosLayout.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            if (it) {
                lytFavoriteProfileBinding.lytRemoveFavoriteVideos.show()
            } else {
                lytFavoriteProfileBinding.lytRemoveFavoriteVideos.hide()
            }
            // The adapter's editable mode follows the same flag as the remove bar, so the
            // selection controls appear exactly when the bar does.
            favoriteVideosAdapter.setEditableItems(it)
        })

        //Remove Favorite Stories layout visibility state
        viewModel.showRemoveFavoriteStoriesLayout.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            if (it) {
                lytFavoriteProfileBinding.favoriteStoriesLayout.lytRemoveFavoriteStories.show()
            } else {
                lytFavoriteProfileBinding.favoriteStoriesLayout.lytRemoveFavoriteStories.hide()
            }
            favoriteStoriesAdapter.setEditableItems(it)

        })

        //See More Videos button visibility state
        viewModel.seeMoreVidsVisibility.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            // GONE is used rather than INVISIBLE, so the row takes up no space when there are no
            // more pages.
            lytFavoriteProfileBinding.lytSeeMoreFavoriteVideos.visibility = if (it) View.VISIBLE else View.GONE
        })

        //See More Stories button visibility state
        viewModel.seeMoreStoriesVisibility.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            lytFavoriteProfileBinding.favoriteStoriesLayout.lytSeeMoreFavoriteStories.visibility = if (it) View.VISIBLE else View.GONE
        })

        //Result for removing a favorite VID or Story
        viewModel.removeFavoriteResult.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            // SUCCESS does nothing here, so a loader shown for a removal stays on screen until
            // another observer hides it, such as the getFavoriteResult one below.
            when (it.state) {
                ResourceState.LOADING -> {
                    showAppLoader()
                }
                ResourceState.SUCCESS -> {
                }
                ResourceState.ERROR -> {
                    hideAppLoader()
                }
            }
        })

        //Result for getting the favorites
        viewModel.getFavoriteResult.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            when (it.state) {
                ResourceState.LOADING -> {
                    showAppLoader()
                }
                ResourceState.SUCCESS -> {
                    hideAppLoader()
                }
                ResourceState.ERROR -> {
                    hideAppLoader()
                }
            }
        })
    }

    override fun onCellClicked(item: FavoriteAssetDto) {
        // Videos open the video details screen by vodAssetId, and everything else opens article
        // details by articleDetailsId. Both are flagged as deep links, so the target screen loads
        // by id.
        if (item.isVideo) {
            analyticsManager.logEventVideoClicked(item)
            val navGraph = AppNavigationDirections.actionGlobalVideoDetailsFragment()
            navGraph.vodAssetId = item.id
            navGraph.isDeepLink = true
            navGraph.isVideo = true
            navigationManager.navigateToScreen(navGraph)
        } else {
            analyticsManager.logEventArticleClicked(item)
            // Both the URL argument and the articleDetailsUrl field are set to an empty string,
            // which leaves the id as the only way the article is identified.
            val navGraph = AppNavigationDirections.actionGlobalArticleDetailsFragment("")
            navGraph.articleDetailsId = item.id
            navGraph.isDeepLink = true
            navGraph.articleDetailsUrl = ""
            navigationManager.navigateToScreen(navGraph)
        }
    }

    override fun onLikeToggleClicked(item: FavoriteAssetDto, contentType: String) {
        // A single-item removal reuses the list-based removal. The content type comes from the
        // adapter rather than from isVideo.
        analyticsManager.logEventAddToFavoritesClicked(item)
        val list = listOf(item)
        viewModel.removeFromFavorites(list, contentType)
    }

    /**
     * Routes the callback by isVideo, so selecting an item only enables the remove button of the
     * section it belongs to.
     */
    override fun enableRemoveFavoriteVideoButton(item: FavoriteAssetDto) {
        if (item.isVideo) {
            enableRemoveButton(true, lytFavoriteProfileBinding.btRemoveFavoriteVideo)
        } else {
            enableRemoveButton(true, lytFavoriteProfileBinding.favoriteStoriesLayout.btRemoveFavoriteStories)
        }
    }

    override fun disableRemoveFavoriteVideoButton(item: FavoriteAssetDto) {
        if (item.isVideo) {
            enableRemoveButton(false, lytFavoriteProfileBinding.btRemoveFavoriteVideo)
        } else {
            enableRemoveButton(false, lytFavoriteProfileBinding.favoriteStoriesLayout.btRemoveFavoriteStories)
        }
    }

    /**
     * A null data value on SUCCESS leaves the adapter as it was, and ERROR also keeps the items
     * already shown.
     */
    private fun setupFavoriteVids(favoriteVids: Resource<List<FavoriteAssetDto>>) {
        when (favoriteVids.state) {
            ResourceState.LOADING -> {
                showAppLoader()
            }
            ResourceState.SUCCESS -> {
                favoriteVids.data?.also { favoriteVideosAdapter.update(it) }
            }
            ResourceState.ERROR -> {
            }
        }
    }


    private fun setupFavoriteStories(favoriteStories: Resource<List<FavoriteAssetDto>>) {
        when (favoriteStories.state) {
            ResourceState.LOADING -> {
                showAppLoader()
            }
            ResourceState.SUCCESS -> {
                favoriteStories.data?.also { favoriteStoriesAdapter.update(it) }
            }
            ResourceState.ERROR -> {
            }
        }
    }

    override fun onShareFavoriteVideoClicked(item: FavoriteAssetDto) {
        // The item id is sent as a string. EPG items use titleBrief as the main title and all
        // other items use title, with missing titles becoming empty strings. Anything that is not
        // a video is shared as a story.
        IntentUtilities.share(
            requireContext(),
            item.id.toString(),
            if (item.isEpg) item.title?.titleBrief.orEmpty() else item.title?.title.orEmpty(),
            item.title?.titleBrief.orEmpty(),
            item.posterUrl,
            isStory = !item.isVideo
        )
    }

    /**
     * Enabled buttons take the theme's button text color, and disabled ones take not_now_color.
     */
    private fun enableRemoveButton(isActive: Boolean, button: Button) {
        button.isEnabled = isActive
        if (isActive) {
            button.setTextColor(selectedTheme.button_text_color)
        } else button.setTextColor(getColor(R.color.not_now_color))
    }

    /**
     * Check to see if both the Fav VIDs and Stories lists are empty in order to display the EmptyState.
     * If one of them has data, then only the other view will be hidden.
     */
    private fun checkFavoritesEmptyState() {
        // The decision uses the view model's lists, not what the adapters hold. When both lists
        // have entries, nothing changes here. For example, no videos and one story hides the video
        // section and detaches the empty state.
        if (viewModel.favoriteVideos.isEmpty() && viewModel.favoriteStories.isEmpty()) {
            //Both Fav VIDs and Stories lists are empty. Display the EmptyState
            attachEmptyState()
        } else {
            //At least one of the Fav VIDs and Stories have endpoint data
            if (viewModel.favoriteVideos.isEmpty()) {
                //Hide the videos, since no endpoint data has been received for it
                lytFavoriteProfileBinding.lytFavoriteVideos.hide()
                detachEmptyState()
            } else if (viewModel.favoriteStories.isEmpty()) {
                //Hide the Stories, since no endpoint data has been received for it
                lytFavoriteProfileBinding.favoriteStoriesLayout.favoriteStoriesLayout.hide()
                detachEmptyState()
            }
        }
    }

    /**
     * A new MediatorLiveData is built on each call. A change in either source recomputes the pair
     * from the current values of both sources.
     */
    private fun displayedValuesObservable(): LiveData<Pair<Resource<List<FavoriteAssetDto>>, Resource<List<FavoriteAssetDto>>>> {
        val favoriteVidsResultObservable = viewModel.favoriteVideoItems
        val favoriteStoriesResultObservable = viewModel.favoriteStoriesItems
        return MediatorLiveData<Pair<Resource<List<FavoriteAssetDto>>, Resource<List<FavoriteAssetDto>>>>().apply {
            addSource(favoriteVidsResultObservable) { value = combineLatestData(favoriteVidsResultObservable, favoriteStoriesResultObservable) }
            addSource(favoriteStoriesResultObservable) { value = combineLatestData(favoriteVidsResultObservable, favoriteStoriesResultObservable) }
        }
    }

    private fun combineLatestData(
        favoriteVidsResult: LiveData<Resource<List<FavoriteAssetDto>>>,
        favoriteStoriesResult: LiveData<Resource<List<FavoriteAssetDto>>>
    )
            : Pair<Resource<List<FavoriteAssetDto>>, Resource<List<FavoriteAssetDto>>>? {

        // The pair is only built once both sources hold a value. For example, if videos have
        // arrived but stories are still null, the result is null.
        val favoriteVidsValue = favoriteVidsResult.value
        val favoriteStoriesValue = favoriteStoriesResult.value
        return if (favoriteVidsValue != null && favoriteStoriesValue != null) {
            Pair(favoriteVidsValue, favoriteStoriesValue)
        } else
            null
    }

    private fun attachEmptyState() {
        emptyState.attach()
        // The toolbar edit button is also turned off, because an empty screen has nothing to edit.
        viewModel.initToolbarEditButton(false)
    }

    private fun detachEmptyState() {
        emptyState.detach()

    }

    /**
     * The empty state's button always leaves the screen, whatever isBackToHome holds.
     */
    override fun clickedButton(isBackToHome: Boolean?) {
        super.clickedButton(isBackToHome)
        popBackStack()
    }

    private fun updateFavoritesVisibility() {
        // This runs on every combined emission, whatever the resource states are. Each section is
        // shown only while its view model list has at least one entry.
        if (viewModel.favoriteVideos.isEmpty()) {
            lytFavoriteProfileBinding.lytFavoriteVideos.hide()
        } else lytFavoriteProfileBinding.lytFavoriteVideos.show()
        if (viewModel.favoriteStories.isEmpty()) {
            lytFavoriteProfileBinding.favoriteStoriesLayout.favoriteStoriesLayout.hide()
        } else lytFavoriteProfileBinding.favoriteStoriesLayout.favoriteStoriesLayout.show()
    }

}
