/*
 * Displays a list of filter chips. setFilters supplies the chip list and the click listener, and
 * neither it nor setListener asks the list to redraw. During binding, each chip shows its name, or
 * the localized "All" label in the first slot when the first item is flagged for it. The chip is
 * styled as selected or unselected through its view type, and a tap passes the chip to the
 * listener.
 */
package com.lanvalio.ui.components.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.R
import com.lanvalio.data.models.ui_models.ChipItem
import com.lanvalio.databinding.FilterItemLayoutBinding
import com.lanvalio.internal.getColor
import com.lanvalio.internal.getString
import com.lanvalio.ui.components.themes.ThemedTextView

class FiltersAdapter(private val context: Context) :
    RecyclerView.Adapter<FiltersAdapter.ViewHolder>() {

    private lateinit var filterItemLayoutBinding: FilterItemLayoutBinding
    /**
     * A null list counts as zero items.
     */
    private var filterItems: List<ChipItem>? = null
    private var listener: Listener? = null

    override fun getItemCount() = this.filterItems?.size ?: 0

    enum class FilterItemState(val value: Int) {
        SELECTED(1), UNSELECTED(2)
    }

    /**
     * Unselected items and a null list both map to UNSELECTED.
     */
    override fun getItemViewType(position: Int): Int {
        val item = this.filterItems?.get(position)
        return if (item != null && item.selected) {
            FilterItemState.SELECTED.value
        } else {
            FilterItemState.UNSELECTED.value
        }
    }

    fun getListener(): Listener? = listener

    fun setFilters(filterItems: List<ChipItem>?, listener: Listener?) {
        this.filterItems = filterItems
        this.listener = listener
    }
    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /*
         The first position shows the localized "All" label when the first
         filter item is flagged as the "All" filter; otherwise the item name
         is shown
          */
        val displayAllString = this.filterItems?.firstOrNull()?.hasAllFilter == true

        if (position == 0 && displayAllString) {
            holder.tvFilter.text = getString(R.string.all, context)
        } else {
            holder.tvFilter.text = this.filterItems?.get(position)?.name
        }

        // itemViewType is fixed when the holder is created from getItemViewType, so styling
        // follows the selected flag the item had then.
        if (holder.itemViewType == FilterItemState.SELECTED.value) {
            holder.tvFilter.setNonGradientTextColor()
            holder.tvFilter.setBackground()
        } else {
            holder.tvFilter.setTextColor(getColor(R.color.filter_item_text_color))
            holder.tvFilter.setBackgroundColor(getColor(R.color.colorPrimary))
        }

        // The item is looked up at click time, by the bound position, in whatever list is current;
        // the listener is also read at click time, so a later setListener takes effect.
        holder.tvFilter.setOnClickListener {
            this.filterItems?.get(position)?.let { item -> listener?.onfilterItemSelected(item) }
        }
    }


    /**
     * Both view types inflate the same layout, and the difference is applied only by colour at
     * bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        filterItemLayoutBinding =
            FilterItemLayoutBinding.bind(LayoutInflater.from(context).inflate(
                R.layout.filter_item_layout,
                parent,
                false
            ))
        return ViewHolder(filterItemLayoutBinding)
    }

    class ViewHolder(itemBinding: FilterItemLayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val tvFilter: ThemedTextView = itemBinding.tvFilter
    }

    interface Listener {
        fun onfilterItemSelected(item: ChipItem)
    }
}
