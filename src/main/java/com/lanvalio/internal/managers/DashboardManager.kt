package com.lanvalio.internal.managers

/**
 * Finds the dashboard a bottom-bar tab loads among the stored dashboards.
 */
object DashboardManager {

    /** The details URL of the dashboard under fragmentKey ("fragment_0", "fragment_1"...), or null. */
    fun getDashboardUrlByFragmentIndex(fragmentKey: String): String? =
        RoomManager.dashboardsRepository.getDashboardByFragment(fragmentKey)?.detailsUrl
}
