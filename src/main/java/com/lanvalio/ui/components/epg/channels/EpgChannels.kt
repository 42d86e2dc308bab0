package com.lanvalio.ui.components.epg.channels

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanvalio.databinding.ViewChannelsBinding
import com.lanvalio.ui.components.epg.adapters.EPGChannelsAdapter
import com.lanvalio.ui.components.epg.models.EPGChannel

/**
 * The EPG's channel column: a logo row per channel, in the order of the programme rows beside it,
 * the selected channel marked. It scrolls with the rows, so the list itself does not.
 */
class EpgChannels(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewChannelsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.epgViewChannels.layoutManager = LinearLayoutManager(context)
        // The outer horizontal and vertical scrolling moves this list along with the programme
        // rows.
        binding.epgViewChannels.isNestedScrollingEnabled = false
    }

    fun setChannels(channels: List<EPGChannel>, onChannelClicked: (EPGChannel) -> Unit) {
        // Each call sets a new adapter, so the whole column is rebuilt.
        binding.epgViewChannels.adapter = EPGChannelsAdapter(channels, onChannelClicked)
    }
}
