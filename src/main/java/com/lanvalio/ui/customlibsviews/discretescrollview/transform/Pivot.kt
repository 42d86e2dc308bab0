package com.lanvalio.ui.customlibsviews.discretescrollview.transform

import android.view.View

/**
 * The point an item scales about on one axis, as a fraction of the item's width or height.
 */
class Pivot private constructor(private val onX: Boolean, private val fraction: Float) {

    fun setOn(view: View) {
        // Uses the view's size at call time, so before layout the pivot is 0 whatever the
        // fraction.
        if (onX) view.pivotX = view.width * fraction else view.pivotY = view.height * fraction
    }

    /**
     * The fraction runs from 0 (left) to 1 (right).
     */
    enum class X(private val fraction: Float) {
        LEFT(0f), CENTER(0.5f), RIGHT(1f);

        fun create() = Pivot(true, fraction)
    }

    /**
     * The fraction runs from 0 (top) to 1 (bottom).
     */
    enum class Y(private val fraction: Float) {
        TOP(0f), CENTER(0.5f), BOTTOM(1f);

        fun create() = Pivot(false, fraction)
    }
}
