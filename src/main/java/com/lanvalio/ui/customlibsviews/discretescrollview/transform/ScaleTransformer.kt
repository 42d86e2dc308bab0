package com.lanvalio.ui.customlibsviews.discretescrollview.transform

import android.view.View
import kotlin.math.abs

/**
 * Scales a DiscreteScrollView's items by their distance from the centre: the centred item at
 * maxScale, an item one place away (or further) at minScale, those between in proportion.
 */
class ScaleTransformer private constructor(
    private val pivotX: Pivot,
    private val pivotY: Pivot,
    private val minScale: Float,
    private val maxScale: Float
) {

    /** [position] is the item's centre's distance from the list's centre, in item widths. */
    fun transformItem(item: View, position: Float) {
        // Pivots are set on every call, since the item's size may have changed since the last one.
        pivotX.setOn(item)
        pivotY.setOn(item)
        // With minScale 0.8 and maxScale 1: position 0 gives 1, ±0.5 gives 0.9, and ±1 or beyond
        // gives 0.8.
        val scale = maxScale - (maxScale - minScale) * abs(position).coerceAtMost(1f)
        item.scaleX = scale
        item.scaleY = scale
    }

    class Builder {
        private var pivotX = Pivot.X.CENTER.create()
        private var pivotY = Pivot.Y.CENTER.create()
        /**
         * Defaults: centred pivots, with items one place away at 80% of the centred item's size.
         */
        private var minScale = 0.8f
        private var maxScale = 1f

        fun setMinScale(scale: Float) = apply { minScale = scale }

        fun setMaxScale(scale: Float) = apply { maxScale = scale }

        fun setPivotX(pivot: Pivot.X) = apply { pivotX = pivot.create() }

        fun setPivotY(pivot: Pivot.Y) = apply { pivotY = pivot.create() }

        fun build() = ScaleTransformer(pivotX, pivotY, minScale, maxScale)
    }
}
