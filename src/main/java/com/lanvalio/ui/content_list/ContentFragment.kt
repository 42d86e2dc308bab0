/*
 * Shows a paged "view all" list of carousel items in a RecyclerView, backed by a ContentViewModel
 * built from a Kodein-injected factory. onActivityCreated reads the navigation arguments, hands
 * the carousel URL and category id to the view model, marks this screen as current on the
 * activity-shared MainViewModel and builds a list or grid whose scroll listener asks the view
 * model for further pages. manageSubscriptions turns itemsResult states into loader visibility and
 * adapter updates. It shows follow, favorite and reminder snackbars only while the shared current
 * page is still this screen. ContentAdapter click callbacks log analytics and then navigate,
 * toggle state in the view model, or send signed-out users to the landing screen.
 */
package com.lanvalio.ui.content_list

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.NavigationModel
import com.lanvalio.data.models.carousel_items.ArticleItem
import com.lanvalio.data.models.carousel_items.BannerItem
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.data.models.carousel_items.ChannelItem
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.data.models.profile.FollowedAssetDto
import com.lanvalio.databinding.ContentFragmentBinding
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.IntentUtilities
import com.lanvalio.internal.ItemModelType
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.VideoItemType
import com.lanvalio.internal.managers.CategoriesManager
import com.lanvalio.internal.show
import com.lanvalio.internal.hide
import com.lanvalio.internal.toPx
import com.lanvalio.internal.getColor
import com.lanvalio.internal.getString as getResourceString
import com.lanvalio.internal.addProgressIndeterminateTint
import com.lanvalio.internal.handleErrorWithEmptyState
import com.lanvalio.ui.adapters.ContentAdapter
import com.lanvalio.ui.base.fragments.BaseContentFragment
import com.lanvalio.ui.components.itemDecorator.GridSpacingItemDecorator
import com.lanvalio.ui.main.MainActivity
import com.lanvalio.ui.main.MainViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.instance
import org.kodein.di.android.closestDI
import java.util.Locale

/**
 * Acts as the ContentAdapter.Listener, so every item tap in the list arrives at one of the
 * override methods at the bottom of the class.
 */
class ContentFragment : BaseContentFragment(), ContentAdapter.Listener {

    /**
     * The DI container is looked up from the application context, and the by instance() delegates
     * below resolve against it.
     */
    override val di: DI by closestDI { LanvaLioApplication.context }

    /**
     * Injected factory that onActivityCreated passes to ViewModelProvider, so ContentViewModel can
     * take constructor dependencies.
     */
    private val viewModelFactory: ContentViewModelFactory by instance()
    /**
     * Scoped to the host activity rather than to this fragment, so the current page and fragment
     * id set here are the same values other screens read and write.
     */
    private val sharedViewModel: MainViewModel by activityViewModels()

    /**
     * The three lateinit fields are set in onCreateView, onActivityCreated and initRecyclerView;
     * any observer or callback that touches them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ContentViewModel
    private lateinit var contentFragmentBinding: ContentFragmentBinding
    private lateinit var contentAdapter: ContentAdapter

    /**
     * How many positions before the end of the list the scroll listener starts asking for the next
     * page; the two fields below are overwritten on every scroll event.
     */
    private var visibleThreshold = 2
    private var lastVisibleItem = 0
    private var totalItemCount = 0

    /**
     * These defaults survive when the fragment has no arguments, so the view model then receives
     * an empty URL and category id -1.
     */
    private var categoryId = -1
    private var carouselId = -1
    private var carouselUrl = ""
    private var carouselTitle = ""
    private var contentSize = ""
    private var sectionTag = ""

    /**
     * True until the first SUCCESS or ERROR, so only the first load shows the full-screen loader
     * and later page loads show the small ivLoader instead; refetch sets it back to true.
     */
    private var showAppLoader = true

    /**
     * Stored as the shared current page in onActivityCreated and compared against it in every
     * result observer to decide whether a snackbar may be shown.
     */
    override val screenName: String = "view_all_list_screen"

    override val fragmentLayoutResource: Int
        get() = R.layout.content_fragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is inflated without the container and kept in a field, because
        // initRecyclerView, the observers and the loader helpers all reach the views through it.
        contentFragmentBinding = ContentFragmentBinding.inflate(
            LayoutInflater.from(context)
        )
        return contentFragmentBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the loaded pages live as long as this fragment's
        // ViewModelStore does.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ContentViewModel::class.java)

        // Expands the app bar on each entry so the toolbar title set below is visible.
        mainUiManager.setAppBarLayoutExpanded(true)

        // Each nullable string argument falls back to an empty string, so the fields above are
        // never null.
        arguments?.let {
            args ->
            val contentFragmentArgs = ContentFragmentArgs.fromBundle(args)
            categoryId = contentFragmentArgs.categoryId
            carouselId = contentFragmentArgs.carouselId
            carouselUrl = contentFragmentArgs.carouselUrl ?: ""
            carouselTitle = contentFragmentArgs.carouselTitle ?: ""
            contentSize = contentFragmentArgs.contentSize ?: ""
            sectionTag = contentFragmentArgs.tag ?: ""
        }

        // set tool bar title
        mainUiManager.setToolbarTitle(carouselTitle)

        // set carousel url and category id
        viewModel.setCarouselUrlAndId(carouselUrl, categoryId)

        // Every follow, favorite and reminder observer checks this value before it shows a
        // snackbar, so another screen that sets its own page name suppresses them.
        sharedViewModel.setCurrentPage(screenName)

        // init recycler view
        initRecyclerView()

        // The loader tint uses the app's white colour resource.
        addProgressIndeterminateTint(
            contentFragmentBinding.ivLoader,
            getColor(R.color.colorWhite)
        )

        // Called only after the view model, the arguments, the adapter and the layout manager are
        // in place, so any work started from the base class finds them initialized.
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Both flags are nullable because isTablet takes its value from a safe call chain on context.
     */
    private var isTablet: Boolean? = false
    private var isLandscape: Boolean? = false
    private fun initRecyclerView() {

        contentAdapter = ContentAdapter(this, contentSize, requireActivity(), sectionTag)

        val layoutManager: LinearLayoutManager

        // A null result, when no context is attached, is handled below as a phone because the
        // check is isTablet != true.
        isTablet = context?.resources?.getBoolean(R.bool.is_tablet)
        if(context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE)
            isLandscape = true

        // Phone: SMALL items get a two-column grid spaced by 20.toPx(); every other size gets a
        // plain vertical list with no decoration.
        if(isTablet != true) // Mob
        {
            if(contentSize == ItemModelType.SMALL.value) {
                // space items
                contentFragmentBinding.rvContent.addItemDecoration(
                    GridSpacingItemDecorator(20.toPx())
                )
                layoutManager = GridLayoutManager(requireContext(), 2)
            }
            else
                layoutManager = LinearLayoutManager(requireContext())
        }
        else // Tablet
        {
            // Tablet: non-SMALL items use 3 columns in landscape and 2 in portrait, while SMALL
            // items use 4 and 3. Both cases use 15.toPx() spacing.
            if(contentSize != ItemModelType.SMALL.value)
            {
                // space items
                contentFragmentBinding.rvContent.addItemDecoration(
                    GridSpacingItemDecorator(15.toPx())
                )
                layoutManager = if(isLandscape == true)
                    GridLayoutManager(requireContext(), 3)
                else
                    GridLayoutManager(requireContext(), 2)
            }
            else
            {
                // space items
                contentFragmentBinding.rvContent.addItemDecoration(
                    GridSpacingItemDecorator(15.toPx())
                )
                layoutManager = if(isLandscape == true)
                    GridLayoutManager(requireContext(), 4)
                else
                    GridLayoutManager(requireContext(), 3)
            }
        }

        // GridLayoutManager extends LinearLayoutManager, so the one variable holds either kind and
        // the scroll listener can call findLastCompletelyVisibleItemPosition on both.
        contentFragmentBinding.rvContent.layoutManager = layoutManager

        contentFragmentBinding.rvContent.adapter = contentAdapter
        // Paging trigger. With 20 items loaded and position 18 the last fully visible one, 20 <=
        // 18 + 2 holds and incrementPage is called; at position 17 it does not. It can fire on
        // several scroll events in a row near the end.
        contentFragmentBinding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = layoutManager.itemCount
                lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                if (totalItemCount <= lastVisibleItem + visibleThreshold) {
                    viewModel.incrementPage()
                }
            }
        })
    }

    override fun manageEvents() {
        // swipe to refresh
        contentFragmentBinding.swipeContainer.refreshes().subscribe {
            // A swipe calls refresh directly without resetting showAppLoader, and the LOADING
            // branch skips both loaders while the swipe spinner is showing.
            viewModel.refresh()
        }
    }

    /**
     * The retry used from the error state waits 200 ms and then turns the full-screen loader back
     * on, so the retry load shows the same loader as the first load.
     */
    private fun refetch() {
        lifecycleScope.launch {
            delay(200)
            showAppLoader = true
            viewModel.refresh()
        }
    }

    /**
     * Shows or hides only the small loader used for later pages and leaves the app-wide loader
     * alone.
     */
    private fun updateLoadMoreVisibility(isVisible: Boolean) {
        if (isVisible)
            contentFragmentBinding.ivLoader.show()
        else
            contentFragmentBinding.ivLoader.hide()
    }

    override fun manageSubscriptions() {
        // Null emissions are ignored; each non-null resource drives the loaders and, on SUCCESS,
        // the adapter contents.
        viewModel.itemsResult.observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                when (resource.state) {

                    // No loader is shown during a swipe refresh. The first load uses the app
                    // loader and later pages use ivLoader.
                    ResourceState.LOADING -> {
                        if (!contentFragmentBinding.swipeContainer.isRefreshing) {
                            if (showAppLoader)
                                showAppLoader()
                            else
                                updateLoadMoreVisibility(true)
                        }
                    }

                    // Success and error both clear the swipe spinner, both loaders and the
                    // first-load flag, so the next LOADING shows only the small loader.
                    ResourceState.SUCCESS -> {
                        contentFragmentBinding.swipeContainer.isRefreshing = false
                        showAppLoader = false
                        hideAppLoader()
                        updateLoadMoreVisibility(false)

                        // A null data payload is treated as an empty list rather than skipped, so
                        // the adapter still receives an update.
                        val items = resource.data ?: emptyList()

                        // A single item flagged as changed on another screen, for example a
                        // favorite, follow or reminder, makes the adapter take the
                        // updateAndNotifyAll path; otherwise update is used.
                        val itemFromOtherPage  = items.filter {
                            it.manipulatedFromOtherPage == true
                        }.firstOrNull()

                        if (itemFromOtherPage != null) { // there is change (fav, follow ,reminders)
                            contentAdapter.updateAndNotifyAll(items)
                        } else { // no changes
                            contentAdapter.update(items)
                        }
                    }

                    // handleErrorWithEmptyState gets the root view to place its empty state in and
                    // refetch as the retry action.
                    ResourceState.ERROR -> {
                        contentFragmentBinding.swipeContainer.isRefreshing = false
                        showAppLoader = false
                        hideAppLoader()
                        updateLoadMoreVisibility(false)
                        resource.handleErrorWithEmptyState(
                            requireContext(),
                            contentFragmentBinding.root
                        ) {
                            refetch()
                        }
                    }
                }
            }
        }

        // Splits the followed assets into leagues and teams and pushes both lists to the analytics
        // manager.
        viewModel.swrveLeaguesTeams.observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe

            val followedLeagues = arrayListOf<FollowedAssetDto>()

            data.forEach {
                // An asset counts as a league when it is a favorite and its parentIds are null,
                // empty or contain the sports competitions id. A favorite whose parentIds are [5]
                // without that id fails the test and stays for the team pass.
                if (!(it.parentIds.isNullOrEmpty().not() && it.parentIds!!.contains(CategoriesManager.sportsCompetitionsId).not()) && it.favorite) {
                    followedLeagues.add(it)
                }
            }

            // minus drops every element equal to one already taken as a league, so the team pass
            // sees only the rest and keeps those marked favorite.
            val temp = data.minus(followedLeagues)
            val followedTeams = arrayListOf<FollowedAssetDto>()

            temp.forEach {
                if (it.favorite) followedTeams.add(it)
            }

            // update swrve followed leagues and teams
            analyticsManager.updateSwrveFollowedTeamsLeaguesProperty(
                followedTeams, followedLeagues
            )
        }

        // LOADING does nothing. Success offers a snackbar whose action opens the profile screen,
        // and error shows a snackbar with an empty action; both format result.data into the
        // message, using an empty string when it is null.
        viewModel.addFollowResult.observe(
            viewLifecycleOwner
        ){
                result ->
            if (result != null){
                when (result.state){
                    ResourceState.LOADING ->{

                    }

                    ResourceState.SUCCESS ->{
                        // The page check keeps a result that arrives after the user has moved to
                        // another screen from showing a snackbar over that screen.
                        if (sharedViewModel.getCurrentPage() == screenName)
                            CommonUtilities.generateThemedSnackbar(
                                requireContext(),
                                requireView(),
                                String.format(Locale.getDefault(), getResourceString(R.string.asset_added_to_followings,requireContext()), result.data.orEmpty()),
                                selectedTheme.button_text_color
                            ){
                                navigationManager.navigateToScreen(
                                    AppNavigationDirections.actionGlobalProfileFragment()
                                )
                            }
                    }

                    ResourceState.ERROR ->{
                        if (sharedViewModel.getCurrentPage() == screenName)
                            CommonUtilities.generateThemedSnackbar(
                                requireContext(),
                                requireView(),
                                String.format(Locale.getDefault(), getResourceString(R.string.asset_error_added_to_followings,requireContext()), result.data.orEmpty()),
                                selectedTheme.button_text_color,
                                false
                            ){

                            }
                    }

                }
            }
        }

        // Mirrors the add-follow observer with the removal strings, including the profile-screen
        // action on success.
        viewModel.removeFollowResult.observe(
            viewLifecycleOwner
        ){
                result ->
            if (result != null){
                when (result.state){
                    ResourceState.LOADING ->{

                    }

                    ResourceState.SUCCESS ->{
                        if (sharedViewModel.getCurrentPage() == screenName)
                            CommonUtilities.generateThemedSnackbar(
                                requireContext(),
                                requireView(),
                                String.format(Locale.getDefault(), getResourceString(R.string.asset_removed_from_followings,requireContext()), result.data.orEmpty()),
                                selectedTheme.button_text_color
                            ){
                                navigationManager.navigateToScreen(
                                    AppNavigationDirections.actionGlobalProfileFragment()
                                )
                            }
                    }

                    ResourceState.ERROR ->{
                        if (sharedViewModel.getCurrentPage() == screenName)
                            CommonUtilities.generateThemedSnackbar(
                                requireContext(),
                                requireView(),
                                String.format(Locale.getDefault(), getResourceString(R.string.asset_error_removed_from_followings,requireContext()), result.data.orEmpty()),
                                selectedTheme.button_text_color,
                                false
                            ){

                            }
                    }

                }
            }
        }

        // Favorites use fixed messages with no asset name. This add-success branch leaves the
        // adapter alone, unlike the removal and reminder successes below.
        viewModel.addFavoritesResult.observe(viewLifecycleOwner) {
                result ->
            if (result != null){
                when (result.state){
                    ResourceState.LOADING ->{
                    }

                    ResourceState.SUCCESS ->{
                        if (sharedViewModel.getCurrentPage() == screenName)
                            CommonUtilities.generateThemedSnackbar(
                                requireContext(),
                                requireView(),
                                getResourceString(R.string.added_to_favs,requireContext()),
                                selectedTheme.button_text_color
                            ){
                                navigationManager.navigateToScreen(
                                    AppNavigationDirections.actionGlobalProfileFragment()
                                )
                            }

                    }

                    ResourceState.ERROR ->{
                        if (sharedViewModel.getCurrentPage() == screenName)
                            CommonUtilities.generateThemedSnackbar(
                                requireContext(),
                                requireView(),
                                getResourceString(R.string.error_added_to_favs,requireContext()),
                                selectedTheme.button_text_color,
                                false
                            ){

                            }
                    }

                }
            }
        }

        viewModel.removeFavoritesResult.observe(viewLifecycleOwner) {
                result ->
            if (result != null){
                when (result.state){
                    ResourceState.LOADING ->{
                    }

                    ResourceState.SUCCESS ->{
                        // The whole list is redrawn before the snackbar so the item's favorite
                        // state is shown again at once.
                        contentAdapter.notifyDataSetChanged()

                        if (sharedViewModel.getCurrentPage() == screenName)
                            CommonUtilities.generateThemedSnackbar(
                                requireContext(),
                                requireView(),
                                getResourceString(R.string.removed_from_favs,requireContext()),
                                selectedTheme.button_text_color
                            ){
                                navigationManager.navigateToScreen(
                                    AppNavigationDirections.actionGlobalProfileFragment()
                                )
                            }

                    }

                    ResourceState.ERROR ->{
                        if (sharedViewModel.getCurrentPage() == screenName)
                            CommonUtilities.generateThemedSnackbar(
                                requireContext(),
                                requireView(),
                                getResourceString(R.string.error_removed_from_favs,requireContext()),
                                selectedTheme.button_text_color,
                                false
                            ){

                            }
                    }

                }
            }
        }

        // Reminder successes redraw the whole list, and their snackbar action opens the reminders
        // screen instead of the profile.
        viewModel.addRemindersResult.observe(viewLifecycleOwner) {
                result ->
            if (result != null){
                when (result.state){
                    ResourceState.LOADING ->{
                    }

                    ResourceState.SUCCESS ->{
                        contentAdapter.notifyDataSetChanged()

                        if (sharedViewModel.getCurrentPage() == screenName)
                            CommonUtilities.generateThemedSnackbar(
                                requireContext(),
                                requireView(),
                                getResourceString(R.string.added_to_reminders,requireContext()),
                                selectedTheme.button_text_color
                            ){
                                navigationManager.navigateToScreen(
                                    AppNavigationDirections.actionGlobalRemindersFragment()
                                )
                            }
                    }

                    ResourceState.ERROR ->{
                        if (sharedViewModel.getCurrentPage() == screenName)
                            CommonUtilities.generateThemedSnackbar(
                                requireContext(),
                                requireView(),
                                getResourceString(R.string.error_add_reminder,requireContext()),
                                selectedTheme.button_text_color,
                                false
                            ){

                            }
                    }

                }
            }
        }

        // Same handling as adding a reminder, with the removal messages.
        viewModel.removeRemindersResult.observe(viewLifecycleOwner) {
                result ->
            if (result != null){
                when (result.state){
                    ResourceState.LOADING ->{
                    }

                    ResourceState.SUCCESS ->{
                        contentAdapter.notifyDataSetChanged()

                        if (sharedViewModel.getCurrentPage() == screenName)
                            CommonUtilities.generateThemedSnackbar(
                                requireContext(),
                                requireView(),
                                getResourceString(R.string.removed_from_reminds,requireContext()),
                                selectedTheme.button_text_color
                            ){
                                navigationManager.navigateToScreen(
                                    AppNavigationDirections.actionGlobalRemindersFragment()
                                )
                            }
                    }

                    ResourceState.ERROR ->{
                        if (sharedViewModel.getCurrentPage() == screenName)
                            CommonUtilities.generateThemedSnackbar(
                                requireContext(),
                                requireView(),
                                getResourceString(R.string.error_removed_from_reminders,requireContext()),
                                selectedTheme.button_text_color,
                                false
                            ){

                            }
                    }

                }
            }
        }

        // Changes made on other screens to follows, favorites and reminders are passed to the
        // matching view model method and not applied to the adapter here.
        viewModel.manipulatedFollowAssets.observe(viewLifecycleOwner) {
                result ->
            if (result == null) return@observe
            viewModel.manipulatedFollowsFromOtherPage(result)
        }

        viewModel.manipulatedFavoriteAssets.observe(viewLifecycleOwner) {
                result ->
            if (result == null) return@observe
            viewModel.manipulatedFavoritesFromOtherPage(result)
        }

        viewModel.manipulatedRemindedAssets.observe(viewLifecycleOwner) {
                result ->
            if (result == null) return@observe
            viewModel.manipulatedRemindersFromOtherPage(result)

        }
    }

    ////////////
    //Adapter
    ////////////

    /**
     * event listeners of recycler view items
     */

    override fun videoItemClicked(videoItem: VideoItem) {
        // Every item handler logs the analytics event before it navigates or changes state, so a
        // tap is logged even when the next step does nothing.
        analyticsManager.logEventVideoClicked(videoItem)

        // A missing details URL is passed as an empty string, and the destination is flagged as a
        // video.
        navigationManager.navigateToScreen(
            AppNavigationDirections.actionGlobalVideoDetailsFragment().apply {
                setDetailsUrl(videoItem.detailsUrl ?: "")
                setIsVideo(true)
            }
        )
    }

    override fun bannerItemClicked(bannerItem: BannerItem) {
        // Opens the in-app browser with the banner's imageUrl and title as the arguments.
        analyticsManager.logEventBannerClicked(bannerItem)

        navigationManager.navigateToScreen(
            AppNavigationDirections.actionGlobalInAppBrowserFragment(bannerItem.imageUrl, bannerItem.title)
        )
    }

    override fun articleItemClicked(articleItem: ArticleItem) {
        analyticsManager.logEventArticleClicked(articleItem)

        // Navigation happens only when the article has a details URL; otherwise the tap is only
        // logged.
        articleItem.detailsUrl?.let {
            navigationManager.navigateToScreen(
                AppNavigationDirections.actionGlobalArticleDetailsFragment(it)
            )
        }
    }

    override fun channelItemClicked(bannerItem: ChannelItem) {
        analyticsManager.logEventChannelClicked(bannerItem)

        // Switching to the live screen also sets the shared fragment id and the bottom bar's
        // selected item; the activity cast throws ClassCastException if the host is not
        // MainActivity.
        sharedViewModel.setFragmentId(R.id.fragment_live)

        val directions = AppNavigationDirections.actionGlobalFragmentLive().apply {
            setChannelId(bannerItem.channelId)
        }

        (activity as MainActivity).activityMainBinding.bottomHomeBar.selectedItemId = R.id.fragment_live

        navigationManager.navigateToScreen(directions)
    }

    /**
     * Event items are logged through the article-click event, and nothing else happens.
     */
    override fun eventItemClicked(baseItem: BaseItem) {
        analyticsManager.logEventArticleClicked(baseItem)
    }

    /**
     * Toggles on the item's current favorite flag. Videos and articles go to favorites, category
     * items go to following, and any other item type does nothing. Signed-out users go to the
     * landing screen instead.
     */
    override fun addFavoriteClicked(baseItem: BaseItem) {
        analyticsManager.logEventAddToFavoritesClicked(baseItem)

        if (FlowUtilities.isUserLoggedIn()) {
            when (baseItem) {
                is VideoItem, is ArticleItem -> {
                    if (baseItem.favorite)
                        viewModel.removeFromFavorites(baseItem)
                    else
                        viewModel.addToFavorites(baseItem)
                }

                is CategoryItem -> {
                    if (baseItem.favorite)
                        viewModel.removeFromFollowing(baseItem)
                    else
                        viewModel.addToFollowing(baseItem)
                }
            }

        } else {

            val direction = AppNavigationDirections.actionGlobalLandingFragment()

            // The navigation model names this screen and the landing screen, with a null third
            // argument and false.
            direction.setNavigationModel(NavigationModel(
                R.id.contentFragment,
                R.id.landingFragment,
                null,
                false
            ))

            navigationManager.navigateToScreen(direction)
        }
    }

    /**
     * Only video items toggle, based on hasNotification; other types are ignored when signed in,
     * while signed-out users are sent to the landing screen as in addFavoriteClicked.
     */
    override fun addReminderClicked(baseItem: BaseItem) {
        analyticsManager.logEventAddReminderClicked(baseItem)

        if (FlowUtilities.isUserLoggedIn()) {
            when (baseItem) {
                is VideoItem -> {
                    if (baseItem.hasNotification)
                        viewModel.removeFromReminders(baseItem)
                    else
                        viewModel.addToReminders(baseItem)
                }
                else -> {}
            }
        } else {
            val direction = AppNavigationDirections.actionGlobalLandingFragment()

            direction.setNavigationModel(NavigationModel(
                R.id.contentFragment,
                R.id.landingFragment,
                null,
                false
            ))

            navigationManager.navigateToScreen(direction)
        }
    }

    /**
     * For a video, title is used only when its type is NOT_EPG; other videos use subTitle or an
     * empty string. Non-video items always use title.
     */
    override fun shareItemClicked(baseItem: BaseItem) {
        analyticsManager.logEventShareClicked(baseItem)

        val isVideo = baseItem is VideoItem
        val title = if (baseItem is VideoItem) {
            if (baseItem.videoType == VideoItemType.NOT_EPG)
                baseItem.title
            else
                baseItem.subTitle ?: ""
        } else baseItem.title

        // The same text is passed as both of the two text arguments, a missing image URL becomes
        // an empty string, and the last flag is true for everything except videos.
        IntentUtilities.share(
            requireContext(),
            baseItem.id.toString(),
            title,
            title,
            baseItem.imageUrl ?: "",
            false,
            !isVideo
        )
    }
}
