/*
 * Shows a list of dashboard items, which may hold nulls, as top-story cards and sends each card's
 * taps to a DashboardListListener. update swaps in the whole list and redraws every row. Each bind
 * fills one card from the item at its position, writes that position onto the item, and sets the
 * card's click listeners again. This way a reused card always reports the item it now shows.
 */
package com.lanvalio.ui.components.dashboard.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.data.models.carousel_items.ArticleItem
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.databinding.TopStoryItemCardLayoutBinding
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.hide
import com.lanvalio.internal.relativeFromNow
import com.lanvalio.internal.show
import com.lanvalio.ui.components.dashboard.listeners.DashboardListListener

/**
 * Rows of a vertical dashboard section: image, title and age of each item. A tap on an article
 * opens it through articleItemClicked, any other item through topBlockItemClicked; the more button
 * asks for the item's actions through itemActionButtonClicked.
 */
class DashboardVerticalItemsAdapter(
    private val context: Context,
    private val listener: DashboardListListener
) : RecyclerView.Adapter<DashboardVerticalItemsAdapter.ViewHolder>() {

    /**
     * Null entries still count as rows, but onBindViewHolder skips them.
     */
    private var items: List<BaseItem?> = emptyList()

    class ViewHolder(val binding: TopStoryItemCardLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps the given list by reference and redraws all rows, with no diffing.
     */
    fun update(items: List<BaseItem?>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Inflates with the adapter's own context, not the parent's. attachToRoot is false so that
     * RecyclerView adds the card itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TopStoryItemCardLayoutBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position] ?: return
        // Stamps the bound position on the item itself, so the item handed to the listener carries
        // the position of its last bind.
        item.itemPosition = position
        with(holder.binding) {
            tvTopStoryDetails.text = item.titles?.localizedTitle ?: item.title
            // Only videos and articles have an event start date to show as an age. Any other item
            // gets empty text, so a reused card drops its old age.
            tvMinutesAgo.text = when (item) {
                is VideoItem -> item.eventStartDate.relativeFromNow(context)
                is ArticleItem -> item.eventStartDate.relativeFromNow(context)
                else -> ""
            }
            // Hiding the play icon for non-videos matters because cards are reused.
            if (item is VideoItem) show(ibPlay) else hide(ibPlay)
            // The image is asked for at the layout-param size, so the card layout needs fixed
            // sizes. MATCH_PARENT or WRAP_CONTENT would pass negative values.
            ImageUtilities.loadImageFromUrl(
                context, ivTopStory, item.imageUrl,
                placeHolder = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                width = ivTopStory.layoutParams.width,
                height = ivTopStory.layoutParams.height
            )
            // One lambda is shared by the card and the play button, so both taps take the same
            // route. An ArticleItem goes to articleItemClicked, every other type to
            // topBlockItemClicked.
            val open = {
                if (item is ArticleItem) listener.articleItemClicked(item) else listener.topBlockItemClicked(item)
            }
            mainView.setOnClickListener { open() }
            ibPlay.setOnClickListener { open() }
            ivMore.setOnClickListener { listener.itemActionButtonClicked(item) }
        }
    }
}
