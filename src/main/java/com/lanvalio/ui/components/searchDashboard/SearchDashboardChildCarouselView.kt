/*
 * Pairs a horizontal row of filter chips with a horizontal carousel; picking a chip shows the
 * section whose title equals the chip's name. setSections must run after construction and before
 * any callback, because it stores the sections, the chips and the listener and builds both
 * adapters. Favorite, reminder, share and video actions from the carousel go unchanged to the
 * DashboardListListener, while chip selection is handled here.
 */
package com.lanvalio.ui.components.searchDashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.Section
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.data.models.ui_models.ChipItem
import com.lanvalio.databinding.LytSearchDashboardCarouselBinding
import com.lanvalio.ui.base.BaseCustomView
import com.lanvalio.ui.components.adapters.CarouselsAdapter
import com.lanvalio.ui.components.adapters.FiltersAdapter
import com.lanvalio.ui.components.dashboard.listeners.DashboardListListener
import org.kodein.di.DI
import org.kodein.di.android.closestDI

class SearchDashboardChildCarouselView(
    context: Context,
    attrs: AttributeSet?
) :
    BaseCustomView(context, attrs), FiltersAdapter.Listener,
    CarouselsAdapter.Listener {

    override val di: DI by closestDI { LanvaLioApplication.context }
    /**
     * Reading this or items before setSections throws UninitializedPropertyAccessException.
     */
    lateinit var sections: List<Section>
    lateinit var items: List<ChipItem>
    private lateinit var listenerUI: DashboardListListener
    private lateinit var filtersAdapter: FiltersAdapter
    private lateinit var carouselAdapter: CarouselsAdapter
    private lateinit var lytSearchDashboardCarouselBinding: LytSearchDashboardCarouselBinding

    /**
     * inflate with this as root attaches the layout to this view and returns this view, which bind
     * then reads its children from.
     */
    init {
        lytSearchDashboardCarouselBinding = LytSearchDashboardCarouselBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.lyt_search_dashboard_carousel, this)
        )
    }

    override fun addFavoriteClicked(item: BaseItem) {
        listenerUI.addFavoriteClicked(item)
    }

    override fun addReminderClicked(item: BaseItem) {
        listenerUI.addReminderClicked(item)
    }

    override fun onfilterItemSelected(item: ChipItem) {
        // map is used only for its side effect: each chip whose name equals the tapped one is
        // marked selected and all others are cleared. For example, with chips All and Movies,
        // tapping Movies leaves only Movies selected.
        items.map { it.selected = it.name == item.name }
        // The flags were changed on the chip objects in place, so the whole filter row is redrawn.
        filtersAdapter.notifyDataSetChanged()
        // Takes the first section with a matching title. When none matches, the carousel keeps its
        // previous items even though the chip highlight has moved.
        val section = sections.find { it.title == item.name }
        if (section != null) carouselAdapter.update(section.items)
    }

    override fun shareItemClicked(item: BaseItem) {
        listenerUI.shareItemClicked(item)
    }

    override fun videoItemClicked(voditem: VideoItem) {
        listenerUI.videoItemClicked(voditem)
    }

    /**
     * Must be called before any listener callback, since those use lateinit fields set here.
     * listSections must not be empty, as a section fills the carousel at start.
     */
    fun setSections(
        context: Context,
        listSections: List<Section>,
        listChipItems: List<ChipItem>,
        listener: DashboardListListener
    ) {
        this.sections = listSections
        this.items = listChipItems
        this.listenerUI = listener
        lytSearchDashboardCarouselBinding.filterParentLayout.rvFilters.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        filtersAdapter = FiltersAdapter(context)
        filtersAdapter.setFilters(this.items, this)
        lytSearchDashboardCarouselBinding.filterParentLayout.rvFilters.adapter = filtersAdapter
        lytSearchDashboardCarouselBinding.rvCarouselItems.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // This view is the carousel's listener, which is how the item actions reach listenerUI.
        carouselAdapter = CarouselsAdapter(this)
        // Starts on the section of the chip marked selected in listChipItems, else the first section.
        val selectedChip = items.find { it.selected }
        // With chips All and Movies(selected) and sections All and Movies, the Movies section is
        // shown. With no selected chip, selectedChip is null and no section with a non-null title
        // matches, so sections[0] is used.
        val startSection = sections.find { it.title == selectedChip?.name } ?: sections[0]
        carouselAdapter.update(startSection.items)
        lytSearchDashboardCarouselBinding.rvCarouselItems.adapter = carouselAdapter
    }
}
