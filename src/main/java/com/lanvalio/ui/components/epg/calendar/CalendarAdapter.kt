/*
 * Lists calendar days as a single-choice list. A tap clears the previous selection, marks the
 * tapped day, redraws every row and then reports the day to the registered callback. The click
 * listener is attached once per row when the row is created. It finds its day through the view tag
 * that bindViewHolder writes on each bind, so it acts on the day the row currently shows.
 * Selection is stored in the EPGCalendarDay objects themselves, which the adapter changes in
 * place.
 */
package com.lanvalio.ui.components.epg.calendar

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.R
import com.lanvalio.databinding.ListItemBottomSheetCalendarBinding
import com.lanvalio.internal.DateUtilities
import com.lanvalio.internal.getColor
import com.lanvalio.ui.components.epg.models.EPGCalendarDay

class CalendarAdapter(private val dataSet: List<EPGCalendarDay>) :
    RecyclerView.Adapter<CalendarAdapter.ViewHolder>() {

    private lateinit var listItemBottomSheetCalendarBinding: ListItemBottomSheetCalendarBinding
    private var onCalendarDayClicked: ((EPGCalendarDay) -> Unit)? = null

    override fun getItemCount(): Int = dataSet.size

    /**
     * Moves the selection back to the first day. Only the first selected entry is cleared, so at
     * most one day is expected to be selected at a time. On an empty list nothing is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun resetPosition() {
        dataSet.firstOrNull { it.isSelected }?.isSelected = false
        dataSet.firstOrNull()?.let {
            it.isSelected = true
            notifyDataSetChanged()
        }
    }

    fun setOnCalendarDayClicked(onCalendarDayClicked: (EPGCalendarDay) -> Unit) {
        this.onCalendarDayClicked = onCalendarDayClicked
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bindViewHolder(dataSet[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        listItemBottomSheetCalendarBinding = ListItemBottomSheetCalendarBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_bottom_sheet_calendar, parent, false)
        )

        // Example: with day 0 selected, tapping day 3 clears day 0, selects day 3, rebinds all
        // rows and then invokes the callback with day 3. With no callback registered, only the
        // highlight changes.
        listItemBottomSheetCalendarBinding.root.setOnClickListener {
            dataSet.firstOrNull { it.isSelected }?.isSelected = false
            val epgCalendarDay: EPGCalendarDay = it.tag as EPGCalendarDay
            epgCalendarDay.isSelected = true
            notifyDataSetChanged()

            onCalendarDayClicked?.invoke(epgCalendarDay)
        }

        return ViewHolder(listItemBottomSheetCalendarBinding)
    }

    class ViewHolder(private val view: ListItemBottomSheetCalendarBinding) :
        RecyclerView.ViewHolder(view.root) {
        fun bindViewHolder(epgCalendarDay: EPGCalendarDay) {

            view.tvCalendarDay.text = DateUtilities.getDateWithFormatFromEpoch(
                epgCalendarDay.dayMillis,
                "MMMM dd",
                true,
                view.root.context
            )
            // The text colour is set after the style because applying a text appearance can
            // replace the colour.
            TextViewCompat.setTextAppearance(
                view.tvCalendarDay,
                if (epgCalendarDay.isSelected) R.style.EpgCalendarSelectedTextStyle else R.style.EpgCalendarTextStyle
            )

            if (epgCalendarDay.isSelected) {
                view.tvCalendarDay.setNonGradientDrawerTextColor()
            } else {
                view.tvCalendarDay.setNonGradientDrawerTextColor(getColor(R.color.colorWhite))
            }

            // The tag is how the click listener created in onCreateViewHolder learns which day
            // this row holds.
            view.root.tag = epgCalendarDay
        }
    }
}
