package com.lanvalio.ui.base

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvalio.LanvaLioApplication
import com.lanvalio.internal.managers.AnalyticsManager
import com.lanvalio.internal.managers.NavigationManager
import com.lanvalio.ui.main.MainActivity
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Base of the app's bottom sheets: once the view exists it runs initView, then manageEvents; it
 * reaches analytics through the app's DI and navigates through the hosting MainActivity.
 */
abstract class BaseBottomSheet : BottomSheetDialogFragment(), DIAware {

    /**
     * The container comes from the application context, not from the sheet's host.
     */
    override val di: DI by closestDI { LanvaLioApplication.context }

    val analyticsManager: AnalyticsManager by instance()

    /**
     * Valid only while the sheet is attached to a MainActivity. requireActivity throws when there
     * is no activity, and the cast throws for any other host.
     */
    val navigationManager: NavigationManager
        get() = (requireActivity() as MainActivity).navigationManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before manageEvents, so clicks are wired on views that are already filled.
        initView()
        manageEvents()
    }

    /** Fills the sheet's views. */
    open fun initView() {}

    /** Wires the sheet's clicks. */
    open fun manageEvents() {}
}
