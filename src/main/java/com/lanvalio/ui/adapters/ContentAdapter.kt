/*
 * Binds a mixed list of BaseItem models to card rows in a RecyclerView, choosing a row type from
 * contentSize and from each item's class and video type. getItemViewType picks one of eight
 * integer ids, onCreateViewHolder inflates the matching layout and recomputes device-dependent
 * sizes, and onBindViewHolder casts the holder back and hands it to an init method that fills
 * text, images, icon state and click handlers. Every tap is forwarded to the Listener, and the
 * adapter itself only swaps icons; the one item field it writes is a VideoItem's itemPosition. The
 * list is replaced as a whole through update or updateAndNotifyAll, and every bind reads items by
 * position.
 */
package com.lanvalio.ui.adapters

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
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
import com.lanvalio.internal.crashLog
import com.lanvalio.internal.getDimen
import com.lanvalio.internal.getDrawable
import com.lanvalio.internal.getMinutesDiffFromDates
import com.lanvalio.internal.hide
import com.lanvalio.internal.invisible
import com.lanvalio.internal.managers.CategoriesManager
import com.lanvalio.internal.show
import com.lanvalio.internal.toPx
import com.lanvalio.ui.components.themes.ThemedImageButton
import io.github.florent37.shapeofview.shapes.RoundRectView

/**
 * Takes the click listener, a size key compared against ItemModelType.SMALL.value to choose
 * compact or full cards, the hosting activity, and an optional tag that enables the follow button
 * on league tiles when it equals "SHOW_FOLLOW_ON_CATEGORY".
 */
class ContentAdapter(
    private val listener: Listener, private val contentSize: String,
    private val activity: Activity, private val tag: String? = ""
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder. All three when blocks must agree on them, because the holder class created
     * for an id is cast back by that same id.
     */
    companion object {
        private const val PAST_VIDEO = 1
        private const val LIVE_VIDEO = 2
        private const val FUTURE_VIDEO = 3
        private const val OTHER_VIDEO_ITEM = 4
        private const val SMALL_CHANNEL_ITEM = 5
        private const val SMALL_LEAGUE_ITEM = 6
        private const val ARTICLE_ITEM = 7
        private const val SMALL_VOD_ITEM = 8

    }

    /**
     * Read from the is_tablet boolean resource each time a holder is created. Comparisons use ==
     * true and != true, so any non-true value takes the phone path.
     */
    private var isTablet: Boolean? = false
    /**
     * Set to true in onCreateViewHolder when the current configuration is landscape; no statement
     * in this class assigns false to it.
     */
    private var isLandscape: Boolean? = false
    /**
     * Assigned from the parent in onCreateViewHolder, so it holds a value only after the first
     * holder has been created.
     */
    private lateinit var context: Context

    /**
     * Height passed to the image loader for channel logos, always paired with a width of 0 in
     * those loads.
     */
    private val channelHeightPx = toPx(10)

    /**
     * Width of the whole display taken from the system resources, not the width of the
     * RecyclerView; the cell width fractions in onCreateViewHolder multiply this value.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels

    /**
     * Recomputed in onCreateViewHolder as a fraction of screenWidth; the worked numbers are there.
     */
    private var smallChannelCellWidth = 0
    private var smallLeagueCellWidth = 0
    private var smallLeagueCellHeight = 0
    private var mediumCellWidth = 0
    private var largeCellWidth = 0
    /**
     * Image height handed to every full-size card bind. It starts at toPx(150) and is replaced
     * only on phones, where it becomes 51% of mediumCellWidth.
     */
    private var mediumCellImageHeight = toPx(150)

    /**
     * Current rows. Replaced by reference in update and updateAndNotifyAll, and indexed by adapter
     * position in every bind.
     */
    private var items: List<BaseItem> = emptyList()


    /**
     * Callbacks for every tap the rows handle. The adapter passes the bound item and leaves any
     * change to favorites, reminders or navigation to the implementer.
     */
    interface Listener {
        fun videoItemClicked(videoItem: VideoItem)
        fun channelItemClicked(bannerItem: ChannelItem)
        fun eventItemClicked(baseItem: BaseItem)
        fun articleItemClicked(articleItem: ArticleItem)
        fun addReminderClicked(baseItem: BaseItem)
        fun shareItemClicked(baseItem: BaseItem)
        fun addFavoriteClicked(baseItem: BaseItem)
        fun bannerItemClicked(bannerItem: BannerItem)
    }


    //====================================================================================
    //=================================== INIT =============================================
    //====================================================================================

    private fun initPastLayout(holder: PastVideoItemViewHolder, pos: Int, cellHeight: Int) {
        // Binds the general card used for past, not-EPG and catch-up videos and for any other item
        // outside small mode, branching on the item's runtime class. A VideoItem gets time, share,
        // favorite and a channel or league label. BannerItem and ArticleItem hide the action
        // buttons. Any other item gets only title, padding and image, and no visibility or click
        // handler is set for it here.
        val item = items[pos]

        holder.tvSportsEventName.text = item.title

        // On phones the row gets toPx(20) on start, top and end and none at the bottom; tablets
        // keep the padding from the layout file.
        if (isTablet != true) {
            holder.clItem.setPaddingRelative(
                toPx(20),
                toPx(20),
                toPx(20),
                0
            )
        }

        // Height comes from mediumCellImageHeight via onBindViewHolder; requestLayout is needed
        // for the changed layoutParams to be measured again.
        holder.ivEvent.layoutParams.height = cellHeight
        holder.ivEvent.requestLayout()

        ImageUtilities.loadImageFromUrl(
            context = LanvaLioApplication.context,
            view = holder.ivEvent,
            url = item.imageUrl,
            errorImage = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
            width = getDimen(R.dimen.medium_card_image_width).toInt(),
            height = getDimen(R.dimen.medium_card_image_height).toInt(),
        )

        if (item is VideoItem) {
            show(holder.tvVideoTime)
            show(holder.ibQuickLikeVideo)
            show(holder.ibQuickShare)
            // Only not-EPG and catch-up videos show the play overlay; a PAST video routed here has
            // it hidden.
            if (item.videoType == VideoItemType.NOT_EPG || item.videoType == VideoItemType.CATCHUP) {
                show(holder.ibVideoThumbnail)
            } else {
                hide(holder.ibVideoThumbnail)
            }

            // Mirrors the stored favorite flag. The selected icon gets the gradient tint, and the
            // unselected one has its color filter set to transparent so a tint from an earlier
            // bind of this recycled holder is not carried over.
            if (item.favorite) {
                holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_selected)
                holder.ibQuickLikeVideo.tintGradientIconColor()
            } else {
                holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_unselected)
                holder.ibQuickLikeVideo.setColorFilter(Color.TRANSPARENT)
            }

            // Picks the first VOD category whose parentIds include the sports root id. A null
            // category list, null parentIds or no match leaves category null and the label empty.
            val category =
                item.vodCategories?.firstOrNull { it.parentIds?.contains(CategoriesManager.sportsCategoriesId) == true }
            // Prefers the localized title, then the plain title, then an empty string.
            holder.tvLeagueName.text =
                category?.titles?.localizedTitle ?: category?.title ?: ""


            // Not-EPG videos always show the league label. Other videos show the channel logo when
            // imageUrls.channel_logo is non-null and fall back to the league label when it is
            // null.
            if (item.videoType == VideoItemType.NOT_EPG) {
                show(holder.tvLeagueName)
                hide(holder.ivChannel)
            } else {
                item.imageUrls?.channel_logo?.let {
                    // Collapses the view's current bounds to zero before the new logo is requested
                    // into it.
                    holder.ivChannel.layout(0, 0, 0, 0)
                    ImageUtilities.loadImageFromUrl(
                        context = LanvaLioApplication.context,
                        view = holder.ivChannel,
                        url = it,
                        errorImage = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                        width = 0,
                        height = channelHeightPx
                    )
                    show(holder.ivChannel)
                    hide(holder.tvLeagueName)
                } ?: run {
                    hide(holder.ivChannel)
                    show(holder.tvLeagueName)
                }
            }

            // The badge shows the span between eventStartDate and eventEndDate, formatted by
            // getMinutesDiffFromDates.
            val liveTimeLeft =
                DateUtilities.getDatesDifferences(item.eventStartDate, item.eventEndDate)
            holder.tvVideoTime.text =
                getMinutesDiffFromDates(liveTimeLeft)

            // Card and play overlay both open the same video.
            holder.cardItem.setOnClickListener {
                listener.videoItemClicked(item)
            }

            holder.ibVideoThumbnail.setOnClickListener {
                listener.videoItemClicked(item)
            }

            holder.ibQuickShare.setOnClickListener {
                listener.shareItemClicked(item)
            }

            // Flips the icon at once from the current favorite flag, then reports the tap.
            // item.favorite is not changed here, so the next tap reads the same flag unless
            // something outside this adapter updates it.
            holder.ibQuickLikeVideo.setOnClickListener {

                if (item.favorite) {
                    holder.ibQuickLikeVideo.setColorFilter(Color.TRANSPARENT)
                    holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_unselected)
                } else {
                    holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_selected)
                    holder.ibQuickLikeVideo.tintGradientIconColor()
                }
                listener.addFavoriteClicked(item)
            }
        } else if (item is BannerItem) {
            // Every action view is hidden and the league label emptied before the card is wired to
            // bannerItemClicked.
            hide(holder.tvVideoTime)
            hide(holder.ibQuickLikeVideo)
            hide(holder.ibQuickShare)
            hide(holder.ibVideoThumbnail)
            holder.tvLeagueName.text = ""

            holder.cardItem.setOnClickListener {
                listener.bannerItemClicked(item)
            }
        } else if (item is ArticleItem) {
            // Articles get the same sports-category label as videos but no channel logo handling.
            val category =
                item.vodCategories?.firstOrNull { it.parentIds?.contains(CategoriesManager.sportsCategoriesId) == true }

            hide(holder.tvVideoTime)
            hide(holder.ibQuickLikeVideo)
            hide(holder.ibQuickShare)
            hide(holder.ibVideoThumbnail)
            holder.tvLeagueName.text =
                category?.titles?.localizedTitle ?: category?.title ?: ""

            holder.cardItem.setOnClickListener {
                listener.articleItemClicked(item)
            }
        }

    }

    /**
     * Binds ARTICLE_ITEM rows, which use the same past-video layout and holder. Unlike the article
     * branch of initPastLayout, it shows share and favorite buttons. A non-article item reaching
     * this method would receive only padding, title and image.
     */
    private fun initArticleLayout(holder: PastVideoItemViewHolder, pos: Int, cellHeight: Int) {
        val item = items[pos]

        if (isTablet != true) {
            holder.clItem.setPaddingRelative(
                toPx(20),
                toPx(20),
                toPx(20),
                0
            )
        }

        holder.tvSportsEventName.text = item.title

        holder.ivEvent.layoutParams.height = cellHeight


        holder.ivEvent.requestLayout()

        ImageUtilities.loadImageFromUrl(
            context = LanvaLioApplication.context,
            view = holder.ivEvent,
            url = item.imageUrl,
            errorImage = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
            width = getDimen(R.dimen.medium_card_image_width).toInt(),
            height = getDimen(R.dimen.medium_card_image_height).toInt()
        )

        // Share and favorite are shown for articles, while the time badge and play overlay stay
        // hidden.
        if (item is ArticleItem) {
            show(holder.ibQuickLikeVideo)
            show(holder.ibQuickShare)
            hide(holder.tvVideoTime)
            hide(holder.ibVideoThumbnail)

            if (item.favorite) {
                holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_selected)
                holder.ibQuickLikeVideo.tintGradientIconColor()
            } else {
                holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_unselected)
                holder.ibQuickLikeVideo.setColorFilter(Color.TRANSPARENT)
            }

            val category =
                item.vodCategories?.firstOrNull { it.parentIds?.contains(CategoriesManager.sportsCategoriesId) == true }

            holder.tvLeagueName.text =
                category?.titles?.localizedTitle ?: category?.title ?: ""



            val liveTimeLeft =
                DateUtilities.getDatesDifferences(item.eventStartDate, item.eventEndDate)
            holder.tvVideoTime.text =
                getMinutesDiffFromDates(liveTimeLeft)


            holder.cardItem.setOnClickListener {
                listener.articleItemClicked(item)
            }

            holder.ibVideoThumbnail.setOnClickListener {
                listener.articleItemClicked(item)
            }

            holder.ibQuickShare.setOnClickListener {
                listener.shareItemClicked(item)
            }

            // Same immediate flip as on the video card: the icon follows the current favorite
            // flag, then addFavoriteClicked receives the article.
            holder.ibQuickLikeVideo.setOnClickListener {

                if (item.favorite) {
                    holder.ibQuickLikeVideo.setColorFilter(Color.TRANSPARENT)
                    holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_unselected)
                } else {
                    holder.ibQuickLikeVideo.setImageResource(R.drawable.ic_quick_like_video_selected)
                    holder.ibQuickLikeVideo.tintGradientIconColor()
                }
                listener.addFavoriteClicked(item)
            }
        }

    }

    /**
     * Binds LIVE_VIDEO rows, which getItemViewType assigns only to VideoItem. The body runs only
     * when item.type is ContentType.VOD_ASSET, so for any other type the recycled holder keeps
     * what it showed before. The cast throws ClassCastException if a VOD_ASSET item is not a
     * VideoItem.
     */
    private fun initLiveLayout(holder: LiveVideoItemViewHolder, pos: Int, cellHeight: Int) {
        val item = items[pos]

        if (isTablet != true) {
            holder.clItem.setPaddingRelative(
                toPx(20),
                toPx(20),
                toPx(20),
                0
            )
        }
        if (item.type == ContentType.VOD_ASSET) {

            val videoItem = item as VideoItem

            val category =
                videoItem.vodCategories?.firstOrNull { it.parentIds?.contains(CategoriesManager.sportsCategoriesId) == true }

            holder.ivEvent.layoutParams.height = cellHeight
            holder.ivEvent.requestLayout()

            ImageUtilities.loadImageFromUrl(
                context = LanvaLioApplication.context,
                view = holder.ivEvent,
                url = item.imageUrl,
                errorImage = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                width = getDimen(R.dimen.medium_card_image_width).toInt(),
                height = getDimen(R.dimen.medium_card_image_height).toInt()
            )

            // Live cards show subTitle, not title, as the event name, with an empty string when it
            // is null.
            holder.tvSportsEventName.text =
                videoItem.subTitle ?: ""

            holder.tvLeagueName.text =
                category?.titles?.localizedTitle ?: category?.title ?: ""

            if (videoItem.videoType == VideoItemType.NOT_EPG) {
                show(holder.tvLeagueName)
                hide(holder.ivChannel)
            } else {
                videoItem.imageUrls?.channel_logo?.let {
                    holder.ivChannel.layout(0, 0, 0, 0)
                    ImageUtilities.loadImageFromUrl(
                        context = LanvaLioApplication.context,
                        view = holder.ivChannel,
                        url = it,
                        errorImage = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                        width = 0,
                        height = channelHeightPx
                    )
                    show(holder.ivChannel)
                    hide(holder.tvLeagueName)
                } ?: run {
                    hide(holder.ivChannel)
                    show(holder.tvLeagueName)
                }
            }

            // Progress uses a one-argument difference from eventStartDate as the current value and
            // the start-to-end span as the maximum, both truncated to Int. Example: if the calls
            // return 30 and 90, the bar is a third full. ProgressBar clamps progress into its
            // range, so a value above the maximum shows a full bar.
            val liveTimeLeft =
                DateUtilities.getDatesDifferences(videoItem.eventStartDate)
            val liveTotal =
                DateUtilities.getDatesDifferences(videoItem.eventStartDate, videoItem.eventEndDate)
            holder.progressBarVideo.max = liveTotal.toInt()
            holder.progressBarVideo.progress = liveTimeLeft.toInt()

            holder.cardItem.setOnClickListener {
                listener.videoItemClicked(videoItem)
            }

            holder.ibVideoThumbnail.setOnClickListener {
                listener.videoItemClicked(videoItem)
            }

            // Live cards have no favorite button; only share and open are wired.
            holder.ibQuickShare.setOnClickListener {
                listener.shareItemClicked(item)
            }
        }
    }

    /**
     * Binds FUTURE_VIDEO rows with a reminder bell in place of a favorite button. Like the live
     * card, it does nothing unless item.type is VOD_ASSET, and it casts to VideoItem under the
     * same condition.
     */
    private fun initFutureLayout(holder: FutureVideoItemViewHolder, pos: Int, cellHeight: Int) {
        val item = items[pos]

        if (isTablet != true) {
            holder.clItem.setPaddingRelative(
                toPx(20),
                toPx(20),
                toPx(20),
                0
            )
        }
        if (item.type == ContentType.VOD_ASSET) {

            val videoItem = item as VideoItem

            val category =
                videoItem.vodCategories?.firstOrNull { it.parentIds?.contains(CategoriesManager.sportsCategoriesId) == true }

            // The bell mirrors hasNotification. Tapping it only calls addReminderClicked and does
            // not flip the icon, so the bell's look changes only on a later bind.
            if (videoItem.hasNotification) {
                holder.ibReminder.setImageResource(R.drawable.ic_quick_like_bell_selected)
                holder.ibReminder.tintGradientIconColor()
            } else {
                holder.ibReminder.setImageResource(R.drawable.ic_quick_like_bell_unselected)
                holder.ibReminder.setColorFilter(Color.TRANSPARENT)
            }

            holder.tvSportsEventName.text =
                videoItem.subTitle ?: ""

            holder.tvLeagueName.text =
                category?.titles?.localizedTitle ?: category?.title ?: ""

            if (videoItem.videoType == VideoItemType.NOT_EPG) {
                show(holder.tvLeagueName)
                hide(holder.ivChannel)
            } else {
                videoItem.imageUrls?.channel_logo?.let {
                    holder.ivChannel.layout(0, 0, 0, 0)
                    ImageUtilities.loadImageFromUrl(
                        context = LanvaLioApplication.context,
                        view = holder.ivChannel,
                        url = it,
                        errorImage = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                        width = 0,
                        height = channelHeightPx
                    )
                    show(holder.ivChannel)
                    hide(holder.tvLeagueName)
                } ?: run {
                    hide(holder.ivChannel)
                    show(holder.tvLeagueName)
                }
            }

            // Runs after the logo branch and overrides it. A null or empty subTitle hides the
            // league label with invisible() even where the branch above showed it. A non-empty
            // subTitle shows the label even when a channel logo was shown in its place.
            if (videoItem.subTitle.isNullOrEmpty()) {
                invisible(holder.tvLeagueName)
            } else {
                show(holder.tvLeagueName)
            }

            holder.ivEvent.layoutParams.height = cellHeight
            holder.ivEvent.requestLayout()

            ImageUtilities.loadImageFromUrl(
                context = LanvaLioApplication.context,
                view = holder.ivEvent,
                url = videoItem.imageUrl,
                errorImage = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                width = getDimen(R.dimen.medium_card_image_width).toInt(),
                height = getDimen(R.dimen.medium_card_image_height).toInt()
            )

            holder.cardItem.setOnClickListener {
                listener.videoItemClicked(videoItem)
            }

            holder.ibReminder.setOnClickListener {
                listener.addReminderClicked(item)
            }

            holder.ibQuickShare.setOnClickListener {
                listener.shareItemClicked(item)
            }
        }

    }

    /**
     * Binds small channel tiles. The card is resized after layout, and the lock overlay, logo and
     * click handler are set only for CHANNEL items.
     */
    private fun initChannelLayout(holder: ChannelItemViewHolder, pos: Int) {
        val item = items[pos]
        // Card height follows the item width once it has been laid out
        holder.clItem.post {
            val params =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            // Example: a 300 px wide clItem gives a 264 px tall card. The new params replace the
            // card's previous ones, so margins and rules from the layout file no longer apply to
            // it.
            params.height = (0.88 * holder.clItem.width).toInt()
            holder.cardItem.layoutParams = params
            holder.cardItem.requestLayout()
        }
        if (item.type == ContentType.CHANNEL) {
            val channelItem = item as ChannelItem
            // The lock icon shows for locked channels, but the card still calls channelItemClicked
            // either way.
            if (channelItem.isLocked) {
                show(holder.ivLock)
            } else {
                hide(holder.ivLock)
            }

            ImageUtilities.loadImageFromUrl(
                context = LanvaLioApplication.context,
                view = holder.ivLiveChannel,
                url = channelItem.imageUrl,
                errorImage = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                width = getDimen(R.dimen.top_story_image_width).toInt(),
                height = getDimen(R.dimen.top_story_image_height).toInt()
            )

            holder.cardItem.setOnClickListener {
                listener.channelItemClicked(channelItem)
            }
        }

    }

    /**
     * Binds small league tiles for banners and VOD categories. Other content types load no image,
     * but they still get the card click, which sends every item to eventItemClicked.
     */
    private fun initLeagueLayout(holder: LeagueItemViewHolder, pos: Int) {
        val item = items[pos]

        // Tablets set the rounded frame to toPx(140); phones keep the height from the layout.
        if (isTablet == true) {
            holder.roundRectView.layoutParams.height = toPx(140)
        }

        // Banner and category images use the same decode size.
        val width = getDimen(R.dimen.league_item_width).toInt()
        val height = getDimen(R.dimen.league_item_height).toInt()

        when (item.type) {
            ContentType.BANNER -> {
                val bannerItem = item as BannerItem
                ImageUtilities.loadImageFromUrl(
                    context = LanvaLioApplication.context,
                    view = holder.ivLeague,
                    url = bannerItem.imageUrl,
                    errorImage = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                    width = width,
                    height = height
                )
                hide(holder.ibPlus)
            }

            ContentType.VOD_CATEGORY -> {
                val vodCategory = item as CategoryItem
                ImageUtilities.loadImageFromUrl(
                    context = LanvaLioApplication.context,
                    view = holder.ivLeague,
                    url = vodCategory.imageUrl,
                    errorImage = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                    width = width,
                    height = height
                )

                // The follow button appears only when the adapter's tag asks for it and the
                // category's parentIds contain sportsLeaguesTeamsId but not sportsCategoriesId.
                // Null parentIds make the first test false, so the button is hidden. Example:
                // [sportsLeaguesTeamsId] shows it; [sportsCategoriesId, sportsLeaguesTeamsId]
                // hides it.
                if (tag == "SHOW_FOLLOW_ON_CATEGORY") {
                    if (vodCategory.parentIds?.contains(CategoriesManager.sportsCategoriesId) == false
                        && vodCategory.parentIds?.contains(CategoriesManager.sportsLeaguesTeamsId) == true
                    ) {
                        show(holder.ibPlus)
                    } else {
                        hide(holder.ibPlus)
                    }
                } else {
                    hide(holder.ibPlus)
                }

                // A followed category gets the check icon with the V2 gradient tint, and any other
                // gets the plus icon with its tint cleared. The icon is set whether or not the
                // button is visible.
                if (vodCategory.favorite) {
                    holder.ibPlus.setImageDrawable(getDrawable(R.drawable.check_icon))
                    holder.ibPlus.tintGradientIconColorV2()
                } else {
                    holder.ibPlus.setColorFilter(Color.TRANSPARENT)
                    holder.ibPlus.setImageDrawable(getDrawable(R.drawable.ic_plus_icon))
                }
                // The icon flips only when FlowUtilities reports a logged-in user, but
                // addFavoriteClicked is called in every case.
                holder.ibPlus.setOnClickListener {
                    if (FlowUtilities.isUserLoggedIn()) {
                        if (vodCategory.favorite) {
                            holder.ibPlus.setColorFilter(Color.TRANSPARENT)
                            holder.ibPlus.setImageDrawable(getDrawable(R.drawable.ic_plus_icon))
                        } else {
                            holder.ibPlus.setImageDrawable(getDrawable(R.drawable.check_icon))
                            holder.ibPlus.tintGradientIconColorV2()
                        }
                    }
                    listener.addFavoriteClicked(vodCategory)

                }
            }

            else -> {

            }

        }
        holder.cardItem.setOnClickListener {
            listener.eventItemClicked(item)
        }
    }

    /**
     * Binds compact VOD tiles. In small mode every item that is not a channel, banner or category
     * reaches this method and is cast to VideoItem, so any other type, such as an ArticleItem,
     * throws ClassCastException.
     */
    private fun initSmallVodLayout(holder: SmallVodItemViewHolder, position: Int) {

        val vodItem: VideoItem =
            items[position] as VideoItem

        // Stores the adapter position from this bind on the item itself; it reflects the last
        // bind, not later moves.
        vodItem.itemPosition = position

        show(holder.ivVodImage)

        if (vodItem.isLocked) {
            show(holder.ivLock)
        } else {
            hide(holder.ivLock)
        }

        ImageUtilities.loadImageFromUrl(
            context = LanvaLioApplication.context,
            view = holder.ivVodImage,
            url = vodItem.imageUrl,
            errorImage = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
            width = getDimen(R.dimen.small_vod_dashboard_image_width).toInt(),
            height = getDimen(R.dimen.small_vod_dashboard_image_height).toInt()
        )

        holder.cardItem.setOnClickListener {
            listener?.videoItemClicked(vodItem)
        }
    }

    //====================================================================================
    //=================================== VIEW HOLDER =============================================
    //====================================================================================

    class PastVideoItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once when the holder is created and reused by every bind. Each id
         * must exist in every layout inflated with this holder, because a null from findViewById
         * assigned to these non-null fields throws at construction. This holder comes from
         * past_video_event_card_layout for PAST_VIDEO, ARTICLE_ITEM, OTHER_VIDEO_ITEM and unknown
         * types.
         */
        var ivEvent: AppCompatImageView = itemView.findViewById(R.id.ivEvent)
        var ibVideoThumbnail: AppCompatImageButton = itemView.findViewById(R.id.ibVideoThumbnail)
        var tvVideoTime: AppCompatTextView = itemView.findViewById(R.id.tvVideoTime)
        var ibQuickShare: AppCompatImageButton = itemView.findViewById(R.id.ibQuickShare)
        var ibQuickLikeVideo: ThemedImageButton = itemView.findViewById(R.id.ibQuickLikeVideo)
        var progressBarVideo: ProgressBar = itemView.findViewById(R.id.progressBarVideo)
        var tvSportsEventName: AppCompatTextView = itemView.findViewById(R.id.tvSportsEventName)
        var tvLeagueName: AppCompatTextView = itemView.findViewById(R.id.tvLeagueName)
        var ivChannel: AppCompatImageView = itemView.findViewById(R.id.ivChannel)
        var cardItem: CardView = itemView.findViewById(R.id.card_item)
        var clItem: RelativeLayout = itemView.findViewById(R.id.clItem)
    }

    /**
     * Inflated from live_video_event_card_layout and filled only by initLiveLayout.
     */
    class LiveVideoItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvSportsEventName: TextView = itemView.findViewById(R.id.tvSportsEventName)
        var tvLeagueName: TextView = itemView.findViewById(R.id.tvLeagueName)
        var ivChannel: AppCompatImageView = itemView.findViewById(R.id.ivChannel)
        var ibVideoThumbnail: AppCompatImageButton = itemView.findViewById(R.id.ibVideoThumbnail)
        var ibQuickShare: AppCompatImageButton = itemView.findViewById(R.id.ibQuickShare)
        var cardItem: CardView = itemView.findViewById(R.id.card_item)
        var progressBarVideo: ProgressBar = itemView.findViewById(R.id.progressBarVideo)
        var ivEvent: AppCompatImageView = itemView.findViewById(R.id.ivEvent)
        var clItem: RelativeLayout = itemView.findViewById(R.id.clItem)

    }

    /**
     * Inflated from future_event_card_layout; the reminder button is looked up by the
     * ibQuickReminder id.
     */
    class FutureVideoItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivEvent: AppCompatImageView = itemView.findViewById(R.id.ivEvent)
        var ibReminder: ThemedImageButton = itemView.findViewById(R.id.ibQuickReminder)
        var ibQuickShare: AppCompatImageButton = itemView.findViewById(R.id.ibQuickShare)
        var tvSportsEventName: TextView = itemView.findViewById(R.id.tvSportsEventName)
        var tvLeagueName: TextView = itemView.findViewById(R.id.tvLeagueName)
        var ivChannel: AppCompatImageView = itemView.findViewById(R.id.ivChannel)
        var cardItem: CardView = itemView.findViewById(R.id.card_item)
        var clItem: RelativeLayout = itemView.findViewById(R.id.clItem)
    }

    /**
     * clItem is measured inside a posted runnable and its width sets the card height.
     */
    class ChannelItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivLiveChannel: ImageView = itemView.findViewById(R.id.ivLiveChannel)
        var ivLock: ImageView = itemView.findViewById(R.id.ivLock)
        var cardItem: CardView = itemView.findViewById(R.id.card_item)
        var clItem: RelativeLayout = itemView.findViewById(R.id.clItem)
    }

    /**
     * ibPlus is looked up by the ibAddRemove id; roundRectView is the frame whose height changes
     * on tablets.
     */
    class LeagueItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivLeague: ImageView = itemView.findViewById(R.id.ivLeague)
        var ibPlus: ThemedImageButton = itemView.findViewById(R.id.ibAddRemove)
        var cardItem: CardView = itemView.findViewById(R.id.card_item)
        var roundRectView: RoundRectView = itemView.findViewById(R.id.roundRectView)
    }

    /**
     * Inflated from small_vod_card_layout; the fields are read-only since no bind replaces them.
     */
    class SmallVodItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivLock: ImageView = itemView.findViewById(R.id.ivLock)
        val ivVodImage: ImageView = itemView.findViewById(R.id.ivVodImage)
        val cardItem: CardView = itemView.findViewById(R.id.card_item)
    }


    //====================================================================================
    //=================================== ADAPTER =============================================
    //====================================================================================

    override fun getItemViewType(position: Int): Int {
        // Example: in small mode a VideoItem and an ArticleItem both map to SMALL_VOD_ITEM. In
        // full mode a LIVE VideoItem maps to LIVE_VIDEO, a CATCHUP one to PAST_VIDEO, an
        // ArticleItem to ARTICLE_ITEM and a BannerItem to OTHER_VIDEO_ITEM.
        val item = items[position]
        return if (contentSize == ItemModelType.SMALL.value) {
            when (item) {
                is ChannelItem -> SMALL_CHANNEL_ITEM
                is BannerItem -> SMALL_LEAGUE_ITEM
                is CategoryItem -> SMALL_LEAGUE_ITEM
                else ->  SMALL_VOD_ITEM
            }
        } else {

            if (item is VideoItem) {
                // Used as an expression without an else, so this when must cover every
                // VideoItemType value to compile; adding a value to that type requires a branch
                // here.
                when (item.videoType) {
                    VideoItemType.PAST, VideoItemType.NOT_EPG, VideoItemType.CATCHUP -> {
                        PAST_VIDEO
                    }
                    VideoItemType.LIVE -> {
                        LIVE_VIDEO
                    }
                    VideoItemType.FUTURE -> {
                        FUTURE_VIDEO
                    }
                }
            }  else if (item is ArticleItem) {
                ARTICLE_ITEM
            }
            else {
                OTHER_VIDEO_ITEM
            }
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Runs on every holder creation, so sizes and the tablet flag follow the configuration at
        // the latest creation. The same fields are then read by binds of all rows, including
        // holders created earlier.
        val inflater = LayoutInflater.from(parent.context)
        context = parent.context
        isTablet = context.resources.getBoolean(R.bool.is_tablet)
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true
        }
        // Worked numbers. A tablet in landscape at 2560 px gives channel 225, league 349 and
        // medium 749. A tablet in portrait at 1536 px gives 180, 280 and 599. A phone at 1080 px
        // gives 307, 486 and 896, with an image height of 456.
        if (isTablet == true) {
            if (isLandscape == true) {
                smallChannelCellWidth = (screenWidth * 0.0879).toInt()
                smallLeagueCellWidth = (screenWidth * 0.1367).toInt()
                mediumCellWidth = (screenWidth * 0.2929).toInt()
            }else {
                smallChannelCellWidth = (screenWidth * 0.1172).toInt()
                smallLeagueCellWidth = (screenWidth * 0.1823).toInt()
                mediumCellWidth = (screenWidth * 0.39).toInt()
            }

        } else {
            // Only this phone branch recomputes mediumCellImageHeight; tablets keep the initial
            // toPx(150).
            smallChannelCellWidth = (screenWidth * 0.285).toInt()
            smallLeagueCellWidth = (screenWidth * 0.45).toInt()
            mediumCellWidth = (screenWidth * 0.83).toInt()
            mediumCellImageHeight = (mediumCellWidth * 0.51).toInt()
        }

        // Article and unknown types reuse the past-video layout and holder. That reuse is what
        // lets onBindViewHolder cast them to PastVideoItemViewHolder.
        return when (viewType) {
            PAST_VIDEO -> {
                val view = inflater.inflate(
                    R.layout.past_video_event_card_layout,
                    parent,
                    false
                )

                PastVideoItemViewHolder(view)
            }

            LIVE_VIDEO -> {
                val view = inflater.inflate(
                    R.layout.live_video_event_card_layout,
                    parent,
                    false
                )
                LiveVideoItemViewHolder(view)
            }

            FUTURE_VIDEO -> {
                val view = inflater.inflate(
                    R.layout.future_event_card_layout,
                    parent,
                    false
                )
                FutureVideoItemViewHolder(view)
            }

            SMALL_CHANNEL_ITEM -> {
                val view = inflater.inflate(
                    R.layout.live_channel_view_all_layout,
                    parent,
                    false
                )
                ChannelItemViewHolder(view)
            }

            SMALL_LEAGUE_ITEM -> {
                val view = inflater.inflate(
                    R.layout.league_card_layout,
                    parent,
                    false
                )
                LeagueItemViewHolder(view)
            }

            ARTICLE_ITEM -> {
                val view = inflater.inflate(
                    R.layout.past_video_event_card_layout,
                    parent,
                    false
                )
                PastVideoItemViewHolder(view)
            }

            SMALL_VOD_ITEM -> {
                val view = inflater.inflate(
                    R.layout.small_vod_card_layout,
                    parent,
                    false
                )
                SmallVodItemViewHolder(view)
            }

            else -> {
                val view = inflater.inflate(
                    R.layout.past_video_event_card_layout,
                    parent,
                    false
                )
                PastVideoItemViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's own view type, so each cast matches the holder made in
        // onCreateViewHolder. The item at position must still fit that type, because the init
        // methods cast it or branch on it.
        when (holder.itemViewType) {
            PAST_VIDEO -> {
                initPastLayout(holder as PastVideoItemViewHolder, position, mediumCellImageHeight)
            }

            LIVE_VIDEO -> {
                initLiveLayout(holder as LiveVideoItemViewHolder, position, mediumCellImageHeight)
            }

            FUTURE_VIDEO -> {
                initFutureLayout(
                    holder as FutureVideoItemViewHolder,
                    position,
                    mediumCellImageHeight,
                )
            }
            OTHER_VIDEO_ITEM -> {
                initPastLayout(holder as PastVideoItemViewHolder, position, mediumCellImageHeight)
            }


            SMALL_CHANNEL_ITEM -> {
                initChannelLayout(holder as ChannelItemViewHolder, position)
            }

            SMALL_LEAGUE_ITEM -> {
                initLeagueLayout(holder as LeagueItemViewHolder, position)
            }

            ARTICLE_ITEM -> {
                initArticleLayout(
                    holder as PastVideoItemViewHolder, position,
                    mediumCellImageHeight
                )
            }

            SMALL_VOD_ITEM ->
                initSmallVodLayout(
                    holder as SmallVodItemViewHolder,
                    position
                )
            else -> {
                initPastLayout(holder as PastVideoItemViewHolder, position, mediumCellImageHeight)
            }
        }

    }

    /**
     * Swaps in the new list, then notifies the rows both lists hold as changed and the rows past
     * the old size as inserted. An exception from the notify call is logged and not rethrown.
     */
    fun update(itemsViewModels: List<BaseItem>) {
        // Example: growing from 5 to 8 items marks rows 0 to 4 as changed and inserts 5 to 7.
        // Shrinking from 8 to 5 marks rows 0 to 4 as changed and sends no other notice.
        try {
            val size = items.size
            items = itemsViewModels
            notifyItemRangeChanged(0, minOf(size, itemsViewModels.size))
            if (itemsViewModels.size > size) notifyItemRangeInserted(size, itemsViewModels.size - size)
        } catch (Ex: Exception) {
            crashLog("Exception ${Ex.message}", Ex)
        }

    }

    /**
     * Replaces the list and reports the whole data set as changed, so every visible row is rebound
     * whatever the old and new sizes are.
     */
    fun updateAndNotifyAll(itemsViewModels: List<BaseItem>) {
        items = itemsViewModels
        notifyDataSetChanged()
    }
}
