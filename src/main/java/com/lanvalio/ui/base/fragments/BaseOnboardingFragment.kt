/*
 * Base for onboarding screens that hides the action bar and bottom bar and disables layout
 * behaviour once the activity is created. The host must implement RoutingListener, which is
 * checked in onAttach.
 */
package com.lanvalio.ui.base.fragments

import android.content.Context
import android.os.Bundle

abstract class BaseOnboardingFragment : BaseFragment() {

    var listener: RoutingListener? = null

    interface RoutingListener {
        fun goToRoot(isFirstLaunch: Boolean? = false)
        /**
         * Has an empty default, so hosts need not implement it.
         */
        fun backToHome() {}
        fun goToLocation()
        fun goToLanding()
        fun goToTerms()
        fun pop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? RoutingListener
            ?: throw RuntimeException("$context must implement ${RoutingListener::class.qualifiedName}")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mainUiManager.updateActionBarVisibility(false)
        mainUiManager.updateBottomBarVisibility(false)
        disableLayoutBehaviour()
    }
}
