/*
 * Binds one EPG programme to a fixed-width cell of a horizontally scrolling guide row and keeps
 * its title, time and progress bar in view while the row scrolls. setInfo sizes the cell with
 * getProgramWidthPerHalfHour, fills in text, colours and the progress bar, then registers a
 * one-shot layout listener that calls setProgramName(0). setProgramName shifts the text padding
 * and the bar's x by how far the scroll offset has passed the cell's start pixel. While it runs,
 * preventParentRelayout makes requestLayout mark only this view with forceLayout instead of asking
 * the parents for a new layout.
 */
package com.lanvalio.ui.components.epg.program

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.lanvalio.R
import com.lanvalio.internal.DateUtilities
import com.lanvalio.internal.getProgramWidthPerHalfHour
import com.lanvalio.internal.toPx
import com.lanvalio.internal.getColor
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.ui.components.epg.models.EPGProgram
import com.lanvalio.ui.components.themes.ThemedProgressBar

class EpgProgramView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Width cap for the progress bar: the raw display width from the system Resources, minus a
     * fixed inset passed through toPx, with a larger inset on tablets.
     */
    private val screenWidthTablet =
        Resources.getSystem().displayMetrics.widthPixels - 120.toPx()
    private var screenWidthPhone = Resources.getSystem().displayMetrics.widthPixels - 80.toPx()

    private lateinit var highParentCL: LinearLayout
    private lateinit var verticalSeparator: View
    private lateinit var tvProgramTime: AppCompatTextView
    private lateinit var tvProgramName: AppCompatTextView
    private lateinit var pbProgramProgress: ThemedProgressBar
    private lateinit var containerProgress: LinearLayout

    private var isTablet: Boolean = false
    /**
     * Start and end pixel of this cell along the row, set by setInfo; setProgramName compares the
     * scroll offset against them.
     */
    private var startPosition: Int = 0
    private var endPosition: Int = 0
    private var originalWidth = 0
    /**
     * True only while setProgramName is applying padding and position changes.
     */
    private var preventParentRelayout = false
    private lateinit var currentEpgProgram: EPGProgram
    private var nextEpgProgram: EpgProgramView? = null
    private var programClicked: ((EPGProgram) -> Unit)? = null
    init {
        // Falls back to phone sizing when the lookup yields null.
        isTablet = context?.resources?.getBoolean(R.bool.is_tablet) ?: false
        inflate(context, R.layout.list_item_epg_program_new, this)
        // Caches the inflated children once; setInfo and setProgramName use these references on
        // every call.
        highParentCL = rootView.findViewById(R.id.list_item_epg_program_new)
        verticalSeparator = rootView.findViewById(R.id.verticalSeparator)
        tvProgramTime = rootView.findViewById(R.id.tvProgramTime)
        tvProgramName = rootView.findViewById(R.id.tvProgramName)
        pbProgramProgress = rootView.findViewById(R.id.pbProgramProgress)
        containerProgress = rootView.findViewById(R.id.container_progress)
    }

   private fun getScreenFullWidth(): Int {
       return if (isTablet) {
           screenWidthTablet
       } else {
           screenWidthPhone
       }
   }

    /**
     * Scrolling changes padding and x on each update; with the flag set, forceLayout marks only
     * this view dirty, so the parents don't lay out again for each scroll step.
     */
    override fun requestLayout() {
        if (preventParentRelayout) {
            forceLayout()
        } else {
            super.requestLayout()
        }
    }

    /**
     * A null program leaves currentEpgProgram unset, so a later scroll update on that
     * cell would read an uninitialised lateinit.
     */
    fun setInfo(epgProgram: EPGProgram?, startPosition: Int, endPosition: Int, singleScrollWidth: Int, isLastProgramPhone: Boolean, initialOffsetPhone: Int, onProgramClicked: (EPGProgram) -> Unit) {
        programClicked = onProgramClicked
        this.startPosition = startPosition
        this.endPosition = endPosition

        epgProgram?.let {
            currentEpgProgram = it
        }

        if (epgProgram != null) {
            // The cell width comes from the programme's duration on the half-hour scale; the last
            // phone cell adds initialOffsetPhone on top.
            originalWidth = getProgramWidthPerHalfHour(epgProgram, singleScrollWidth).toInt()
            if (isLastProgramPhone) {
                // the last program on phone is widened by the initial offset
                highParentCL.layoutParams.width = originalWidth + initialOffsetPhone
                verticalSeparator.hide()
            } else {
                highParentCL.layoutParams.width = originalWidth
            }

            val programTime =
                "${DateUtilities.getDateWithFormatFromEpoch(epgProgram.startTime, "hh:mm a")} - ${DateUtilities.getDateWithFormatFromEpoch(epgProgram.endTime, "hh:mm a")}"
            tvProgramTime.text = programTime
            tvProgramName.text = epgProgram.titleBrief

            highParentCL.setBackgroundResource(if (epgProgram.isCurrentlyPlaying) R.drawable.bg_program_selected else R.drawable.bg_program)

            if (epgProgram.noProgram) {
                tvProgramTime.hide()
            } else {
                tvProgramTime.show()
            }

            tvProgramTime.setTextColor(getColor(if (epgProgram.isCurrentlyPlaying) R.color.grey_light_color else R.color.grey_text_color))

            // Replaces the title set above with a placeholder string when the slot has no
            // programme.
            tvProgramName.text =
                if (epgProgram.noProgram) context.getString(R.string.epg_no_program) else epgProgram.titleBrief
            tvProgramName.setTextColor(getColor(if (epgProgram.isCurrentlyPlaying) R.color.colorWhite else R.color.grey_text_color))

            if (epgProgram.isCurrentlyPlaying) {
                pbProgramProgress.show()
                containerProgress.show()
                // Caps the bar at the usable screen width: a programme 1500px wide with a full
                // width of 1000 gets a bar of 1000 minus 20.toPx(); a narrower programme gets a
                // bar as wide as itself.
                if (getProgramWidthPerHalfHour(epgProgram, singleScrollWidth).toInt() > getScreenFullWidth()) {
                    pbProgramProgress.layoutParams.width = getScreenFullWidth() - 20.toPx()
                } else {
                    pbProgramProgress.layoutParams.width = getProgramWidthPerHalfHour(epgProgram, singleScrollWidth).toInt()
                }
                // max is the bar width in pixels, so progress is also in pixels: 40% on a 500px
                // bar gives 200.
                val max: Int =  pbProgramProgress.layoutParams.width
                val progress: Int = epgProgram.progress * pbProgramProgress.layoutParams.width / 100
                pbProgramProgress.max = max
                pbProgramProgress.progress = progress
            } else {
                pbProgramProgress.hide()
                containerProgress.hide()
            }

        } else {
            // A null slot only clears the text; width, background and bar visibility keep whatever
            // state they already had.
            tvProgramTime.text = ""
            tvProgramName.text = ""
        }

        // Runs once after the next layout pass, when tvProgramName has a real width, and then
        // removes itself.
        tvProgramName.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                setProgramName(0)
                tvProgramName.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        highParentCL.setOnClickListener {
            // Clicks on a null slot do nothing.
            epgProgram?.let { onProgramClicked(it) }
        }

    }

    fun setNextProgram(epgProgramView: EpgProgramView?) {
        this.nextEpgProgram = epgProgramView
    }

    /**
     * Keep program name visible when screen is scrolling
     */
    fun setProgramName(offset: Int) {
        // Only cells whose start the offset has reached are adjusted. With startPosition 300 and
        // offset 450, both texts get a left padding of 150, so they begin at the left edge of the
        // viewport.
        if (offset >= startPosition) {
            preventParentRelayout = true
            tvProgramTime.setPadding(offset - startPosition, 0, 0, 0)
            tvProgramName.setPadding(offset - startPosition, 0, 0, 0)
            val bounds = Rect()
            highParentCL.getHitRect(bounds)
            // getLocalVisibleRect overwrites bounds with the visible part of tvProgramName; if any
            // of it is visible, the right padding becomes the hidden width on the right, which
            // keeps the text inside the visible span.
            if (tvProgramName.getLocalVisibleRect(bounds)) {
                tvProgramName.setPadding(
                    offset - startPosition,
                    0,
                    tvProgramName.width - bounds.right,
                    0
                )
            }

            if (pbProgramProgress.visibility == View.VISIBLE) {
                // The bar slides by the same amount as the text.
                pbProgramProgress.x = (offset - startPosition).toFloat()
                if (endPosition - pbProgramProgress.x < getScreenFullWidth()) {
                    // Near the cell's end, progress is recomputed from the remaining pixels:
                    // endPosition 1200, offset 700 and progress 50 give 250.
                    val progress: Int = currentEpgProgram.progress * (endPosition - offset) / 100
                    pbProgramProgress.progress = progress
                }
            }
            // Later layout requests propagate normally again.
            preventParentRelayout = false
        }
    }
}
