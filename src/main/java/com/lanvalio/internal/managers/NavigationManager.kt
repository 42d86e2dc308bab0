package com.lanvalio.internal.managers

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Moves the app's navigation graph to a screen or action; the NavController is fetched on each
 * call, so the manager can be made before the nav host's view exists.
 */
class NavigationManager(private val navController: () -> NavController) {

    fun navigateToScreen(directions: NavDirections) {
        // navigate throws if the current destination can't reach the target, so the caller must be
        // on the right screen.
        navController().navigate(directions)
    }

    fun navigateToAction(@IdRes actionId: Int) {
        navController().navigate(actionId)
    }
}
