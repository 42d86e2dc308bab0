package com.lanvalio.ui.components.adapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.R
import com.lanvalio.data.models.RegionModel
import com.lanvalio.databinding.LytChooseRegionSettingsBinding
import com.lanvalio.internal.getColor
import com.lanvalio.internal.getDrawable
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.internal.managers.TenantManager
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent
import com.lanvalio.ui.components.themes.ThemedImageButton

/**
 * A parent adapter of [RegionAdapter] [ItemViewHolder]s.
 * @param listener listener for region clicks.
 * @param themeColor color used to display check icon and various components.
 */
class RegionAdapter(
        val listener: Listener, private val themeColor: Int? = 0
) : RecyclerView.Adapter<RegionAdapter.ItemViewHolder>(), CountriesAdapter.Listener {
    private lateinit var lytChooseRegionSettingsBinding: LytChooseRegionSettingsBinding
    private var items = emptyList<RegionModel>()

    /**
     * Children adapter to inflate the countries.
     */
    var childrenAdapter: CountriesAdapter? = null

    /**
     * Currently selected region
     */
    var childTenant: RegionModel? = null

    /**
     * Used to deselect all of the items of this adapter.
     */
    fun deselectAll() {
        // Only the top-level list and region objects are copied, so the countries lists are still
        // shared with the previous items, and clearing their flags below also changes the old
        // models.
        val updatedModels = items.map { it.copy() }

        updatedModels.forEach { regionModel ->
            regionModel.selected = false
            regionModel.countries.forEach {
                it.selected = false
            }
        }

        items = updatedModels
        notifyDataSetChanged()
    }

    /**
     * Listener for clicking on [RegionAdapter] item.
     */
    interface Listener {
        /**
         * To handle clicking on [RegionAdapter] item.
         */
        fun onRegionClicked(regionModel: RegionModel)

        /**
         * To handle scrolling functionality.
         * @param index index to be used to scroll to desired child.
         * @param total number of children, used to calculate offset location.
         */
        fun scrollToIndex(index: Int, total: Int)
    }

    /**
     * ViewHolder instances handling logic for RegionAdapter.
     */
    inner class ItemViewHolder(view: LytChooseRegionSettingsBinding) : RecyclerView.ViewHolder(view.root) {
        private val traingle: UpsideDownTriangularShapeComponent =
                itemView.findViewById(R.id.traingle)
        private val tvAsset: TextView = view.tvAsset
        private val ibCheck: ThemedImageButton = view.ibCheck
        private val roundRectView: FrameLayout = itemView.findViewById(R.id.roundRectView)
        private val ibArrow: ImageButton = view.ibArrow
        private val rvChildren: RecyclerView = view.rvChildrenTeams

        /**
         * To handle binding logic of this class.
         * @param item to be used as model to bind data.
         */
        fun bind(item: RegionModel) {
            tvAsset.text = item.name
            val children = item.countries

            if (children.isNotEmpty()) {
                //Region currently viewing
                val activeRegion =
                    children.firstOrNull { it.iso_code == TenantManager.tenantIsoCode }

                // A country is marked selected only when both the current tenant's iso code and
                // tenant id match. If the iso code matches but the id does not, childTenant keeps
                // whatever earlier bind left in it.
                if (activeRegion != null && activeRegion.tenantId == TenantManager.tenantId) {
                    val mappedRegion =
                        children.find { it -> it.iso_code == TenantManager.tenantIsoCode }
                    mappedRegion?.selected = true

                    childTenant = item.countries.find { it.iso_code == TenantManager.tenantIsoCode }
                }

                // This always evaluates to true inside this branch, so a region with countries is
                // always drawn expanded on bind, whatever the user toggled before.
                item.isExpanded = children.isNotEmpty()
                if (item.isExpanded) {
                    rvChildren.show()
                } else {
                    rvChildren.hide()
                }
                ibArrow.show()
                ibCheck.hide()
            } else {
                rvChildren.hide()
                ibArrow.hide()
                ibCheck.show()
            }

            // Regions without countries keep whatever isExpanded they already had, so the arrow
            // rotation follows that stored flag.
            if (item.isExpanded) {
                ibArrow.rotation = 180f
            } else {
                ibArrow.rotation = 0f
            }

            if (item.selected) {
                ibCheck.setImageDrawable(getDrawable(R.drawable.check_icon))
                ibCheck.tintGradientIconColorV2()
                // The default themeColor is 0, which is not null, so unless a caller passes null
                // this path draws the selected border with color 0.
                themeColor?.let {
                    (roundRectView.background.mutate() as GradientDrawable).setStroke(4, themeColor)
                    traingle.borderStrokeColor=themeColor
                }
            } else {
                ibCheck.setColorFilter(Color.TRANSPARENT)
                ibCheck.setImageResource(android.R.color.transparent)
                (roundRectView.background.mutate() as GradientDrawable).setStroke(
                        4,
                        getColor(R.color.large_card_border_color),
                )
                traingle.borderStrokeColor=getColor(R.color.large_card_border_color)
            }
            // A region with no countries reports its own click. A region with countries forwards
            // the tap to the arrow so that it toggles expansion.
            roundRectView.setOnClickListener {
                if (item.countries.isEmpty()) {
                    listener.onRegionClicked(item)
                } else {
                    ibArrow.performClick()
                }
            }
            ibArrow.setOnClickListener {
                if (item.isExpanded) {
                    rvChildren.hide()
                    ibArrow.rotation = 0f
                } else {
                    if (children.isNotEmpty()) {
                        rvChildren.show()
                        ibArrow.rotation = 180f
                    }
                }
                // The flag flips even when there are no children, although in that case the arrow
                // is hidden and nothing is shown.
                item.isExpanded = !item.isExpanded
            }

            // Every bind replaces the shared childrenAdapter, so it refers to the children of the
            // most recently bound row only.
            childrenAdapter = CountriesAdapter(this@RegionAdapter, themeColor)
            childrenAdapter?.update(children)

            with(rvChildren) {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = childrenAdapter
                isNestedScrollingEnabled = true
            }

            // childTenant is adapter-wide, so after one row sets it, later rows look it up too.
            // For a row that does not contain it, indexOf returns -1 and no scroll is requested.
            childTenant?.let {
                val index = children.indexOf(it)
                if (index >= 0) {
                    listener.scrollToIndex(index, children.size)
                }
            }

        }

    }

    /**
     * To handle click listener on a [CountriesAdapter] item.
     * @param regionModel serves as model.
     */
    override fun onCountryClicked(regionModel: RegionModel) {
        deselectAll()
        // Throws NoSuchElementException when no region's countries contain regionModel.
        // deselectAll has already swapped items for copies, so the lookup relies on RegionModel
        // equality rather than identity; the second search then takes the first country with the
        // same name.
        val item = items.first { it.countries.contains(regionModel) }.countries.first { it.name == regionModel.name }
        item.selected = true
        notifyDataSetChanged()
        childrenAdapter?.let {
            it.notifyDataSetChanged()
        }

        listener.onRegionClicked(regionModel)
    }


    /**
     * To update the values of [items].
     * @param itemsViewModels new items to be used.
     */
    fun update(itemsViewModels: List<RegionModel>) {
        items = itemsViewModels
        notifyDataSetChanged()
    }

    /**
     * To handle binding the view holder of [ItemViewHolder].
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * To handle creation of view holder of the adapter.
     */
    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The field only ever holds the binding of the most recently created holder. Each holder
        // keeps its own binding.
        lytChooseRegionSettingsBinding = LytChooseRegionSettingsBinding.bind(inflater.inflate(R.layout.lyt_choose_region_settings, parent, false))
        return ItemViewHolder(lytChooseRegionSettingsBinding)
    }

    /**
     * To return the count of items in the adapter.
     */
    override fun getItemCount() = items.count()

    /**
     * To update the adapter's data.
     * @param item is the model to be used to update the adapter's data.
     */
    fun update(item: RegionModel) {
        // map is used here only for its side effect, and its result is discarded. The current
        // models are changed in place, matching by name.
        items.map {
            it.selected = item.name == it.name
        }
        notifyDataSetChanged()
    }
}
