package com.lanvalio.ui.components.itemDecorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a grid evenly: spacingPx at both edges and between columns, and below each
 * row. A list that is not a grid counts as one column.
 */
class GridSpacingItemDecorator(private val spacingPx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // A view being removed has no adapter position (-1). It is taken as 0 so the modulo never
        // goes negative. The column assumes one span per item.
        val column = parent.getChildAdapterPosition(view).coerceAtLeast(0) % spanCount
        // Example with spacing 12 and 3 columns: lefts are 12, 8, 4 and rights are 4, 8, 12. Every
        // gap is then 12, and each cell gives up 16.
        outRect.left = spacingPx - column * spacingPx / spanCount
        outRect.right = (column + 1) * spacingPx / spanCount
        outRect.bottom = spacingPx
    }
}
