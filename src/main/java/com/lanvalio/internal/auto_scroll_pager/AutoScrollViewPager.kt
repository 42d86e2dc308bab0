package com.lanvalio.internal.auto_scroll_pager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The onboarding slider's pager. Once started it moves on to the next page after each interval,
 * counted afresh whenever a page is selected (by the user too), and stops on the last page.
 */
class AutoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /** The time each page stays; 0 while auto-scroll is off. */
    var interval = 0L
        private set

    private val next = Runnable {
        val count = adapter?.count ?: 0
        // On the last page nothing is selected, so nothing is scheduled and scrolling stops.
        if (currentItem + 1 < count) setCurrentItem(currentItem + 1, true)
    }

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            // Every selection, by the user or the timer, restarts the wait, so each page gets a
            // full interval.
            override fun onPageSelected(position: Int) = schedule()
        })
    }

    fun startAutoScroll(intervalMs: Long) {
        interval = intervalMs
        schedule()
    }

    fun stopAutoScroll() {
        interval = 0
        removeCallbacks(next)
    }

    private fun schedule() {
        // Removing first keeps at most one step pending.
        removeCallbacks(next)
        if (interval > 0) postDelayed(next, interval)
    }

    override fun onDetachedFromWindow() {
        // Without this, a pending step would run on a detached pager.
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}
