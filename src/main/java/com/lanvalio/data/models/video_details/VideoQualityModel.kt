/*
 * Holds one video quality choice: its track index, its name, and a changeable selected flag.
 */
package com.lanvalio.data.models.video_details

/**
 * Because selected is a constructor var, toggling it changes equals and hashCode results.
 */
data class VideoQualityModel(val trackIndex: Int, val name: String, var selected: Boolean)
