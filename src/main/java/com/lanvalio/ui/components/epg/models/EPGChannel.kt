package com.lanvalio.ui.components.epg.models

import com.lanvalio.data.models.EpgModel

/**
 * A channel of the EPG guide: its logo and lock in the channel column, its programmes for the
 * shown day in its row (gaps filled with "no programme" cells), and the events behind them for
 * their sheets. isSelected marks the channel the guide was opened on.
 */
data class EPGChannel(
    val id: Int,
    val channelLogoUrl: String?,
    val isLocked: Boolean,
    var isSelected: Boolean = false,
    val programs: List<EPGProgram> = emptyList(),
    val events: List<EpgModel> = emptyList()
)
