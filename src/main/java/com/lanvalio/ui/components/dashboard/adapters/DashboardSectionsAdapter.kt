/*
 * Turns a list of sections into rows by mapping each section's contentSize to one of three view
 * types, then hands the section to the row's inner view. update replaces the list and redraws
 * every row. Positions index the filtered list, not the one that was passed in. Vertical rows
 * share the adapter's single RecycledViewPool with their inner lists, while horizontal rows get
 * none.
 */
package com.lanvalio.ui.components.dashboard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lanvalio.R
import com.lanvalio.data.models.carousel_items.Section
import com.lanvalio.databinding.DashboardListItemHorizontalBinding
import com.lanvalio.databinding.DashboardListItemTopBlockBinding
import com.lanvalio.databinding.DashboardListItemVerticalBinding
import com.lanvalio.databinding.DashboardListItemVerticalTabletBinding
import com.lanvalio.internal.ItemModelType
import com.lanvalio.ui.components.dashboard.listeners.DashboardListListener

/**
 * The sections of a dashboard screen, one row each: a TOP_BLOCK section as DashboardTopBlockView, a
 * VERTICAL one as DashboardVerticalItemsRecyclerView (DashboardTabletVerticalItemsRecyclerView on
 * tablets), any other as DashboardHorizontalItemsRecyclerView. Sections without items are left
 * out. Every row reports to the listener; the vertical rows share one pool of item views.
 */
class DashboardSectionsAdapter(private val listener: DashboardListListener) :
    RecyclerView.Adapter<DashboardSectionsAdapter.ViewHolder>() {

    companion object {
        /**
         * Row view types. VERTICAL covers both the phone and the tablet layouts, and the choice
         * between them is made when the holder is created.
         */
        private const val HORIZONTAL = 0
        private const val TOP_BLOCK = 1
        private const val VERTICAL = 2
    }

    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private var sections: List<Section> = emptyList()
    /**
     * One pool for all vertical rows, so their item views can move between rows instead of being
     * inflated for each row.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    fun update(sections: List<Section>) {
        /**
         * Empty sections are dropped here. For example, [A(3 items), B(0), C(1)] becomes rows A
         * and C at positions 0 and 1.
         */
        this.sections = sections.filter { it.items.isNotEmpty() }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = sections.size

    /**
     * Any contentSize other than the TOP_BLOCK or VERTICAL value becomes a horizontal row.
     */
    override fun getItemViewType(position: Int): Int = when (sections[position].contentSize) {
        ItemModelType.TOP_BLOCK.value -> TOP_BLOCK
        ItemModelType.VERTICAL.value -> VERTICAL
        else -> HORIZONTAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // is_tablet is a resource boolean, so the same VERTICAL type inflates the tablet layout on
        // devices whose resources set it.
        val isTablet = parent.context.resources.getBoolean(R.bool.is_tablet)
        return ViewHolder(
            when (viewType) {
                TOP_BLOCK -> DashboardListItemTopBlockBinding.inflate(inflater, parent, false)
                VERTICAL -> if (isTablet) DashboardListItemVerticalTabletBinding.inflate(inflater, parent, false)
                else DashboardListItemVerticalBinding.inflate(inflater, parent, false)
                else -> DashboardListItemHorizontalBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val section = sections[position]
        // onCreateViewHolder makes only these four bindings, so the binding's class stands for the
        // view type here and picks which inner view receives the section.
        when (val binding = holder.binding) {
            is DashboardListItemTopBlockBinding -> binding.dashboardTopBlockView.setSection(section, listener)
            is DashboardListItemVerticalBinding -> binding.rvVerticalItems.setSection(section, viewPool, listener)
            is DashboardListItemVerticalTabletBinding -> binding.rvTabletVerticalItems.setSection(section, viewPool, listener)
            is DashboardListItemHorizontalBinding -> binding.rvHorizontalItems.setSection(section, null, listener)
        }
    }
}
