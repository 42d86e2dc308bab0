/*
 * Shows a list of regions, each with its name inside a rounded border and a triangle shape, and
 * marks the selected region with a theme-coloured border and a check icon. The caller supplies the
 * list through update(list) and moves the selection through update(item); both rebind every row. A
 * tapped row is reported to the Listener, and the adapter only shows it as selected once the
 * caller passes it back through update(item).
 */
package com.lanvalio.ui.components.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.R
import com.lanvalio.data.models.RegionModel
import com.lanvalio.databinding.ItemCountryRegionBinding
import com.lanvalio.internal.getColor
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent
import com.lanvalio.ui.components.themes.ThemedImageView
import io.github.florent37.shapeofview.shapes.RoundRectView

class CountriesAdapter(
    val listener: Listener, private val themeColor: Int? = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Selection lives in each RegionModel's selected flag, so update(item) changes the caller's
     * own objects rather than a copy held here.
     */
    private var items: List<RegionModel> = emptyList()
    private lateinit var itemCountryRegionBinding: ItemCountryRegionBinding

    interface Listener {
        fun onCountryClicked(regionModel: RegionModel)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, position: Int) {
        initItem(holder1 as ViewHolder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_country_region, parent, false
        )
        itemCountryRegionBinding = ItemCountryRegionBinding.bind(view)
        return ViewHolder(itemCountryRegionBinding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(itemsViewModels: List<RegionModel>) {
        items = itemsViewModels
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(item: RegionModel) {
        // Matches by name: every region whose name equals item.name becomes selected and all
        // others are cleared, so regions A, B, C with item B give false, true, false.
        items.map { it.selected = it.name == item.name }
        notifyDataSetChanged()
    }

    private fun initItem(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvLanguage.text = item.name
        // INVISIBLE keeps the check icon's space, so the row layout does not shift when selection
        // changes.
        if (item.selected) {
            holder.ivCheck?.visibility = View.VISIBLE
        } else {
            holder.ivCheck?.visibility = View.INVISIBLE
        }

        if (item.selected) {
            // The caller must pass a non-null themeColor; a null value throws here as soon as a
            // selected row is bound.
            holder.roundRectView.setBorderColor(themeColor!!)
            holder.traingle.setBorderStrokeColor(themeColor)
            holder.ivCheck?.setImgSrc(R.drawable.check_icon)
        } else {
            // Every style set in the selected branch is reset here, because a recycled holder
            // would otherwise keep the previous row's theme border and check icon.
            holder.roundRectView.setBorderColor(getColor(R.color.large_card_border_color))
            holder.traingle.setBorderStrokeColor(getColor(R.color.large_card_border_color))
            holder.ivCheck?.setImageResource(android.R.color.transparent)
        }
        // The listener is replaced on each bind, so a recycled row reports the item it currently
        // shows.
        holder.roundRectView.setOnClickListener {
            listener.onCountryClicked(item)
        }
    }

    class ViewHolder(view: ItemCountryRegionBinding) : RecyclerView.ViewHolder(view.root) {
        var ivCheck: ThemedImageView? = view.ivCheckLanguage
        val tvLanguage: TextView = view.tvLanguageName
        val roundRectView: RoundRectView = view.roundRectView
        val traingle: UpsideDownTriangularShapeComponent = view.traingle
    }
}
