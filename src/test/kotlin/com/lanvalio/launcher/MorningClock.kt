package com.lanvalio.launcher

import org.junit.rules.ExternalResource
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

/**
 * A test rule: the phone's clock reads nine in the morning (its time zone is chosen so), whatever
 * the hour, so that today's programmes still have events to come; the zone is restored after.
 */
class MorningClock : ExternalResource() {

    /**
     * The zone is captured when the rule is built, before before() changes it.
     */
    private val zone = TimeZone.getDefault()

    override fun before() {
        // At 14:00 UTC, the offset is 9 - 14 = -5, giving "GMT-05:00", where it is 09:00. Offsets
        // range from +9 (at 00 UTC) to -14 (at 23 UTC).
        val offset = 9 - ZonedDateTime.now(ZoneOffset.UTC).hour
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
    }

    override fun after() = TimeZone.setDefault(zone)
}
