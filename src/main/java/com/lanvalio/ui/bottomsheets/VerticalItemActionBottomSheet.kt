/*
 * Shows a bottom sheet of quick actions for one content item: share, a favorite toggle and a
 * reminder toggle. Before the sheet is shown, a caller uses one of the setItem overloads to write
 * the item's data into companion-object fields. The initView and manageEvents overrides then read
 * those fields to choose which rows appear, set their icons and labels, and wire the clicks. A
 * share click logs analytics and starts a share intent. A favorite or reminder click logs and runs
 * the stored callback when the user is logged in, or navigates to the landing screen otherwise,
 * and then dismisses the sheet.
 */
package com.lanvalio.ui.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.data.models.BottomSheetFavoriteModel
import com.lanvalio.data.models.BottomSheetReminderModel
import com.lanvalio.data.models.BottomSheetShareModel
import com.lanvalio.data.models.NavigationModel
import com.lanvalio.data.models.carousel_items.ArticleItem
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.databinding.BottomSheetVerticalItemActionBinding
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.IntentUtilities
import com.lanvalio.internal.VideoItemType
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.ui.base.BaseBottomSheet

class VerticalItemActionBottomSheet : BaseBottomSheet() {

    /**
     * Assigned in onCreateView; because it is lateinit, any method that touches it before that
     * point throws.
     */
    private lateinit var bottomSheetVerticalItemActionBinding: BottomSheetVerticalItemActionBinding

    /**
     * With a BaseItem set, the item's own favorite flag decides the state; with only the id-based
     * overload used, item is null and the stored isFavorite flag decides instead.
     * setColorFilter(0) clears any gradient tint left from an earlier selected state.
     */
    private fun updateFavoriteState() {
        item?.run {
            if (favorite) {
                bottomSheetVerticalItemActionBinding.ivFavorite?.setImageResource(R.drawable.ic_quick_like_video_selected)
                bottomSheetVerticalItemActionBinding.ivFavorite?.tintGradientIconColor()
                bottomSheetVerticalItemActionBinding.tvFavorite?.text = getString(R.string.remove_from_favorites)
            } else {
                bottomSheetVerticalItemActionBinding.ivFavorite?.setImageResource(R.drawable.ic_quick_like_video_unselected)
                bottomSheetVerticalItemActionBinding.ivFavorite?.setColorFilter(0)
                bottomSheetVerticalItemActionBinding.tvFavorite?.text = getString(R.string.add_to_favorites)
            }
        } ?: run {
            if (isFavorite) {
                bottomSheetVerticalItemActionBinding.ivFavorite?.tintGradientIconColor()
                bottomSheetVerticalItemActionBinding.tvFavorite?.text = getString(R.string.remove_from_favorites)
            } else {
                bottomSheetVerticalItemActionBinding.ivFavorite?.setImageResource(R.drawable.ic_quick_like_video_unselected)
                bottomSheetVerticalItemActionBinding.ivFavorite?.setColorFilter(0)
                bottomSheetVerticalItemActionBinding.tvFavorite?.text = getString(R.string.add_to_favorites)
            }
        }
    }

    /**
     * Reads only the item's hasNotification flag, so after the string-based overload (item null)
     * the row always shows the unset bell and the set-reminder text.
     */
    private fun updateReminderState() {
        if (item?.hasNotification == true) {
            bottomSheetVerticalItemActionBinding.ivReminder?.setImageResource(R.drawable.ic_quick_like_bell_selected)
            bottomSheetVerticalItemActionBinding.ivReminder?.tintGradientIconColor()
            bottomSheetVerticalItemActionBinding.tvReminder?.text = getString(R.string.remove_reminder)
        } else {
            bottomSheetVerticalItemActionBinding.ivReminder?.setImageResource(R.drawable.ic_quick_like_bell_unselected)
            bottomSheetVerticalItemActionBinding.ivReminder?.setColorFilter(0)
            bottomSheetVerticalItemActionBinding.tvReminder?.text = getString(R.string.set_reminder)
        }
    }

    /**
     * Only a VideoItem whose videoType is FUTURE swaps the favorite row for the reminder row. For
     * example, a FUTURE video hides llFavorite and shows llReminder, while an ArticleItem, a
     * non-FUTURE video or a null item shows llFavorite and hides llReminder. The labels are
     * refreshed after visibility is set.
     */
    override fun initView() {
        super.initView()
        item?.run {
            when (item) {
                is VideoItem -> {
                    if ((item as VideoItem).videoType == VideoItemType.FUTURE) {
                        hide(bottomSheetVerticalItemActionBinding.llFavorite)
                        show(bottomSheetVerticalItemActionBinding.llReminder)
                    } else {
                        show(bottomSheetVerticalItemActionBinding.llFavorite)
                        hide(bottomSheetVerticalItemActionBinding.llReminder)
                    }
                }
                else -> {
                    show(bottomSheetVerticalItemActionBinding.llFavorite)
                    hide(bottomSheetVerticalItemActionBinding.llReminder)
                }
            }
        } ?: run {
            show(bottomSheetVerticalItemActionBinding.llFavorite)
            hide(bottomSheetVerticalItemActionBinding.llReminder)
        }
        updateFavoriteState()
        updateReminderState()
    }

    override fun manageEvents() {
        super.manageEvents()
        // The analytics event uses analyticsTitle, but the shared content uses shareTitle,
        // itemText and itemImage, so the two titles can differ for EPG videos.
        bottomSheetVerticalItemActionBinding.llShare.setOnClickListener {
            analyticsManager.logEventShareClicked(
                BottomSheetShareModel(
                    itemId = itemId,
                    itemTitle = analyticsTitle,
                    isArticle = isArticle,
                )
            )
            IntentUtilities.share(
                requireContext(), itemId, shareTitle, itemText, itemImage, isArticle = isArticle
            )
            dismiss()
        }
        // The logged isFavorite is the state before the click. The sheet never flips it itself, so
        // the actual toggle is left to the callback supplied through setItem.
        bottomSheetVerticalItemActionBinding.llFavorite.setOnClickListener {
            if (FlowUtilities.isUserLoggedIn()) {
                analyticsManager.logEventAddToFavoritesClicked(
                    BottomSheetFavoriteModel(
                        idFavorite = itemId,
                        titleFavorite = analyticsTitle,
                        isArticleFavorite = isArticle,
                        isFavorite = isFavorite
                    )
                )
                callback.invoke()
            } else {
                // A signed-out user is sent to the landing screen with a NavigationModel built
                // from the video details and landing destination ids, with dismissDestination set
                // to false.
                val directions = AppNavigationDirections.actionGlobalLandingFragment()
                directions.navigationModel = NavigationModel(
                    R.id.videoDetailsFragment,
                    R.id.landingFragment,
                    null,
                    dismissDestination = false
                )
                navigationManager.navigateToScreen(directions)
            }
            dismiss()
        }
        bottomSheetVerticalItemActionBinding.llReminder.setOnClickListener {
            if (FlowUtilities.isUserLoggedIn()) {
                // The current reminder state goes into the event; with no item it falls back to
                // false.
                analyticsManager.logEventAddReminderClicked(
                    BottomSheetReminderModel(
                        itemId = itemId,
                        itemTitle = analyticsTitle,
                        isArticle = isArticle,
                        item?.hasNotification ?: false
                    )
                )
                callback.invoke()
            } else {
                val directions = AppNavigationDirections.actionGlobalLandingFragment()
                directions.navigationModel = NavigationModel(
                    R.id.videoDetailsFragment,
                    R.id.landingFragment,
                    null,
                    dismissDestination = false
                )
                navigationManager.navigateToScreen(directions)
            }
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        inflater.inflate(R.layout.bottom_sheet_vertical_item_action, container, false)
        // Inflated with attachToRoot false; the returned root is the view the dialog hosts.
        bottomSheetVerticalItemActionBinding =
            BottomSheetVerticalItemActionBinding.inflate(inflater, container, false)
        return bottomSheetVerticalItemActionBinding.root
    }

    /**
     * On layouts where R.bool.is_tablet is true, the sheet opens fully expanded instead of at its
     * default state. The parent of the fragment's view is the container that carries the
     * BottomSheetBehavior; BottomSheetBehavior.from throws if that view has no such behavior.
     */
    override fun onStart() {
        super.onStart()
        if (context?.resources?.getBoolean(R.bool.is_tablet) == true) {
            val bottomSheet = requireView().parent as View
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * These fields are static, so every instance of this sheet shares them and they keep their
     * values between showings. Each setItem call overwrites them. Without any call, the sheet sees
     * empty strings, false flags and a no-op callback.
     */
    companion object {
        private var item: BaseItem? = null
        private var itemId: String = ""
        private var analyticsTitle: String = ""
        private var shareTitle: String = ""
        private var itemTitle: String = ""
        private var itemText: String = ""
        private var itemImage: String = ""
        private var isFavorite = false
        private var isArticle = false
        private var callback: () -> Unit = { }
    }

    /**
     * Used when no BaseItem is available. It clears item so that updateFavoriteState falls back to
     * the favorite argument and the reminder row stays in its unset state.
     */
    fun setItem(
        id: String,
        shareText: String,
        analyticsText: String,
        title: String,
        text: String,
        image: String,
        favorite: Boolean,
        article: Boolean,
        action: () -> Unit
    ) {
        item = null
        itemId = id
        Companion.shareTitle = shareText
        Companion.analyticsTitle = analyticsText
        Companion.itemTitle = title
        Companion.itemText = text
        Companion.itemImage = image
        Companion.isArticle = article
        Companion.isFavorite = favorite
        Companion.callback = action
    }

    /**
     * Derives every field from the item. For a VideoItem whose videoType is not NOT_EPG, the
     * analytics title comes from analyticsTitle and the share title from subTitle, with null
     * turned into "". Any other item uses title for both; for example, an ArticleItem gets
     * shareTitle equal to its title and isArticle set to true.
     */
    fun setItem(baseItem: BaseItem, action: () -> Unit) {
        Companion.item = baseItem
        Companion.itemId = "${baseItem.id}"
        Companion.itemTitle = baseItem.title
        Companion.analyticsTitle =
            if (baseItem is VideoItem && baseItem.videoType != VideoItemType.NOT_EPG) baseItem.analyticsTitle.orEmpty() else baseItem.title
        Companion.shareTitle =
            if (baseItem is VideoItem && baseItem.videoType != VideoItemType.NOT_EPG) baseItem.subTitle.orEmpty() else baseItem.title
        Companion.itemText = baseItem.title
        Companion.itemImage = baseItem.imageUrl.orEmpty()
        Companion.isArticle = baseItem is ArticleItem
        Companion.isFavorite = baseItem.favorite
        Companion.callback = action
    }
}
