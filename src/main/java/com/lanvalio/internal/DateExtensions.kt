package com.lanvalio.internal

import android.content.Context
import android.text.format.DateUtils
import com.lanvalio.ui.components.epg.models.EPGProgram
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * An API date string to a Date; null when it is not one.
 */
fun String.toApiDate(): Date? = DateUtilities.parseApiDate(this)

/**
 * "5 minutes ago", "in 2 hours" and the like, in the context's language.
 */
@Suppress("UNUSED_PARAMETER")
fun Date.relativeFromNow(context: Context): String =
    DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()

/**
 * A duration in seconds as a clock: "1:30:00", or "45:10" under an hour.
 */
fun getTimeDiffFromDates(diff: Long): String {
    // The sign is dropped, so -5400 and 5400 both give "1:30:00".
    val seconds = Math.abs(diff)
    val hours = seconds / 3600
    val minutes = seconds % 3600 / 60
    val rest = seconds % 60
    // 3725 seconds gives "1:02:05"; 605 seconds gives "10:05".
    return if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, rest)
    else String.format("%02d:%02d", minutes, rest)
}

/**
 * The extension compiles to the same static signature as the top-level function above, so it needs
 * its own JVM name.
 */
@JvmName("getTimeDiffOf")
fun Long.getTimeDiffFromDates(): String = getTimeDiffFromDates(this)

/**
 * A duration in seconds as whole minutes: "90 min".
 */
fun getMinutesDiffFromDates(diff: Long): String = "${TimeUnit.SECONDS.toMinutes(Math.abs(diff))} min"

/**
 * Width of an EPG cell: singleScrollWidth pixels for each half hour between the program's rounded
 * start and end.
 */
fun getProgramWidthPerHalfHour(program: EPGProgram, singleScrollWidth: Int): Float =
    (program.endRounded - program.startRounded).toFloat() / TimeUnit.MINUTES.toMillis(30) * singleScrollWidth
