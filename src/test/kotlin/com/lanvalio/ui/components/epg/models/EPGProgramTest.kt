/*
 * Checks that EPGProgram rounds its start and end to half hours, and that updateIsCurrentlyPlaying
 * sets isCurrentlyPlaying and progress for times inside the programme, exactly at its end and just
 * past it.
 */
package com.lanvalio.ui.components.epg.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EPGProgramTest {

    /**
     * Thirty minutes in milliseconds, which is the unit of the rounding.
     */
    private val halfHour = 30 * 60 * 1000L

    @Test
    fun playingStateAndProgressFollowTheClockWithInclusiveBounds() {
        // 20:10 to 21:05 (as offsets from a whole hour) rounds to the half hours 20:00 and 21:00.
        val start = 40 * halfHour + 10 * 60_000L
        val end = 42 * halfHour + 5 * 60_000L
        val program = EPGProgram(title = "Match", startTime = start, endTime = end)
        assertEquals(40 * halfHour, program.startRounded)
        assertEquals(42 * halfHour, program.endRounded)

        // The programme lasts 55 minutes, so a quarter of the way in is 13 min 45 s after the
        // start, which gives a progress of 25.
        program.updateIsCurrentlyPlaying(start + (end - start) / 4)
        assertTrue(program.isCurrentlyPlaying)
        assertEquals(25, program.progress)

        // The end time itself still counts as playing, so the upper bound is inclusive.
        program.updateIsCurrentlyPlaying(end)
        assertTrue(program.isCurrentlyPlaying)
        assertEquals(100, program.progress)

        // One millisecond past the end, the programme is no longer playing, but progress stays at
        // 100.
        program.updateIsCurrentlyPlaying(end + 1)
        assertFalse(program.isCurrentlyPlaying)
        assertEquals(100, program.progress)
    }
}
