package com.lanvalio.ui.components.epg.models

/**
 * A day of the EPG calendar: any moment of that day in epoch milliseconds, whether it is the day
 * picked (only one at a time) and whether it is today.
 */
data class EPGCalendarDay(
    val dayMillis: Long,
    var isSelected: Boolean = false,
    val isToday: Boolean = false
)
