package com.lanvalio.ui.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities: knows whether it is in the foreground, so that dialogs (such as
 * RemoteConfigManager's update prompt) are shown only on a visible screen.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * True only between onResume and onPause.
     */
    private var visible = false

    fun isActivityVisible(): Boolean = visible

    override fun onResume() {
        super.onResume()
        visible = true
    }

    override fun onPause() {
        // Cleared before super, so the activity already counts as hidden during its own pause.
        visible = false
        super.onPause()
    }
}
