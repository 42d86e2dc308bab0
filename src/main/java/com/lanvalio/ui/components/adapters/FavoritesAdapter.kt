/*
 * Shows favorite assets in a RecyclerView list in which rows can switch into an edit mode with a
 * checkbox for picking items to remove. The adapter holds the list and an edit flag. update,
 * setEditableItems and selectAllItems change the shared FavoriteAssetDto objects (isEditable,
 * selected) in place and then redraw the whole list. getItemViewType reads isEditable back to
 * decide whether a row's checkbox is visible. Binding reports selection changes and taps on share,
 * like and the row itself to the Listener, and removeItems collects whatever is selected at the
 * moment it is read.
 */
package com.lanvalio.ui.components.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.profile.FavoriteAssetDto
import com.lanvalio.databinding.FavoriteVideoItemLayoutBinding
import com.lanvalio.internal.AssetItemType
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.getColor
import com.lanvalio.internal.hide
import com.lanvalio.internal.relativeFromNow
import com.lanvalio.internal.show
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent
import com.lanvalio.ui.components.themes.ThemedImageButton

/**
 * context is used to inflate rows and to format the relative start date; every row action goes to
 * listener.
 */
data class FavoritesAdapter(private val context: Context,
                         val listener: Listener
) : RecyclerView.Adapter<FavoritesAdapter.ViewHolder>() {

    /**
     * Replaced only through update, but its entries are changed in place by the selection and
     * edit-mode calls.
     */
    var items: List<FavoriteAssetDto> = listOf()
        private set
    /**
     * Kept so that lists passed to update later get the current edit mode applied.
     */
    private var isEditable = false
    /**
     * Reassigned on each onCreateViewHolder, so it points only to the latest row; each ViewHolder
     * keeps its own view references.
     */
    private lateinit var favoriteVideoItemLayoutBinding: FavoriteVideoItemLayoutBinding

    override fun getItemCount() = this.items.size


    /**
     * The type comes from the item's own isEditable flag, so it follows setEditableItems and
     * update.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].isEditable) {
            AssetItemType.EDITABLE.value
        } else {
            AssetItemType.NOT_EDITABLE.value
        }
    }

    /**
     * Rebuilt on every read, as a new list of the selected items in list order; it is empty when
     * nothing is selected.
     */
    val removeItems: List<FavoriteAssetDto> get() {
        val selectedItems = arrayListOf<FavoriteAssetDto>()
        for (item in items) {
            if (item.selected) {
                selectedItems.add(item)
            }
        }
        return selectedItems
    }

    /**
     * After the full redraw, each selected row calls enableRemoveFavoriteVideoButton again while
     * it is bound.
     */
    fun selectAllItems(selectAll: Boolean) {
        items.forEach {
            it.selected = selectAll
        }
        notifyDataSetChanged()
    }

    /**
     * The flag is stored as well as written into each item, so items arriving later through update
     * match.
     */
    fun setEditableItems(setAsEditable: Boolean) {
        isEditable = setAsEditable
        items.forEach {
            it.isEditable = setAsEditable
        }
        notifyDataSetChanged()
    }


    /**
     * The current edit flag is written into the incoming objects before they become items.
     */
    fun update(itemsViewModels: List<FavoriteAssetDto>) {
        itemsViewModels.onEach {
            it.isEditable = isEditable
        }
        items = itemsViewModels
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        ImageUtilities.loadImageFromUrl(
            LanvaLioApplication.context,
            holder.ivTopStory,
            item.posterUrl,
            ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
            width = holder.ivTopStory.layoutParams.width,
            height = holder.ivTopStory.layoutParams.height
        )

        // Because of operator precedence, the empty-string fallback applies only to the titleBrief
        // branch, so a non-EPG item with a null title sets null text.
        val itemTitle = if (!item.isEpg) item.title?.title else item.title?.titleBrief ?: ""
        holder.tvTopStoryDetails.text = itemTitle

        holder.tvMinutesAgo.text = item.startDate.relativeFromNow(context)

        // Every row shows the selected like icon, whatever the item.
        holder.ibLike.setImageResource(R.drawable.ic_quick_like_video_selected)
        holder.ibLike.tintGradientIconColor()

        if (item.isVideo) {
            holder.ibPlay.show()
        } else {
            holder.ibPlay.hide()
        }

        if (getItemViewType(position) == AssetItemType.EDITABLE.value) {
            holder.ivEmptyCheck.visibility = View.VISIBLE
        } else {
            holder.ivEmptyCheck.visibility = View.GONE
        }

        // Odd positions get the odd-card colour on both the shape and the row background, and even
        // positions are transparent; for example, position 3 is coloured and position 4 is not.
        if (position % 2 != 0) {
            holder.upsideDownTriangularShapeComponent.setColor(getColor(R.color.odd_card_background_color))
            holder.mainView.setBackgroundColor(getColor(R.color.odd_card_background_color))

        } else {
            holder.upsideDownTriangularShapeComponent.setColor(Color.TRANSPARENT)
            holder.mainView.setBackgroundColor(Color.TRANSPARENT)
        }

        // This runs on every bind of a selected row, so the listener can receive repeated enable
        // calls for the same item.
        if (item.selected) {
            listener.enableRemoveFavoriteVideoButton(item)
        }

        // The checked state is set before the new change listener is attached; onViewRecycled
        // clears the listener when a row is recycled.
        holder.ivEmptyCheck.setChecked(item.selected)
        holder.ivEmptyCheck.setOnCheckedChangeListener { _, isChecked ->
            item.selected = isChecked

            // Counts selected items across the whole list, not just this row; for example, with
            // two selected, unchecking one leaves 1, so the button stays enabled.
            val items = mutableListOf<FavoriteAssetDto>()
            for (checkItem in this.items) {
                if (checkItem.selected) {
                    items.add(checkItem)
                }
            }

            if (items.count() == 0) {
                listener.disableRemoveFavoriteVideoButton(item)
            } else {
                listener.enableRemoveFavoriteVideoButton(item)
            }
            // Uses the position captured at bind time to redraw this row.
            notifyItemChanged(position)
        }
        holder.ibShare.clicks().subscribe {
            listener.onShareFavoriteVideoClicked(item)
        }.isDisposed
        // The content type sent is "VOD_ASSET" for video items and "ARTICLE" for all others.
        holder.ibLike.clicks().subscribe {
            if (item.isVideo) {
                listener.onLikeToggleClicked(item, "VOD_ASSET")
            } else {
                listener.onLikeToggleClicked(item, "ARTICLE")
            }
        }.isDisposed

        holder.itemView.clicks().subscribe {
            listener.onCellClicked(item)
        }.isDisposed
    }


    /**
     * The same layout is inflated whatever the viewType, and edit mode only toggles the checkbox
     * at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        favoriteVideoItemLayoutBinding =
            FavoriteVideoItemLayoutBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.favorite_video_item_layout, parent, false)
            )
        return ViewHolder(favoriteVideoItemLayoutBinding)
    }


    /**
     * Clearing the listener stops a reused row from writing checkbox changes into the item it
     * showed before.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.ivEmptyCheck.setOnCheckedChangeListener(null)
    }


    class ViewHolder(view: FavoriteVideoItemLayoutBinding) : RecyclerView.ViewHolder(view.root) {
        val mainView: ConstraintLayout = view.favoriteVideoItemLayout
        val cardView: CardView = view.cardView
        val ivEmptyCheck: CheckBox = view.ivEmptyCheck
        val ivTopStory: ImageView = view.ivTopStory
        val tvTopStoryDetails: TextView = view.tvTopStoryDetails
        val tvMinutesAgo: TextView = view.tvMinutesAgo
        val ibShare: ImageButton = view.ibShare
        val ibLike: ThemedImageButton = view.ibLike
        val upsideDownTriangularShapeComponent: UpsideDownTriangularShapeComponent =
            view.upsideDownTriangularShapeComponent
        val ibPlay: ThemedImageButton = view.ibPlay
    }


    /**
     * Receives selection-count changes for the remove button, and share, like and row taps, each
     * with the affected item.
     */
    interface Listener {
        fun disableRemoveFavoriteVideoButton(item: FavoriteAssetDto)
        fun enableRemoveFavoriteVideoButton(item: FavoriteAssetDto)
        fun onShareFavoriteVideoClicked(item: FavoriteAssetDto)
        fun onLikeToggleClicked(item: FavoriteAssetDto, contentType: String)
        fun onCellClicked(item: FavoriteAssetDto)
    }
}
