package com.lanvalio.internal

import android.app.Activity
import android.util.TypedValue
import com.lanvalio.LanvaLioApplication

/**
 * Screen and action bar sizes, in pixels.
 */
object DeviceScreen {

    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels

    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    /** The theme's action bar height; 0 when the theme gives none. */
    val actionBarHeight: Int
        get() {
            val value = TypedValue()
            val context = LanvaLioApplication.context
            // Passing true follows theme references; the result is a complex dimension, converted
            // to pixels with the display metrics.
            return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true))
                TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
            else 0
        }
}
