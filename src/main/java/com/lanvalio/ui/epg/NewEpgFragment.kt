/*
 * Shows the EpgViewModel's guide in NewEPGView and routes taps from the view and the sheets. The
 * view model is set up and loaded in onCreate, the binding in onViewCreated, and the observers in
 * manageSubscriptions. channels drives the loader, the grid and an error state with retry;
 * reminderResult answers a reminder asked for from EpgBottomSheet with a snackbar. Picking a
 * calendar day reloads through setDay, and tapping a programme looks up its event through getEvent
 * before opening the sheet.
 */
package com.lanvalio.ui.epg

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.data.models.EpgModel
import com.lanvalio.data.models.NavigationModel
import com.lanvalio.databinding.FragmentTabletEpgBinding
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.handleErrorWithEmptyState
import com.lanvalio.ui.base.fragments.BaseContentFragment
import com.lanvalio.ui.bottomsheets.EpgBottomSheet
import com.lanvalio.ui.components.epg.NewEPGView
import com.lanvalio.ui.components.epg.calendar.CalendarBottomSheet
import com.lanvalio.ui.components.epg.models.EPGChannel
import com.lanvalio.ui.components.epg.models.EPGProgram
import org.kodein.di.instance

/**
 * The programme guide, opened from Live TV on the channel it plays (selectedChannelId, marked):
 * the server's channels and their programmes for today; the calendar sheet picks another day. A
 * programme opens its sheet (details, share, reminder), a channel opens it in Live TV.
 */
class NewEpgFragment : BaseContentFragment(), NewEPGView.Listener, EpgBottomSheet.Listener {

    private val viewModelFactory: EpgViewModelFactory by instance()
    private lateinit var viewModel: EpgViewModel
    private lateinit var binding: FragmentTabletEpgBinding

    /**
     * One calendar sheet for the fragment's life, shown again on each calendar tap.
     */
    private val calendarBottomSheet = CalendarBottomSheet()
    private var epgBottomSheet: EpgBottomSheet? = null
    /** The event whose reminder was last asked for, until the server answers. */
    private var reminderEvent: EpgModel? = null

    override val screenName: String = "epg_screen"

    override val fragmentLayoutResource: Int
        get() = R.layout.fragment_tablet_epg

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[EpgViewModel::class.java]
        // Runs only when the view model holds no channels yet. After a rotation, the kept view
        // model keeps its load and its marked channel.
        if (viewModel.channels.value == null) {
            // A missing argument gives -1, which marks the first channel.
            viewModel.selectedChannelId = arguments?.getInt(SELECTED_CHANNEL_ID, -1) ?: -1
            viewModel.fetchData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTabletEpgBinding.bind(view)
    }

    override fun initView() {
        super.initView()
        mainUiManager.setToolbarTitle(getString(R.string.label_program_guide))
        binding.newEpgView.listener = this
    }

    override fun manageEvents() {
        super.manageEvents()
        binding.swipeContainer.setOnRefreshListener {
            // The swipe spinner stops at once; the app loader shown for LOADING stands in for it.
            binding.swipeContainer.isRefreshing = false
            viewModel.refresh()
        }
        calendarBottomSheet.setOnCalendarDayClicked { day ->
            calendarBottomSheet.dismiss()
            viewModel.setDay(day.dayMillis)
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
                    // The view model's window is passed with the rows so the time axis spans the
                    // same day the cells were cut to.
                    binding.newEpgView.setData(viewModel.dayStart, viewModel.dayEnd, result.data.orEmpty())
                }
                ResourceState.ERROR -> {
                    hideAppLoader()
                    // On error the guide is covered by an empty state whose retry reloads; the
                    // next SUCCESS detaches it.
                    errorEmptyState = result.handleErrorWithEmptyState(requireContext(), binding.fragmentTabletEpg) {
                        viewModel.refresh()
                    }
                }
                else -> {}
            }
        }
        viewModel.reminderResult.observe(viewLifecycleOwner) { result ->
            val event = reminderEvent ?: return@observe
            // Results with no request pending from here are ignored, as is the LOADING step.
            // reminderEvent is cleared only on the final answer.
            if (result == null || result.state == ResourceState.LOADING) return@observe
            reminderEvent = null
            val success = result.state == ResourceState.SUCCESS
            // event is the object the view model changed in place, so after success the sheet
            // shows the new state and after failure the old one.
            epgBottomSheet?.updateEpgNotification(event.hasNotification)
            // The message follows from success and the state now. A failed removal leaves
            // hasNotification true (error_removed_from_reminders); a failed add leaves it false
            // (error_add_reminder).
            val message = when {
                success && event.hasNotification -> R.string.added_to_reminders
                success -> R.string.removed_from_reminds
                event.hasNotification -> R.string.error_removed_from_reminders
                else -> R.string.error_add_reminder
            }
            // The snackbar's action opens the reminders screen.
            CommonUtilities.generateThemedSnackbar(
                requireContext(), requireView(), getString(message), selectedTheme.button_text_color, success
            ) { navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalRemindersFragment()) }
        }
    }

    override fun onCalendarClicked() {
        calendarBottomSheet.show(childFragmentManager, CalendarBottomSheet::class.java.simpleName)
    }

    /**
     * Opens Live TV on the tapped channel's id, which is 0 for a channel without one.
     */
    override fun onChannelClicked(channel: EPGChannel) {
        navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalFragmentLive().setChannelId(channel.id))
    }

    override fun onProgramClicked(program: EPGProgram) {
        // Filler cells have no event, so tapping them does nothing.
        val event = viewModel.getEvent(program) ?: return
        epgBottomSheet = EpgBottomSheet().apply {
            setEpgItem(event, this@NewEpgFragment)
            show(this@NewEpgFragment.childFragmentManager, EpgBottomSheet::class.java.simpleName)
        }
    }

    override fun clickedEpgRemind(vod: EpgModel) {
        // Guests make no call and are sent to the landing screen instead.
        if (FlowUtilities.isUserLoggedIn()) {
            reminderEvent = vod
            // reminderEvent is set before the call so the observer can match the answer to it.
            return viewModel.toggleReminder(vod)
        }
        navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalLandingFragment().setNavigationModel(
            NavigationModel(R.id.newEpgFragment, R.id.landingFragment, null, false)
        ))
    }

    override fun goToAssetDetails(detailsUrl: String?, vodAssetId: Int) {
        val action = AppNavigationDirections.actionGlobalVideoDetailsFragment()
        // A details URL wins; vodAssetId is used only when there is none.
        if (detailsUrl != null) action.setDetailsUrl(detailsUrl) else action.setVodAssetId(vodAssetId)
        navigationManager.navigateToScreen(action)
    }

    override fun onDestroyView() {
        // The sheet reference is dropped with the view, so a reminder answer arriving later
        // updates no sheet.
        epgBottomSheet = null
        super.onDestroyView()
    }

    private companion object {
        const val SELECTED_CHANNEL_ID = "selectedChannelId"
    }
}
