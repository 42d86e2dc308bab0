package com.lanvalio.ui.components.epg.rows

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout

import com.lanvalio.R
import com.lanvalio.databinding.EpgRowsViewBinding
import com.lanvalio.databinding.ListItemTimingBinding
import com.lanvalio.databinding.ViewTimelineRowBinding
import com.lanvalio.internal.DateUtilities
import com.lanvalio.ui.components.epg.models.EPGChannel
import com.lanvalio.ui.components.epg.models.EPGProgram
import java.util.concurrent.TimeUnit

/**
 * The EPG's programme rows in one horizontal scroller: a time line of the day's half hours, then
 * one EpgRowView a channel, each half hour singleScrollWidth pixels wide. While it scrolls, the
 * rows keep their programme names in view.
 */
class EpgRowsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = EpgRowsViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val isTablet = resources.getBoolean(R.bool.is_tablet)
    /**
     * Kept so that scrolling can reach every row; cleared together with the views in setRows.
     */
    private val rows = mutableListOf<EpgRowView>()

    init {
        // Every scroll step hands scrollX to each row so it can keep its programme names in view.
        binding.horizontalScroll.setOnScrollChangeListener { _, scrollX, _, _, _ ->
            rows.forEach { it.updateRowVisibleArea(scrollX) }
        }
    }

    /**
     * Lays out the day from dayStart to dayEnd; each channel's programmes are to cover that time.
     * A row is filled before it joins the view tree, where it looks up its own views.
     */
    fun setRows(
        dayStart: Long,
        dayEnd: Long,
        channels: List<EPGChannel>,
        singleScrollWidth: Int,
        onProgramClicked: (EPGProgram) -> Unit
    ) {
        // The previous day's time line and rows go together. Otherwise the scroll listener would
        // go on updating rows that are no longer shown.
        binding.containerRows.removeAllViews()
        rows.clear()
        val inflater = LayoutInflater.from(context)
        val timeline = ViewTimelineRowBinding.inflate(inflater, binding.containerRows, false)
        var time = dayStart
        // One cell per half hour from dayStart up to, but not including, dayEnd. A 24-hour day
        // gives 48 cells. If dayEnd is not after dayStart, the time line is empty.
        while (time < dayEnd) {
            val timing = ListItemTimingBinding.inflate(inflater, timeline.viewTimelineRow, false)
            timing.tvTime.text = DateUtilities.getDateWithFormatFromEpoch(time, "hh:mm a")
            // The cell must be as wide as a programme row's half hour, or the times drift off
            // their columns.
            timing.root.layoutParams.width = singleScrollWidth
            timeline.viewTimelineRow.addView(timing.root)
            time += HALF_HOUR
        }
        binding.containerRows.addView(timeline.root)
        channels.forEach { channel ->
            val row = EpgRowView(context, null)
            row.setRowData(channel.programs, singleScrollWidth, isTablet, 0, onProgramClicked)
            rows += row
            binding.containerRows.addView(row)
        }
    }

    /**
     * Scrolls the rows to offset pixels from the day's start once they are laid out and have
     * placed their names for an unscrolled row.
     */
    fun scrollToOffset(offset: Int) {
        // Waits for layout, then posts. The scroll then runs after the rows have placed their
        // names for an unscrolled row.
        binding.horizontalScroll.doOnLayout { scroll ->
            scroll.post {
                scroll.scrollTo(offset, 0)
                // scrollTo does not report a scroll when scrollX stays the same, as with offset 0.
                // The rows are therefore updated here directly.
                rows.forEach { it.updateRowVisibleArea(scroll.scrollX) }
            }
        }
    }

    private companion object {
        val HALF_HOUR = TimeUnit.MINUTES.toMillis(30)
    }
}
