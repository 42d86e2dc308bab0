/*
 * Fills a video information layout (titles, status, time range, category, description, favourite,
 * reminder and menu buttons) from a player item or from plain live EPG values. setData stores the
 * item, listener, player state and logo URL, then setupUI picks the mini or expanded rendering.
 * setFavorite changes the stored item and reruns setupUI, so it needs setData to have run first.
 * inflateMiniLiveUI takes ready-made strings for a live EPG event and renders only in the MINI
 * state. Button clicks go to the Listener, and release drops the listener, item and EPG
 * references.
 */
package com.lanvalio.ui.components.video_information

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.lanvalio.R
import com.lanvalio.data.models.EpgModel
import com.lanvalio.data.models.video_details.ChannelDetailsItemModel
import com.lanvalio.data.models.video_details.PlayerBaseItem
import com.lanvalio.data.models.video_details.VodItemDetailsModel
import com.lanvalio.databinding.VideoInformationDetailsBinding
import com.lanvalio.internal.DateUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.VideoItemType
import com.lanvalio.internal.VideoPlayerState
import com.lanvalio.internal.getString
import com.lanvalio.internal.hide
import com.lanvalio.internal.invisible
import com.lanvalio.internal.show
import com.lanvalio.internal.managers.CategoriesManager

class VideoInformationView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Bound once in init to the inflated layout; every setup method writes through it, so the
     * views are reused and never rebuilt per item.
     */
    private var videoInformationDetailsBinding: VideoInformationDetailsBinding
    private var listener: Listener? = null
    private var baseItem: PlayerBaseItem? = null
    /**
     * Set only by setData; setFavorite reads it through setupUI, which throws if setData has not
     * run yet.
     */
    private lateinit var type: VideoPlayerState
    /**
     * Last context passed to setData or inflateMiniLiveUI; inflateMiniLiveUI hands it on to
     * setupLiveMiniUI.
     */
    private var pageContext: Context? = null
    private var epgModel: EpgModel? = null
    /**
     * Set only by setData; the menu click handler captures the parameter value, not this field.
     */
    private lateinit var channelLogoUrl: String

    init {
        // Inflating with this as root attaches the layout's children to this view, and binding the
        // returned view finds them.
        val view = LayoutInflater.from(context).inflate(R.layout.video_information_details, this)
        videoInformationDetailsBinding = VideoInformationDetailsBinding.bind(view)

    }

    // region Views Types
    @SuppressLint("SetTextI18n")
    private fun setupExpandedUI(context: Context?, playerItem: PlayerBaseItem) {
        // The menu button is made invisible here rather than hidden, unlike the mini modes, which
        // hide it or show it.
        invisible(videoInformationDetailsBinding.ibMenu)
        show(videoInformationDetailsBinding.tvLongDescription)
        when (playerItem) {
            is VodItemDetailsModel -> {

                // First category whose parentIds contain the sports category id, or null when the
                // list is null or nothing matches; used only as a fallback label for the category
                // row.
                val item = (playerItem).vodAssetCategories?.find {
                    it.parentIds?.contains(
                        CategoriesManager.sportsCategoriesId
                    ) == true
                }
                val localizedTitle = playerItem.titles?.localizedTitle
                val title = playerItem.title
                // Takes the localized brief unless it is null or empty, then the default title's
                // brief, then "". Example: localized brief "" and default brief "Match" gives
                // "Match".
                val titleBrief = localizedTitle?.titleBrief?.takeIf { it.isNotEmpty() } ?: title?.titleBrief.orEmpty()

                // EPG items put the brief in the headline and the full title in the category row;
                // other items swap these two roles.
                val eventName = if(playerItem.isEpg){
                     titleBrief
                }else {
                    localizedTitle?.title?.takeIf { it.isNotEmpty() } ?: title?.title.orEmpty()
                }

                val description =  if(playerItem.isEpg) {
                    localizedTitle?.title?.takeIf { it.isNotEmpty() } ?: title?.title.orEmpty()
                } else titleBrief

                // Unlike the title fallbacks, this chain skips only nulls, so an empty but
                // non-null localized summaryLong wins over every later value.
                val longDescription = localizedTitle?.summaryLong ?: localizedTitle?.summaryShort
                ?: title?.summaryLong ?: title?.summaryShort.orEmpty()

                videoInformationDetailsBinding.tvEventName.text = eventName
                // Category row: the description unless it is empty, else the sports category's
                // localized title, else its default title, else "".
                videoInformationDetailsBinding.tvCategory.text = description.takeIf{it.isNotEmpty()}?:
                    item?.titles?.localizedTitle
                        ?: item?.title.orEmpty()
                videoInformationDetailsBinding.tvLongDescription.text = longDescription

                // Visibility follows the final text, so an empty category or description row
                // collapses instead of showing a blank line.
                videoInformationDetailsBinding.tvCategory.isVisible = videoInformationDetailsBinding.tvCategory.text.isNotEmpty()
                videoInformationDetailsBinding.tvLongDescription.isVisible = longDescription.isNotEmpty()

                val epgEvent = playerItem.epgEvent
                // An event that is present and not in the catch-up state shows its own state and
                // start–end time. A missing event or a catch-up event falls back to a duration
                // label with the title's runTime.
                if (epgEvent != null && epgEvent.state != VideoItemType.CATCHUP.value) {
                    show(videoInformationDetailsBinding.tvStatus)
                    videoInformationDetailsBinding.tvStatus.text = epgEvent.state.orEmpty()
                    videoInformationDetailsBinding.tvVideoTime.text = DateUtilities.getEventStartEndTime(
                        epgEvent.startTime,
                        epgEvent.endTime
                    )
                } else {
                    show(videoInformationDetailsBinding.tvStatus)
                    // Without a context, the getString overload that takes no context is used for
                    // the same string resource.
                    videoInformationDetailsBinding.tvStatus.text =
                        context?.let {
                            getString(
                                com.lanvalio.R.string.vod_duration,
                                it
                            )
                        } ?: getString(
                            com.lanvalio.R.string.vod_duration
                        )
                    videoInformationDetailsBinding.tvVideoTime.text = title?.runTime

                }
                show(videoInformationDetailsBinding.tvVideoTime)
                // Only past or catch-up items get a favourite button and only future items get a
                // reminder; the button that does not apply is hidden.
                when (playerItem.videoType) {
                    // Example: a PAST item shows the favourite button and hides the reminder; any
                    // type other than these three hides both buttons.
                    VideoItemType.CATCHUP, VideoItemType.PAST -> {
                        show(videoInformationDetailsBinding.ibFavorite)
                        hide(videoInformationDetailsBinding.ibReminder)
                    }

                    VideoItemType.FUTURE -> {
                        show(videoInformationDetailsBinding.ibReminder)
                        hide(videoInformationDetailsBinding.ibFavorite)
                    }

                    else -> {
                        hide(videoInformationDetailsBinding.ibFavorite)
                        hide(videoInformationDetailsBinding.ibReminder)
                    }
                }

                // The let only names the item vod so that the click closures below capture this
                // exact item.
                playerItem.let { vod ->
                    // Favorite State
                    val favorite = vod.favorite
                    // A null favourite and a false favourite both show the unselected icon with
                    // the colour filter cleared; only true gets the selected icon and the gradient
                    // tint.
                    if (favorite == null) {
                        videoInformationDetailsBinding.ibFavorite.setImageResource(com.lanvalio.R.drawable.ic_quick_like_video_unselected)
                        videoInformationDetailsBinding.ibFavorite.setColorFilter(0)
                    } else {
                        if (favorite) {
                            videoInformationDetailsBinding.ibFavorite.setImageResource(com.lanvalio.R.drawable.ic_quick_like_video_selected)
                            videoInformationDetailsBinding.ibFavorite.tintGradientIconColor()
                        } else {
                            videoInformationDetailsBinding.ibFavorite.setImageResource(com.lanvalio.R.drawable.ic_quick_like_video_unselected)
                            videoInformationDetailsBinding.ibFavorite.setColorFilter(0)
                        }
                    }
                    // Reminder State
                    val remind = vod.hasNotification
                    // The reminder icon follows the same null, false and true mapping as the
                    // favourite icon.
                    if (remind == null) {
                        videoInformationDetailsBinding.ibReminder.setImageResource(com.lanvalio.R.drawable.ic_quick_like_bell_unselected)
                        videoInformationDetailsBinding.ibReminder.setColorFilter(0)
                    } else {
                        if (remind) {
                            videoInformationDetailsBinding.ibReminder.setImageResource(com.lanvalio.R.drawable.ic_quick_like_bell_selected)
                            videoInformationDetailsBinding.ibReminder.tintGradientIconColor()
                        } else {
                            videoInformationDetailsBinding.ibReminder.setImageResource(com.lanvalio.R.drawable.ic_quick_like_bell_unselected)
                            videoInformationDetailsBinding.ibReminder.setColorFilter(0)
                        }
                    }
                    // Click
                    videoInformationDetailsBinding.ibFavorite.setOnClickListener {
                        // For a known value, the icon flips right away only for a logged-in user.
                        // The listener then sees the item with its old value, and the flag is
                        // toggled whatever the login state. Example: favourite true and logged in
                        // gives the unselected icon, the listener sees true, and the flag becomes
                        // false.
                        if (vod.favorite != null) {
                            if (FlowUtilities.isUserLoggedIn()) {
                                if (vod.favorite!!) {
                                    videoInformationDetailsBinding.ibFavorite.setColorFilter(0)
                                    videoInformationDetailsBinding.ibFavorite.setImageResource(com.lanvalio.R.drawable.ic_quick_like_video_unselected)
                                } else {
                                    videoInformationDetailsBinding.ibFavorite.setImageResource(com.lanvalio.R.drawable.ic_quick_like_video_selected)
                                    videoInformationDetailsBinding.ibFavorite.tintGradientIconColor()
                                }
                            }
                            listener?.clickedFavorite(vod)
                            vod.favorite = !vod.favorite!!
                        } else {
                            // With an unknown state, the listener is still told, but neither the
                            // icon nor the flag changes.
                            listener?.clickedFavorite(vod)
                        }
                    }
                    videoInformationDetailsBinding.ibReminder.setOnClickListener {
                        // Mirrors the favourite handler: the icon flips only when logged in, the
                        // listener sees the old hasNotification value, and then the flag is
                        // toggled.
                        if (vod.hasNotification != null) {
                            if (FlowUtilities.isUserLoggedIn()) {
                                if (vod.hasNotification!!) {
                                    videoInformationDetailsBinding.ibReminder.setColorFilter(0)
                                    videoInformationDetailsBinding.ibReminder.setImageResource(com.lanvalio.R.drawable.ic_quick_like_bell_unselected)
                                } else {
                                    videoInformationDetailsBinding.ibReminder.setImageResource(com.lanvalio.R.drawable.ic_quick_like_bell_selected)
                                    videoInformationDetailsBinding.ibReminder.tintGradientIconColor()
                                }
                            }
                            listener?.clickedRemind(vod)
                            vod.hasNotification = !vod.hasNotification!!
                        } else {
                            listener?.clickedRemind(vod)
                        }
                    }
                }
            }

            is ChannelDetailsItemModel -> {
                // A channel shows only its localized title and a live-streaming status. This
                // branch leaves the favourite and reminder buttons as earlier calls set them.
                videoInformationDetailsBinding.tvEventName.text = playerItem.titles?.localizedTitle
                videoInformationDetailsBinding.tvStatus.text =
                    context?.let { getString(com.lanvalio.R.string.live_streaming, it) }
                        ?: getString(com.lanvalio.R.string.live_streaming)
                hide(videoInformationDetailsBinding.tvVideoTime)
                hide(videoInformationDetailsBinding.tvCategory)
                hide(videoInformationDetailsBinding.tvLongDescription)
            }
        }
    }

    private fun setupLiveMiniUI(
        context: Context?,
        epgModel: EpgModel?,
        eventName: String,
        shortDescription: String,
        displayRunTime: String,
        epgState: String?,
        epgStartTime: String?,
        epgEndTime: String?
    ) {
        // The caller inflateMiniLiveUI has already stored the same context, so this assignment
        // repeats it.
        pageContext = context
        // The menu appears only when an EPG model exists, because the menu click handler sends
        // nothing without one.
        epgModel?.let { show(videoInformationDetailsBinding.ibMenu) }
            ?: run { hide(videoInformationDetailsBinding.ibMenu) }

        hide(videoInformationDetailsBinding.tvLongDescription)

        videoInformationDetailsBinding.tvEventName.text = eventName
        videoInformationDetailsBinding.tvCategory.text = shortDescription

        videoInformationDetailsBinding.tvCategory.isVisible = shortDescription.isNotEmpty()


        hide(videoInformationDetailsBinding.tvLongDescription)

        // Both times must be non-empty for the status and time range. Otherwise the status is
        // hidden and the precomputed runtime text is shown, for example both times null gives just
        // displayRunTime.
        if (!epgStartTime.isNullOrEmpty() && !epgEndTime.isNullOrEmpty()) {
            show(videoInformationDetailsBinding.tvStatus)
            videoInformationDetailsBinding.tvStatus.text = epgState.orEmpty()
            videoInformationDetailsBinding.tvVideoTime.text =
                DateUtilities.getEventStartEndTime(epgStartTime, epgEndTime)
        } else {
            hide(videoInformationDetailsBinding.tvStatus)
            videoInformationDetailsBinding.tvVideoTime.text = displayRunTime
        }

        show(videoInformationDetailsBinding.tvVideoTime)
    }

    private fun setupMiniUI(context: Context?, playerItem: PlayerBaseItem) {
        // Mini mode always shows the menu and hides favourite, reminder and the long description,
        // whatever the item type.
        show(videoInformationDetailsBinding.ibMenu)
        hide(videoInformationDetailsBinding.ibFavorite)
        hide(videoInformationDetailsBinding.ibReminder)
        hide(videoInformationDetailsBinding.tvLongDescription)
        when (playerItem) {
            is VodItemDetailsModel -> {
                // Unlike expanded mode, an empty but non-null localized title is kept here rather
                // than falling back.
                val eventName =
                    playerItem.titles?.localizedTitle?.title ?: playerItem.title?.title.orEmpty()
                val item = (playerItem).vodAssetCategories?.find {
                    it.parentIds?.contains(
                        CategoriesManager.sportsCategoriesId
                    ) == true
                }
                videoInformationDetailsBinding.tvEventName.text = eventName
                // The category row holds only the sports category title and is shown even when
                // that text is "".
                videoInformationDetailsBinding.tvCategory.text = item?.titles?.localizedTitle
                    ?: item?.title.orEmpty()
                show(videoInformationDetailsBinding.tvCategory)
                hide(videoInformationDetailsBinding.tvLongDescription)

                val epgEvent = playerItem.epgEvent
                // Here any event, catch-up included, shows its state and time range; expanded mode
                // treats catch-up as on demand.
                if (epgEvent != null) {
                    show(videoInformationDetailsBinding.tvStatus)
                    videoInformationDetailsBinding.tvStatus.text = epgEvent.state.orEmpty()
                    videoInformationDetailsBinding.tvVideoTime.text = DateUtilities.getEventStartEndTime(
                        epgEvent.startTime,
                        epgEvent.endTime
                    )
                } else {
                    hide(videoInformationDetailsBinding.tvStatus)
                    // Uses displayRunTime, while expanded mode uses runTime for the same slot.
                    videoInformationDetailsBinding.tvVideoTime.text =
                        playerItem.title?.displayRunTime
                }
                show(videoInformationDetailsBinding.tvVideoTime)
            }

            is ChannelDetailsItemModel -> {
                videoInformationDetailsBinding.tvEventName.text = playerItem.titles?.localizedTitle
                videoInformationDetailsBinding.tvStatus.text =
                    context?.let { getString(com.lanvalio.R.string.live_streaming, it) }
                        ?: getString(com.lanvalio.R.string.live_streaming)
                hide(videoInformationDetailsBinding.tvVideoTime)
                hide(videoInformationDetailsBinding.tvCategory)
            }
        }
    }

    private fun setupUI(
        context: Context?,
        type: VideoPlayerState
    ) {
        // Does nothing until an item is stored; text colours are reset before either layout is
        // applied.
        baseItem?.let {
            videoInformationDetailsBinding.tvStatus.setNonGradientDrawerTextColor()
            videoInformationDetailsBinding.tvVideoTime.setNonGradientDrawerTextColor()
            if (type == VideoPlayerState.MINI) {
                setupMiniUI(context, it)
            } else {
                setupExpandedUI(context, it)
            }
        }

    }

    fun clearViews() {
        // Removes every child of the binding root; init is the only place that inflates, so
        // nothing here adds them back.
        videoInformationDetailsBinding.root.removeAllViews()
    }

    //endregion
    fun inflateMiniLiveUI(
        context: Context?,
        epgModel: EpgModel?,
        title: String,
        shortDescription: String,
        displayRunTime: String,
        epgState: String?,
        epgStartTime: String?,
        epgEndTime: String?,
        listener: Listener?,
        type: VideoPlayerState
    ) {
        pageContext = context
        this.epgModel = epgModel
        this.listener = listener

        // Theme is refreshed before the text colours are applied, so the colours end up on the
        // views.
        videoInformationDetailsBinding.tvStatus.updateTheme()
        videoInformationDetailsBinding.tvVideoTime.updateTheme()
        videoInformationDetailsBinding.tvStatus.setNonGradientDrawerTextColor()
        videoInformationDetailsBinding.tvVideoTime.setNonGradientDrawerTextColor()

        // Only the MINI state renders; other states only store the fields and wire the menu.
        if (type == VideoPlayerState.MINI) {
            setupLiveMiniUI(
                pageContext,
                epgModel,
                title,
                shortDescription,
                displayRunTime,
                epgState,
                epgStartTime,
                epgEndTime
            )
        }

        videoInformationDetailsBinding.ibMenu.setOnClickListener {
            // Reads epgModel and listener when clicked, so after release() a click does nothing.
            this.epgModel?.let { event ->
                this.listener?.onMenuClicked(event)
            }
        }
    }

    // region Public Methods
    fun refresh(color: Int) {
        // Recolours only the status and time text with the given colour, without re-rendering the
        // item.
        videoInformationDetailsBinding.tvStatus.setNonGradientDrawerTextColor(color)
        videoInformationDetailsBinding.tvVideoTime.setNonGradientDrawerTextColor(color)
    }

    fun release() {
        // Only references are cleared; the click handlers stay attached but find no listener, so
        // clicks become no-ops.
        listener = null
        baseItem = null
        epgModel = null
    }

    fun setData(
        context: Context?,
        baseItem: PlayerBaseItem,
        listener: Listener?,
        type: VideoPlayerState,
        channelLogoUrl: String = ""
    ) {
        // Fields are stored before setupUI because setupUI reads baseItem from the field and does
        // nothing if it is null.
        pageContext = context
        this.baseItem = baseItem
        this.listener = listener
        this.type = type
        this.channelLogoUrl = channelLogoUrl
        setupUI(
            context,
            type
        )

        // The handler captures this call's item and logo URL but reads the listener when clicked,
        // so setListener can still redirect it.
        videoInformationDetailsBinding.ibMenu.setOnClickListener {
            this.listener?.clickedMenu(baseItem,channelLogoUrl)
        }
    }


    // endregion
    interface Listener {
        /**
         * The first three methods have no body and must be implemented; onMenuClicked and
         * goToDetails default to doing nothing.
         */
        fun clickedFavorite(vod: VodItemDetailsModel)
        fun clickedRemind(vod: VodItemDetailsModel)
        fun clickedMenu(playerItem: PlayerBaseItem, channelLogoUrl: String)
        fun onMenuClicked(item: EpgModel) {}
        fun goToDetails(detailsUrl: String?, vodAssetId: Int = 0) {

        }
    }

    /**
     * Changes the flag only when the stored item is a VodItemDetailsModel, then renders again with
     * the stored state. Calling it before setData fails on the uninitialized type.
     */
    fun setFavorite(context: Context?, isFavorite: Boolean) {
        (baseItem as? VodItemDetailsModel)?.let {
            it.favorite = isFavorite
        }
        setupUI(
            context,
            type
        )
    }

    fun setListener(listener: Listener?) {
        // Replaces the listener without re-rendering; the existing click handlers read this field
        // when clicked, so they use the new listener.
        this.listener = listener
    }

}
