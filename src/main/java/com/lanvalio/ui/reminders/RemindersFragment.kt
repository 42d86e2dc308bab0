/*
 * Shows the reminders that RemindersViewModel loads in a RemindersAdapter. setEditing keeps
 * isEditing, the adapter's checkboxes, the remove bar and the shared toolbar button in step.
 * Removal, from the bar or from an item's bell, goes through removeReminders. The view model then
 * reloads, and the reload's success leaves edit mode and hides the loader that the removal showed.
 * The adapter enables and disables the remove button as items are checked.
 */
package com.lanvalio.ui.reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.data.models.profile.ReminderAssetDto
import com.lanvalio.databinding.FragmentRemindersBinding
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.IntentUtilities
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.handleErrorWithEmptyState
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.ui.base.fragments.BaseContentFragment
import com.lanvalio.ui.empty_state.EmptyState
import org.kodein.di.instance

/**
 * The user's reminders from the server. The toolbar's edit button shows the checkboxes and the
 * remove and cancel buttons, then selects all; an item's bell removes its reminder alone.
 */
class RemindersFragment : BaseContentFragment(), RemindersAdapter.RemindersListener, EmptyState.Listener {

    override val fragmentLayoutResource: Int = R.layout.fragment_reminders
    override val screenName: String = "reminders_screen"

    private val viewModelFactory: RemindersViewModelFactory by instance()
    private lateinit var viewModel: RemindersViewModel
    private lateinit var binding: FragmentRemindersBinding
    private lateinit var remindersAdapter: RemindersAdapter
    private lateinit var emptyState: EmptyState
    /**
     * Decides what the toolbar button does; only setEditing changes it.
     */
    private var isEditing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRemindersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Scoped to this fragment and set before super.onActivityCreated, so anything the base
        // class runs there finds it initialised.
        viewModel = ViewModelProvider(this, viewModelFactory)[RemindersViewModel::class.java]
        super.onActivityCreated(savedInstanceState)
    }

    override fun initView() {
        mainUiManager.setToolbarTitle(getString(R.string.reminders))
        remindersAdapter = RemindersAdapter(requireContext(), this)
        binding.rvReminders.layoutManager = LinearLayoutManager(requireContext())
        binding.rvReminders.adapter = remindersAdapter
        emptyState = EmptyState(EmptyState.Companion.StateType.Reminders, requireContext(), binding.root, this)
        // Built once and detached at once; only an empty successful load attaches it.
        emptyState.detach()
        // Starts out of edit mode; the adapter is still empty, so the toolbar button stays hidden
        // until items arrive.
        setEditing(false)
    }

    override fun manageEvents() {
        mainUiManager.setToolbarAction {
            if (isEditing) remindersAdapter.selectAllItems(true) else setEditing(true)
        }
        // Sends the checked items; with none checked, the view model returns without a request.
        binding.btRemoveReminders.setOnClickListener { viewModel.removeReminders(remindersAdapter.getRemoveItems()) }
        binding.tvCancel.setOnClickListener {
            // Unchecks everything before leaving edit mode, so a later edit session starts with
            // nothing selected.
            remindersAdapter.selectAllItems(false)
            setEditing(false)
        }
    }

    override fun manageSubscriptions() {
        viewModel.reminders.observe(viewLifecycleOwner) { resource ->
            when (resource?.state) {
                ResourceState.LOADING -> showAppLoader()
                ResourceState.SUCCESS -> {
                    hideAppLoader()
                    // Clears any error view left by an earlier failed load.
                    errorEmptyState?.detach()
                    val items = resource.data.orEmpty()
                    remindersAdapter.update(items)
                    if (items.isEmpty()) emptyState.attach() else emptyState.detach()
                    // Each successful load ends edit mode, including the reload that follows a
                    // removal.
                    setEditing(false)
                }
                ResourceState.ERROR -> {
                    hideAppLoader()
                    errorEmptyState?.detach()
                    // Replaces any earlier error view; its retry action loads the reminders again.
                    errorEmptyState = resource.handleErrorWithEmptyState(requireContext(), binding.root) {
                        viewModel.getReminders()
                    }
                }
                null -> {}
            }
        }
        viewModel.removeRemindersResult.observe(viewLifecycleOwner) { resource ->
            when (resource?.state) {
                ResourceState.LOADING -> showAppLoader()
                // The loader stays up here: after a successful removal the view model reloads, and
                // that load's success or error hides it.
                ResourceState.SUCCESS -> showMessage(R.string.removed_from_reminds)
                ResourceState.ERROR -> {
                    hideAppLoader()
                    // A failed removal doesn't reload, so the loader is hidden here and edit mode
                    // stays on.
                    showMessage(R.string.error_removed_from_reminders)
                }
                null -> {}
            }
        }
    }

    /** Edit mode shows the checkboxes and the remove bar; the toolbar button reads "Select all". */
    private fun setEditing(editing: Boolean) {
        isEditing = editing
        remindersAdapter.setEditableItems(editing)
        if (editing) binding.lytRemoveReminders.show() else binding.lytRemoveReminders.hide()
        // Enabled only while the adapter has checked items, so entering edit mode after Cancel
        // leaves it disabled.
        binding.btRemoveReminders.isEnabled = remindersAdapter.getRemoveItems().isNotEmpty()
        mainUiManager.setToolbarActionText(getString(if (editing) R.string.select_all else R.string.edit))
        // The button shows only while the list has items, in either mode.
        mainUiManager.updateToolbarActionButtonVisibility(!remindersAdapter.isEmpty())
    }

    /**
     * A single bell tap uses the same path as the remove bar, with the same loader, message and
     * reload.
     */
    override fun onReminderToggleClicked(reminderAssetDto: ReminderAssetDto) =
        viewModel.removeReminders(listOf(reminderAssetDto))

    /** A reminder's event opens its details by id, as a deep link does. */
    override fun onCellClicked(reminderAssetDto: ReminderAssetDto) {
        val directions = AppNavigationDirections.actionGlobalVideoDetailsFragment()
        directions.vodAssetId = reminderAssetDto.id
        directions.isDeepLink = true
        directions.isVideo = true
        navigationManager.navigateToScreen(directions)
    }

    /**
     * The share title is titleBrief, else title, else empty; the description is titleBrief or
     * empty.
     */
    override fun onShareFavoriteStoryClicked(reminderAssetDto: ReminderAssetDto) = IntentUtilities.share(
        requireContext(),
        reminderAssetDto.id.toString(),
        reminderAssetDto.title?.titleBrief ?: reminderAssetDto.title?.title.orEmpty(),
        reminderAssetDto.title?.titleBrief.orEmpty(),
        reminderAssetDto.posterUrl
    )

    override fun enableRemoveRemindersButton() {
        binding.btRemoveReminders.isEnabled = true
    }

    override fun disableRemoveRemindersButton() {
        binding.btRemoveReminders.isEnabled = false
    }

    override fun clickedButton(isBackToHome: Boolean?) {
        // Called by the empty state's button; it goes back whatever isBackToHome holds.
        popBackStack()
    }

    override fun onDestroyView() {
        // The toolbar is shared, so its button is hidden before leaving this screen.
        mainUiManager.updateToolbarActionButtonVisibility(false)
        super.onDestroyView()
    }

    /**
     * A themed snackbar with no action; its callback does nothing.
     */
    private fun showMessage(@StringRes message: Int) = CommonUtilities.generateThemedSnackbar(
        requireContext(), requireView(), getString(message), selectedTheme.button_text_color, hasAction = false
    ) {}
}
