/*
 * Shows followed assets as rows with an optional checkbox and tells the Listener whether any row
 * is selected, so the host can enable or disable its remove button. update stores the caller's
 * list by reference. selectAllItems and setEditableItems change flags on those same DTO objects in
 * place, then rebind every row. removeItems reads back the rows whose selected flag is set. Each
 * item's isEditable flag picks its view type, which decides whether the checkbox is visible. The
 * checkbox listener is attached on bind and cleared in onViewRecycled.
 */
package com.lanvalio.ui.components.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.profile.FollowedAssetDto
import com.lanvalio.databinding.FollowAssetItemLayoutBinding
import com.lanvalio.internal.AssetItemType
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.getColor

data class FollowingAdapter(
    val listener: Listener
) : RecyclerView.Adapter<FollowingAdapter.ViewHolder>() {

    /**
     * Elements are mutated in place by the selection and editable methods, so these flags are what
     * keep a row's state when its holder is rebound.
     */
    private var items: List<FollowedAssetDto> = emptyList()
    private lateinit var followAssetItemLayoutBinding: FollowAssetItemLayoutBinding

    interface Listener {
        fun disableRemoveFollowedAssetButton()
        fun enableRemoveFollowedAssetButton()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The view type comes only from isEditable, so toggling that flag changes the type on the next
     * full rebind.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].isEditable) {
            AssetItemType.EDITABLE.value
        } else {
            AssetItemType.NOT_EDITABLE.value
        }
    }

    /**
     * Builds a new list on every read, in adapter order, and returns an empty list when nothing is
     * selected.
     */
    val removeItems: List<FollowedAssetDto> get() {
        val items = mutableListOf<FollowedAssetDto>()
        this.items.forEach {
            if (it.selected) {
                items.add(it)
            }
        }
        return items
    }

    /**
     * With true, each selected row that is bound again reports enableRemoveFollowedAssetButton
     * from onBindViewHolder.
     */
    fun selectAllItems(selectAll: Boolean) {
        this.items.forEach {
            it.selected = selectAll
        }
        notifyDataSetChanged()
    }

    /**
     * Changing isEditable changes getItemViewType, so the full rebind shows or hides every row's
     * checkbox.
     */
    fun setEditableItems(setAsEditable: Boolean) {
        this.items.forEach { item ->
            item.isEditable = setAsEditable
        }
        notifyDataSetChanged()
    }

    fun update(itemsViewModels: List<FollowedAssetDto>) {
        this.items = itemsViewModels
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        if (getItemViewType(position) == AssetItemType.EDITABLE.value) {
            holder.ivEmptyCheck.visibility = View.VISIBLE
        } else {
            holder.ivEmptyCheck.visibility = View.GONE
        }

        // Positions are zero-based, so positions 1 and 3 get the odd card colour and position 0
        // stays transparent. The transparent branch resets holders that last showed an odd row.
        if (position % 2 != 0) {
            holder.upsideDownTriangularShapeComponent.setColor(getColor(R.color.odd_card_background_color))
            holder.mainView.setBackgroundColor(getColor(R.color.odd_card_background_color))
        } else {
            holder.upsideDownTriangularShapeComponent.setColor(Color.TRANSPARENT)
            holder.mainView.setBackgroundColor(Color.TRANSPARENT)
        }

        // The checked state is set before this bind attaches its own listener below.
        holder.ivEmptyCheck.isChecked = item.selected
        // Bind data to the views in the ViewHolder
        holder.tvName.text = item.titles?.localizedTitle ?: item.title

        // The row's image view layout-param width and height are passed as the target size.
        ImageUtilities.loadImageFromUrl(
            LanvaLioApplication.context,
            holder.ivTeam, item.imageUrl,
            ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
            width = holder.ivTeam.layoutParams.width,
            height = holder.ivTeam.layoutParams.height,
        )

        // Re-reports a selection that was already on the item, for example after
        // selectAllItems(true).
        if (item.selected) {
            listener.enableRemoveFollowedAssetButton()
        }

        // Recounts selections across the whole list, not only this row. If two rows are checked
        // and one is unchecked, the count is 1, so the button stays enabled. Unchecking the other
        // gives 0, which disables it.
        holder.ivEmptyCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            item.selected = isChecked
            val removeItems = mutableListOf<FollowedAssetDto>()
            this.items.forEach {
                if (it.selected) {
                    removeItems.add(it)
                }
            }

            if (removeItems.size == 0){
                listener.disableRemoveFollowedAssetButton()
            } else{
                listener.enableRemoveFollowedAssetButton()
            }
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        followAssetItemLayoutBinding = FollowAssetItemLayoutBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.follow_asset_item_layout, parent, false)
        )
        return ViewHolder(followAssetItemLayoutBinding)
    }

    class ViewHolder(view: FollowAssetItemLayoutBinding) : RecyclerView.ViewHolder(view.root) {
        val mainView = view.followAssetItemLayout
        val cardView = view.cardView
        val ivEmptyCheck = view.ivEmptyCheck
        val ivTeam = view.ivTeam
        val tvName = view.tvName
        val upsideDownTriangularShapeComponent = view.upsideDownTriangularShapeComponent
    }

    /**
     * Detaching the listener keeps a checkbox change on a reused holder from writing to the item
     * it showed before.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.ivEmptyCheck.setOnCheckedChangeListener(null)
    }
}
