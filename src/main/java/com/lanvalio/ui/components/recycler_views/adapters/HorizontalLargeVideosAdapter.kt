/*
 * Renders a list of carousel items as horizontally scrolling large video cards, each card 85% of
 * the screen width wide. Callers pass a new list through update, which replaces the stored list
 * and redraws every card. onCreateViewHolder inflates and sizes a card. onBindViewHolder hands the
 * card to initListLayout, which chooses which controls to show from the video type and fills in
 * text and images. initListLayout also wires click handlers that pass the item to the Listener.
 * Every bound item must be a VideoItem, because binding casts it with as.
 */
package com.lanvalio.ui.components.recycler_views.adapters

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.databinding.LargeVideoItemCardLayoutBinding
import com.lanvalio.internal.DateUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.VideoItemType
import com.lanvalio.internal.getTimeDiffFromDates
import com.lanvalio.internal.toPx
import com.lanvalio.internal.getColor
import com.lanvalio.internal.getDimen
import com.lanvalio.internal.getDrawable
import com.lanvalio.internal.getString
import com.lanvalio.internal.show
import com.lanvalio.internal.hide
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent
import com.lanvalio.ui.components.themes.ThemedImageButton

/**
 * Adapter to handle large type of videos data
 * which is baseitems and the extended video item with special attributes
 */
class HorizontalLargeVideosAdapter(private val listener: Listener, private val isDark:Boolean = true) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until update is called.
     */
    private var items = listOf<BaseItem>()
    /**
     * Holds only the binding of the most recently created card; each ListItemViewHolder keeps its
     * own view references taken from its binding.
     */
    private lateinit var largeVideoItemCardLayoutBinding: LargeVideoItemCardLayoutBinding
    /**
     * Read once when the adapter is built, from the system display metrics. For example, a 1080 px
     * wide screen gives a cellWidth of (0.85 * 1080).toInt() = 918 px.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    private val cellWidth = (0.85 * screenWidth).toInt()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.large_video_item_card_layout, parent, false)
        // The card is inflated against parent with attachToRoot false, so it gets layout params;
        // only the width is overridden, so the height from the layout is kept.
        val layoutParams = view.layoutParams
        layoutParams.width = cellWidth
        view.layoutParams = layoutParams
        largeVideoItemCardLayoutBinding = LargeVideoItemCardLayoutBinding.bind(view)
        return ListItemViewHolder(largeVideoItemCardLayoutBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ListItemViewHolder.
        initListLayout(viewHolder as ListItemViewHolder, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Handles logic for setting items values to UI
     * @param holder ListItemViewHolder
     * @param position Int value
     */
    private fun initListLayout(holder: ListItemViewHolder, position: Int) {
        // The cast throws if the item at this position is any other BaseItem subtype.
        val item = items[position] as VideoItem
        // Each card gets start and top padding of 20.toPx(), which spaces cards apart. Only the
        // last card also gets end padding, so a gap remains after it when the list is scrolled to
        // the end.
        if (position == items.lastIndex)
            holder.lytMain.setPaddingRelative(
                20.toPx(),
                20.toPx(),
                20.toPx(),
                0
            )
        else
            holder.lytMain.setPaddingRelative(
                20.toPx(),
                20.toPx(),
                0,
                0
            )

        // The triangle shape is drawn in the primary colour on dark adapters and in white
        // otherwise.
        val shapeColor =
            getColor(if (isDark) R.color.colorPrimary else R.color.colorWhite)
        holder.triangularShape.color = shapeColor

        // Holders are recycled, so each branch sets the visibility of all five controls again. A
        // type not listed keeps whatever visibility and icons were left from the card's previous
        // bind.
        when (item.videoType) {
            VideoItemType.FUTURE -> {
                holder.tvVideoTime.hide()
                holder.ibVideoThumbnail.hide()
                holder.ibQuickShare.show()
                holder.ibQuickLikeVideo.hide()
                holder.ibQuickReminder.show()

                // The bell icon shows whether this upcoming video already has a reminder.
                if (item.hasNotification)
                    holder.ibQuickReminder.setImageResource(R.drawable.ic_quick_like_bell_selected)
                else
                    holder.ibQuickReminder.setImageResource(R.drawable.ic_quick_like_bell_unselected)

            }
            VideoItemType.LIVE -> {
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
            }
            VideoItemType.CATCHUP, VideoItemType.PAST -> {
                holder.tvVideoTime.show()
                holder.ibVideoThumbnail.show()
                holder.ibQuickShare.show()
                holder.ibQuickLikeVideo.show()
                holder.ibQuickReminder.hide()

                // setColorFilter(0) clears the gradient tint that tintGradientIconColor may have
                // applied when the holder showed a favourited item before.
                if (item.favorite) {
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
                // The badge shows the gap between the event's start and end dates, formatted by
                // getTimeDiffFromDates.
                val timeDifferenceSeconds =
                    DateUtilities.getDatesDifferences(item.eventStartDate, item.eventEndDate)
                holder.tvVideoTime.text = timeDifferenceSeconds.getTimeDiffFromDates()
                holder.tvVideoTime.background = getDrawable(R.drawable.ic_video_time_rectangle_badge)
            }
            else -> {}
        }

        holder.tvSportsEventName.text = item.title
        holder.tvStoryTeaser.text = item.subTitle

        // The image is requested at the fixed large-carousel dimensions, not at the card width
        // computed above.
        ImageUtilities.loadImageFromUrl(
            context = LanvaLioApplication.context,
            view = holder.ivEvent,
            url = item.imageUrl,
            placeHolder = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
            width = getDimen(R.dimen.large_carousel_item_width).toInt(),
            height = getDimen(R.dimen.large_carousel_item_height).toInt()
        )

        // The channel logo is optional: a null URL hides the logo view, so a recycled card does
        // not keep an earlier item's logo.
        item.channelLogoUrl?.let {
            ImageUtilities.loadImageFromUrl(
                context = LanvaLioApplication.context,
                view = holder.ivChannel,
                url = it,
                placeHolder = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                width = 85.toPx(),
                height = 15.toPx()
            )
            holder.ivChannel.show()
        } ?: holder.ivChannel.hide()


        // Tapping the card and tapping the thumbnail button both report the same item to
        // onItemClicked.
        holder.cardItem.setOnClickListener {
            listener.onItemClicked(
                item
            )
        }
        holder.ibVideoThumbnail.setOnClickListener {
            listener.onItemClicked(
                item
            )
        }
        holder.ibQuickShare.setOnClickListener {
            listener.onShareItemClicked(
                item
            )
        }
        // For a logged-in user, the icon flips at once based on item.favorite as it was at bind
        // time. This handler never changes item.favorite, so tapping again shows the same flip
        // until the list is updated and rebound. The listener is called whether or not the user is
        // logged in.
        holder.ibQuickLikeVideo.setOnClickListener {
            if (FlowUtilities.isUserLoggedIn()) {
                if (item.favorite) {
                    holder.ibQuickLikeVideo.setColorFilter(0)
                    holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_unselected)
                } else {
                    holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_selected)
                    holder.ibQuickLikeVideo.tintGradientIconColor()
                }
            }
            listener.onAddFavoriteClicked(item)
        }
        // Follows the same pattern as the like button, using item.hasNotification: a logged-in
        // user sees the bell toggle at once, and onAddReminderClicked is always called.
        holder.ibQuickReminder.setOnClickListener {
            if (FlowUtilities.isUserLoggedIn()) {
                if (item.hasNotification) {
                    holder.ibQuickReminder.setColorFilter(0)
                    holder.ibQuickReminder.setImageResource(R.drawable.ic_quick_like_bell_unselected)
                } else {
                    holder.ibQuickReminder.setImageResource(R.drawable.ic_quick_like_bell_selected)
                    holder.ibQuickReminder.tintGradientIconColor()
                }
            }

            listener.onAddReminderClicked(item)
        }
    }

    /**
     * Caches the card's child views once, so binding does not look them up again.
     */
    class ListItemViewHolder(itemView: LargeVideoItemCardLayoutBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        val tvVideoTime: AppCompatTextView = itemView.tvVideoTime
        val ivEvent: AppCompatImageView = itemView.ivEvent
        val ibVideoThumbnail: AppCompatImageButton = itemView.ibVideoThumbnail
        val ibQuickLikeVideo: ThemedImageButton = itemView.ibQuickLikeVideo
        val ibQuickReminder: ThemedImageButton = itemView.ibQuickReminder
        val tvSportsEventName: AppCompatTextView = itemView.tvSportsEventName
        val ivChannel: AppCompatImageView = itemView.ivChannel
        val ibQuickShare: AppCompatImageButton = itemView.ibQuickShare
        val tvStoryTeaser: TextView = itemView.tvStoryTeaser
        val cardItem: CardView = itemView.cardItem
        /**
         * lytMain is the card root, the view whose padding initListLayout sets.
         */
        val lytMain: RelativeLayout = itemView.root
        val triangularShape: UpsideDownTriangularShapeComponent =
            itemView.upsideDownTriangularShapeComponent
    }

    /**
     * Keeps the given list by reference and redraws every card, with no per-item change animation.
     */
    fun update(items: List<BaseItem>) {
        this.items = items
        notifyDataSetChanged()
    }


    /**
     * Views click listener methods
     */
    interface Listener {

        fun onAddFavoriteClicked(baseItem: BaseItem)
        fun onAddReminderClicked(baseItem: BaseItem)
        fun onShareItemClicked(baseItem: BaseItem)
        fun onItemClicked(baseItem: BaseItem)

    }
}
