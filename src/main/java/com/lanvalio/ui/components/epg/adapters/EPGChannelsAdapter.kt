/*
 * Shows the EPG channel list, where each row displays a selection highlight, a lock icon and a
 * channel logo, and passes taps to the callback given to the adapter. onCreateViewHolder inflates
 * a row and hands the callback to its ViewHolder. onBindViewHolder then pushes the channel at that
 * position into the row.
 */
package com.lanvalio.ui.components.epg.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.databinding.ListItemEpgChannelBinding
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.internal.toPx
import com.lanvalio.ui.components.epg.models.EPGChannel

/**
 * listItems can be replaced from outside, but the adapter does not notify itself, so the caller
 * must trigger a refresh after swapping the list.
 */
class EPGChannelsAdapter(var listItems: List<EPGChannel>, private val onChannelClicked: (EPGChannel) -> Unit) :
    RecyclerView.Adapter<EPGChannelsAdapter.ViewHolder>() {

    /**
     * Holds only the binding of the most recently created row; each ViewHolder keeps its own
     * binding.
     */
    private lateinit var listItemEpgChannelBinding: ListItemEpgChannelBinding

    override fun getItemCount(): Int = listItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bindViewHolder(listItems[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        listItemEpgChannelBinding = ListItemEpgChannelBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_epg_channel, parent, false)
        )

        return ViewHolder(listItemEpgChannelBinding, onChannelClicked)
    }

    class ViewHolder(
        private val view: ListItemEpgChannelBinding,
        private val onChannelClicked: (EPGChannel) -> Unit
    ) :
        RecyclerView.ViewHolder(view.root) {

        fun bindViewHolder(epgChannel: EPGChannel) {
            // Both branches are needed because rows are recycled and may still show the state of
            // an earlier channel.
            if (epgChannel.isSelected) {
                view.selectedIndicatorView.show()
                view.selectedBgView.show()
            } else {
                view.selectedIndicatorView.hide()
                view.selectedBgView.hide()
            }

            if (epgChannel.isLocked) {
                view.ivLock.show()
            } else {
                view.ivLock.hide()
            }

            ImageUtilities.loadImageFromUrl(
                LanvaLioApplication.context,
                view.ivChannelLogo,
                epgChannel.channelLogoUrl,
                ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                width = 50.toPx(),
                height = 25.toPx()
            )

            // Set on every bind, so a recycled row reports the channel it shows now rather than
            // the one it was created for.
            view.root.setOnClickListener {
                onChannelClicked(epgChannel)
            }
        }
    }
}
