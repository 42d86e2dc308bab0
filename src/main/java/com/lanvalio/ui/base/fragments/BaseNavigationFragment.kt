/*
 * Base for top-level tab screens: it lets the dashboard defaults run first, then overrides them
 * with tab chrome that shows the logo, search, profile, drawer and bottom bar. It reapplies that
 * chrome whenever the fragment is shown again.
 */
package com.lanvalio.ui.base.fragments

import android.os.Bundle
import com.lanvalio.ui.empty_state.EmptyState

abstract class BaseNavigationFragment : BaseDashboardFragment(), EmptyState.Listener {

    private fun setLayout() {
        enableLayoutBehaviour()
        mainUiManager.updateActionBarVisibility(true)
        mainUiManager.updateBackUpVisibility(false)
        mainUiManager.updateLogoIconVisibility(true)
        mainUiManager.updateSearchIconVisibility(true)
        mainUiManager.updateProfileIconVisibility(true)
        mainUiManager.updateDrawerIconVisibility(true)
        mainUiManager.updateCloseIconVisibility(false)
        mainUiManager.updateBottomBarVisibility(true)
        mainUiManager.setAppBarSeparatorSticky(false)

        // Asking the host to sync the drawer needs listener, which onAttach has already set.
        mainUiManager.setToolbarTitle("") // reset it
        listener.initDrawerSelection()
    }

    open fun themeChanged(isSessionExpired: Boolean? = false) {
        setSelectedTheme(themeManager.selectedTheme)
        manageSubscriptions()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Running after super makes setLayout overwrite the dashboard settings.
        mainUiManager.setAppBarLayoutExpanded(true)
        setLayout()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hidden-then-shown fragment does not rerun onActivityCreated, so the chrome is restored
        // here.
        if (!hidden) {
            setLayout()
        }
    }

    override fun clickedButton(value: Boolean?) {
        super.clickedButton(value)
    }
}
