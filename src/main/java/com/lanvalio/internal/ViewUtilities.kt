package com.lanvalio.internal

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object ViewUtilities {

    /**
     * Hides the soft keyboard from whichever view of the activity holds it.
     */
    fun hideKeyboardFrom(activity: Activity) {
        // With nothing focused, a new view has no window token, so nothing is hidden.
        val view = activity.currentFocus ?: View(activity)
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
