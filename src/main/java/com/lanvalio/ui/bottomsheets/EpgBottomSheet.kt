/*
 * Shows one programme guide entry in a bottom sheet: its titles, description, time range, artwork
 * and channel logo, plus rows to open details, share and toggle a reminder. setEpgItem must be
 * called before the view is built, because initView reads epgItem to fill the layout and
 * manageEvents wires the click rows. A reminder click flips the bell icon from the current
 * hasNotification flag and then notifies the Listener. The host later writes the flag back through
 * updateEpgNotification, which redraws via setEpgReminderUI. The listener is dropped in
 * onDestroyView.
 */
package com.lanvalio.ui.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lanvalio.R
import com.lanvalio.data.models.EpgModel
import com.lanvalio.databinding.PlayerInformationBottomsheetBinding
import com.lanvalio.internal.DateUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.IntentUtilities
import com.lanvalio.internal.fastLog
import com.lanvalio.internal.getDimen
import com.lanvalio.internal.getDrawable
import com.lanvalio.internal.gone
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.internal.toPx
import com.lanvalio.ui.base.BaseBottomSheet
import com.lanvalio.ui.components.themes.ThemedImageButton

class EpgBottomSheet : BaseBottomSheet() {

    /**
     * Callbacks implemented by the host; clickedEpgRemind receives the very EpgModel instance held
     * by this sheet.
     */
    interface Listener {
        fun clickedEpgRemind( vod: EpgModel)
        fun goToAssetDetails(detailsUrl: String?, vodAssetId: Int)
    }

    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var playerInformationBottomsheetBinding: PlayerInformationBottomsheetBinding

    /**
     * Null until setEpgItem; every read uses safe calls, so without an item the texts fall back to
     * empty or null and both images are hidden.
     */
    private var epgItem: EpgModel? = null
    private var sheetListener: Listener? = null

    /**
     * Written only by setDetailsUrl and read only by getDetailsUrl; the details row does not use
     * it.
     */
    private var detailsUrl: String? = null

    /**
     * Found by id in initView, not through the binding; while null, setEpgReminderUI leaves the
     * bell untouched.
     */
    private var tvReminder: TextView? = null
    private var ivReminder: ThemedImageButton? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflater.inflate(
            R.layout.player_information_bottomsheet,
            container, false
        )
        playerInformationBottomsheetBinding =
            PlayerInformationBottomsheetBinding.inflate(
                inflater,
                container,
                false
            )
        return playerInformationBottomsheetBinding.root
    }

    override fun initView() {
        super.initView()
        ivReminder = requireView().findViewById(R.id.ivReminder)
        tvReminder = requireView().findViewById(R.id.tvReminder)

        // Only the exact state "LIVE" hides the reminder row; any other value, including null,
        // shows it.
        if (epgItem?.state == "LIVE") playerInformationBottomsheetBinding.llReminder.gone()
        else playerInformationBottomsheetBinding.llReminder.show()
        playerInformationBottomsheetBinding.tvSheetStatus.setNonGradientDrawerTextColor()
        playerInformationBottomsheetBinding.tvSheetVideoTime.setNonGradientDrawerTextColor()
        val status = epgItem?.state
        // The status label appears only for "LIVE" items and shows the state string itself.
        if (status != "LIVE") playerInformationBottomsheetBinding.tvSheetStatus.hide()
        else playerInformationBottomsheetBinding.tvSheetStatus.text = status
        // Prefers the localized brief title, then the plain brief, then an empty string.
        playerInformationBottomsheetBinding.tvSheetEventName.text =
            epgItem?.titleBriefs?.localizedTitle?: epgItem?.titleBrief ?: ""
        playerInformationBottomsheetBinding.tvSheetShortDescription.text =
            epgItem?.titles?.localizedTitle?: epgItem?.title?: ""
        playerInformationBottomsheetBinding.tvSheetLongDescription.text =epgItem?.description
        playerInformationBottomsheetBinding.tvSheetVideoTime.text =DateUtilities.getEventStartEndTime(epgItem?.startTime,epgItem?.endTime)
        val imageUrl= epgItem?.imageUrl
        // A missing URL hides the view instead of showing the placeholder.
        if (imageUrl != null) {
            ImageUtilities.loadImageFromUrl(
                requireContext(),
                playerInformationBottomsheetBinding.ivSheetItem,
                imageUrl,
                ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                width = getDimen(R.dimen.bottom_sheet_image_width).toInt(),
                height = getDimen(R.dimen.bottom_sheet_image_height).toInt()
            )
        } else {
            playerInformationBottomsheetBinding.ivSheetItem.hide()
        }
       val channelLogo = epgItem?.channelDetailsItemModel?.imageUrls?.channel_logo
        if (channelLogo != null) {
            ImageUtilities.loadImageFromUrl(
                requireContext(),
                playerInformationBottomsheetBinding.ivSheetChannel,
                channelLogo,
                ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                width = 100.toPx(),
                height = getDimen(R.dimen.player_info_bottomsheet_channel_logo_height).toInt(),
            )
        } else {
            playerInformationBottomsheetBinding.ivSheetChannel.hide()
        }
        // Runs after the reminder views are found, so the bell matches the item's current flag on
        // first display.
        setEpgReminderUI()
    }

    override fun manageEvents() {
        super.manageEvents()
        playerInformationBottomsheetBinding.llDetails.setOnClickListener {
            // Nothing is opened if epgItem or its vodAssetId is null; this row only acts for an
            // item with a VOD asset id, and detailsUrl is passed as null here.
            epgItem?.vodAssetId?.let { sheetListener?.goToAssetDetails(null, it) }
            dismiss()
        }
        playerInformationBottomsheetBinding.llShare.setOnClickListener {
            // Reuses the short-description title fallback and passes empty strings for a missing
            // description or image.
            IntentUtilities.share(
                requireContext(),
                epgItem?.vodAssetId.toString(),
                epgItem?.titles?.localizedTitle?: epgItem?.title?: "",
                epgItem?.description?:"",
                epgItem?.imageUrl?:"",
                false,
                false
            )

            dismiss()

        }
        // When logged in, the bell switches to the opposite of hasNotification without changing
        // the flag; when logged out, the sheet is dismissed instead. In both cases the listener is
        // then told.
        playerInformationBottomsheetBinding.llReminder.setOnClickListener {
            if(FlowUtilities.isUserLoggedIn()) {
                try {
                    if (epgItem?.hasNotification == true) {
                        ivReminder?.setImageDrawable(
                            getDrawable(R.drawable.ic_quick_like_bell_unselected)
                        )
                        ivReminder?.setColorFilter(0)
                        tvReminder?.text = getString(R.string.set_reminder)
                    } else {
                        ivReminder?.setImageDrawable(
                            getDrawable(R.drawable.ic_quick_like_bell_selected)
                        )
                        ivReminder?.tintGradientIconColor()
                        tvReminder?.text = getString(R.string.remove_reminder)
                    }
                } catch (e: Exception) {
                    fastLog("exception: ${e.message}")
                }
            }else{
                dismiss()
            }

            // Fires for logged-out users too, letting the host react, for example by asking them
            // to sign in.
            epgItem?.let { sheetListener?.clickedEpgRemind(it) }

        }

    }

    override fun onDestroyView() {
        // Cleared before the view goes away so no callback reaches the host afterwards; a
        // recreated view needs setEpgItem or setSheetListener again.
        sheetListener = null
        super.onDestroyView()
    }

    /**
     * Keeps the item by reference, so later changes through updateEpgNotification are visible to
     * every holder of it.
     */
    fun setEpgItem(epgItem: EpgModel, listener: Listener?) {
        this.epgItem = epgItem
        sheetListener = listener

    }

    fun setDetailsUrl(detailsUrl: String?) {
        this.detailsUrl = detailsUrl
    }

    /**
     * Selected bell with gradient tint and "remove" text when a reminder exists, else the
     * unselected bell with colour filter 0 and "set" text; failures are only logged.
     */
    private fun setEpgReminderUI() {
        try {
            if (epgItem?.hasNotification == true) {
                ivReminder?.setImageDrawable(
                    getDrawable(R.drawable.ic_quick_like_bell_selected)
                )
                ivReminder?.tintGradientIconColor()
                tvReminder?.text = getString(R.string.remove_reminder)
            } else {
                ivReminder?.setImageDrawable(
                    getDrawable(R.drawable.ic_quick_like_bell_unselected)
                )
                ivReminder?.setColorFilter(0)
                tvReminder?.text = getString(R.string.set_reminder)
            }
        } catch (e: Exception) {
            fastLog("exception: ${e.message}")
        }
    }

    /**
     * Stores the flag on the shared item even before initView; the redraw then has no effect until
     * the reminder views exist.
     */
    fun updateEpgNotification(hasNotification: Boolean) {
        try {
            epgItem?.let {
                it.hasNotification = hasNotification
            }
            setEpgReminderUI()

        } catch (e: Exception) {
            fastLog("exception: ${e.message}")
        }
    }

    fun getDetailsUrl(): String? {
        return detailsUrl
    }


    fun getSheetListener(): Listener? {
        return sheetListener
    }

    fun setSheetListener(sheetListener: Listener?) {
        this.sheetListener = sheetListener
    }


    /**
     * Returns null before initView has run.
     */
    fun getIvReminder(): ThemedImageButton? {
        return ivReminder
    }

    /**
     * A button set here is replaced when initView looks the view up again.
     */
    fun setIvReminder(ivReminder: ThemedImageButton?) {
        this.ivReminder = ivReminder
    }
}
