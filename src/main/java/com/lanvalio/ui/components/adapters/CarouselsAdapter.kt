/*
 * Lays out and binds large video cards for a horizontal RecyclerView carousel. onCreateViewHolder
 * reads the tablet flag and orientation, inflates a card and sizes it as a fraction of the full
 * screen width, then stores that width in cellWidth; onBindViewHolder reads those fields, so a
 * holder must be created before any bind. Each bind widens and pads the card by its position
 * (first, middle, last). For VOD_ASSET items it then sets badges, buttons, texts and images by
 * video type and routes taps to the Listener. update swaps the list and redraws every row.
 */
package com.lanvalio.ui.components.adapters

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.api.video_details.vod_item.VodAssetCategory
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.databinding.LargeVideoItemCardLayoutBinding
import com.lanvalio.internal.ContentType
import com.lanvalio.internal.DateUtilities
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.ImageUtilities.ImagePlaceholder.IMAGE_HOLDER
import com.lanvalio.internal.VideoItemType
import com.lanvalio.internal.getDimen
import com.lanvalio.internal.getDrawable
import com.lanvalio.internal.getString
import com.lanvalio.internal.getTimeDiffFromDates
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.internal.toPx
import com.lanvalio.internal.managers.CategoriesManager

class CarouselsAdapter(private val listener: Listener) : RecyclerView.Adapter<CarouselsAdapter.ViewHolder>() {

    /**
     * Assigned from the parent on each onCreateViewHolder, so it must not be read before the first
     * holder is created.
     */
    private lateinit var context: Context
    private var items: List< BaseItem> = emptyList()
    /**
     * Comes from the is_tablet boolean resource and chooses both the width fraction and the
     * padding set.
     */
    private var isTablet : Boolean = false
    /**
     * Holds only the binding of the most recently created holder; each creation overwrites it.
     */
    private var largeVideoItemCardLayoutBinding : LargeVideoItemCardLayoutBinding ?= null
    /**
     * Only ever set to true in onCreateViewHolder; nothing in this class sets it back to false.
     */
    private var isLandscape: Boolean = false
    /**
     * Base card width in pixels, computed when a holder is created and used as the starting width
     * on every bind.
     */
    private var cellWidth: Int = 0


    // convert 13dp to pixels -> This is used to set image view height
    private val CHANNEL_HEIGHT_PX= toPx(13)

    override fun getItemCount(): Int = items.size

    /**
     * Gives callers the same Listener passed to the constructor.
     */
    fun getListener() = listener


    //region WIDGETS
    class ViewHolder(view: LargeVideoItemCardLayoutBinding) : RecyclerView.ViewHolder(view.root) {
        /**
         * The binding's views are kept on the holder so each bind reuses them instead of looking
         * them up again.
         */
        val tvVideoTime = view.tvVideoTime
        val ivEvent = view.ivEvent
        val ibVideoThumbnail = view.ibVideoThumbnail
        val ibQuickLikeVideo = view.ibQuickLikeVideo
        val ibQuickReminder = view.ibQuickReminder
        val tvSportsEventName = view.tvSportsEventName
        val ivChannel = view.ivChannel
        val tvCategory = view.tvCategory
        val ibQuickShare = view.ibQuickShare
        val tvStoryTeaser = view.tvStoryTeaser
        val cardItem = view.cardItem
    }
    //endregion

    fun update(items: List< BaseItem>) {
        // The new list replaces the old reference. A full refresh is needed because first and last
        // padding depends on items.lastIndex, so the old last card must be rebound too.
        this.items = items
        notifyDataSetChanged()
    }

    //region OVERRIDE METHODS
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Context and device flags are refreshed on every holder creation, because bind has no
        // other source for them.
        context = parent.context
        isTablet = context.resources.getBoolean(R.bool.is_tablet)
        val orientation = context.resources.configuration
        // Landscape is detected from the current resource configuration at creation time only.
        if (orientation != null && orientation.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.large_video_item_card_layout, parent, false)
        // The card is inflated with the parent but not attached, so it already carries layout
        // params that can be resized below.
        largeVideoItemCardLayoutBinding = LargeVideoItemCardLayoutBinding.bind(view)

        // Calculate and set the card width as a fraction of the screen width
        val dm = Resources.getSystem().displayMetrics
        // Resources.getSystem() gives the metrics of the whole display, not of the parent view.
        // This local shadows the cellWidth field until the result is copied back.
        val cellWidth = dm.widthPixels
        val layoutParams = view.layoutParams

        if(isTablet)
        {
            if(isLandscape){
                // Roughly three and a half cards across in tablet landscape: for example, 2560 px
                // wide times 0.2929 gives 749.8, truncated to 749.
                layoutParams.width = (cellWidth * 0.2929).toInt()
            } else {
                layoutParams.width = (cellWidth * 0.39).toInt()
            }
        }else
        {
            // Phones show most of one card so the next one peeks in: for example, 1080 px times
            // 0.85 gives 918.
            layoutParams.width = (cellWidth * 0.85).toInt()
        }

        // Saved so onBindViewHolder can rebuild the width from the same base each time, instead of
        // adding to a value left from a recycled position.
        this.cellWidth = layoutParams.width
        view.layoutParams = layoutParams

        return ViewHolder(largeVideoItemCardLayoutBinding!!)
    }


    /**
     * Sizes and pads the card by position, then fills it only when the item type is VOD_ASSET; for
     * other types no child view is changed.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Starts from the base width; every branch below then sets its own width and all four
        // paddings, so a recycled holder keeps nothing from its last position.
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = cellWidth
        holder.itemView.layoutParams = layoutParams

        if(isTablet) {
            // The last-item test comes first, so a one-item list gets the last-item layout even
            // though its position is also 0.
            if (position == items.lastIndex) {
                // Last item: extra width and right padding
                val extraWidth = toPx(30)
                val leftPadding = toPx(15)
                val rightPadding = toPx(30)
                // The added width also covers the left padding, so the card's content keeps its
                // base width. For example, 749 plus toPx(30) plus toPx(15).
                layoutParams.width = cellWidth + extraWidth + leftPadding
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(leftPadding, 0, rightPadding, toPx(30))
            } else if (position == 0) {
                // First item: wide left padding, normal right padding
                val leftPadding = toPx(30)
                val extraWidth = toPx(30)
                layoutParams.width = cellWidth + extraWidth
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(leftPadding, 0, 0, toPx(30))
            } else {
                // Middle items: normal widths and padding
                var extraWidth = toPx(15)
                var leftPadding = toPx(15)
                layoutParams.width = cellWidth + extraWidth
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(leftPadding, 0, 0, toPx(30))
            }
        }else
        {
            // Phone layout uses the same first, middle and last scheme with smaller values.
            if (position == items.lastIndex) {
                // Last item: extra width and right padding
                val extraWidth = toPx(20)
                val leftPadding = toPx(15)
                // For example, 918 plus toPx(20) plus toPx(15). The right padding of toPx(20)
                // keeps a gap after the final card.
                layoutParams.width = cellWidth + extraWidth + leftPadding
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(toPx(20), 0, toPx(20), toPx(20))
            } else if (position == 0) {
                // First item: padding on left only
                val leftPadding = toPx(20)
                val extraWidth = toPx(20)
                layoutParams.width = cellWidth + extraWidth
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(leftPadding, 0, 0, toPx(15))
            }else
            {
                // Middle items: normal widths and padding
                var extraWidth = toPx(15)
                layoutParams.width = cellWidth + extraWidth
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(toPx(20), 0, 0, toPx(20))
            }
        }

        // The cast below expects every VOD_ASSET item to be a VideoItem; any other class would
        // throw at bind time.
        val item = items[position]
        when (item.type) {
            ContentType.VOD_ASSET -> {
                val vodItem : VideoItem= item as VideoItem
                when(vodItem.videoType) {
                    // CATCHUP, PAST and NOT_EPG reach this block. The title and thumbnail branch
                    // below is taken for CATCHUP and NOT_EPG. PAST uses the subtitle and hides the thumbnail.
                    VideoItemType.CATCHUP,VideoItemType.PAST,VideoItemType.NOT_EPG ->{
                        holder.tvVideoTime.show()
                        holder.ibQuickShare.show()
                        holder.ibQuickLikeVideo.show()
                        holder.ibQuickReminder.hide()
                        if (vodItem.videoType == VideoItemType.NOT_EPG || vodItem.videoType == VideoItemType.CATCHUP) {
                            holder.ibVideoThumbnail.show()
                            holder.tvSportsEventName.text = vodItem.title
                            holder.tvStoryTeaser.text = vodItem.summaryShort

                        } else {
                            holder.ibVideoThumbnail.hide()
                            holder.tvSportsEventName.text = vodItem.subTitle
                            holder.tvStoryTeaser.text = vodItem.summaryShort ?: ""
                        }
                        // The like icon matches the stored favorite flag. An unselected icon gets
                        // a zero color filter in place of the gradient tint, so a recycled view
                        // loses an earlier tint.
                        if (vodItem.favorite) {
                            holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_selected)
                            holder.ibQuickLikeVideo.tintGradientIconColor()
                        } else {
                            holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_unselected)
                            holder.ibQuickLikeVideo.setColorFilter(0)
                        }

                        holder.tvVideoTime.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getDimen(R.dimen.video_time_font_size)
                        )
                        // The badge shows the time between the event's start and end dates,
                        // formatted by getTimeDiffFromDates.
                        val dates = DateUtilities.getDatesDifferences(vodItem.eventStartDate, vodItem.eventEndDate)
                        holder.tvVideoTime.text = getTimeDiffFromDates(dates)
                        holder.tvVideoTime.background =
                            getDrawable(R.drawable.ic_video_time_rectangle_badge)
                    }
                    // Live items swap the duration badge for a live label and drawable, and they
                    // hide the like and reminder buttons.
                    VideoItemType.LIVE ->{
                        holder.tvVideoTime.show()
                        holder.ibVideoThumbnail.show()
                        holder.ibQuickShare.show()
                        holder.ibQuickLikeVideo.hide()
                        holder.ibQuickReminder.hide()
                        holder.tvVideoTime.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getDimen(R.dimen.live_badge_text_size)
                        )
                        holder.tvVideoTime.text = getString(R.string.live_streaming)
                        holder.tvVideoTime.background = getDrawable(R.drawable.ic_live_badge)
                        holder.tvSportsEventName.text = vodItem.subTitle
                        holder.tvStoryTeaser.text = vodItem.summaryShort ?: ""
                    }
                    // Upcoming items have no time badge and no thumbnail button. Only the reminder
                    // bell is offered, and its state comes from hasNotification.
                    VideoItemType.FUTURE -> {
                        holder.tvVideoTime.hide()
                        holder.ibVideoThumbnail.hide()
                        holder.ibQuickShare.show()
                        holder.ibQuickLikeVideo.hide()
                        holder.ibQuickReminder.show()
                        if (vodItem.hasNotification) {
                            holder.ibQuickReminder.setImageResource(R.drawable.ic_quick_like_bell_selected)
                        } else {
                            holder.ibQuickReminder.setImageResource(R.drawable.ic_quick_like_bell_unselected)
                        }
                        holder.tvSportsEventName.text = vodItem.subTitle
                        holder.tvStoryTeaser.text = vodItem.summaryShort ?: ""

                    }
                   else ->{}
                }

                // The vertical artwork is preferred; imageUrl is used only when the image set or
                // its vertical URL is null.
                val imageUrl = vodItem.imageUrls?.vertical ?:vodItem.imageUrl
                ImageUtilities.loadImageFromUrl(
                    LanvaLioApplication.context,
                    holder.ivEvent,
                    imageUrl,
                    IMAGE_HOLDER,
                    width = getDimen(R.dimen.large_carousel_item_width).toInt(),
                    height = getDimen(R.dimen.large_carousel_item_height).toInt()
                )
                //set default category with category id for the sports manually
                val categoryofChannel =
                    vodItem.vodCategories?.find { (it as VodAssetCategory).parentIds?.contains(CategoriesManager.sportsCategoriesId) == true } as VodAssetCategory?
                holder.tvCategory.text = categoryofChannel?.titles?.localizedTitle ?: categoryofChannel?.title
                   ?: ""

                // hide channel icon for non-EPG items
                if(vodItem.videoType==VideoItemType.NOT_EPG)
                {
                    // For NOT_EPG items the category label is always shown, even when the sports
                    // lookup above left it empty.
                    holder.tvCategory.show()
                    holder.ivChannel.hide()
                }else{
                    // For other types, the channel logo replaces the category label only when a
                    // logo URL exists; otherwise the label is shown.
                    val channelImageUrl = vodItem.imageUrls?.channel_logo
                    if(channelImageUrl!=null) {
                        // The logo view's bounds are zeroed before loading, then the image is
                        // requested with width 0 and a height of CHANNEL_HEIGHT_PX.
                        holder.ivChannel.layout(0, 0, 0, 0)
                        ImageUtilities.loadImageFromUrl(
                            LanvaLioApplication.context,
                            holder.ivChannel,
                            channelImageUrl,
                            IMAGE_HOLDER,
                            width = 0,
                            height = CHANNEL_HEIGHT_PX
                        )
                        holder.ivChannel.show()
                        holder.tvCategory.hide()
                    }
                    else{
                        holder.ivChannel.hide()
                        holder.tvCategory.show()
                    }
                }


                // Add click listeners
                holder.cardItem.setOnClickListener {
                    (listener as Listener).let { listener ->
                        listener.videoItemClicked(vodItem)
                    }
                }
                // The thumbnail button reports the same videoItemClicked event as a tap on the
                // card.
                holder.ibVideoThumbnail.setOnClickListener {
                    (listener as Listener).let { listener ->
                        listener.videoItemClicked(vodItem)
                    }
                }

                // Share passes the BaseItem, not the cast VideoItem, as do the favorite and
                // reminder handlers below.
                holder.ibQuickShare.setOnClickListener {
                    (listener as Listener).let { listener ->
                        listener.shareItemClicked(item)
                    }
                }

                // The icon is switched at once, based on the favorite flag at tap time, before the
                // listener is told. This adapter never changes the flag, so a second tap shows the
                // same switch unless the item is updated elsewhere and rebound.
                holder.ibQuickLikeVideo.setOnClickListener {
                    if (vodItem.favorite) {
                        holder.ibQuickLikeVideo.setColorFilter(0)
                        holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_unselected)

                    } else {
                        holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_selected)
                        holder.ibQuickLikeVideo.tintGradientIconColor()

                    }
                    (listener as Listener).let { listener ->
                        listener.addFavoriteClicked(item)
                    }
                }
                // Works like the like button but reads hasNotification. The flag is not changed
                // here, so the bell shows the stored state again on the next bind.
                holder.ibQuickReminder.setOnClickListener {
                    if (vodItem.hasNotification) {
                        holder.ibQuickReminder.setColorFilter(0)
                        holder.ibQuickReminder.setImageResource(R.drawable.ic_quick_like_bell_unselected)
                    } else {
                        holder.ibQuickReminder.setImageResource(R.drawable.ic_quick_like_bell_selected)
                        holder.ibQuickReminder.tintGradientIconColor()
                    }
                    (listener as Listener).let { listener ->
                        listener.addReminderClicked(item)
                    }
                }
            }
            else -> {}
        }
    }
    /**
     * Callbacks for taps on a card. A full video tap passes the VideoItem; reminder, favorite and
     * share taps pass the item as a BaseItem.
     */
    interface Listener {
        fun videoItemClicked(voditem : VideoItem)
        fun addReminderClicked(item: BaseItem)
        fun addFavoriteClicked(item: BaseItem)
        fun shareItemClicked(item: BaseItem)
    }
    //endregion
}
