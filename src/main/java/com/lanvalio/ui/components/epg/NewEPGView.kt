package com.lanvalio.ui.components.epg

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanvalio.R
import com.lanvalio.databinding.NewEpgViewBinding
import com.lanvalio.internal.DateUtilities
import com.lanvalio.ui.components.epg.models.EPGChannel
import com.lanvalio.ui.components.epg.models.EPGProgram
import java.util.concurrent.TimeUnit

/**
 * The programme guide: the day shown (tapping it asks for the calendar), the channels down the
 * side and their programmes in rows along a time line of half hours. Today's rows open at the
 * half hour under way.
 */
class NewEPGView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    interface Listener {
        fun onCalendarClicked()
        fun onChannelClicked(channel: EPGChannel)
        fun onProgramClicked(program: EPGProgram)
    }

    private val binding = NewEpgViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Pixel width of one half-hour column. The same value sizes the time line and the programme
     * rows and sets the opening scroll, so they line up.
     */
    private val singleScrollWidth = resources.getDimensionPixelSize(R.dimen.epg_half_hour_width)

    var listener: Listener? = null

    init {
        binding.tvCalendarDayTablet.setOnClickListener { listener?.onCalendarClicked() }
    }

    /** Shows channels with their programmes for the day from dayStart to dayEnd. */
    fun setData(dayStart: Long, dayEnd: Long, channels: List<EPGChannel>) {
        binding.tvCalendarDayTablet.text =
            DateUtilities.getDateWithFormatFromEpoch(dayStart, "EEEE d MMMM", true, context)
        binding.epgChannels.setChannels(channels) { listener?.onChannelClicked(it) }
        binding.epgRowsView.setRows(dayStart, dayEnd, channels, singleScrollWidth) {
            listener?.onProgramClicked(it)
        }
        val now = DateUtilities.getCurrentMillis()
        // Integer division takes the half hour under way. For example, at 10:47 with dayStart at
        // midnight, 647 minutes / 30 = 21, so the rows open at the 10:30 column. Any other day
        // opens at its start.
        val halfHours = if (now in dayStart until dayEnd) (now - dayStart) / TimeUnit.MINUTES.toMillis(30) else 0
        binding.epgRowsView.scrollToOffset((halfHours * singleScrollWidth).toInt())
    }
}
