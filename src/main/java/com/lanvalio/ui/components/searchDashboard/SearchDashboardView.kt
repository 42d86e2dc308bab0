/*
 * Builds the search dashboard from a list of sections: a carousel view with one chip per carousel
 * group, then one grid view for each section with small content. This view implements
 * DashboardListListener and is handed to those child views as their listener. Their clicks come
 * back here and go to the listener last given to addListToView, while event, channel, article and
 * banner clicks are dropped. refresh rebuilds the content in place with that stored listener.
 */
package com.lanvalio.ui.components.searchDashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lanvalio.R
import com.lanvalio.data.models.carousel_items.ArticleItem
import com.lanvalio.data.models.carousel_items.BannerItem
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.data.models.carousel_items.ChannelItem
import com.lanvalio.data.models.carousel_items.Section
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.data.models.ui_models.ChipItem
import com.lanvalio.databinding.ViewRelatedListBinding
import com.lanvalio.internal.ItemModelType
import com.lanvalio.ui.base.BaseCustomView
import com.lanvalio.ui.components.dashboard.listeners.DashboardListListener

class SearchDashboardView(context: Context, attrs: AttributeSet?) : BaseCustomView(context, attrs),
    DashboardListListener {

    private lateinit var viewRelatedListBinding: ViewRelatedListBinding

    /**
     * This stays null until addListToView runs. Until then every forwarded click is dropped and
     * refresh does nothing.
     */
    private var dashboardListListener: DashboardListListener? = null

    init {
        viewRelatedListBinding = ViewRelatedListBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_related_list, this)
        )
    }

    /**
     * When isReplace is true, earlier children are cleared first. When it is false or null,
     * another carousel and more grids are appended below whatever is already shown.
     */
    fun addListToView(
        context: Context,
        sections: List<Section>,
        listener: DashboardListListener,
        isReplace: Boolean? = false,
    ) {
        dashboardListListener = listener
        val list = ArrayList<ChipItem>()

        // Only the chips use this filtered list, while the carousel and the grids below receive
        // all sections. For example, sections tagged CAROUSEL_GROUP, then another tag, then
        // CAROUSEL_GROUP give two chips.
        val sectionsList = sections.filter {
            it.tag == "CAROUSEL_GROUP"
        }

        // One chip per carousel group, labelled with its localized title when available
        sectionsList.map {
            val orderName = it.title

            val localizedOrderName = (it.titles?.localizedTitle ?: it.title)

            Pair(orderName, localizedOrderName)
        }.map {
            list.add(ChipItem(it.first, it.second))
        }

        // The first chip starts selected. With no carousel groups the list is empty and no chip is
        // selected.
        list.getOrNull(0)?.selected = true

        val carouselViewForCarouselGroup = SearchDashboardChildCarouselView(context, null)
        // The carousel view is always added below, but it is only filled when there is at least
        // one section.
        if (sections.isNotEmpty()) {
            carouselViewForCarouselGroup.setSections(context, sections, list, this)
        }

        // Clearing happens after the new carousel is built but before any view is added, so only
        // the new content remains.
        if (isReplace == true) {
            viewRelatedListBinding.llLayout.removeAllViews()
        }

        viewRelatedListBinding.llLayout.addView(carouselViewForCarouselGroup)

        // A section gets a grid only when it has items and its contentSize equals
        // ItemModelType.SMALL.value. These grids follow the carousel in section order.
        sections.map {
            if (it.items.isNotEmpty()) {
                if (it.contentSize == ItemModelType.SMALL.value ) {
                    val gridViewForGrid = SearchDashboardChildGridView(context, null)
                    gridViewForGrid.setSections(it.items, this)

                    viewRelatedListBinding.llLayout.addView(gridViewForGrid)
                }
            }
        }

    }

    override fun eventItemClicked(baseItem: BaseItem) {
    }

    override fun channelItemClicked(channelItem: ChannelItem) {
    }

    override fun videoItemClicked(videoItem: VideoItem) {
        dashboardListListener?.videoItemClicked(videoItem)
    }

    override fun articleItemClicked(articleItem: ArticleItem) {
    }

    override fun bannerItemClicked(bannerItem: BannerItem) {
    }

    override fun topBlockItemClicked(baseItem: BaseItem) {
        dashboardListListener?.topBlockItemClicked(baseItem)
    }

    override fun itemActionButtonClicked(baseItem: BaseItem) {
        dashboardListListener?.itemActionButtonClicked(baseItem)
    }

    override fun addReminderClicked(baseItem: BaseItem) {
        dashboardListListener?.addReminderClicked(baseItem)
    }

    override fun addFavoriteClicked(baseItem: BaseItem) {
        dashboardListListener?.addFavoriteClicked(baseItem)
    }

    override fun categoryItemClicked(categoryItem: CategoryItem) {
        dashboardListListener?.categoryItemClicked(categoryItem)
    }

    override fun shareItemClicked(baseItem: BaseItem) {
        dashboardListListener?.shareItemClicked(baseItem)
    }

    override fun filterItemClicked(item: ChipItem) {
        dashboardListListener?.filterItemClicked(item)
    }

    /**
     * Rebuilds from the new sections with isReplace set to true, so the old carousel and grids are
     * removed first.
     */
    fun refresh(context: Context, sections: List<Section>) {
        dashboardListListener?.let {
            this.addListToView(context, sections, it, true)
        }
    }

}
