/*
 * onCreate reads the navigation arguments and makes the view model. initView calls load, whose
 * result arrives on one of two LiveData and goes through itemLoaded to show; show stores the item,
 * fills the details view and hands the stream to the player. Playback changes report tracking, and
 * each successful tracking answer schedules trackAgain after the delay it returns, so repeats go
 * on only while answers succeed. Favourite and reminder errors undo the button, each answer shows
 * a snackbar, and onDestroyView cancels pending tracking before releasing the views.
 */
package com.lanvalio.ui.video_details

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.data.models.NavigationModel
import com.lanvalio.data.models.video_details.ChannelDetailsItemModel
import com.lanvalio.data.models.video_details.PlayerBaseItem
import com.lanvalio.data.models.video_details.VodItemDetailsModel
import com.lanvalio.databinding.VideoDetailsFragmentBinding
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.IntentUtilities
import com.lanvalio.internal.Resource
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.VideoItemType
import com.lanvalio.internal.VideoPlayerState
import com.lanvalio.internal.getBaseUrl
import com.lanvalio.internal.handleErrorWithEmptyState
import com.lanvalio.ui.base.fragments.BaseFragment
import com.lanvalio.ui.bottomsheets.PlayableAssetSheet
import com.lanvalio.ui.components.related.listeners.RelatedListNavigation
import com.lanvalio.ui.components.video_information.VideoInformationView
import com.lanvalio.ui.components.video_player.PlayerView
import org.kodein.di.instance

/**
 * A video, EPG event or channel on its own screen: the player with its stream (a locked or
 * geo-blocked item shows its image instead, as PlayerView decides), its details with the favourite
 * and reminder buttons, and its related lists. The item comes by details URL, by id, or by id from
 * a deep link. Tracking starts when the stream is handed to the player, repeats at the server's
 * interval and stops with it; the player menu shares the item.
 */
class VideoDetailsFragment : BaseFragment(), VideoInformationView.Listener, PlayerView.Listener,
    PlayableAssetSheet.Listener {

    private val viewModelFactory: VideoDetailsViewModelFactory by instance()
    private lateinit var viewModel: VideoDetailsViewModel
    private lateinit var binding: VideoDetailsFragmentBinding
    private lateinit var args: VideoDetailsFragmentArgs
    /**
     * Shared by the related lists and by the snackbar actions that open the favourites or
     * reminders screens.
     */
    private val relatedListNavigation = RelatedListNavigation(this)
    /**
     * The item last shown. It stays null until the first successful load, and trackAgain and
     * onPlaybackChanged do nothing while it is null.
     */
    private var item: PlayerBaseItem? = null

    private val trackingHandler = Handler(Looper.getMainLooper())
    /**
     * Reports only while the player is set to play. Otherwise it does nothing and posts nothing,
     * so the repeat chain ends until onPlaybackChanged starts it again. A negative duration is
     * sent as 0.
     */
    private val trackAgain = Runnable {
        val shown = item ?: return@Runnable
        binding.playerComponent.player?.takeIf { it.playWhenReady }?.let {
            viewModel.trackAsset(true, it.currentPosition, it.duration.coerceAtLeast(0), baseItem = shown, analyticsManager = analyticsManager)
        }
    }

    override val screenName: String = "video_details_screen"

    override val fragmentLayoutResource: Int
        get() = R.layout.video_details_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so that load has the arguments. requireArguments throws when the fragment was
        // created without any.
        args = VideoDetailsFragmentArgs.fromBundle(requireArguments())
        // Scoped to this fragment, so the view model and its results outlive a recreated view.
        viewModel = ViewModelProvider(this, viewModelFactory)[VideoDetailsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = VideoDetailsFragmentBinding.bind(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // the player takes the top of the window; the close button leads back
        disableLayoutBehaviour()
        mainUiManager.updateActionBarVisibility(false)
        mainUiManager.updateBottomBarVisibility(false)
        super.onActivityCreated(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        binding.relatedListView.setMode(true)
        load()
    }

    /**
     * Chooses one fetch: a deep link wins, then a non-empty details URL, else the asset id. For
     * example, isDeepLink false with an empty detailsUrl calls getVodItemById(vodAssetId). The
     * error state's retry calls this again.
     */
    private fun load() = when {
        args.isDeepLink -> viewModel.getDeepLinkStreamingItem(args.vodAssetId)
        args.detailsUrl.isNotEmpty() -> viewModel.getStreamingItem(args.detailsUrl, args.isVideo)
        else -> viewModel.getVodItemById(args.vodAssetId)
    }

    override fun manageEvents() {
        super.manageEvents()
        binding.ibClosePage.setOnClickListener { popBackStack() }
    }

    override fun manageSubscriptions() {
        super.manageSubscriptions()
        // Both results land in itemLoaded, so whichever emits last is the item shown.
        viewModel.streamingItemResult.observe(viewLifecycleOwner, ::itemLoaded)
        viewModel.epgDetailsItemResult.observe(viewLifecycleOwner, ::itemLoaded)
        // A successful answer carries the delay in milliseconds before the next report. An error
        // posts nothing, which stops the repeats.
        viewModel.trackingResult.observe(viewLifecycleOwner) { result ->
            if (result?.state == ResourceState.SUCCESS) result.data?.let { trackingHandler.postDelayed(trackAgain, it) }
        }
        viewModel.addFavoritesResult.observe(viewLifecycleOwner) { favoriteAnswered(it?.state, true) }
        viewModel.removeFavoritesResult.observe(viewLifecycleOwner) { favoriteAnswered(it?.state, false) }
        viewModel.addRemindersResult.observe(viewLifecycleOwner) { reminderAnswered(it?.state, true) }
        viewModel.removeRemindersResult.observe(viewLifecycleOwner) { reminderAnswered(it?.state, false) }
    }

    /**
     * A null state is ignored. The error case keeps the empty state so that a later success can
     * detach it.
     */
    private fun itemLoaded(result: Resource<PlayerBaseItem>?) {
        when (result?.state) {
            ResourceState.LOADING -> showAppLoader()
            ResourceState.ERROR -> {
                hideAppLoader()
                errorEmptyState = result.handleErrorWithEmptyState(requireContext(), binding.videoDetailsFragment) { load() }
            }
            ResourceState.SUCCESS -> {
                hideAppLoader()
                errorEmptyState?.detach()
                result.data?.let(::show)
            }
            else -> {}
        }
    }

    private fun show(item: PlayerBaseItem) {
        this.item = item
        val vod = item as? VodItemDetailsModel
        // A channel uses its localized title, then its plain title. Otherwise the video's
        // localized title is used, then its title's title. An item of neither type ends as an
        // empty string.
        val title = when (item) {
            is ChannelDetailsItemModel -> item.titles?.localizedTitle ?: item.title.orEmpty()
            else -> vod?.titles?.localizedTitle?.title ?: vod?.title?.title.orEmpty()
        }
        binding.videoInformationView.setData(requireContext(), item, this, VideoPlayerState.EXPANDED)
        // Cancels a pending repeat, which would otherwise report the new item with the old
        // playback position.
        trackingHandler.removeCallbacks(trackAgain)
        // Live when the item is a channel, or a video whose type is LIVE.
        val isLive = item is ChannelDetailsItemModel || vod?.videoType == VideoItemType.LIVE
        binding.playerComponent.setPlayerItem(item, title, viewModel.getVastAdsLink(), isLive, this, vod?.epgEvent)
        val related = vod?.relatedContentUrls.orEmpty()
        // Clearing keeps a previous item's related lists from staying on screen. Related paths are
        // relative and get the base URL in front.
        if (related.isEmpty()) binding.relatedListView.clearViews()
        else binding.relatedListView.setRelatedUrls(this, related.map { getBaseUrl() + it }, relatedListNavigation)
    }

    /** On an error the button shows the state it had before the tap again. */
    private fun favoriteAnswered(state: ResourceState?, added: Boolean) {
        // Loading and null states are skipped. The message follows success and direction. For
        // example, a removal that fails restores the favourite mark and shows
        // error_removed_from_favs with no snackbar action.
        if (state == null || state == ResourceState.LOADING) return
        val success = state == ResourceState.SUCCESS
        if (!success) binding.videoInformationView.setFavorite(requireContext(), !added)
        val message = when {
            success && added -> R.string.added_to_favs
            success -> R.string.removed_from_favs
            added -> R.string.error_added_to_favs
            else -> R.string.error_removed_from_favs
        }
        snackbar(message, success) { relatedListNavigation.onOpenFavoritesScreenClicked() }
    }

    private fun reminderAnswered(state: ResourceState?, added: Boolean) {
        if (state == null || state == ResourceState.LOADING) return
        val success = state == ResourceState.SUCCESS
        val vod = item as? VodItemDetailsModel
        // Only a video can be rolled back: its flag is reset to the state before the tap and the
        // whole details view is filled again.
        if (!success && vod != null) {
            vod.hasNotification = !added
            binding.videoInformationView.setData(requireContext(), vod, this, VideoPlayerState.EXPANDED)
        }
        val message = when {
            success && added -> R.string.added_to_reminders
            success -> R.string.removed_from_reminds
            added -> R.string.error_add_reminder
            else -> R.string.error_removed_from_reminders
        }
        snackbar(message, success) { relatedListNavigation.onOpenRemindersScreenClicked() }
    }

    /**
     * hasAction is the success flag, so only a confirmed change offers the link to its list.
     */
    private fun snackbar(message: Int, hasAction: Boolean, action: () -> Unit) =
        CommonUtilities.generateThemedSnackbar(
            requireContext(), requireView(), getString(message), selectedTheme.button_text_color, hasAction
        ) { action() }

    /**
     * When signed out, it opens the landing screen with a navigation model from this screen to
     * landing and returns false, so the caller drops the tap.
     */
    private fun signedIn(): Boolean {
        if (FlowUtilities.isUserLoggedIn()) return true
        navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalLandingFragment().setNavigationModel(
            NavigationModel(R.id.videoDetailsFragment, R.id.landingFragment, null, false)
        ))
        return false
    }

    // VideoInformationView.Listener: the view hands over the state before the tap
    override fun clickedFavorite(vod: VodItemDetailsModel) {
        if (!signedIn()) return
        val id = vod.vodId ?: return
        // The flag is the state before the tap, so true removes and anything else adds. An item
        // without a vodId is ignored.
        if (vod.favorite == true) viewModel.removeFromFavorites(id) else viewModel.addToFavorites(id)
    }

    override fun clickedRemind(vod: VodItemDetailsModel) {
        if (!signedIn()) return
        val id = vod.vodId ?: return
        if (vod.hasNotification == true) viewModel.removeFromReminders(id) else viewModel.addToReminders(id)
    }

    override fun clickedMenu(playerItem: PlayerBaseItem, channelLogoUrl: String) {
        PlayableAssetSheet(playerItem, channelLogoUrl, this).show(childFragmentManager, PlayableAssetSheet::class.java.simpleName)
    }

    override fun goToAssetDetails(detailsUrl: String?, vodAssetId: Int) {
        val action = AppNavigationDirections.actionGlobalVideoDetailsFragment()
        // A URL is opened as a video only when the current item is one. Without a URL the asset id
        // is used. Either way it navigates to a new details screen.
        if (detailsUrl != null) action.setDetailsUrl(detailsUrl).setIsVideo(item is VodItemDetailsModel) else action.setVodAssetId(vodAssetId)
        navigationManager.navigateToScreen(action)
    }

    // PlayerView.Listener
    override fun onPlaybackChanged(isPlaying: Boolean, position: Long, duration: Long) {
        val shown = item ?: return
        // Cancelling first keeps a single repeat chain. The next repeat starts from this report's
        // answer.
        trackingHandler.removeCallbacks(trackAgain)
        viewModel.trackAsset(isPlaying, position, duration, baseItem = shown, analyticsManager = analyticsManager)
    }

    override fun onShareClicked(playerItem: PlayerBaseItem) {
        val vod = playerItem as? VodItemDetailsModel
        // The title falls back from the video's localized title to its title, then to the
        // channel's titles. The text comes only from a video's short summary and is empty
        // otherwise.
        val title = vod?.titles?.localizedTitle?.title ?: vod?.title?.title
            ?: (playerItem as? ChannelDetailsItemModel)?.let { it.titles?.localizedTitle ?: it.title }.orEmpty()
        val text = vod?.titles?.localizedTitle?.summaryShort ?: vod?.title?.summaryShort.orEmpty()
        IntentUtilities.share(requireContext(), playerItem.id.toString(), title, text, playerItem.imageUrl.orEmpty())
    }

    override fun onPause() {
        binding.playerComponent.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Removed first so that no repeat runs once the player is released.
        trackingHandler.removeCallbacks(trackAgain)
        binding.playerComponent.release()
        binding.videoInformationView.release()
        binding.relatedListView.release()
        super.onDestroyView()
    }
}
