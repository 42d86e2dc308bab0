/*
 * Shows the signed-in user's active devices in a list, lets them remove one, and swaps in an
 * empty, register or error state when there is nothing to list. onCreateView stores the binding,
 * and initView and the later steps read it, so it must run first; initView builds the adapter and
 * a detached EmptyState. onActivityCreated creates the view model, observes its two results and
 * either shows the register prompt or requests the device list. A list result goes through
 * setupActiveDeviceDto, which toggles the loader and views; a remove tap from the adapter goes
 * through the view model to removeDeviceObserver, which reloads the list.
 */
package com.lanvalio.ui.devices

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.ActiveDeviceDto
import com.lanvalio.data.models.NavigationModel
import com.lanvalio.databinding.LytActiveDevicesBinding
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.Connectivity
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.Resource
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.debug
import com.lanvalio.internal.getColor
import com.lanvalio.internal.getDrawable
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.ui.base.fragments.BaseContentFragment
import com.lanvalio.ui.components.adapters.ActiveDeviceAdapter
import com.lanvalio.ui.empty_state.EmptyState
import com.lanvalio.ui.login.LoginViewModel
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ActiveDevicesFragment : BaseContentFragment(), ActiveDeviceAdapter.Listener,
    EmptyState.Listener {
    /**
     * The DI container is looked up from the application context, so injected members do not
     * depend on this fragment's host.
     */
    override val di by closestDI { LanvaLioApplication.context }

    private val loginViewModel: LoginViewModel by instance()

    private val viewModelFactory: ActiveDeviceViewModelFactory by instance()
    /**
     * Assigned only in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ActiveDeviceViewModel
    private lateinit var lytActiveDevicesBinding: LytActiveDevicesBinding
    /**
     * Reassigned by showOopsEmptyState, so later attach and detach calls reach whichever instance
     * was created last.
     */
    private lateinit var emptyState: EmptyState
    override val fragmentLayoutResource: Int
        get() = R.layout.lyt_active_devices

    private lateinit var activeDeviceAdapter: ActiveDeviceAdapter

    /**
     * Logs each list result and passes every non-null one to setupActiveDeviceDto.
     */
    private val deviceObserver =
        Observer<Resource<List<ActiveDeviceDto>>> { t ->
            Log.d("ActiveDevicesFragment", "activeDevices: $t")
            t ?: return@Observer
            setupActiveDeviceDto(t)
        }

    private val removeDeviceObserver =
        Observer<Resource<Unit>> { t ->
            Log.d("ActiveDevicesFragment", "removeDeviceObserver: $t")
            t ?: return@Observer
            when (t.state) {
                ResourceState.LOADING -> {
                    showAppLoader()
                }
                ResourceState.SUCCESS -> {
                    hideAppLoader()
                    // After a successful removal the list is fetched again, so deviceObserver then
                    // receives a fresh list for the adapter.
                    viewModel.getActiveDevices()
                    CommonUtilities.generateThemedSnackbar(
                        requireContext(),
                        requireView(),
                        com.lanvalio.internal.getString(R.string.remove_device_message, requireContext()),
                        selectedTheme.button_text_color
                    ) {}
                }

                // An error only hides the loader and shows no message, leaving the list as it was.
                ResourceState.ERROR -> {
                    hideAppLoader()
                }
            }
        }


    override fun initView() {
        super.initView()
        activeDeviceAdapter = ActiveDeviceAdapter(requireContext(), this)
        // The empty-state type is chosen once, from connectivity at this moment: offline gives
        // NoInternet, online gives ActiveDevices.
        emptyState =
            EmptyState(
                if (Connectivity.isConnected(requireContext()))
                    EmptyState.Companion.StateType.ActiveDevices
                else
                    EmptyState.Companion.StateType.NoInternet,
                requireContext(),
                lytActiveDevicesBinding.root,
                this
            )

        // Detached at once so it stays hidden until a later state attaches it.
        emptyState.detach()

        lytActiveDevicesBinding.apply {
            rvActiveDevices.layoutManager = LinearLayoutManager(requireContext())
            rvActiveDevices.adapter = activeDeviceAdapter
            // The stories list reuses the same adapter, so one update call fills both
            // RecyclerViews.
            activeDevicesStoriesLayout.rvFavoriteStories.layoutManager =
                LinearLayoutManager(requireContext())
            activeDevicesStoriesLayout.rvFavoriteStories.adapter = activeDeviceAdapter

        }

        // Both remove buttons start enabled with the theme's button text color.
        enableRemoveButton(true, lytActiveDevicesBinding.btRemoveActiveDevice)
        enableRemoveButton(true, lytActiveDevicesBinding.activeDevicesStoriesLayout.btRemoveFavoriteStories)
        // Both content areas start hidden and are shown only once login state or data is known.
        lytActiveDevicesBinding.lytActiveDevices.hide()
        lytActiveDevicesBinding.activeDevicesStoriesLayout.favoriteStoriesLayout.hide()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The view model is scoped to this fragment and built by the injected factory.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ActiveDeviceViewModel::class.java)
        viewModel.apply {
            // Observing with viewLifecycleOwner ties the observers to the view, so they stop once
            // the view is destroyed.
            getActiveDeviceResult.observe(viewLifecycleOwner, deviceObserver)
            removeActiveDeviceResult.observe(viewLifecycleOwner, removeDeviceObserver)
        }
        mainUiManager.setToolbarTitle(getString(R.string.active_screens_devices))
        // A logged-out user gets the register prompt and no request is sent; a logged-in user
        // triggers the fetch and sees the list area.
        if (FlowUtilities.isUserLoggedIn().not()) {
            showNotLoggedInEmptyState()
            lytActiveDevicesBinding.lytActiveDevices.hide()
            lytActiveDevicesBinding.tvHeader.text =
                CommonUtilities.loadHtmlText(getString(R.string.register_header))
        } else {
            viewModel.getActiveDevices()
            lytActiveDevicesBinding.lytActiveDevices.show()
        }
        // The base class is called only after the view model and observers exist.
        super.onActivityCreated(savedInstanceState)
    }


    /**
     * The layout is inflated without attaching to the container, and its binding is kept for every
     * later view access.
     */
    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = LytActiveDevicesBinding.bind(
        inflater.inflate(fragmentLayoutResource, container, false)
    ).also { lytActiveDevicesBinding = it }.root

    private fun attachEmptyState() {
        emptyState.attach()
    }

    private fun checkFavoritesEmptyState() {
        if (viewModel.activeDevices.isEmpty()) {
            attachEmptyState()
        } else {
            lytActiveDevicesBinding.activeDevicesStoriesLayout.favoriteStoriesLayout.hide()
            detachEmptyState()
        }
    }

    private fun detachEmptyState() {
        emptyState.detach()
    }

    /**
     * Adapter callback for a remove confirmation; the result arrives through removeDeviceObserver.
     */
    override fun removeActiveDeviceDialogButton(item: ActiveDeviceDto) {
        viewModel.removeActiveDevice(item)
    }

    /**
     * Enabled buttons use the theme's text color and disabled ones use the not_now_color resource.
     */
    private fun enableRemoveButton(enable: Boolean, button: Button) {
        button.isEnabled = enable
        if (enable) {
            button.setTextColor(selectedTheme.button_text_color)
        } else {
            button.setTextColor(getColor(R.color.not_now_color))
        }
    }

    private fun setupActiveDeviceDto(activeDevices: Resource<List<ActiveDeviceDto>>) {
        when (activeDevices.state) {
            ResourceState.LOADING -> {
                showAppLoader()
            }

            ResourceState.SUCCESS -> {
                // When data is null nothing changes, so the loader stays visible.
                activeDevices.data?.let {
                    hideAppLoader()

                    // The check reads the view model's activeDevices rather than the received
                    // list; when it is empty, the register prompt is shown in place of the list.
                    if (viewModel.activeDevices.isEmpty()) {
                        showNotLoggedInEmptyState()
                    } else {
                        lytActiveDevicesBinding.layoutNotLoggedIn.hide()
                        detachEmptyState()
                        lytActiveDevicesBinding.lytActiveDevices.show()
                        // The adapter is given the list carried by this result.
                        activeDeviceAdapter.update(it)
                    }

                }
            }

            ResourceState.ERROR -> {
                // On ERROR the register prompt is shown to logged-out users; otherwise a
                // generic error state is shown.
                if (FlowUtilities.isUserLoggedIn().not()) {
                    showNotLoggedInEmptyState()
                } else {
                    showOopsEmptyState()
                }

                // Hide the loader shortly after the empty state has been shown
                Handler(Looper.getMainLooper()).postDelayed({
                    hideAppLoader()
                }, 100)
            }
        }
    }


    private fun showOopsEmptyState() {
        debug("Something went wrong");
        val emptyStateType = EmptyState.Companion.StateType.SomethingWentWrong

        // The old EmptyState is detached before a new one replaces the reference; later detach
        // calls act only on this new one.
        emptyState.detach()
        emptyState = EmptyState(
            emptyStateType,
            requireContext(),
            lytActiveDevicesBinding.root,
            this
        )
        emptyState.attach()
    }

    /**
     * EmptyState button callback: after the base handling, the fragment leaves the back stack.
     */
    override fun clickedButton(isBackToHome: Boolean?) {
        super.clickedButton(isBackToHome)
        popBackStack()
    }


    /**
     * Hides the device list and fills the header, logo, description and login button of the
     * register prompt.
     */
    private fun showNotLoggedInEmptyState() {
        lytActiveDevicesBinding.lytActiveDevices.hide()
        lytActiveDevicesBinding.ivMiniLogo.setImageDrawable(getDrawable(R.drawable.logo))
        lytActiveDevicesBinding.tvHeader.text =
            CommonUtilities.loadHtmlText(getString(R.string.register_header))
        lytActiveDevicesBinding.tvHeader.show()
        lytActiveDevicesBinding.btLogin.refreshButton()
        lytActiveDevicesBinding.tvDescription.text =
            com.lanvalio.internal.getString(R.string.empty_state_active_device_subtitle, requireContext())

        lytActiveDevicesBinding.btLogin.text =
            com.lanvalio.internal.getString(R.string.log_in, requireContext())
        lytActiveDevicesBinding.btLogin.setOnClickListener {
            // The login button opens the landing screen with a NavigationModel built from the
            // settings and landing destination ids.
            val action = AppNavigationDirections.actionGlobalLandingFragment().apply {
                navigationModel =
                    NavigationModel(R.id.settingsFragment, R.id.landingFragment, null, false)
            }
            navigationManager.navigateToScreen(action)
        }


        // The safe call shows this layout only when the binding has it, and does nothing when it
        // is null.
        lytActiveDevicesBinding.layoutNotLoggedIn?.show()

    }
}
