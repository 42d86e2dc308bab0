/*
 * Shows a bottom sheet listing the next 31 days and passes the day the user taps to a callback set
 * by the caller. The adapter and its days are built on the first onViewCreated and kept for the
 * life of this fragment instance, so the selection survives dismissing and reopening the sheet.
 * resetPosition moves the selection back to the first day. The callback reaches the adapter only
 * when the adapter is built, so setOnCalendarDayClicked must be called before the sheet is first
 * shown.
 */
package com.lanvalio.ui.components.epg.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvalio.R
import com.lanvalio.databinding.BottomSheetCalendarBinding
import com.lanvalio.internal.DateUtilities
import com.lanvalio.ui.components.epg.models.EPGCalendarDay

class CalendarBottomSheet : BottomSheetDialogFragment() {

    private lateinit var bottomSheetCalendarBinding: BottomSheetCalendarBinding
    private var calendarAdapter: CalendarAdapter? = null

    private var onCalendarDayClicked: ((EPGCalendarDay) -> Unit) = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bottomSheetCalendarBinding = BottomSheetCalendarBinding
            .bind(inflater.inflate(R.layout.bottom_sheet_calendar, container, false))
        return bottomSheetCalendarBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The fragment's root sits inside the dialog's bottom sheet container. Expanding that
        // container shows the full list instead of stopping at the peek height.
        val bottomSheetBehavior = BottomSheetBehavior.from<View>(requireView().parent as View)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (calendarAdapter == null) {
            val currentDay: Long = DateUtilities.getCurrentMillis()
            // Milliseconds per day, which is 86,400,000. For example, entry 2 starts 172,800,000
            // ms after the current time.
            val milis = 24 * 60 * 60 * 1000L

            val epgCalendarDays: ArrayList<EPGCalendarDay> = ArrayList()

            // One entry per day for 31 days starting today; today is selected
            repeat(31) {
                epgCalendarDays.add(EPGCalendarDay(milis * it + currentDay, it == 0, it == 0))
            }

            calendarAdapter = CalendarAdapter(epgCalendarDays).apply {
                setOnCalendarDayClicked(onCalendarDayClicked)
            }
        }

        bottomSheetCalendarBinding.rvDays.apply {
            layoutManager = LinearLayoutManager(context)
            // Reattaches the kept adapter to the freshly inflated list on each view creation.
            adapter = calendarAdapter
        }
    }

    fun resetPosition() {
        calendarAdapter?.resetPosition()
    }

    fun setOnCalendarDayClicked(onCalendarDayClicked: (EPGCalendarDay) -> Unit) {
        this.onCalendarDayClicked = onCalendarDayClicked
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Removes this fragment from the manager before showing it. An exception from either step
        // is printed, and in that case the sheet is not shown.
        try {
            val transaction = manager.beginTransaction()
            transaction.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
