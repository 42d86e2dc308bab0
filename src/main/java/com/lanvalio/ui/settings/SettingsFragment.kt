/*
 * Wires the settings rows to navigation actions and to a fragment-scoped SettingsViewModel, which
 * the binding also holds so the layout can call it. initView hides rows that don't apply, then
 * fetches the user, whose stored setting moves the notifications switch. Toggling notifications
 * and clearing history or cache report back through the view model's LiveData, each ending in a
 * themed snackbar. Link rows look their link up again at click time and open it in the in-app
 * browser.
 */
package com.lanvalio.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import com.lanvalio.AppNavigationDirections
import com.lanvalio.LanvaLioApplication
import com.lanvalio.R
import com.lanvalio.data.models.NavigationModel
import com.lanvalio.databinding.SettingsFragmentBinding
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.hide
import com.lanvalio.ui.base.fragments.BaseContentFragment
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * The settings screen (the data-binding SettingsFragmentBinding, whose clear-cache text calls
 * SettingsViewModel.clearCash): profile and reminders, theme, plans, devices, region, language,
 * a signed-in user's push notifications, search history and cache, then the help and legal pages
 * of the tenant's public links, each opened in the in-app browser; a row whose link the server
 * doesn't give is hidden.
 */
class SettingsFragment : BaseContentFragment() {

    /**
     * Kodein resolves this fragment's bindings from the application context.
     */
    override val di: DI by closestDI { LanvaLioApplication.context }

    private val viewModelFactory: SettingsViewModelFactory by instance()
    private lateinit var viewModel: SettingsViewModel
    private lateinit var settingsFragmentBinding: SettingsFragmentBinding

    override val screenName: String
        get() = "settings_screen"

    /** The help and legal rows, their titles and the names of the public links they open. */
    private val linkRows: List<Triple<View, TextView, String>>
        get() = with(settingsFragmentBinding) {
            // Rebuilt from the binding on every read, so it is valid only after onCreateView; the
            // view model's getPublicLink adds the tenant suffix to each name.
            listOf(
                Triple(lytContactUs, tvContactUs, "CONTACT_US"),
                Triple(lytSupportRequest, tvSupportRequest, "SUPPORT_REQUEST"),
                Triple(lytGiveFeedback, tvGiveFeedback, "FEEDBACK"),
                Triple(lytFaq, tvFaq, "FAQ"),
                Triple(lytGeneralTermsAndConditions, tvGeneralTermsAndConditions, "TERMS"),
                Triple(lytSubTermsAndConditions, tvSubTermsAndConditions, "SUBSCRIPTION_TERMS"),
                Triple(lytPrivacy, tvPrivacy, "PRIVACY"),
                Triple(lytAboutUs, tvAboutUs, "ABOUT_US")
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so a newly created settings screen starts with a fresh view
        // model and fetches again.
        viewModel = ViewModelProvider(this, viewModelFactory)[SettingsViewModel::class.java]
        settingsFragmentBinding = SettingsFragmentBinding.inflate(inflater, container, false)
        // Gives the layout the view model, which the clear-cache text's data-bound click uses.
        settingsFragmentBinding.settingsViewModel = viewModel
        return settingsFragmentBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mainUiManager.setToolbarTitle(getString(R.string.settings))
    }

    override fun initView() {
        with(settingsFragmentBinding) {
            if (!FlowUtilities.isUserLoggedIn()) lytPushNotification.hide()
            tvVersion.text = CommonUtilities.getVersion()
        }
        // A row whose link was missing when the view was built stays hidden for the screen's life.
        linkRows.forEach { (row, _, name) -> if (viewModel.getPublicLink(name) == null) row.hide() }
        // For a guest this does nothing, so the switch keeps its state from the layout.
        viewModel.fetchData()
    }

    override fun manageEvents() {
        with(settingsFragmentBinding) {
            clProfile.setOnClickListener { navigationManager.navigateToScreen(profileDirections()) }
            lytReminders.navigatesTo(AppNavigationDirections.actionGlobalRemindersFragment())
            lytChooseYourTheme.navigatesTo(AppNavigationDirections.actionGlobalThemeSelectionFragment())
            lytPlansPayment.navigatesTo(AppNavigationDirections.actionGlobalPlanFragment())
            lytActiveDevices.navigatesTo(AppNavigationDirections.actionGlobalActiveDevicesFragment())
            lytChangeRegion.navigatesTo(AppNavigationDirections.actionGlobalChangeRegionFragment())
            lytChangeLanguage.navigatesTo(AppNavigationDirections.actionGlobalChangeLanguageFragment())
            // The click listener runs after the switch has toggled, so isChecked is already the
            // requested value. Setting isChecked from code doesn't fire it, so the observers below
            // can't loop.
            swNotifications.setOnClickListener { viewModel.updateNotifications(swNotifications.isChecked) }
            // A tap anywhere on the row goes through the switch's own click path.
            lytPushNotification.setOnClickListener { swNotifications.performClick() }
            lytClearSearchHistory.setOnClickListener { viewModel.clearSearchHistory() }
            // Routes to the clear-cache text's data-bound click, so the cache is cleared in one
            // place.
            lytClearCache.setOnClickListener { tvClearCache.performClick() }
        }
        linkRows.forEach { (row, title, name) ->
            row.setOnClickListener {
                // The link is looked up again at click time; if it has gone since initView, the
                // tap does nothing.
                val link = viewModel.getPublicLink(name) ?: return@setOnClickListener
                // Passes the link's title first and the row's visible text second.
                navigationManager.navigateToScreen(
                    AppNavigationDirections.actionGlobalInAppBrowserFragment(link.title, title.text.toString())
                )
            }
        }
    }

    override fun manageSubscriptions() {
        val switch = settingsFragmentBinding.swNotifications
        // Only a successful result with a non-null setting moves the switch; loading, errors and
        // missing settings leave it as the user sees it.
        viewModel.userResult.observe(viewLifecycleOwner) {
            val allowed = it?.data?.userSettings?.notificationPreferences?.allowNotification
            if (it?.state == ResourceState.SUCCESS && allowed != null) switch.isChecked = allowed
        }
        viewModel.notificationsResult.observe(viewLifecycleOwner) {
            when (it?.state) {
                // A success without data keeps the switch as it is.
                ResourceState.SUCCESS -> switch.isChecked = it.data ?: switch.isChecked
                ResourceState.ERROR -> {
                    // The click already flipped the switch, so flipping back restores the previous
                    // value, e.g. turning it on from off and then failing returns it to off.
                    switch.isChecked = !switch.isChecked
                    showMessage(R.string.default_error_message)
                }
                else -> {}
            }
        }
        viewModel.clearSearchHistoryResult.observe(viewLifecycleOwner) {
            when (it?.state) {
                ResourceState.SUCCESS -> showMessage(R.string.cleared_search_history)
                ResourceState.ERROR -> showMessage(R.string.default_error_message)
                else -> {}
            }
        }
        // Clearing the cache has no failure path in the view model, so any emission means done.
        viewModel.clearCacheResult.observe(viewLifecycleOwner) { showMessage(R.string.cleared_cache) }
    }

    /** A guest signs in first and then sees the profile, as a profile deep link does. */
    private fun profileDirections(): NavDirections =
        if (FlowUtilities.isUserLoggedIn()) AppNavigationDirections.actionGlobalProfileFragment()
        else AppNavigationDirections.actionGlobalLandingFragment().apply {
            // Unlike the search screen's guest route, this one names the profile as the
            // destination after landing succeeds.
            navigationModel = NavigationModel(
                source = R.id.settingsFragment,
                destination = R.id.landingFragment,
                navigationAfterDestinationSuccess = AppNavigationDirections.actionGlobalProfileFragment(),
                dismissDestination = true
            )
        }

    /**
     * The directions are built once, when manageEvents runs, and reused on every tap.
     */
    private fun View.navigatesTo(directions: NavDirections) =
        setOnClickListener { navigationManager.navigateToScreen(directions) }

    private fun showMessage(@StringRes message: Int) = CommonUtilities.generateThemedSnackbar(
        requireContext(), requireView(), getString(message), selectedTheme.button_text_color, hasAction = false
    ) {}
}
