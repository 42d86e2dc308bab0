package com.lanvalio.ui.base.fragments

import android.os.Bundle

/**
 * Base of the screens opened from another one (view all, profile's lists, devices, teams and
 * leagues, themes): the back arrow and the app bar with its title, no drawer, logo, search,
 * profile or bottom bar.
 */
abstract class BaseContentFragment : BaseFragment() {

    /**
     * Set before super, whose onActivityCreated runs initView and the rest, so a screen's setup
     * sees the bars already configured.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        enableLayoutBehaviour()
        with(mainUiManager) {
            updateActionBarVisibility(true)
            updateBackUpVisibility(true)
            updateLogoIconVisibility(false)
            updateSearchIconVisibility(false)
            updateProfileIconVisibility(false)
            updateDrawerIconVisibility(false)
            updateCloseIconVisibility(false)
            updateBottomBarVisibility(false)
            // The separator under the app bar stays fixed rather than scrolling.
            setAppBarSeparatorSticky(true)
        }
        super.onActivityCreated(savedInstanceState)
    }
}
