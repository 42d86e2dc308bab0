package com.lanvalio.internal

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Dates as the API sends and expects them (ISO 8601, UTC) and as the screens show them.
 */
object DateUtilities {

    /** The format the app sends dates to the API in. */
    const val API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    /**
     * Tried in order. The zoned forms come first because a zoneless pattern would parse the start
     * of an offset string and ignore its offset.
     */
    private val API_PARSE_FORMATS = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss"
    )

    private val HALF_AN_HOUR = TimeUnit.MINUTES.toMillis(30)

    /**
     * SimpleDateFormat is not thread-safe, so each call builds its own; the UTC zone makes
     * zoneless strings read as UTC.
     */
    private fun apiFormat(pattern: String) =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * An API date string to a Date; null when no known form matches. A string without a zone is
     * taken as UTC.
     */
    fun parseApiDate(value: String): Date? {
        for (pattern in API_PARSE_FORMATS) {
            try {
                return apiFormat(pattern).parse(value) ?: continue
            } catch (e: ParseException) {
                // A string that fails one pattern moves on to the next; the method returns null
                // only after all four fail.
                continue
            }
        }
        return null
    }

    fun formatApiDate(date: Date): String = apiFormat(API_DATE_FORMAT).format(date)

    fun today(): Date = Date()

    fun getCurrentMillis(): Long = System.currentTimeMillis()

    /**
     * field is a Calendar constant such as Calendar.DAY_OF_MONTH; a negative amount moves back in
     * time.
     */
    fun dateByAdding(field: Int, amount: Int, date: Date): Date =
        Calendar.getInstance().apply {
            // Uses the device's time zone, so adding days keeps the local clock time across a
            // daylight-saving change.
            time = date
            add(field, amount)
        }.time

    /**
     * Seconds from start to end; end defaults to now, giving the time elapsed since start.
     */
    fun getDatesDifferences(start: Date, end: Date = today()): Long =
        TimeUnit.MILLISECONDS.toSeconds(end.time - start.time)

    /**
     * An API date as the day it was posted on, such as "Mar 5, 2024"; the text itself when it is
     * not a date.
     */
    fun getPostedOnDate(date: String): String =
        parseApiDate(date)?.let { SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(it) } ?: date

    /**
     * "20:00 - 21:30" from an event's API start and end times; empty when either is missing or
     * not a date.
     */
    fun getEventStartEndTime(start: String?, end: String?): String {
        // If either time is missing or unparseable the result is empty, never half a range.
        val startDate = start?.let { parseApiDate(it) } ?: return ""
        val endDate = end?.let { parseApiDate(it) } ?: return ""
        // Hours and minutes are shown in the device's time zone, the SimpleDateFormat default.
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        return "${format.format(startDate)} - ${format.format(endDate)}"
    }

    /**
     * Formats epoch milliseconds with pattern; with inContextLocale set and a context given, in
     * that context's language, otherwise in the default locale.
     */
    fun getDateWithFormatFromEpoch(
        epoch: Long,
        pattern: String,
        inContextLocale: Boolean = false,
        context: Context? = null
    ): String {
        // The context is read only when inContextLocale is set; without a context the default
        // locale is used either way.
        val locale = context?.takeIf { inContextLocale }?.resources?.configuration?.locales?.get(0)
            ?: Locale.getDefault()
        return SimpleDateFormat(pattern, locale).format(Date(epoch))
    }

    /**
     * Rounds epoch milliseconds to the nearest half hour; a quarter past rounds up.
     */
    fun getRoundedEpochToNearestHalfAnHour(epoch: Long): Long =
        Math.round(epoch.toDouble() / HALF_AN_HOUR) * HALF_AN_HOUR

    fun getFormattedDateNow(): String = formatApiDate(today())

    /**
     * The last second of today, local time, in the API format.
     */
    fun getFormattedEndOfDayDate(): String =
        formatApiDate(Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 0)
        }.time)
}
