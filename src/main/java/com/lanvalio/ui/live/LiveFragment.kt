/*
 * Drives the Live TV screen from LiveViewModel's LiveData. The channels result fills the strip.
 * Each selected channel resets the player, the details view, tracking and the EPG. The EPG result
 * fills the guide and the live event's mini details. Tracking runs as a loop: each successful
 * tracking answer posts trackAgain after the server's delay, and trackAgain tracks again. A
 * reminder tap stores the pending event or playing item, and reminderAnswered applies the server's
 * answer to it. The channelId argument is handed to the view model in onCreate, before any
 * observer is attached.
 */
package com.lanvalio.ui.live

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.data.models.EpgModel
import com.lanvalio.data.models.NavigationModel
import com.lanvalio.data.models.video_details.ChannelDetailsItemModel
import com.lanvalio.data.models.video_details.PlayerBaseItem
import com.lanvalio.data.models.video_details.VodItemDetailsModel
import com.lanvalio.databinding.LiveNavigationFragmentBinding
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.DateUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.IntentUtilities
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.VideoItemType
import com.lanvalio.internal.VideoPlayerState
import com.lanvalio.internal.handleErrorWithEmptyState
import com.lanvalio.ui.base.fragments.BaseNavigationFragment
import com.lanvalio.ui.bottomsheets.EpgBottomSheet
import com.lanvalio.ui.bottomsheets.PlayableAssetSheet
import com.lanvalio.ui.components.adapters.ChannelProgramGuideAdapter
import com.lanvalio.ui.components.adapters.DashoardLiveChannelsAdapter
import com.lanvalio.ui.components.video_information.VideoInformationView
import com.lanvalio.ui.components.video_player.PlayerView
import org.kodein.di.instance

/**
 * The Live TV tab: the server's channels in a strip, the selected one playing in the player with
 * its details under it, and its EPG for today below; an event's menu opens its sheet, where a
 * reminder is set or removed. The channelId argument picks the channel to open on. Tracking starts
 * when the stream is handed to the player, repeats at the server's interval and stops with it.
 */
class LiveFragment : BaseNavigationFragment(), DashoardLiveChannelsAdapter.Listener,
    ChannelProgramGuideAdapter.Listener, EpgBottomSheet.Listener, PlayableAssetSheet.Listener,
    VideoInformationView.Listener, PlayerView.Listener {

    private val viewModelFactory: LiveViewModelFactory by instance()
    /**
     * Scoped to this fragment, so it outlives view recreation but not the fragment itself.
     */
    private lateinit var viewModel: LiveViewModel
    /**
     * Bound in onViewCreated; every view access below depends on it.
     */
    private lateinit var binding: LiveNavigationFragmentBinding
    private lateinit var channelsAdapter: DashoardLiveChannelsAdapter
    private lateinit var epgAdapter: ChannelProgramGuideAdapter

    /**
     * Kept so reminderAnswered can update the open sheet's reminder icon; each menu click replaces
     * it, and onDestroyView clears it.
     */
    private var epgBottomSheet: EpgBottomSheet? = null
    /** The event whose reminder was last asked for, until the server answers. */
    private var reminderEvent: EpgModel? = null
    /** The playing item whose reminder was last asked for in its sheet, until the server answers. */
    private var reminderVod: VodItemDetailsModel? = null

    private val trackingHandler = Handler(Looper.getMainLooper())
    /**
     * Tracks only while a player exists and is set to play. A negative duration is sent as 0 (for
     * example, -1 becomes 0). This runnable never reposts itself: the trackingResult observer
     * schedules the next run.
     */
    private val trackAgain = Runnable {
        binding.playerComponent.player?.takeIf { it.playWhenReady }?.let {
            viewModel.trackAsset(true, it.currentPosition, it.duration.coerceAtLeast(0), analyticsManager = analyticsManager)
        }
    }

    override val screenName: String = "live_screen"

    override val fragmentLayoutResource: Int
        get() = R.layout.live_navigation_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created here, once per fragment instance, so view recreation does not
        // reset it.
        viewModel = ViewModelProvider(this, viewModelFactory)[LiveViewModel::class.java]
        // getInt returns -1 when the key is absent, so -1 means no channel was asked for;
        // channelId 12 calls setChannelId(12).
        arguments?.getInt(CHANNEL_ID, -1)?.takeIf { it != -1 }?.let { viewModel.setChannelId(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LiveNavigationFragmentBinding.bind(view)
    }

    override fun initView() {
        super.initView()
        // Marks this screen as the current page in the activity's shared view model.
        sharedViewModel.setCurrentPage(screenName)
        channelsAdapter = DashoardLiveChannelsAdapter(this)
        binding.rvLive.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvLive.adapter = channelsAdapter
        epgAdapter = ChannelProgramGuideAdapter(this)
        binding.rvEpg.layoutManager = LinearLayoutManager(requireContext())
        // The guide scrolls with its enclosing layout instead of on its own.
        binding.rvEpg.isNestedScrollingEnabled = false
        binding.rvEpg.adapter = epgAdapter
        // Formatted once, when the view is set up (for example "Monday 3 March"), so the label
        // does not change if the screen stays open past midnight.
        binding.tvToday.text = DateUtilities.getDateWithFormatFromEpoch(
            DateUtilities.getCurrentMillis(), "EEEE d MMMM", true, requireContext()
        )
    }

    override fun manageEvents() {
        super.manageEvents()
        binding.swipeContainer.setOnRefreshListener {
            // The swipe spinner is hidden at once, and only the EPG is reloaded; the channel list
            // is not.
            binding.swipeContainer.isRefreshing = false
            viewModel.reloadEpgs()
        }
        binding.btProgramGuide.setOnClickListener {
            val action = AppNavigationDirections.actionGlobalNewEpgFragment()
            // The full guide opens on the selected channel when there is one.
            viewModel.selectedChannelId?.let { action.setSelectedChannelId(it) }
            navigationManager.navigateToScreen(action)
        }
    }

    override fun manageSubscriptions() {
        super.manageSubscriptions()
        viewModel.channels.observe(viewLifecycleOwner) { result ->
            when (result?.state) {
                ResourceState.LOADING -> showAppLoader()
                ResourceState.SUCCESS -> {
                    hideAppLoader()
                    errorEmptyState?.detach()
                    channelsAdapter.update(result.data.orEmpty())
                }
                ResourceState.ERROR -> {
                    hideAppLoader()
                    errorEmptyState = result.handleErrorWithEmptyState(requireContext(), binding.liveNavigationFragment) {
                        viewModel.loadChannels()
                    }
                }
                else -> {}
            }
        }
        // Every selection, including the first one from the channelId argument, goes through here.
        // A null channel is skipped.
        viewModel.selectedChannelLiveData.observe(viewLifecycleOwner) { channel ->
            channel ?: return@observe
            channelsAdapter.selectChannelItem(channel)
            binding.videoInformationView.setData(requireContext(), channel, this, VideoPlayerState.MINI, channel.imageUrl.orEmpty())
            // Any pending repeat is cancelled and tracking is cleared before the new item reaches
            // the player, so tracking of the old channel does not run on into the new one.
            trackingHandler.removeCallbacks(trackAgain)
            viewModel.clearTracking()
            // The title falls back from the localized title to the plain title, then to an empty
            // string.
            binding.playerComponent.setPlayerItem(
                channel, channel.titles?.localizedTitle ?: channel.title.orEmpty(), viewModel.getVastAdsLink(), true, this
            )
            viewModel.reloadEpgs(true)
        }
        viewModel.epgs.observe(viewLifecycleOwner) { result ->
            if (result?.state != ResourceState.SUCCESS) return@observe
            val events = result.data.orEmpty()
            epgAdapter.update(events)
            // Only the first event in the LIVE state fills the mini details. If no event is live,
            // the view keeps the channel details set on selection.
            events.firstOrNull { it.state == VideoItemType.LIVE.value }?.let { live ->
                binding.videoInformationView.inflateMiniLiveUI(
                    requireContext(), live, live.titleBriefs?.localizedTitle ?: live.titleBrief.orEmpty(),
                    live.titles?.localizedTitle ?: live.title.orEmpty(), "", live.state, live.startTime, live.endTime,
                    this, VideoPlayerState.MINI
                )
            }
        }
        viewModel.trackingResult.observe(viewLifecycleOwner) { result ->
            if (result?.state == ResourceState.SUCCESS) result.data?.let { trackingHandler.postDelayed(trackAgain, it) }
        }
        // Both answers go through one handler, with added telling the request apart.
        viewModel.addRemindersResult.observe(viewLifecycleOwner) { reminderAnswered(it?.state, true) }
        viewModel.removeRemindersResult.observe(viewLifecycleOwner) { reminderAnswered(it?.state, false) }
    }

    /** On success the event takes the new state; on an error the sheet shows the old one again. */
    private fun reminderAnswered(state: ResourceState?, added: Boolean) {
        // Only one of the two is set at a time, because each click clears the other.
        val event = reminderEvent
        val vod = reminderVod
        // An answer with nothing pending is ignored.
        if (event == null && vod == null) return
        if (state == ResourceState.LOADING || state == null) return
        // Cleared before the answer is applied, so a second answer for the same request falls
        // through at the check above.
        reminderEvent = null
        reminderVod = null
        val success = state == ResourceState.SUCCESS
        if (success) {
            // Example: an event without a reminder is tapped, addToReminders succeeds,
            // hasNotification becomes true and the message is added_to_reminders; if removing
            // fails, the flag stays and the message is error_removed_from_reminders.
            event?.hasNotification = added
            vod?.hasNotification = added
        }
        event?.let { epgBottomSheet?.updateEpgNotification(it.hasNotification) }
        // Redraws the guide whether the request succeeded or not.
        epgAdapter.notifyDataSetChanged()
        val message = when {
            success && added -> R.string.added_to_reminders
            success -> R.string.removed_from_reminds
            added -> R.string.error_add_reminder
            else -> R.string.error_removed_from_reminders
        }
        // The snackbar's action opens the reminders screen.
        CommonUtilities.generateThemedSnackbar(
            requireContext(), requireView(), getString(message), selectedTheme.button_text_color, success
        ) { navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalRemindersFragment()) }
    }

    override fun onLiveChannelItemClicked(item: ChannelDetailsItemModel) {
        // Only sets the id; the selectedChannelLiveData observer switches the player and the
        // guide.
        viewModel.setChannelId(item.channelId)
    }

    /**
     * Both the guide row's menu and the details view's menu open the same EPG sheet.
     */
    override fun onEpgMenuClicked(item: EpgModel) = onMenuClicked(item)

    override fun onMenuClicked(item: EpgModel) {
        epgBottomSheet = EpgBottomSheet().apply {
            setEpgItem(item, this@LiveFragment)
            show(this@LiveFragment.childFragmentManager, EpgBottomSheet::class.java.simpleName)
        }
    }

    override fun clickedEpgRemind(vod: EpgModel) {
        // A guest is sent to sign in. An event without a vodAssetId does nothing.
        if (!FlowUtilities.isUserLoggedIn()) return signIn()
        val id = vod.vodAssetId ?: return
        reminderEvent = vod
        reminderVod = null
        // The current flag decides the request: set means remove, unset means add.
        if (vod.hasNotification) viewModel.removeFromReminders(id) else viewModel.addToReminders(id)
    }

    override fun clickedRemind(vod: VodItemDetailsModel) {
        if (!FlowUtilities.isUserLoggedIn()) return signIn()
        val id = vod.vodId ?: return
        reminderVod = vod
        reminderEvent = null
        // A null hasNotification counts as unset, so the reminder is added.
        if (vod.hasNotification == true) viewModel.removeFromReminders(id) else viewModel.addToReminders(id)
    }

    override fun clickedFavorite(vod: VodItemDetailsModel) {}

    override fun clickedMenu(playerItem: PlayerBaseItem, channelLogoUrl: String) {
        PlayableAssetSheet(playerItem, channelLogoUrl, this).show(childFragmentManager, PlayableAssetSheet::class.java.simpleName)
    }

    override fun goToAssetDetails(detailsUrl: String?, vodAssetId: Int) {
        val action = AppNavigationDirections.actionGlobalVideoDetailsFragment()
        // A details URL takes precedence over the asset id.
        if (detailsUrl != null) action.setDetailsUrl(detailsUrl) else action.setVodAssetId(vodAssetId)
        navigationManager.navigateToScreen(action)
    }

    override fun onPlaybackChanged(isPlaying: Boolean, position: Long, duration: Long) {
        // Any pending repeat is cancelled and tracking is done now; the loop restarts from the
        // answer to this call.
        trackingHandler.removeCallbacks(trackAgain)
        viewModel.trackAsset(isPlaying, position, duration, analyticsManager = analyticsManager)
    }

    override fun onShareClicked(playerItem: PlayerBaseItem) {
        // Only channels are shared; any other item type is ignored. The channel id is sent as
        // text, with the LIVE_TV section.
        val channel = playerItem as? ChannelDetailsItemModel ?: return
        IntentUtilities.share(
            requireContext(), channel.channelId.toString(), channel.titles?.localizedTitle ?: channel.title.orEmpty(),
            getString(R.string.live_streaming), channel.imageUrl.orEmpty(), section = "LIVE_TV"
        )
    }

    private fun signIn() {
        // LandingFragment reads this NavigationModel when it moves on after sign-in or "not now".
        navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalLandingFragment().setNavigationModel(
            NavigationModel(R.id.fragment_live, R.id.landingFragment, null, false)
        ))
    }

    override fun onPause() {
        // Pauses the player before the rest of onPause runs.
        binding.playerComponent.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The repeat is cancelled before the player is released, so trackAgain cannot reach a
        // released player.
        trackingHandler.removeCallbacks(trackAgain)
        binding.playerComponent.release()
        binding.videoInformationView.release()
        epgBottomSheet = null
        super.onDestroyView()
    }

    private companion object {
        const val CHANNEL_ID = "channelId"
    }
}
