/*
 * One selectable language track, identified by its group and track index.
 */
package com.lanvalio.data.models.video_details

data class VideoLanguageModel(val groupIndex: Int, val trackIndex: Int, val name: String, var selected: Boolean)
