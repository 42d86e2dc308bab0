/*
 * Feeds a horizontal RecyclerView strip on the dashboard, picking one of eight card layouts from
 * the content size string and each item's class, content type and video type. setContentSize
 * stores that size, a tag and the DashboardListListener, and update swaps in the list, so
 * setContentSize has to run first; until it does, contentSize is null and every item gets the
 * medium past-video card. onCreateViewHolder reads the tablet flag and the orientation, then
 * recomputes the shared cell widths and medium image height from the screen width, and
 * onBindViewHolder hands those fields to the init method for the holder's type. Each init method
 * sizes and pads the card by its position (first, last or middle), fills text and images through
 * ImageUtilities, and sends clicks to the listener.
 */
package com.lanvalio.ui.components.dashboard.adapters

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.carousel_items.ArticleItem
import com.lanvalio.data.models.carousel_items.BannerItem
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.data.models.carousel_items.ChannelItem
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.internal.ContentType
import com.lanvalio.internal.DateUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.ItemModelType
import com.lanvalio.internal.VideoItemType
import com.lanvalio.internal.getDimen
import com.lanvalio.internal.getDrawable
import com.lanvalio.internal.getString
import com.lanvalio.internal.getTimeDiffFromDates
import com.lanvalio.internal.hide
import com.lanvalio.internal.invisible
import com.lanvalio.internal.show
import com.lanvalio.internal.toPx
import com.lanvalio.internal.managers.CategoriesManager
import com.lanvalio.ui.components.dashboard.listeners.DashboardListListener
import com.lanvalio.ui.components.themes.ThemedImageButton
import com.lanvalio.ui.components.themes.ThemedProgressBar

/**
 * A single adapter instance serves one strip, since contentSize, tag and listener are fields
 * shared by every position rather than per-item values.
 */
class DashboardHorizontalItemsAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder; they only need to be distinct, and any id not listed here falls through to
     * the blank layout in both places.
     */
    companion object {
        private const val SMALL_CHANNEL = 1
        private const val SMALL_LEAGUE = 2
        private const val SMALL_VOD = 8
        private const val MEDIUM_PAST_VIDEO = 3
        private const val MEDIUM_LIVE_VIDEO = 4
        private const val MEDIUM_FUTURE_VIDEO = 5
        private const val LARGE_VIDEO = 6
        private const val LARGE_STORY_EVENT = 7
    }

    /**
     * Replaced as a whole by update; the indexes in this list are the positions the init methods
     * compare with 0 and lastIndex to choose edge padding.
     */
    private var items = listOf<BaseItem>()
    /**
     * Compared with ItemModelType SMALL, MEDIUM and LARGE values in getItemViewType; any other
     * string, or null before setContentSize, selects the medium past-video card.
     */
    private var contentSize: String? = null
    /**
     * Assigned from the parent on every onCreateViewHolder call and read there for the tablet flag
     * and orientation; images are loaded with the application context instead.
     */
    private lateinit var context: Context
    /**
     * Nullable, but every read compares it with true, so null behaves like false (phone layout).
     */
    private var isTablet: Boolean? = false
    /**
     * Only ever assigned true, in onCreateViewHolder; once a landscape parent has been seen, this
     * instance keeps treating later tablet layouts as landscape.
     */
    private var isLandscape: Boolean? = false

    // These values define the width of the items
    private var smallChannelCellWidth = 0
    /**
     * Used for both SMALL_LEAGUE and SMALL_VOD cards.
     */
    private var smallLeagueCellWidth = 0
    /**
     * Shared by the past, live and future medium cards.
     */
    private var mediumCellWidth = 0
    /**
     * Shared by the large video and large story cards.
     */
    private var largeCellWidth = 0

    /**
     * Full display width in pixels from the system resources, read once when the adapter is built;
     * every cell width below is a fraction of it, not of the RecyclerView's own width.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels

    /**
     * Set only through setContentSize; every click handler calls it with a safe call, so taps do
     * nothing while it is null.
     */
    private var listener: DashboardListListener? = null
    /**
     * Compared with "SHOW_FOLLOW_ON_CATEGORY" in initSmallLeagueLayout to decide whether category
     * cards show the follow button.
     */
    private var tag: String? = null
    /**
     * Starts at 150dp in pixels and is overwritten only in the phone branch of onCreateViewHolder,
     * so tablets keep 150dp; for example a 1080px phone gives mediumCellWidth 896 and an image
     * height of 896 * 0.51 = 456.96, truncated to 456.
     */
    private var mediumCellImageHeight = 150.toPx()
    /**
     * Fixed 13dp height passed with width 0 whenever a channel logo is loaded into ivChannel.
     */
    private val channelHeightPx = 13.toPx()


    /**
     * Callback contract with two entry points, one for a follow action and one for a tap, each
     * receiving the tapped BaseItem.
     */
    interface Listener {
        fun onAddFollowingClicked(baseItem: BaseItem)

        fun onItemClicked(baseItem: BaseItem)
    }

    /**
     * Each holder resolves its child views once, at construction; the fields are declared
     * non-null, so every id used must exist in the layout that onCreateViewHolder inflates for
     * that view type.
     */
    class SmallChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivLock: ImageView = itemView.findViewById(R.id.ivLock)
        val ivLiveChannel: ImageView = itemView.findViewById(R.id.ivLiveChannel)
        val cardItem: CardView = itemView.findViewById(R.id.card_item)
    }

    /**
     * ibAddRemove is the follow toggle that initSmallLeagueLayout shows only for category items
     * when the tag allows it.
     */
    class SmallLeagueItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivLeague: ImageView = itemView.findViewById(R.id.ivLeague)
        val ibAddRemove: ThemedImageButton = itemView.findViewById(R.id.ibAddRemove)
        val cardItem: CardView = itemView.findViewById(R.id.card_item)


    }

    /**
     * Used for SMALL items that are VideoItems with contentType "MOVIE".
     */
    class SmallVodItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivLock: ImageView = itemView.findViewById(R.id.ivLock)
        val ivVodImage: ImageView = itemView.findViewById(R.id.ivVodImage)
        val cardItem: CardView = itemView.findViewById(R.id.card_item)

    }

    /**
     * Serves every MEDIUM item that is not a live or future VideoItem, including articles and
     * banners, so its views are shown or hidden per content type during binding.
     */
    class MediumPastVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        val ivEvent: AppCompatImageView = itemView.findViewById(R.id.ivEvent)
        val ibVideoThumbnail: AppCompatImageButton = itemView.findViewById(R.id.ibVideoThumbnail)
        val tvVideoTime: AppCompatTextView = itemView.findViewById(R.id.tvVideoTime)
        val ibQuickShare: AppCompatImageButton = itemView.findViewById(R.id.ibQuickShare)
        val ibQuickLikeVideo: ThemedImageButton = itemView.findViewById(R.id.ibQuickLikeVideo)
        val tvSportsEventName: AppCompatTextView = itemView.findViewById(R.id.tvSportsEventName)
        val tvLeagueName: AppCompatTextView = itemView.findViewById(R.id.tvLeagueName)
        val ivChannel: AppCompatImageView = itemView.findViewById(R.id.ivChannel)
        val cardItem: CardView = itemView.findViewById(R.id.card_item)

    }

    /**
     * progressBarVideo shows how far a live event has run, filled by updateVideoProgressBar.
     */
    class MediumLiveVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvSportsEventName: TextView = itemView.findViewById(R.id.tvSportsEventName)
        val ivChannel: AppCompatImageView = itemView.findViewById(R.id.ivChannel)
        val tvLeagueName: TextView = itemView.findViewById(R.id.tvLeagueName)
        val ibVideoThumbnail: AppCompatImageButton = itemView.findViewById(R.id.ibVideoThumbnail)
        val ibQuickShare: AppCompatImageButton = itemView.findViewById(R.id.ibQuickShare)
        val cardItem: CardView = itemView.findViewById(R.id.card_item)
        val progressBarVideo: ThemedProgressBar = itemView.findViewById(R.id.progressBarVideo)
        val ivEvent: AppCompatImageView = itemView.findViewById(R.id.ivEvent)


    }

    /**
     * ibReminder is looked up by the ibQuickReminder id.
     */
    class MediumFutureVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivEvent: AppCompatImageView = itemView.findViewById(R.id.ivEvent)
        val ibReminder: ThemedImageButton = itemView.findViewById(R.id.ibQuickReminder)
        val ibQuickShare: AppCompatImageButton = itemView.findViewById(R.id.ibQuickShare)
        val tvSportsEventName: TextView = itemView.findViewById(R.id.tvSportsEventName)
        val tvLeagueName: TextView = itemView.findViewById(R.id.tvLeagueName)
        val ivChannel: AppCompatImageView = itemView.findViewById(R.id.ivChannel)
        val cardItem: CardView = itemView.findViewById(R.id.card_item)


    }

    /**
     * Holds the controls for live, past and future videos together; initLargeVideoLayout shows or
     * hides each one by video type.
     */
    class LargeVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvVideoTime: AppCompatTextView = itemView.findViewById(R.id.tvVideoTime)
        val ivEvent: AppCompatImageView = itemView.findViewById(R.id.ivEvent)
        val ibVideoThumbnail: AppCompatImageButton = itemView.findViewById(R.id.ibVideoThumbnail)
        val ibQuickLikeVideo: ThemedImageButton = itemView.findViewById(R.id.ibQuickLikeVideo)
        val ibQuickReminder: ThemedImageButton = itemView.findViewById(R.id.ibQuickReminder)
        val tvSportsEventName: AppCompatTextView = itemView.findViewById(R.id.tvSportsEventName)
        val ivChannel: AppCompatImageView = itemView.findViewById(R.id.ivChannel)
        val ibQuickShare: AppCompatImageButton = itemView.findViewById(R.id.ibQuickShare)
        val tvStoryTeaser: TextView = itemView.findViewById(R.id.tvStoryTeaser)
        val tvCategory: TextView = itemView.findViewById(R.id.tvCategory)
        val cardItem: CardView = itemView.findViewById(R.id.card_item)


    }

    /**
     * Used for every LARGE item that is not a VideoItem; only ArticleItems get their content
     * bound.
     */
    class LargeStoryEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cardItem: CardView = itemView.findViewById(R.id.card_item)
        val ivEvent: AppCompatImageView = itemView.findViewById(R.id.ivEvent)
        val ibQuickLikeStory: ThemedImageButton = itemView.findViewById(R.id.ibQuickLikeStory)
        val tvSportsEventName: AppCompatTextView = itemView.findViewById(R.id.tvSportsEventName)
        val tvLeagueName: AppCompatTextView = itemView.findViewById(R.id.tvLeagueName)
        val tvCompetitionName: AppCompatTextView = itemView.findViewById(R.id.tvCompetitionName)
        val tvStoryTeaser: TextView = itemView.findViewById(R.id.tvStoryTeaser)
        val ibQuickShare: AppCompatImageButton = itemView.findViewById(R.id.ibQuickShare)
    }


    /**
     * Fallback holder for unknown view types; it has no views to bind.
     */
    class BlankItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Only stores state and does not notify the RecyclerView, so view types already on screen keep
     * their old layouts until update or another refresh runs; the tag defaults to an empty string
     * but may be passed as null.
     */
    fun setContentSize(l: DashboardListListener, contentSize: String, tag: String? = "") {
        this.contentSize = contentSize
        this.tag = tag
        listener = l
    }

    /**
     * A full refresh is needed because the last item's padding depends on lastIndex, so when the
     * list grows the former last item must be rebound with middle padding; cell widths are not
     * recomputed here, only when new holders are created.
     */
    fun update(items: List<BaseItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Examples: SMALL with a VideoItem whose contentType is "MOVIE" gives 8. MEDIUM with a LIVE
     * VideoItem gives 4. MEDIUM with a non-video item gives 3. LARGE with a non-video item gives
     * 7.
     */
    override fun getItemViewType(position: Int): Int {
        // Throws if position is outside the list, which RecyclerView avoids as long as
        // getItemCount matches the list set by update.
        val item = items[position]
        return when {
            // SMALL: only ChannelItems get the channel card and only movie VideoItems get the VOD
            // card; everything else, including other VideoItems, falls to the league card.
            contentSize == ItemModelType.SMALL.value -> {
                when {
                    item is ChannelItem -> SMALL_CHANNEL
                    item is VideoItem && item.contentType == "MOVIE" -> SMALL_VOD
                    else -> SMALL_LEAGUE
                }
            }
            // Used as an expression, this when must cover every VideoItemType value, so adding a
            // value to that enum requires a branch here; PAST, NOT_EPG and CATCHUP share the
            // past-video card.
            contentSize == ItemModelType.MEDIUM.value -> {

                if (item is VideoItem) {
                    when (item.videoType) {
                        VideoItemType.FUTURE -> MEDIUM_FUTURE_VIDEO
                        VideoItemType.LIVE -> MEDIUM_LIVE_VIDEO
                        VideoItemType.PAST,
                        VideoItemType.NOT_EPG,
                        VideoItemType.CATCHUP -> MEDIUM_PAST_VIDEO
                    }
                } else MEDIUM_PAST_VIDEO
            }
            // LARGE splits only on class: every VideoItem, whatever its video type, uses the large
            // video card, and initLargeVideoLayout adjusts its controls by type.
            contentSize == ItemModelType.LARGE.value -> {
                when (item) {
                    is VideoItem -> LARGE_VIDEO
                    else -> LARGE_STORY_EVENT
                }
            }
            else -> MEDIUM_PAST_VIDEO
        }
    }




    /**
     * Dispatches on the holder's own view type; each cast holds because onCreateViewHolder builds
     * exactly the holder class matching the same id.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            SMALL_CHANNEL -> initSmallChannelLayout(
                viewHolder as SmallChannelViewHolder,
                position,
                smallChannelCellWidth
            )

            // The VOD card reuses the league width, so small VOD and league cards line up at the
            // same size.
            SMALL_VOD -> initSmallVodLayout(
                viewHolder as SmallVodItemViewHolder,
                position,
                smallLeagueCellWidth
            )
            SMALL_LEAGUE -> initSmallLeagueLayout(
                viewHolder as SmallLeagueItemViewHolder,
                position,
                smallLeagueCellWidth
            )

            // All three medium cards receive the same width and image height computed in
            // onCreateViewHolder.
            MEDIUM_PAST_VIDEO -> initMediumPastVideoLayout(
                viewHolder as MediumPastVideoViewHolder,
                position,
                mediumCellWidth,
                mediumCellImageHeight
            )
            MEDIUM_LIVE_VIDEO -> initMediumLiveVideoLayout(
                viewHolder as MediumLiveVideoViewHolder,
                position,
                mediumCellWidth,
                mediumCellImageHeight
            )

            MEDIUM_FUTURE_VIDEO -> initMediumFuture(
                viewHolder as MediumFutureVideoViewHolder,
                position,
                mediumCellWidth,
                mediumCellImageHeight
            )
            LARGE_VIDEO -> initLargeVideoLayout(
                viewHolder as LargeVideoViewHolder,
                position,
                largeCellWidth
            )

            // Large story cards get the same width field as large video cards.
            LARGE_STORY_EVENT -> {
                initLargeStoryEvent(
                    viewHolder as LargeStoryEventViewHolder,
                position,
                largeCellWidth
            )

            }

            else -> initBlankLayout()
        }
    }

    /**
     * Widths and image height are recomputed on every call, so all holders created for the current
     * screen width, tablet flag and orientation share them; for a 1080px phone the results are
     * channel 307 (1080 * 0.285 = 307.8), league 486, medium 896 and large 918.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Kept in a field, but only the two lines below read it.
        context = parent.context
        isTablet = context.resources.getBoolean(R.bool.is_tablet)
        // Sets isLandscape only on the way into landscape; nothing here sets it back.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true
        }
        // Tablet fractions are smaller because more cards fit across; a 2048px landscape tablet
        // gives channel 180, league 279 and medium and large 599 (2048 * 0.2929 = 599.86), and a
        // 1536px portrait tablet gives 180, 280 and 599.
        if (isTablet == true) {
            if (isLandscape == true) {
                smallChannelCellWidth = (screenWidth * 0.0879).toInt()
                smallLeagueCellWidth = (screenWidth * 0.1367).toInt()
                mediumCellWidth = (screenWidth * 0.2929).toInt()
                largeCellWidth = (screenWidth * 0.2929).toInt()
            } else {
                smallChannelCellWidth = (screenWidth * 0.1172).toInt()
                smallLeagueCellWidth = (screenWidth * 0.1823).toInt()
                mediumCellWidth = (screenWidth * 0.39).toInt()
                largeCellWidth = (screenWidth * 0.39).toInt()
            }
        } else {
            smallChannelCellWidth = (screenWidth * 0.285).toInt()
            smallLeagueCellWidth = (screenWidth * 0.45).toInt()
            mediumCellWidth = (screenWidth * 0.83).toInt()
            // Only phones tie the medium image height to the card width, keeping the image at 51%
            // of the card; tablets keep the 150dp default.
            mediumCellImageHeight = (mediumCellWidth * 0.51).toInt()
            largeCellWidth = (screenWidth * 0.85).toInt()
        }
        // Each layout is inflated against the parent without attaching, so it receives layout
        // params from the RecyclerView, which the init methods then read and change; RecyclerView
        // attaches the view itself.
        return when (viewType) {
            SMALL_CHANNEL -> SmallChannelViewHolder(
                inflater.inflate(
                    R.layout.live_channel_event_card_layout,
                    parent,
                    false
                )
            )
            // The VOD card has its own layout but shares the league width at bind time.
            SMALL_VOD -> SmallVodItemViewHolder(
                inflater.inflate(R.layout.small_vod_card_layout, parent, false))
            SMALL_LEAGUE -> SmallLeagueItemViewHolder(
                inflater.inflate(R.layout.league_card_layout, parent, false))
            MEDIUM_PAST_VIDEO -> MediumPastVideoViewHolder(
                inflater.inflate(
                    R.layout.past_video_event_card_layout,
                    parent,
                    false
                )
            )
            MEDIUM_LIVE_VIDEO -> MediumLiveVideoViewHolder(
                inflater.inflate(
                    R.layout.live_video_event_card_layout,
                    parent,
                    false
                )
            )
            MEDIUM_FUTURE_VIDEO -> MediumFutureVideoViewHolder(
                inflater.inflate(
                    R.layout.future_event_card_layout,
                    parent,
                    false
                )
            )

            LARGE_VIDEO -> LargeVideoViewHolder(
                inflater.inflate(
                    R.layout.large_video_item_card_layout,
                    parent,
                    false
                )
            )
            LARGE_STORY_EVENT -> LargeStoryEventViewHolder(
                inflater.inflate(
                    R.layout.story_event_card_layout,
                    parent,
                    false
                )
            )

            else -> BlankItemViewHolder(inflater.inflate(R.layout.fragment_blank, parent, false))
        }
    }

    /**
     * Sets the width from cellWidth, then every position branch below replaces it with a fixed sum
     * of a 90dp card plus its padding; for example on a phone the first item is 20 + 90 = 110dp
     * with 20dp leading padding, middle items 15 + 90 = 105dp, and the last 20 + 90 + 15 = 125dp
     * with 15dp leading and 20dp trailing padding.
     */
    private fun initSmallChannelLayout(
        holder: SmallChannelViewHolder,
        position: Int,
        cellWidth: Int
    ) {

        // The same params object is modified and set back so the view requests a new layout with
        // the new width.
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = cellWidth
        holder.itemView.layoutParams = layoutParams

        if (isTablet == true) {

            // The last-index test comes before the first-index test, so a one-item list gets the
            // last-item width and padding (15dp leading, 30dp trailing on tablets).
            if (position == items.lastIndex) {
                layoutParams.width = 30.toPx() +90.toPx() + 15.toPx()
                holder.itemView.layoutParams = layoutParams
                // The padding sits inside the item's width, so the gap between cards comes from
                // the leading padding while the visible card keeps 90dp; the bottom padding is
                // 30dp on tablets and 54dp on phones.
                holder.itemView.setPaddingRelative(
                    15.toPx(),
                    0,
                    30.toPx(),
                    30.toPx()
                )
            } else if (position == 0) {
                layoutParams.width = 30.toPx() + 90.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    30.toPx(),
                    0,
                    0,
                    30.toPx()
                )

            } else {
                layoutParams.width = 15.toPx() + 90.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    15.toPx(),
                    0,
                    0,
                    30.toPx()
                )
            }

        } else {

            if (position == items.lastIndex) {
                layoutParams.width = 20.toPx() + 90.toPx() + 15.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    15.toPx(),
                    0,
                    20.toPx(),
                    54.toPx()
                )
            } else if (position == 0) {
                layoutParams.width = 20.toPx() + 90.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    20.toPx(),
                    0,
                    0,
                    54.toPx()
                )
            } else {
                layoutParams.width = 15.toPx() + 90.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    15.toPx(),
                    0,
                    0,
                    54.toPx()
                )
            }
        }


        // getItemViewType only returns SMALL_CHANNEL for ChannelItems, so this cast matches the
        // view type.
        val item = items[position] as ChannelItem
        // Writes the current adapter position onto the item object from the list given to update,
        // so the value follows wherever the item was last bound.
        item.itemPosition = position

        // The lock overlay follows isLocked on every bind, so a recycled holder never keeps the
        // previous item's lock state.
        if (item.isLocked) {
            holder.ivLock.show()
        } else {
            holder.ivLock.hide()
        }


        // The image is requested at the channel dimen size using the application context, not the
        // parent's context.
        ImageUtilities.loadImageFromUrl(
            context = LanvaLioApplication.context,
            placeHolder = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
            view = holder.ivLiveChannel,
            url = item.imageUrl,
            width = getDimen(R.dimen.channel_dashboard_image_width).toInt(),
            height = getDimen(R.dimen.channel_dashboard_image_height).toInt()
        )

        // The tapped item is passed to the listener; the lambda captures this bind's item, so
        // rebinding replaces the listener.
        holder.cardItem.setOnClickListener {
            listener?.channelItemClicked(item)
        }

    }

    /**
     * Tablets replace the width with a fixed 300dp card plus padding (first 330dp, middle 315dp,
     * last 345dp with 30dp trailing padding); phones keep cellWidth, 85% of the screen, and use
     * 20dp leading and 54dp bottom padding at every position.
     */
    private fun initLargeVideoLayout(
        holder: LargeVideoViewHolder,
        position: Int,
        cellWidth: Int
    ) {

        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = cellWidth
        holder.itemView.layoutParams = layoutParams

        if (isTablet == true) {

            if (position == items.lastIndex) {
                layoutParams.width = 30.toPx() + 300.toPx() + 15.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    15.toPx(),
                    0,
                    30.toPx(),
                    30.toPx()
                )
            } else if (position == 0) {
                layoutParams.width = 30.toPx() + 300.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    30.toPx(),
                    0,
                    0,
                    30.toPx()
                )

            } else {
                layoutParams.width = 15.toPx() + 300.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    15.toPx(),
                    0,
                    0,
                    30.toPx()
                )
            }

        } else {

            // On phones the three position branches set identical padding, so position changes
            // nothing here for large video cards.
            if (position == items.lastIndex) {
                holder.itemView.setPaddingRelative(
                    20.toPx(),
                    0,
                    0,
                    54.toPx()
                )
            } else if (position == 0) {
                holder.itemView.setPaddingRelative(
                    20.toPx(),
                    0,
                    0,
                    54.toPx()
                )


            } else {
                holder.itemView.setPaddingRelative(
                    20.toPx(),
                    0,
                    0,
                    54.toPx()
                )
            }
        }


        val item = items[position]
        item.itemPosition = position

        // Only VOD_ASSET items get content; any other type receives just the width and padding
        // above, with no text, image or click listener set.
        if (item.type == ContentType.VOD_ASSET) {

            // The cast checks the class and smart-casts item to VideoItem for the rest of this
            // block; a VOD_ASSET item of another class would throw ClassCastException here.
            item as VideoItem

            // A statement-level when: it sets which controls are visible for live, past-like and
            // future videos.
            when (item.videoType) {

                // Live cards use the badge slot for a live label with its own text size and
                // background instead of a duration, and hide like and reminder.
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

                    holder.tvSportsEventName.text = item.subTitle


                }

                // Past, catch-up and non-EPG videos show like and share and a duration badge; only
                // NOT_EPG and CATCHUP also show the play button over the thumbnail.
                VideoItemType.NOT_EPG, VideoItemType.CATCHUP, VideoItemType.PAST -> {
                    holder.tvVideoTime.show()
                    holder.ibQuickShare.show()
                    holder.ibQuickLikeVideo.show()
                    holder.ibQuickReminder.hide()

                    if (item.videoType == VideoItemType.NOT_EPG || item.videoType == VideoItemType.CATCHUP)
                        holder.ibVideoThumbnail.show() else
                        holder.ibVideoThumbnail.hide()
                    // The icon always reflects item.favorite at bind time, replacing whatever a
                    // recycled holder showed before.
                    if (item.favorite) {
                        holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_selected)
                        holder.ibQuickLikeVideo.tintGradientIconColor()
                    } else {
                        holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_unselected)
                        holder.ibQuickLikeVideo.setColorFilter(Color.TRANSPARENT)
                    }
                    holder.tvVideoTime.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getDimen(R.dimen.video_time_font_size)
                    )
                    // The badge shows the event's length from start to end, formatted by
                    // getTimeDiffFromDates, not time remaining.
                    val date = DateUtilities.getDatesDifferences(item.eventStartDate, item.eventEndDate)
                    holder.tvVideoTime.text =  getTimeDiffFromDates(date)
                    holder.tvVideoTime.background =
                        getDrawable(R.drawable.ic_video_time_rectangle_badge)
                    // Prefers the localized title and falls back to the plain title.
                    holder.tvSportsEventName.text = item.titles?.localizedTitle ?: item.title
                }
                // Future events show only share and reminder; the reminder icon follows
                // hasNotification.
                VideoItemType.FUTURE -> {

                    holder.tvVideoTime.hide()
                    holder.ibVideoThumbnail.hide()
                    holder.ibQuickShare.show()
                    holder.ibQuickLikeVideo.hide()
                    holder.ibQuickReminder.show()
                    holder.tvSportsEventName.text = item.subTitle

                    if (item.hasNotification) {
                        holder.ibQuickReminder.setImageResource(R.drawable.ic_quick_like_bell_selected)
                        holder.ibQuickReminder.tintGradientIconColor()
                    } else {
                        holder.ibQuickReminder.setImageResource(R.drawable.ic_quick_like_bell_unselected)
                        holder.ibQuickReminder.setColorFilter(Color.TRANSPARENT)
                    }
                }
            }

            // An empty string is set when there is no short summary, so a recycled holder does not
            // keep old teaser text.
            holder.tvStoryTeaser.text = item.summaryShort ?: ""

            // Prefers the vertical artwork for this portrait-sized card and falls back to the
            // generic imageUrl.
            ImageUtilities.loadImageFromUrl(
                context = LanvaLioApplication.context,
                placeHolder = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                view = holder.ivEvent,
                url = item.imageUrls?.vertical ?: item.imageUrl,
                width = getDimen(R.dimen.large_carousel_item_width).toInt(),
                height =  getDimen(R.dimen.large_carousel_item_height).toInt()
            )
            // Takes the first category whose parentIds include the sports category id; the == true
            // comparison treats a null parentIds list as no match.
            val category = item.vodCategories?.find { vodCategory ->
                vodCategory.parentIds?.contains(CategoriesManager.sportsCategoriesId) == true
            }
            // Falls back from localized title to plain title to an empty string, so a missing
            // category clears the text.
            holder.tvCategory.text = category?.titles?.localizedTitle ?: category?.title ?: ""

            // NOT_EPG videos always show the category text in place of a channel logo; other types
            // show the logo when one exists and the category text otherwise.
            if (item.videoType == VideoItemType.NOT_EPG) {
                holder.tvCategory.show()
                holder.ivChannel.hide()
            } else {
                item.imageUrls?.channel_logo?.let {
                    // Sets the recycled logo view's bounds to zero before the new logo is loaded
                    // into it.
                    holder.ivChannel.layout(0, 0, 0, 0)

                    ImageUtilities.loadImageFromUrl(
                        context = LanvaLioApplication.context,
                        placeHolder = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                        view = holder.ivChannel,
                        url = it,
                        width = 0,
                        height = channelHeightPx
                    )
                    holder.ivChannel.show()
                    holder.tvCategory.hide()
                } ?: run {
                    holder.ivChannel.hide()
                    holder.tvCategory.show()
                }
            }

            // Both the card and the play button open the same video through the listener.
            holder.cardItem.setOnClickListener {
                listener?.videoItemClicked(item)
            }
            holder.ibVideoThumbnail.setOnClickListener {
                listener?.videoItemClicked(item)
            }
            holder.ibQuickShare.setOnClickListener {
                listener?.shareItemClicked(item)
            }
            // When the user is logged in, the icon is flipped immediately from item.favorite; the
            // item itself is not changed here, and the listener is called whether or not the user
            // is logged in, so it decides what happens next.
            holder.ibQuickLikeVideo.setOnClickListener {
                if (FlowUtilities.isUserLoggedIn()) {
                    if (item.favorite) {
                        holder.ibQuickLikeVideo.setColorFilter(Color.TRANSPARENT)
                        holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_unselected)
                    } else {
                        holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_selected)
                        holder.ibQuickLikeVideo.tintGradientIconColor()
                    }
                }
                listener?.addFavoriteClicked(item)
            }

            // Same pattern as the like button, driven by hasNotification and reported through
            // addReminderClicked.
            holder.ibQuickReminder.setOnClickListener {
                if (FlowUtilities.isUserLoggedIn()) {
                    if (item.hasNotification) {
                        holder.ibQuickReminder.setColorFilter(Color.TRANSPARENT)
                        holder.ibQuickReminder.setImageResource(R.drawable.ic_quick_like_bell_unselected)
                    } else {
                        holder.ibQuickReminder.setImageResource(R.drawable.ic_quick_like_bell_selected)
                        holder.ibQuickReminder.tintGradientIconColor()
                    }
                }
                listener?.addReminderClicked(item)
            }
        }
    }

    /**
     * Uses the same tablet widths and phone padding as the large video card; only ArticleItems get
     * content, other items get just the size and padding.
     */
    private fun initLargeStoryEvent(
        holder: LargeStoryEventViewHolder,
        position: Int,
        cellWidth: Int
    ) {
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = cellWidth
        holder.itemView.layoutParams = layoutParams

        if (isTablet == true) {

            if (position == items.lastIndex) {
                layoutParams.width = 30.toPx() + 300.toPx() + 15.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    15.toPx(),
                    0,
                    30.toPx(),
                    30.toPx()
                )
            } else if (position == 0) {
                layoutParams.width = 30.toPx() + 300.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    30.toPx(),
                    0,
                    0,
                    30.toPx()
                )

            } else {
                layoutParams.width = 15.toPx() + 300.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    15.toPx(),
                    0,
                    0,
                    30.toPx()
                )
            }

        } else {

            if (position == items.lastIndex) {
                holder.itemView.setPaddingRelative(
                    20.toPx(),
                    0,
                    0,
                    54.toPx()
                )
            } else if (position == 0) {
                holder.itemView.setPaddingRelative(
                    20.toPx(),
                    0,
                    0,
                    54.toPx()
                )


            } else {
                holder.itemView.setPaddingRelative(
                    20.toPx(),
                    0,
                    0,
                    54.toPx()
                )
            }
        }


        val item = items[position]
        item.itemPosition = position
        if (item is ArticleItem) {

            // Same sports-category lookup as the video cards; the result fills the league line
            // below.
            val category = item.vodCategories?.find { vodCategory ->
                vodCategory.parentIds?.contains(CategoriesManager.sportsCategoriesId) == true
            }
            // Like state is reset from item.favorite on every bind so recycled holders show the
            // current value.
            if (item.favorite) {
                holder.ibQuickLikeStory.setImageResource(R.drawable.ic_quick_like_video_selected)
                holder.ibQuickLikeStory.tintGradientIconColor()
            } else {
                holder.ibQuickLikeStory.setImageResource(R.drawable.ic_quick_like_video_unselected)
                holder.ibQuickLikeStory.setColorFilter(Color.TRANSPARENT)
            }


            // Articles use imageUrl at the large header dimen size, not the vertical artwork used
            // by large video cards.
            ImageUtilities.loadImageFromUrl(
                context = LanvaLioApplication.context,
                placeHolder = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                view = holder.ivEvent,
                url = item.imageUrl,
                width = getDimen(R.dimen.large_video_item_header_section_width).toInt(),
                height = getDimen(R.dimen.large_video_item_header_section_height).toInt()
            )
            holder.tvSportsEventName.text = item.title
            holder.tvStoryTeaser.text = item.summaryShort
            // The category goes into the league line, and the competition line is cleared on every
            // bind.
            holder.tvLeagueName.text = category?.titles?.localizedTitle ?: category?.title ?: ""
            holder.tvCompetitionName.text = ""


            holder.cardItem.setOnClickListener {
                listener?.articleItemClicked(item)
            }

            // Flips the icon only for a logged-in user, based on item.favorite, and always reports
            // the tap through addFavoriteClicked.
            holder.ibQuickLikeStory.setOnClickListener {
                if (FlowUtilities.isUserLoggedIn()) {
                    if (item.favorite) {
                        holder.ibQuickLikeStory.setColorFilter(Color.TRANSPARENT)
                        holder.ibQuickLikeStory.setImageResource(R.drawable.ic_quick_like_video_unselected)

                    } else {
                        holder.ibQuickLikeStory.setImageResource(R.drawable.ic_quick_like_video_selected)
                        holder.ibQuickLikeStory.tintGradientIconColor()
                    }
                }
                listener?.addFavoriteClicked(item)
            }

            holder.ibQuickShare.setOnClickListener {
                listener?.shareItemClicked(item)
            }
        }
    }

    /**
     * Receives every MEDIUM item that is not a live or future VideoItem, so it branches on content
     * type: VOD assets, articles and banners each get their own control set, and any other type
     * gets only size, padding and the image.
     */
    private fun initMediumPastVideoLayout(
        holder: MediumPastVideoViewHolder,
        position: Int,
        cellWidth: Int,
        imageHeight: Int
    ) {
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = cellWidth
        holder.itemView.layoutParams = layoutParams

        if (isTablet == true) {

            if (position == items.lastIndex) {
                layoutParams.width = 30.toPx() + 300.toPx() + 15.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    15.toPx(),
                    0,
                    30.toPx(),
                    30.toPx()
                )
            } else if (position == 0) {
                layoutParams.width = 30.toPx() + 300.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    30.toPx(),
                    0,
                    0,
                    30.toPx()
                )

            } else {
                layoutParams.width = 15.toPx() + 300.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    15.toPx(),
                    0,
                    0,
                    30.toPx()
                )
            }

        } else {

            if (position == items.lastIndex) {

                holder.itemView.setPaddingRelative(
                    20.toPx(),
                    0,
                    0,
                    54.toPx()
                )
            } else if (position == 0) {
                holder.itemView.setPaddingRelative(
                    20.toPx(),
                    0,
                    0,
                    54.toPx()
                )
            } else {
                holder.itemView.setPaddingRelative(
                    20.toPx(),
                    0,
                    0,
                    54.toPx()
                )
            }
        }


        val item = items[position]
        item.itemPosition = position

        // The image height comes from onCreateViewHolder (51% of the card width on phones, 150dp
        // on tablets); requestLayout makes the changed height take effect.
        holder.ivEvent.layoutParams.height = imageHeight
        holder.ivEvent.requestLayout()

        // The main image is loaded before the type switch, so banners and unknown types still get
        // their picture.
        ImageUtilities.loadImageFromUrl(
            context = LanvaLioApplication.context,
            placeHolder = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
            view = holder.ivEvent,
            url = item.imageUrl,
            width = getDimen(R.dimen.medium_card_image_width).toInt(),
            height =  getDimen(R.dimen.medium_card_image_height).toInt()
        )
        when (item.type) {
            // For videos, time, like and share are shown; the play button is shown only for
            // NOT_EPG below.
            ContentType.VOD_ASSET -> {
                holder.tvVideoTime.show()
                holder.ibQuickLikeVideo.show()
                holder.ibQuickShare.show()
                item as VideoItem
                val category = item.vodCategories?.find { vodCategory ->
                    vodCategory.parentIds?.contains(CategoriesManager.sportsCategoriesId) == true
                }
                holder.tvLeagueName.text = category?.titles?.localizedTitle ?: category?.title ?: ""

                // NOT_EPG cards show the title with the category line; other videos show the
                // subtitle with the channel logo when present, falling back to the category line.
                if (item.videoType == VideoItemType.NOT_EPG) {
                    holder.tvSportsEventName.text = item.titles?.localizedTitle ?: item.title
                    holder.tvLeagueName.show()
                    holder.ibVideoThumbnail.show()
                    holder.ivChannel.hide()
                } else {
                    holder.tvSportsEventName.text = item.subTitle
                    holder.ibVideoThumbnail.hide()
                    item.imageUrls?.channel_logo?.let {
                        // Sets the recycled logo view's bounds to zero before the new logo is
                        // loaded.
                        holder.ivChannel.layout(0, 0, 0, 0)

                        ImageUtilities.loadImageFromUrl(
                            context = LanvaLioApplication.context,
                            placeHolder = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                            view = holder.ivChannel,
                            url = it,
                            width = 0,
                            height = channelHeightPx
                        )
                        holder.ivChannel.show()
                        holder.tvLeagueName.hide()
                    } ?: run {
                        holder.ivChannel.hide()
                        holder.tvLeagueName.show()
                    }
                }


                // Like icon reset from item.favorite on each bind.
                if (item.favorite) {
                    holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_selected)
                    holder.ibQuickLikeVideo.tintGradientIconColor()
                } else {
                    holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_unselected)
                    holder.ibQuickLikeVideo.setColorFilter(Color.TRANSPARENT)
                }
                // Duration from event start to end, the same text the large card shows.
                val date = DateUtilities.getDatesDifferences(item.eventStartDate, item.eventEndDate)
                holder.tvVideoTime.text = getTimeDiffFromDates(date)

                holder.cardItem.setOnClickListener {
                    listener?.videoItemClicked(item)
                }
                holder.ibVideoThumbnail.setOnClickListener {
                    listener?.videoItemClicked(item)
                }
                holder.ibQuickShare.setOnClickListener {
                    listener?.shareItemClicked(item)
                }
                // Flips the icon only for logged-in users and always reports the tap to the
                // listener, which receives the item without its favorite flag being changed here.
                holder.ibQuickLikeVideo.setOnClickListener {
                    if (FlowUtilities.isUserLoggedIn()) {
                        if (item.favorite) {
                            holder.ibQuickLikeVideo.setColorFilter(Color.TRANSPARENT)
                            holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_unselected)

                        } else {
                            holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_selected)
                            holder.ibQuickLikeVideo.tintGradientIconColor()
                        }
                    }
                    listener?.addFavoriteClicked(item)
                }
            }
            // Articles show like and share but hide the time badge and play button; the time text
            // is still filled from the article's dates.
            ContentType.ARTICLE_ASSET -> {
                holder.ibQuickLikeVideo.show()
                holder.ibQuickShare.show()
                holder.tvVideoTime.hide()
                holder.ibVideoThumbnail.hide()
                item as ArticleItem
                val category = item.vodCategories?.find { vodCategory ->
                    vodCategory.parentIds?.contains(CategoriesManager.sportsCategoriesId) == true
                }

                holder.tvLeagueName.text = category?.titles?.localizedTitle ?: category?.title ?: ""

                if (item.favorite) {
                    holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_selected)
                    holder.ibQuickLikeVideo.tintGradientIconColor()
                } else {
                    holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_unselected)
                    holder.ibQuickLikeVideo.setColorFilter(Color.TRANSPARENT)
                }
                // Articles take the localized title with the plain title as fallback.
                holder.tvSportsEventName.text = item.titles?.localizedTitle ?: item.title
                val date = DateUtilities.getDatesDifferences(item.eventStartDate, item.eventEndDate)
                holder.tvVideoTime.text = getTimeDiffFromDates(date)


                holder.cardItem.setOnClickListener {
                    listener?.articleItemClicked(item)
                }
                holder.ibVideoThumbnail.setOnClickListener {
                    listener?.articleItemClicked(item)
                }
                holder.ibQuickShare.setOnClickListener {
                    listener?.shareItemClicked(item)
                }

                // Same logged-in flip and listener call as the video branch.
                holder.ibQuickLikeVideo.setOnClickListener {
                    if (FlowUtilities.isUserLoggedIn()) {
                        if (item.favorite) {
                            holder.ibQuickLikeVideo.setColorFilter(Color.TRANSPARENT)
                            holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_unselected)

                        } else {
                            holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_selected)
                            holder.ibQuickLikeVideo.tintGradientIconColor()
                        }
                    }
                    listener?.addFavoriteClicked(item)
                }
            }
            // Banners hide all action controls and the time badge; only the card itself reacts to
            // taps.
            ContentType.BANNER -> {
                holder.tvVideoTime.hide()
                holder.ibQuickLikeVideo.hide()
                holder.ibQuickShare.hide()
                holder.ibVideoThumbnail.hide()
                item as BannerItem
                // The league line is cleared, then made invisible when there is no localized short
                // summary and shown otherwise.
                holder.tvLeagueName.text=""
                if (item.summaryShorts?.localizedTitle.isNullOrEmpty())
                    holder.tvLeagueName.invisible() else
                    holder.tvLeagueName.show()

                holder.cardItem.setOnClickListener {
                    listener?.bannerItemClicked(item)
                }
            }
            else -> {}
        }
    }

    /**
     * Only LIVE VideoItems reach this method through getItemViewType, which is why the item is
     * cast without a type check below; sizing and padding follow the other medium cards.
     */
    private fun initMediumLiveVideoLayout(
        holder: MediumLiveVideoViewHolder,
        position: Int,
        cellWidth: Int,
        imageHeight: Int
    ) {
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = cellWidth
        holder.itemView.layoutParams = layoutParams

        if (isTablet == true) {

            if (position == items.lastIndex) {
                layoutParams.width = 30.toPx() + 300.toPx() + 15.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    15.toPx(),
                    0,
                    30.toPx(),
                    30.toPx()
                )
            } else if (position == 0) {
                layoutParams.width = 30.toPx() + 300.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    30.toPx(),
                    0,
                    0,
                    30.toPx()
                )

            } else {
                layoutParams.width = 15.toPx() + 300.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    15.toPx(),
                    0,
                    0,
                    30.toPx()
                )
            }

        } else {

            if (position == items.lastIndex) {

                holder.itemView.setPaddingRelative(
                    20.toPx(),
                    0,
                    0,
                    54.toPx()
                )
            } else if (position == 0) {
                holder.itemView.setPaddingRelative(
                    20.toPx(),
                    0,
                    0,
                    54.toPx()
                )
            } else {
                holder.itemView.setPaddingRelative(
                    20.toPx(),
                    0,
                    0,
                    54.toPx()
                )
            }
        }

        val item = items[position]
        item.itemPosition = position
        // A non-VideoItem here would throw ClassCastException; the cast also smart-casts item for
        // the rest of the method.
        item as VideoItem
        val category = item.vodCategories?.find { vodCategory ->
            vodCategory.parentIds?.contains(CategoriesManager.sportsCategoriesId) == true
        }

        // Applies the shared medium image height before loading so the picture fills the sized
        // slot.
        holder.ivEvent.layoutParams.height = imageHeight
        holder.ivEvent.requestLayout()

        ImageUtilities.loadImageFromUrl(
            context = LanvaLioApplication.context,
            placeHolder = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
            view = holder.ivEvent,
            url = item.imageUrl,
            width = getDimen(R.dimen.medium_card_image_width).toInt(),
            height =  getDimen(R.dimen.medium_card_image_height).toInt()
        )
        holder.tvLeagueName.text = category?.titles?.localizedTitle ?: category?.title ?: ""
        // NOT_EPG shows the title with the category line; other live videos show the subtitle with
        // the channel logo, or the category line if there is no logo.
        if (item.videoType == VideoItemType.NOT_EPG) {
            holder.tvSportsEventName.text = item.titles?.localizedTitle ?: item.title
            holder.tvLeagueName.show()
            holder.ivChannel.hide()
        } else {
            holder.tvSportsEventName.text = item.subTitle
            item.imageUrls?.channel_logo?.let {
                // Sets the recycled logo view's bounds to zero before the new logo is loaded.
                holder.ivChannel.layout(0, 0, 0, 0)

                ImageUtilities.loadImageFromUrl(
                    context = LanvaLioApplication.context,
                    placeHolder = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                    view = holder.ivChannel,
                    url = it,
                    width = 0,
                    height = channelHeightPx
                )
                holder.ivChannel.show()
                holder.tvLeagueName.hide()
            } ?: run {
                holder.ivChannel.hide()
                holder.tvLeagueName.show()
            }
        }

        // Elapsed time since the event start against the full event duration
        val elapsedTime = DateUtilities.getDatesDifferences(item.eventStartDate)
        val date = DateUtilities.getDatesDifferences(item.eventStartDate, item.eventEndDate)
        // Both values come from the same helper and so share one unit; for example an event
        // lasting 5400 that started 1800 ago fills a third of the bar, and the bar is set once per
        // bind, not updated while it stays on screen.
        updateVideoProgressBar(holder.progressBarVideo, elapsedTime, date)
        // Card and play button both open the video through the listener.
        holder.cardItem.setOnClickListener {
            listener?.videoItemClicked(item)
        }
        holder.ibVideoThumbnail.setOnClickListener {
            listener?.videoItemClicked(item)
        }
        holder.ibQuickShare.setOnClickListener {
            listener?.shareItemClicked(item)
        }
    }

    /**
     * Receives FUTURE VideoItems from getItemViewType but still checks for VOD_ASSET; items of any
     * other type get only the width and padding.
     */
    private fun initMediumFuture(
        holder: MediumFutureVideoViewHolder,
        position: Int,
        cellWidth: Int,
        imageHeight: Int
    ) {
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = cellWidth
        holder.itemView.layoutParams = layoutParams

        if (isTablet == true) {

            if (position == items.lastIndex) {
                layoutParams.width = 30.toPx() + 300.toPx() + 15.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    15.toPx(),
                    0,
                    30.toPx(),
                    30.toPx()
                )
            } else if (position == 0) {
                layoutParams.width = 30.toPx() + 300.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    30.toPx(),
                    0,
                    0,
                    30.toPx()
                )

            } else {
                layoutParams.width = 15.toPx() + 300.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    15.toPx(),
                    0,
                    0,
                    30.toPx()
                )
            }

        } else {

            if (position == items.lastIndex) {

                holder.itemView.setPaddingRelative(
                    20.toPx(),
                    0,
                    0,
                    54.toPx()
                )
            } else if (position == 0) {

                holder.itemView.setPaddingRelative(
                    20.toPx(),
                    0,
                    0,
                    54.toPx()
                )
            } else {
                holder.itemView.setPaddingRelative(
                    20.toPx(),
                    0,
                    0,
                    54.toPx()
                )
            }
        }


        val item = items[position]
        item.itemPosition = position

        if (item.type == ContentType.VOD_ASSET) {

            item as VideoItem
            val category = item.vodCategories?.find { vodCategory ->
                vodCategory.parentIds?.contains(CategoriesManager.sportsCategoriesId) == true
            }
            // The reminder icon follows hasNotification on each bind, replacing the state left by
            // a recycled holder.
            if (item.hasNotification) {
                holder.ibReminder.setImageResource(R.drawable.ic_quick_like_bell_selected)
                holder.ibReminder.tintGradientIconColor()

            } else {
                holder.ibReminder.setImageResource(R.drawable.ic_quick_like_bell_unselected)
                holder.ibReminder.setColorFilter(Color.TRANSPARENT)
            }
            holder.tvLeagueName.text = category?.titles?.localizedTitle ?: category?.title ?: ""

            // NOT_EPG shows the title with the category line; otherwise the subtitle and the
            // channel logo, or the category line when there is no logo.
            if (item.videoType == VideoItemType.NOT_EPG) {
                holder.tvSportsEventName.text = item.titles?.localizedTitle ?: item.title
                holder.tvLeagueName.show()
                holder.ivChannel.hide()
            } else {
                holder.tvSportsEventName.text = item.subTitle

                item.imageUrls?.channel_logo?.let {
                    // Sets the recycled logo view's bounds to zero before the new logo is loaded.
                    holder.ivChannel.layout(0, 0, 0, 0)

                    ImageUtilities.loadImageFromUrl(
                        context = LanvaLioApplication.context,
                        placeHolder = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                        view = holder.ivChannel,
                        url = it,
                        width = 0,
                        height = channelHeightPx
                    )
                    holder.ivChannel.show()
                    holder.tvLeagueName.hide()
                } ?: run {
                    holder.ivChannel.hide()
                    holder.tvLeagueName.show()
                }

            }
            // Unlike the past and live cards, the image is sized and loaded only inside the VOD
            // branch.
            holder.ivEvent.layoutParams.height = imageHeight
            holder.ivEvent.requestLayout()


            ImageUtilities.loadImageFromUrl(
                context = LanvaLioApplication.context,
                placeHolder = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                view = holder.ivEvent,
                url = item.imageUrl,
                width = getDimen(R.dimen.medium_card_image_width).toInt(),
                height =  getDimen(R.dimen.medium_card_image_height).toInt()
            )

            holder.cardItem.setOnClickListener {
                listener?.videoItemClicked(item)
            }
            // Flips the bell only for a logged-in user, based on hasNotification, and always
            // reports the tap through addReminderClicked.
            holder.ibReminder.setOnClickListener {
                if (FlowUtilities.isUserLoggedIn()) {
                    if (item.hasNotification) {
                        holder.ibReminder.setColorFilter(Color.TRANSPARENT)
                        holder.ibReminder.setImageResource(R.drawable.ic_quick_like_bell_unselected)

                    } else {
                        holder.ibReminder.setImageResource(R.drawable.ic_quick_like_bell_selected)
                        holder.ibReminder.tintGradientIconColor()

                    }
                }
                listener?.addReminderClicked(item)
            }
            holder.ibQuickShare.setOnClickListener {
                listener?.shareItemClicked(item)
            }
        }
    }

    /**
     * Only sets the width from cellWidth; unlike the other cards, no position-based width or
     * padding is applied, so every small VOD card has the same size.
     */
    private fun initSmallVodLayout(
        holder: SmallVodItemViewHolder,
        position: Int,
        cellWidth: Int
    ) {
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = cellWidth
        holder.itemView.layoutParams = layoutParams

        // VOD
        val item = items[position] as VideoItem

        // Stores the adapter position on the item, as the other cards do.
        item.itemPosition = position

        holder.ivVodImage.show()
        // The lock overlay follows isLocked on every bind.
        if (item.isLocked) {
            holder.ivLock.show()
        } else {
            holder.ivLock.hide()
        }

        ImageUtilities.loadImageFromUrl(
            context = LanvaLioApplication.context,
            placeHolder = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
            view = holder.ivVodImage,
            url = item.imageUrl,
            width = getDimen(R.dimen.small_vod_dashboard_image_width).toInt(),
            height =  getDimen(R.dimen.small_vod_dashboard_image_height).toInt()
        )

        holder.cardItem.setOnClickListener {
            listener?.videoItemClicked(item)
        }

    }



    /**
     * Small cards for banners and categories: the card height is 100dp on tablets and 120dp on
     * phones, and the width is replaced by a fixed 140dp card plus padding.
     */
    private fun initSmallLeagueLayout(
        holder: SmallLeagueItemViewHolder,
        position: Int,
        cellWidth: Int
    ) {
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = cellWidth
        holder.itemView.layoutParams = layoutParams


        if (isTablet == true) {
            // Changing the card's existing layout params in place takes effect on the next layout
            // pass of the item.
            holder.cardItem.layoutParams.height = 100.toPx()
        } else {
            holder.cardItem.layoutParams.height = 120.toPx()
        }

        if (isTablet == true) {

            // Tablet widths: first 30 + 140 = 170dp, middle 15 + 140 = 155dp, last 30 + 140 + 15 =
            // 185dp with 30dp trailing padding; the last-index check comes first, so a single item
            // gets the last-item values.
            if (position == items.lastIndex) {
               layoutParams.width = 30.toPx() + 140.toPx() + 15.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    15.toPx(),
                    0,
                    30.toPx(),
                    30.toPx()
                )
            } else if (position == 0) {
                layoutParams.width = 30.toPx() + 140.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    30.toPx(),
                    0,
                    0,
                    30.toPx()
                )

            } else {
                layoutParams.width = 15.toPx() + 140.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    15.toPx(),
                    0,
                    0,
                    30.toPx()
                )
            }

        } else {
            // On phones every position is 20 + 140 + 15 = 175dp wide; the first item has 20dp
            // leading padding, the others 15dp, and no item gets trailing padding.
            if (position == items.lastIndex) {
               layoutParams.width = 20.toPx() + 140.toPx() + 15.toPx()
                holder.itemView.layoutParams = layoutParams

                holder.itemView.setPaddingRelative(
                    15.toPx(),
                    0,
                    0,
                    54.toPx()
                )

            } else if (position == 0) {
                layoutParams.width = 20.toPx() + 140.toPx() + 15.toPx()
                holder.itemView.layoutParams = layoutParams

                holder.itemView.setPaddingRelative(
                    20.toPx(),
                    0,
                    0,
                    54.toPx()
                )

            } else {
                layoutParams.width = 20.toPx() + 140.toPx() + 15.toPx()
                holder.itemView.layoutParams = layoutParams
                holder.itemView.setPaddingRelative(
                    15.toPx(),
                    0,
                    0,
                    54.toPx()
                )
            }
        }
        val item = items[position]
        item.itemPosition = position

        // Image request size comes from dimens; on tablets the height is derived from the width
        // instead, for example a width of 280 gives 280 / 1.4 = 200.
        val width = getDimen(R.dimen.league_item_width).toInt()
        val height = getDimen(R.dimen.league_item_height).toInt()
        var height2x3 = height


        if (isTablet == true) {
            height2x3 = (width / 1.4).toInt()
        }

        // Only banners and VOD categories load an image here; any other type keeps whatever the
        // recycled holder last showed.
        when (item.type) {
            ContentType.BANNER -> {
                item as BannerItem

                ImageUtilities.loadImageFromUrl(
                    context = LanvaLioApplication.context,
                    placeHolder = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                    view = holder.ivLeague,
                    url = item.imageUrl,
                    width = width,
                    height = height2x3
                )

                // Banners never show the follow button.
                holder.ibAddRemove.hide()

            }
            ContentType.VOD_CATEGORY -> {
                item as CategoryItem

                ImageUtilities.loadImageFromUrl(
                    context = LanvaLioApplication.context,
                    placeHolder = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                    view = holder.ivLeague,
                    url = item.imageUrl,
                    width = width,
                    height = height2x3
                )

                // The follow button appears only when the tag asks for it and the category's
                // parents include the leagues-and-teams id but not the sports id; a null parentIds
                // makes both comparisons fail, which hides it.
                if (tag == "SHOW_FOLLOW_ON_CATEGORY") {
                    if (item.parentIds?.contains(CategoriesManager.sportsCategoriesId) == false
                        && (item.parentIds?.contains(CategoriesManager.sportsLeaguesTeamsId) == true)
                    ) {
                        holder.ibAddRemove.show()
                    } else {
                        holder.ibAddRemove.hide()
                    }
                } else {
                    holder.ibAddRemove.hide()
                }

                // The follow icon is set even when the button is hidden, so it is correct if a
                // later bind shows it.
                if (item.favorite) {
                    holder.ibAddRemove.setImageDrawable(getDrawable(R.drawable.check_icon))
                    holder.ibAddRemove.tintGradientIconColorV2()
                } else {
                    holder.ibAddRemove.setColorFilter(Color.TRANSPARENT)
                    holder.ibAddRemove.setImageDrawable(getDrawable(R.drawable.ic_plus_icon))
                }

                // Swaps the icon only for a logged-in user, based on item.favorite, and always
                // reports the tap through addFavoriteClicked.
                holder.ibAddRemove.setOnClickListener {
                    if (FlowUtilities.isUserLoggedIn()) {
                        if (item.favorite) {
                            holder.ibAddRemove.setColorFilter(Color.TRANSPARENT)
                            holder.ibAddRemove.setImageDrawable(getDrawable(R.drawable.ic_plus_icon))
                        } else {
                            holder.ibAddRemove.setImageDrawable(getDrawable(R.drawable.check_icon))
                            holder.ibAddRemove.tintGradientIconColorV2()
                        }
                    }
                    listener?.addFavoriteClicked(item)
                }
            }
            else -> {}
        }
    }

    /**
     * Binding for unknown view types; the blank holder has nothing to fill.
     */
    private fun initBlankLayout() {}

    /**
     * The max is set before the progress because ProgressBar clamps progress to its current range;
     * toInt keeps only the low 32 bits of each Long, so values beyond the Int range would wrap.
     */
    private fun updateVideoProgressBar(
        progressBar: ThemedProgressBar,
        progress: Long,
        maximum: Long
    ) {
        progressBar.max = maximum.toInt()
        progressBar.progress = progress.toInt()
    }


}
