/*
 * Holds one programme-guide entry's times, display flags and playback state. Half-hour-rounded
 * bounds are computed once at construction, and updateIsCurrentlyPlaying refreshes the playing
 * flag and progress.
 */
package com.lanvalio.ui.components.epg.models

import com.lanvalio.internal.DateUtilities

data class EPGProgram(
    val id: Int = -1,
    var titleBrief: String = "",
    var title: String,
    val description: String = "",
    val startTimeStr: String = "",
    val endTimeStr: String = "",
    var startTime: Long = 0,
    val endTime: Long = 0,
    var shouldShowProgram: Boolean = true,
    var shouldShowNextProgram: Boolean = false,
    var isCurrentlyPlaying: Boolean = false,
    var progress: Int = 0,
    val state: String = "",
    val vodAssetId: Int = -1,
    var hasNotification: Boolean = false,
    val imageUrl: String? = null,
    val channelImageUrl: String? = null,
    var noProgram: Boolean = false,
    var isNextProgram: Boolean = false,
    var isNowPlaying: Boolean = false,
    var malformedProgram: Boolean = false
) {
    var rowPosition: Int? = 0
    /**
     * Computed once from the constructor's startTime, so later changes to startTime leave it
     * unchanged.
     */
    var startRounded: Long = DateUtilities.getRoundedEpochToNearestHalfAnHour(startTime)
    var endRounded: Long = DateUtilities.getRoundedEpochToNearestHalfAnHour(endTime)

    fun updateIsCurrentlyPlaying(currentTimeStamp: Long) {
        // Both bounds are inclusive, so a timestamp equal to endTime still counts as playing.
        isCurrentlyPlaying = endTime >= currentTimeStamp && startTime <= currentTimeStamp
        // Progress is left at its last value when not playing; start 1000, end 3000, now 1500
        // gives 25.
        if (isCurrentlyPlaying) {
            // Elapsed share of the program as a percentage
            progress = (((currentTimeStamp - startTime) * 100) / (endTime - startTime)).toInt()
        }
    }
}
