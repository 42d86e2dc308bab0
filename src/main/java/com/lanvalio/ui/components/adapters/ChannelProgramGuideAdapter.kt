/*
 * Holds the guide's events in a list that update replaces whole before redrawing every card.
 * onBindViewHolder fills a card from its EpgModel and sends the card's menu clicks to the Listener
 * given at construction.
 */
package com.lanvalio.ui.components.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.EpgModel
import com.lanvalio.databinding.ChannelProgramGuideItemLayoutBinding
import com.lanvalio.internal.DateUtilities
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.VideoItemType

/**
 * The selected channel's EPG as event cards: the start time, the event's title and brief, the
 * channel's logo, and the live event marked; each card's menu opens the event's sheet.
 */
class ChannelProgramGuideAdapter(private val listener: Listener) :
    RecyclerView.Adapter<ChannelProgramGuideAdapter.ViewHolder>() {

    interface Listener {
        fun onEpgMenuClicked(item: EpgModel)
    }

    private var items: List<EpgModel> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ChannelProgramGuideItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.binding
        // Localized text is preferred, then plain text, then empty.
        val title = item.titles?.localizedTitle ?: item.title.orEmpty()
        val brief = item.titleBriefs?.localizedTitle ?: item.titleBrief.orEmpty()
        view.tvVodTitle.text = title
        view.tvVodLeague.text = brief
        // The brief is hidden when it is empty or equal to the title; for example, title and brief
        // both "Derby" shows the title only.
        view.tvVodLeague.isVisible = brief.isNotEmpty() && brief != title
        // When startTime is missing or parseApiDate gives null, both time fields stay empty.
        val start = item.startTime?.let { DateUtilities.parseApiDate(it) }?.time
        // The time and its AM/PM marker sit in separate views; for example, 21:05 shows "9:05" and
        // "PM".
        view.tvVodTime.text = start?.let { DateUtilities.getDateWithFormatFromEpoch(it, "h:mm") }.orEmpty()
        view.tvAmPm.text = start?.let { DateUtilities.getDateWithFormatFromEpoch(it, "a") }.orEmpty()
        // Only a state equal to LIVE's value shows the status, the highlight bar and the triangle.
        // Any other state hides all three, so a recycled card does not keep an earlier live
        // marking.
        val isLive = item.state == VideoItemType.LIVE.value
        view.tvVodStatus.text = item.state.orEmpty()
        view.tvVodStatus.isVisible = isLive
        view.viewHighlightedNext.isVisible = isLive
        view.upsideDownTriangularShapeComponent.isVisible = isLive
        view.tvVodTime.setNonGradientDrawerTextColor()
        view.tvAmPm.setNonGradientDrawerTextColor()
        ImageUtilities.loadImageFromUrl(LanvaLioApplication.context, view.ivChannelIcon, item.channelDetailsItemModel?.imageUrl)
        // Set again on every bind, so a recycled card reports the event it now shows.
        view.ibMenu.setOnClickListener { listener.onEpgMenuClicked(item) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(items: List<EpgModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ChannelProgramGuideItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
