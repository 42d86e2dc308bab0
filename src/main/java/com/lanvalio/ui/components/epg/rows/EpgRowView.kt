/*
 * Builds one horizontal row of the guide by placing one EpgProgramView per list entry side by
 * side, and passes scroll offsets on to each of them. setRowData adds up pixel widths so that each
 * cell receives its start and end position along the row. Call updateRowVisibleArea with the
 * current horizontal scroll offset to keep each cell's text in view.
 */
package com.lanvalio.ui.components.epg.rows

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanvalio.R
import com.lanvalio.internal.getProgramWidthPerHalfHour
import com.lanvalio.ui.components.epg.models.EPGProgram
import com.lanvalio.ui.components.epg.program.EpgProgramView

class EpgRowView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Running pixel offset along the row. It is reset in setRowData, so calling it again
     * starts from zero, and epgProgramViews is cleared of the old views.
     */
    private var cumulativeStartPosition = 0
    private val epgProgramViews = mutableListOf<EpgProgramView>()

    init {
        isClickable = false
        isFocusable = false
        inflate(context, R.layout.view_row, this)
    }

    fun setRowData(
        list: List<EPGProgram?>,
        singleScrollWidth: Int,
        isTablet: Boolean,
        initialOffsetPhone: Int,
        onProgramClicked: (EPGProgram) -> Unit
    ) {
       findViewById<LinearLayout>(R.id.view_row).removeAllViews()
        cumulativeStartPosition = 0
        epgProgramViews.clear()
        list.forEachIndexed {index, epgProgram: EPGProgram? ->
            val epgProgramView = EpgProgramView(context, null)

            // Writes the index back into the caller's model object.
            epgProgram?.rowPosition = index
            epgProgramView.tag = epgProgram?.titleBrief
            // A null entry takes zero width, so its start equals its end, but it still gets a
            // view.
            val endPosition = cumulativeStartPosition + (if (epgProgram != null) getProgramWidthPerHalfHour(epgProgram, singleScrollWidth).toInt() else 0)
            // Only the final entry on a phone is widened by initialOffsetPhone.
            val isLastProgram = index == list.size - 1 && !isTablet
            epgProgramView.setInfo(epgProgram, cumulativeStartPosition, endPosition, singleScrollWidth, isLastProgramPhone = isLastProgram, initialOffsetPhone, onProgramClicked)

            cumulativeStartPosition = endPosition

            // Links the previous cell to the new one before the new one is added to the list.
            epgProgramViews.lastOrNull()?.setNextProgram(epgProgramView)
            epgProgramViews.add(epgProgramView)

           findViewById<LinearLayout>(R.id.view_row).addView(epgProgramView)
        }
    }


    fun updateRowVisibleArea(offset: Int) {
        epgProgramViews.forEach { epgProgramView -> epgProgramView.setProgramName(offset) }
    }

    /**
     * Never intercepts, so touches reach the programme cells and their click listeners.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

}
