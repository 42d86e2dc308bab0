/*
 * Shows a bottom sheet about the item in the player, which is either an on-demand or EPG item or a
 * live channel, and passes its two actions to a listener the caller supplies. initView fills the
 * texts and images, picking the fields by the item's runtime type. manageEvents wires the details
 * row and the reminder row. detailsUrl is set only in initView, so until that runs the details row
 * passes null. The listener is cleared in onDestroyView, so after that point the actions reach no
 * one.
 */
package com.lanvalio.ui.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvalio.R
import com.lanvalio.data.models.video_details.ChannelDetailsItemModel
import com.lanvalio.data.models.video_details.PlayerBaseItem
import com.lanvalio.data.models.video_details.VodItemDetailsModel
import com.lanvalio.databinding.PlayerInformationBottomsheetBinding
import com.lanvalio.internal.DateUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.ImageUtilities.ImagePlaceholder.IMAGE_HOLDER
import com.lanvalio.internal.getDimen
import com.lanvalio.internal.getDrawable
import com.lanvalio.internal.hide
import com.lanvalio.internal.managers.CategoriesManager
import com.lanvalio.internal.toPx
import com.lanvalio.ui.base.BaseBottomSheet

/**
 * A null playerItem, or one of neither handled type, leaves the laid-out texts as they are and
 * detailsUrl as null.
 */
class PlayableAssetSheet(
    private val playerItem: PlayerBaseItem? = null,
    private val channelLogoUrl: String = "",
    var sheetListener: Listener? = null
) : BaseBottomSheet() {
    /**
     * This sheet calls goToAssetDetails with the URL alone, so vodAssetId keeps its default of 0
     * here.
     */
    interface Listener {
        fun clickedRemind(vod: VodItemDetailsModel)
        fun goToAssetDetails(detailsUrl: String?,vodAssetId : Int = 0)
    }

    private lateinit var playerInformationBottomsheetBinding: PlayerInformationBottomsheetBinding
    /**
     * Written by initView from the item and read by the details click.
     */
    var detailsUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework (a turn, a restored process) without its arguments: closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflater.inflate(R.layout.player_information_bottomsheet, container, false)
        playerInformationBottomsheetBinding =
            PlayerInformationBottomsheetBinding.inflate(inflater, container, false)
        // Later methods write into this binding's views, so its root is the view that is returned.
        return playerInformationBottomsheetBinding.root
    }

    override fun initView() {
        super.initView()
        playerInformationBottomsheetBinding.tvSheetStatus.setNonGradientDrawerTextColor()
        playerInformationBottomsheetBinding.tvSheetVideoTime.setNonGradientDrawerTextColor()
        // The when has no else branch, so any other item type leaves every view unchanged.
        when (playerItem) {
            is VodItemDetailsModel -> {
                detailsUrl = playerItem.detailsUrl

                // This is the first category whose parent ids include the sports category id. It
                // serves only as a fallback for the brief title and is null when
                // vodAssetCategories is null or nothing matches.
                val sportCategory =
                    playerItem.vodAssetCategories?.firstOrNull { it.parentIds?.contains(CategoriesManager.sportsCategoriesId) == true }

                val title: String
                val titleBrief: String
                val summaryShort: String
                // An item carries either titles with a localizedTitle or a plain title. The brief
                // title falls back to the sport category's localized title, then to its plain
                // title, then to "". For example, if titles is present, titleBrief is null and the
                // category's localized title is "Football", the sheet shows "Football".
                if (playerItem.titles != null) {
                    title = playerItem.titles?.localizedTitle?.title ?: ""
                    titleBrief = playerItem.titles?.localizedTitle?.titleBrief
                        ?: sportCategory?.titles?.localizedTitle
                                ?: sportCategory?.title ?: ""
                    summaryShort = playerItem.titles?.localizedTitle?.summaryShort ?: ""
                } else {
                    title = playerItem.title?.title ?: ""
                    titleBrief = playerItem.title?.titleBrief
                        ?: sportCategory?.titles?.localizedTitle
                                ?: sportCategory?.title ?: ""
                    summaryShort = playerItem.title?.summaryShort ?: ""
                }

                playerInformationBottomsheetBinding.tvSheetEventName.text = title
                playerInformationBottomsheetBinding.tvSheetShortDescription.text = titleBrief
                playerInformationBottomsheetBinding.tvSheetLongDescription.text = summaryShort

                // A missing epgEvent gives an empty status, and DateUtilities receives null start
                // and end times.
                playerInformationBottomsheetBinding.tvSheetStatus.text =
                    playerItem.epgEvent?.state ?: ""
                playerInformationBottomsheetBinding.tvSheetVideoTime.text =
                    DateUtilities.getEventStartEndTime(
                        playerItem.epgEvent?.startTime,
                        playerItem.epgEvent?.endTime
                    )

                // Both images load channelLogoUrl with IMAGE_HOLDER as the placeholder. Their
                // sizes come from dimension resources, except the channel logo width, which is 100
                // converted to pixels.
                ImageUtilities.loadImageFromUrl(
                    requireContext(),
                    playerInformationBottomsheetBinding.ivSheetItem,
                    channelLogoUrl,
                    IMAGE_HOLDER,
                    width = getDimen(R.dimen.bottom_sheet_image_width).toInt(),
                    height = getDimen(R.dimen.bottom_sheet_image_height).toInt()
                )
                ImageUtilities.loadImageFromUrl(
                    requireContext(),
                    playerInformationBottomsheetBinding.ivSheetChannel,
                    channelLogoUrl,
                    IMAGE_HOLDER,
                    width = 100.toPx(),
                    height = getDimen(R.dimen.player_info_bottomsheet_channel_logo_height).toInt()
                )
            }

            is ChannelDetailsItemModel -> {
                detailsUrl = playerItem.detailsUrl

                // A channel shows only its name and a fixed live-streaming status; the time and
                // short description views are hidden.
                playerInformationBottomsheetBinding.tvSheetEventName.text =
                    playerItem.titles?.localizedTitle

                playerInformationBottomsheetBinding.tvSheetStatus.text =
                    com.lanvalio.internal.getString(R.string.live_streaming)

                playerInformationBottomsheetBinding.tvSheetVideoTime.hide()

                playerInformationBottomsheetBinding.tvSheetShortDescription.hide()

            }
        }

    }

    override fun manageEvents() {
        super.manageEvents()
        playerInformationBottomsheetBinding.llDetails.setOnClickListener {
            // This passes the URL captured in initView and then closes the sheet, whatever the
            // listener does.
            sheetListener?.goToAssetDetails(detailsUrl)
            dismiss()
        }

        playerInformationBottomsheetBinding.llReminder.setOnClickListener {
            // For channel items the reminder row does nothing.
            if (playerItem is VodItemDetailsModel) {
                if (FlowUtilities.isUserLoggedIn()) {
                    // Show the reminder in the opposite of its current state
                    if (playerItem.hasNotification == true) {
                        playerInformationBottomsheetBinding.ivReminder.setImageDrawable(
                            getDrawable(
                                R.drawable.ic_quick_like_bell_unselected
                            )
                        )
                        playerInformationBottomsheetBinding.ivReminder.setColorFilter(0)
                        playerInformationBottomsheetBinding.tvReminder.text =
                            getString(R.string.set_reminder)
                    } else {
                        playerInformationBottomsheetBinding.ivReminder.setImageDrawable(
                            getDrawable(
                                R.drawable.ic_quick_like_bell_selected
                            )
                        )
                        playerInformationBottomsheetBinding.ivReminder.tintGradientIconColor()

                        playerInformationBottomsheetBinding.tvReminder.text =
                            getString(R.string.remove_reminder)
                    }
                } else {
                    // A logged-out user sees the sheet close, but clickedRemind below still runs
                    // for them.
                    dismiss()
                }
                sheetListener?.clickedRemind(playerItem)
            }

        }
    }

    override fun onDestroyView() {
        // Clearing the listener before the view goes means the sheet stops holding it, and any
        // later click calls nothing.
        sheetListener = null
        super.onDestroyView()
    }
}
