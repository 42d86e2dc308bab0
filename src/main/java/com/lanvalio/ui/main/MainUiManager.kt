package com.lanvalio.ui.main

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.appbar.AppBarLayout
import com.lanvalio.R
import com.lanvalio.databinding.ActivityMainBinding
import com.lanvalio.internal.getColor
import com.lanvalio.internal.hide
import com.lanvalio.internal.managers.ThemeManager
import com.lanvalio.internal.show

/**
 * The screens' hold on MainActivity's frame: the toolbar (title, back arrow or drawer icon, logo,
 * search, profile, close and action buttons), the app bar's separator and scrolling, the bottom
 * bar, the drawer and the loader. Each screen sets what it shows when it opens.
 */
class MainUiManager(
    private val binding: ActivityMainBinding,
    private val themeManager: ThemeManager,
    private val onBack: () -> Unit
) {
    /**
     * Held so a tap on the navigation icon can tell a back arrow from the drawer icon.
     */
    private val context = binding.root.context
    private var backVisible = false
    private var drawerIconVisible = false

    init {
        binding.toolbar.setNavigationOnClickListener {
            // Back wins over the drawer when both flags are set. With neither set, a tap does
            // nothing.
            if (backVisible) onBack()
            else if (drawerIconVisible) binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        // The bars take the current theme as soon as the manager exists, before any screen asks.
        refreshAppAndBottomBars()
    }

    fun setToolbarTitle(title: String) {
        binding.toolbarTitle.text = title
    }

    fun setAppBarLayoutExpanded(expanded: Boolean) = binding.appBarLayout.setExpanded(expanded)

    /** Sticky: the app bar and its separator stay put; else they scroll away with the screen. */
    fun setAppBarSeparatorSticky(sticky: Boolean) {
        val params = binding.toolbar.layoutParams as AppBarLayout.LayoutParams
        // Flags 0 pin the toolbar. SCROLL with ENTER_ALWAYS lets it scroll off and come back on
        // any upward scroll.
        params.scrollFlags = if (sticky) 0
        else AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        // Setting the params again makes the toolbar lay itself out with the new flags.
        binding.toolbar.layoutParams = params
    }

    fun updateActionBarVisibility(visible: Boolean) = binding.appBarLayout.visibleIf(visible)

    fun updateBackUpVisibility(visible: Boolean) {
        backVisible = visible
        updateNavigationIcon()
    }

    /** The drawer icon shows on the top-level tabs; elsewhere the drawer stays shut. */
    fun updateDrawerIconVisibility(visible: Boolean) {
        drawerIconVisible = visible
        // LOCKED_CLOSED shuts an open drawer and stops the edge swipe, so the drawer can't open
        // where its icon is hidden.
        binding.drawerLayout.setDrawerLockMode(
            if (visible) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
        updateNavigationIcon()
    }

    fun updateLogoIconVisibility(visible: Boolean) = binding.ivLogo.visibleIf(visible)

    fun updateSearchIconVisibility(visible: Boolean) = binding.ibSearch.visibleIf(visible)

    fun updateProfileIconVisibility(visible: Boolean) = binding.tvProfile.visibleIf(visible)

    fun updateCloseIconVisibility(visible: Boolean) = binding.ibClose.visibleIf(visible)

    fun updateToolbarActionButtonVisibility(visible: Boolean) = binding.tvToolbarAction.visibleIf(visible)

    /** The toolbar's text button (a screen's edit, then select all): what a tap does, and its text. */
    fun setToolbarAction(onClick: () -> Unit) = binding.tvToolbarAction.setOnClickListener { onClick() }

    fun setToolbarActionText(text: String) {
        binding.tvToolbarAction.text = text
    }

    fun updateBottomBarVisibility(visible: Boolean) = binding.bottomHomeBar.visibleIf(visible)

    /** Enabled: the screen sits below the app bar; disabled: it takes the whole frame. */
    fun updateLayoutBehaviour(enabled: Boolean) {
        val params = binding.navHostFragment.layoutParams as CoordinatorLayout.LayoutParams
        // ScrollingViewBehavior places the content below the AppBarLayout and links its scrolling
        // to it. Null lets the content fill the frame under the bar.
        params.behavior = if (enabled) AppBarLayout.ScrollingViewBehavior() else null
        // Setting the params again makes CoordinatorLayout take up the new behavior.
        binding.navHostFragment.layoutParams = params
    }

    fun showAppLoader() = binding.appLoader.show()

    fun hideAppLoader() = binding.appLoader.hide()

    /** Repaints the app bar and the bottom bar in the selected theme. */
    fun refreshAppAndBottomBars() {
        binding.toolbarTitle.updateTheme()
        binding.appBarSeparator.refresh()
        // The first matching state wins, so the checked state must come before the empty array,
        // which matches every item.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        val colors = ColorStateList(
            states,
            intArrayOf(themeManager.selectedTheme.selected_item_color, getColor(R.color.not_selected_item_color))
        )
        binding.bottomHomeBar.itemIconTintList = colors
        binding.bottomHomeBar.itemTextColor = colors
    }

    private fun updateNavigationIcon() {
        // The same order as the click listener: back arrow, then drawer icon, then no icon. Either
        // icon is tinted white.
        binding.toolbar.navigationIcon = when {
            backVisible -> AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material)
            drawerIconVisible -> DrawerArrowDrawable(context)
            else -> null
        }?.apply { setTint(getColor(R.color.colorWhite)) }
    }

    private fun View.visibleIf(visible: Boolean) = if (visible) show() else hide()
}
