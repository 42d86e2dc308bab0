/*
 * Shows reminder items in a RecyclerView and reports user actions on them to a RemindersListener.
 * update replaces the list, and onBindViewHolder fills each row with a striped background,
 * relative start date, poster, title and a checkbox that is shown only in editable rows. The
 * selected and isEditable flags live on the ReminderAssetDto objects, which bulk actions and
 * checkboxes change in place before redrawing. getRemoveItems reads the selection back.
 */
package com.lanvalio.ui.reminders

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.profile.ReminderAssetDto
import com.lanvalio.databinding.ListItemReminderBinding
import com.lanvalio.internal.AssetItemType
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.getColor
import com.lanvalio.internal.relativeFromNow
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent
import com.lanvalio.ui.components.themes.ThemedImageButton

class RemindersAdapter(private val context: Context, val listener: RemindersAdapter.RemindersListener) :
    RecyclerView.Adapter<RemindersAdapter.ViewHolder>() {

    /**
     * Implemented by the owning screen; row actions receive the bound item, and the last two calls
     * toggle the remove button.
     */
    interface RemindersListener {
        fun onShareFavoriteStoryClicked(reminderAssetDto: ReminderAssetDto)
        fun onReminderToggleClicked(reminderAssetDto: ReminderAssetDto)
        fun onCellClicked(reminderAssetDto: ReminderAssetDto)
        fun enableRemoveRemindersButton()
        fun disableRemoveRemindersButton()
    }

    /**
     * Keeps the reference passed to update, so flag changes made here also change the caller's
     * objects.
     */
    private var items: List<ReminderAssetDto> = emptyList()
    private lateinit var listItemReminderBinding: ListItemReminderBinding

    enum class ReminderItemType(val value: Int) {
        EDITABLE(0x01)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Row type follows each item's isEditable flag, so setEditableItems changes every row's type
     * at once.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].isEditable) {
            AssetItemType.EDITABLE.value
        } else {
            AssetItemType.NOT_EDITABLE.value
        }
    }

    /**
     * Builds a new list of the selected items in list order. It is empty when nothing is selected,
     * which the checkbox listener uses to disable the remove button.
     */
    fun getRemoveItems(): MutableList<ReminderAssetDto> {
        val list = mutableListOf<ReminderAssetDto>()
        items.forEach {
            if (it.selected) {
                list.add(it)
            }
        }
        return list
    }

    fun isEmpty() = items.isEmpty()

    /**
     * Sets every item to the same selection, then redraws all rows so the checkboxes match.
     */
    fun selectAllItems(selectAll: Boolean) {
        items.forEach {
            it.selected = selectAll
        }

        notifyDataSetChanged()
    }

    fun setEditableItems(setAsEditable: Boolean) {
        items.forEach {
            it.isEditable = setAsEditable
        }

        notifyDataSetChanged()
    }

    fun update(itemsViewModels: List<ReminderAssetDto>) {
        items = itemsViewModels

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val isEditableItem = getItemViewType(position) == ReminderItemType.EDITABLE.value

        if (isEditableItem) {
            holder.ivEmptyCheck.visibility = View.VISIBLE
        } else {
            holder.ivEmptyCheck.visibility = View.GONE
        }

        item.run {
            // Rows are striped by position: rows 0 and 2 are transparent and rows 1 and 3 use the
            // odd card color. The triangle shape gets the same color so it blends into the row.
            val color = if (position % 2 == 0) {
                Color.TRANSPARENT
            } else {
                getColor(R.color.odd_card_background_color)
            }
            holder.mainView.setBackgroundColor(color)
            holder.upsideDownTriangularShapeComponent.setColor(color)
            holder.tvLeague.text = ""
            holder.tvDate.text = startDate.relativeFromNow(context)

            ImageUtilities.loadImageFromUrl(
                LanvaLioApplication.context,
                holder.ivReminderImage,
                posterUrl,
                ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                null,
                holder.ivReminderImage.layoutParams.width,
                holder.ivReminderImage.layoutParams.height,
            )

            // Uses the brief title first, then the full title, and an empty string when both are
            // null or title itself is null.
            val titleText = title?.titleBrief ?: title?.title ?: ""

            holder.tvReminderTitle.text = titleText
            holder.ibReminder.setImageResource(R.drawable.ic_quick_like_bell_selected)
            holder.ibReminder.tintGradientIconColor()

            // The saved state is applied before the new listener is attached, so restoring it does
            // not call this item's listener.
            holder.ivEmptyCheck.isChecked = this.selected
            holder.ivEmptyCheck.setOnCheckedChangeListener { _, isChecked ->
                this.selected = isChecked

                // Enable disable remove reminders button
                if (getRemoveItems().size == 0) {
                    listener.disableRemoveRemindersButton()
                } else {
                    listener.enableRemoveRemindersButton()
                }

                // Redraws only this row, using the position captured when the row was bound.
                notifyItemChanged(position)
            }

            // Share, bell and whole-row clicks each pass the item bound here to the listener.
            holder.ibShare.clicks().subscribe {
                listener.onShareFavoriteStoryClicked(this)
            }.isDisposed

            holder.ibReminder.clicks().subscribe {
                listener.onReminderToggleClicked(this)
            }.isDisposed

            holder.itemView.clicks().subscribe {
                listener.onCellClicked(this)
            }.isDisposed
        }
    }

    /**
     * Inflates the row without attaching it to the parent, since the RecyclerView attaches it.
     * viewType is ignored, so editable and non-editable rows use one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.list_item_reminder, parent, false)
        listItemReminderBinding = ListItemReminderBinding.bind(view)

        return ViewHolder(listItemReminderBinding)
    }

    // Detach the check listener while the view holder is recycled
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.ivEmptyCheck.setOnCheckedChangeListener(null)
    }

    class ViewHolder(view: ListItemReminderBinding) :
        RecyclerView.ViewHolder(view.root) {
        val mainView: ConstraintLayout = view.listItemReminder
        val tvLeague: TextView = view.tvLeague
        val tvDate: TextView = view.tvDate
        val ivEmptyCheck: CheckBox = view.ivEmptyCheck
        val tvReminderTitle: TextView = view.tvReminderTitle
        val ivReminderImage: AppCompatImageView = view.ivReminderImage
        val ibShare: AppCompatImageButton = view.ibShare
        val ibReminder: ThemedImageButton = view.ibReminder
        val upsideDownTriangularShapeComponent: UpsideDownTriangularShapeComponent =
            view.upsideDownTriangularShapeComponent
    }
}
