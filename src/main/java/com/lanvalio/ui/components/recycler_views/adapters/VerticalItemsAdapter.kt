/*
 * Shows a list of items as top-story cards and reports taps through its own Listener interface.
 * The title colour is chosen by isDarkMode, which is fixed when the adapter is made. update
 * replaces the list and redraws every row. Each bind sets the text, colour, age, play icon and
 * image, and all three click handlers, so a reused card always shows and reports its current item.
 * Unlike the dashboard adapter, the list holds no nulls, and every item type goes to the same
 * clickedItem call.
 */
package com.lanvalio.ui.components.recycler_views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.R
import com.lanvalio.data.models.carousel_items.ArticleItem
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.databinding.TopStoryItemCardLayoutBinding
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.getColor
import com.lanvalio.internal.hide
import com.lanvalio.internal.relativeFromNow
import com.lanvalio.internal.show

/**
 * Rows of a related list's vertical section: image, title and age of each item, in white on the
 * dark screens and black on the light ones. A tap on the row (or a video's play button) opens the
 * item; the more button asks for its actions.
 */
class VerticalItemsAdapter(
    private val listener: Listener,
    private val isDarkMode: Boolean
) : RecyclerView.Adapter<VerticalItemsAdapter.ViewHolder>() {

    /**
     * Holds only non-null entries, so every position binds.
     */
    private var items: List<BaseItem> = emptyList()

    class ViewHolder(val binding: TopStoryItemCardLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps the given list by reference and redraws all rows, with no diffing.
     */
    fun update(items: List<BaseItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TopStoryItemCardLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // The card's own context serves the relative dates and image loading, since this
            // adapter keeps no context.
            val context = root.context
            tvTopStoryDetails.text = item.titles?.localizedTitle ?: item.title
            // isDarkMode never changes for this adapter, so every row gets the same colour.
            // Switching the mode needs a new adapter.
            tvTopStoryDetails.setTextColor(getColor(if (isDarkMode) R.color.colorWhite else R.color.colorBlack))
            // Only videos and articles show an age. Other items get empty text, so a reused card
            // drops its old one.
            tvMinutesAgo.text = when (item) {
                is VideoItem -> item.eventStartDate.relativeFromNow(context)
                is ArticleItem -> item.eventStartDate.relativeFromNow(context)
                else -> ""
            }
            // The play icon is shown only for videos and hidden otherwise, because cards are
            // reused.
            if (item is VideoItem) show(ibPlay) else hide(ibPlay)
            // The image is asked for at the layout-param size, so the card needs fixed sizes for
            // this to be a real pixel size.
            ImageUtilities.loadImageFromUrl(
                context, ivTopStory, item.imageUrl,
                placeHolder = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                width = ivTopStory.layoutParams.width,
                height = ivTopStory.layoutParams.height
            )
            // The row and the play button make the same clickedItem call, whatever the item type.
            mainView.setOnClickListener { listener.clickedItem(item) }
            ibPlay.setOnClickListener { listener.clickedItem(item) }
            ivMore.setOnClickListener { listener.onItemActionButtonClicked(item) }
        }
    }

    /**
     * Both callbacks get the item the card was bound to at the moment of the tap.
     */
    interface Listener {
        fun clickedItem(baseItem: BaseItem)
        fun onItemActionButtonClicked(baseItem: BaseItem)
    }
}
