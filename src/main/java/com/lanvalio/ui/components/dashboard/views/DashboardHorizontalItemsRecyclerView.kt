/*
 * Shows one dashboard section as a horizontal list of items, with an optional row of filter chips
 * above it and a header with a "View all" button. setSection stores the section and listener, then
 * calls updateDashboardList to configure both lists and load the section's items. Choosing a chip
 * swaps the list contents for the matching filter section's items. Every item and button callback
 * from the adapters is forwarded to the DashboardListListener supplied in setSection.
 */
package com.lanvalio.ui.components.dashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.carousel_items.ArticleItem
import com.lanvalio.data.models.carousel_items.BannerItem
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.data.models.carousel_items.ChannelItem
import com.lanvalio.data.models.carousel_items.Header
import com.lanvalio.data.models.carousel_items.Section
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.data.models.ui_models.ChipItem
import com.lanvalio.databinding.RecyclerDashboardHorizontalItemsBinding
import com.lanvalio.internal.getString
import com.lanvalio.internal.hide
import com.lanvalio.ui.base.BaseCustomView
import com.lanvalio.ui.components.adapters.FiltersAdapter
import com.lanvalio.ui.components.dashboard.adapters.DashboardHorizontalItemsAdapter
import com.lanvalio.ui.components.dashboard.listeners.DashboardListListener
import org.kodein.di.DI
import org.kodein.di.android.closestDI

/**
 * The listener must be set through setSection before any callback arrives, because
 * dashboardListListener is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
class DashboardHorizontalItemsRecyclerView constructor(
    context: Context, attrs: AttributeSet?
) : BaseCustomView(context, attrs), DashboardListListener, FiltersAdapter.Listener {
    private  var section: Section? = null
    /**
     * The DI container is looked up lazily from the application context on first access, not from
     * this view's context.
     */
    override val di: DI by closestDI { LanvaLioApplication.context }
    private var filters: List<ChipItem> = listOf()
    private var viewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
    private lateinit var dashboardListListener: DashboardListListener
    private var horizontalAdapter: DashboardHorizontalItemsAdapter? = DashboardHorizontalItemsAdapter()
    private var filtersAdapter: FiltersAdapter? = FiltersAdapter(context)
    /**
     * Inflating with this as root attaches the layout to this view, and the binding is created
     * from the view that inflate returns.
     */
    private val recyclerDashboardHorizontalItemsBinding: RecyclerDashboardHorizontalItemsBinding =
        RecyclerDashboardHorizontalItemsBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.recycler_dashboard_horizontal_items, this
            )
        )

    /**
     * This can run again on the same view, so filters and filter-row visibility are reset on every
     * call rather than only on first setup.
     */
    private fun updateDashboardList(section: Section) {
        section.apply {
            // The adapter gets this view together with the section's contentSize and tag before it
            // receives any items.
            horizontalAdapter?.setContentSize(this@DashboardHorizontalItemsRecyclerView, contentSize, tag)
            recyclerDashboardHorizontalItemsBinding.rvList.apply {
                // Fixed size tells RecyclerView that adapter changes do not alter the list's own
                // dimensions.
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false
                )
                adapter = horizontalAdapter
                isNestedScrollingEnabled = true
            }
            // Filter chips are only set up when filter sections exist; otherwise the filter row
            // is hidden and the filters are cleared.
            if (!filterSections.isNullOrEmpty()) {
                // Each filter section becomes a chip built from its title and a display label. The
                // label is the localized title, or the plain title when that is null.
                filters = filterSections.map {
                    ChipItem(
                        it.title, it.titles?.localizedTitle ?: it.title
                    )
                }
                // Only the first chip starts out selected. getOrNull covers the empty case,
                // although this branch already excludes it.
                filters.getOrNull(0)?.selected = true
                filtersAdapter?.setFilters(filters, this@DashboardHorizontalItemsRecyclerView)
                // rvFilters is nullable in the binding, so the filter row is only set up where the
                // inflated layout contains it.
                recyclerDashboardHorizontalItemsBinding.rvFilters?.apply {
                    visibility = View.VISIBLE
                    layoutManager = LinearLayoutManager(
                        LanvaLioApplication.context, LinearLayoutManager.HORIZONTAL, false
                    )
                    adapter = filtersAdapter
                }
            } else {
                filters = listOf()
                recyclerDashboardHorizontalItemsBinding.rvFilters?.visibility = View.GONE
            }
            // The list first shows the whole section's items, not the first filter section's
            // items, even though the first chip is marked selected.
            horizontalAdapter?.update(section.items)
        }
    }

    /**
     * This override and the ones below it pass each event straight on to the listener given in
     * setSection.
     */
    override fun addFavoriteClicked(baseItem: BaseItem) {
        dashboardListListener.addFavoriteClicked(baseItem)
    }

    override fun addReminderClicked(baseItem: BaseItem) {
        dashboardListListener.addReminderClicked(baseItem)
    }

    override fun articleItemClicked(articleItem: ArticleItem) {
        dashboardListListener.articleItemClicked(articleItem)
    }

    override fun bannerItemClicked(bannerItem: BannerItem) {
        dashboardListListener.bannerItemClicked(bannerItem)
    }

    override fun categoryItemClicked(categoryItem: CategoryItem) {
        dashboardListListener.categoryItemClicked(categoryItem)
    }

    override fun channelItemClicked(channelItem: ChannelItem) {
        dashboardListListener.channelItemClicked(channelItem)
    }

    override fun eventItemClicked(baseItem: BaseItem) {
        dashboardListListener.eventItemClicked(baseItem)
    }

    override fun filterItemClicked(item: ChipItem) {
        dashboardListListener.filterItemClicked(item)
    }

    override fun followCategory(categoryItem: CategoryItem) {
        dashboardListListener.followCategory(categoryItem)
    }

    override fun itemActionButtonClicked(baseItem: BaseItem) {
        dashboardListListener.itemActionButtonClicked(baseItem)
    }

    /**
     * Selection is matched by name, so every chip whose name equals the chosen one is marked
     * selected. For example, with chips "A" and "B", choosing "B" sets A to false and B to true.
     * The whole filter adapter is refreshed because the flags change in place. If no filter
     * section's title matches the name, the list keeps its current items.
     */
    override fun onfilterItemSelected(item: ChipItem) {
        filters.forEach {
            it.selected = it.name == item.name
        }
        filtersAdapter?.notifyDataSetChanged()
        section?.filterSections?.find { it.title == item.name }?.let {
            horizontalAdapter?.update(it.items)
        }
    }

    fun setSection(
        section: Section,
        viewPool: RecyclerView.RecycledViewPool?,
        listener: DashboardListListener
    ) {
        this.section = section
        // A null pool leaves the previously held pool in place.
        viewPool?.let {
            this.viewPool = it
        }
        dashboardListListener = listener
        updateDashboardList(section)
        // The list is still filled first. Only the header title and the "View all" button are
        // hidden for advertisement sections or sections with no items.
        if (section.tag == "IS_ADVERTISEMENT" || section.items.isNullOrEmpty()) {
            hide(recyclerDashboardHorizontalItemsBinding.tvHeaderTitle)
            hide(recyclerDashboardHorizontalItemsBinding.btViewAll)
        } else {
            recyclerDashboardHorizontalItemsBinding.tvHeaderTitle.visibility = View.VISIBLE
            recyclerDashboardHorizontalItemsBinding.btViewAll.text =
                getString(R.string.view_all, context)
            recyclerDashboardHorizontalItemsBinding.btViewAll.visibility = View.VISIBLE
            recyclerDashboardHorizontalItemsBinding.tvHeaderTitle.text = section.title
            recyclerDashboardHorizontalItemsBinding.btViewAll.clicks().subscribe {
                // The header is built from the section passed to this call when the click happens.
                dashboardListListener.viewAllClicked(section.toHeader())
            }.isDisposed
        }
    }

    override fun shareItemClicked(baseItem: BaseItem) {
        dashboardListListener.shareItemClicked(baseItem)
    }

    override fun topBlockItemClicked(baseItem: BaseItem) {
        dashboardListListener.topBlockItemClicked(baseItem)
    }

    override fun unfollowCategory(categoryItem: CategoryItem) {
        dashboardListListener.unfollowCategory(categoryItem)
    }

    override fun videoItemClicked(videoItem: VideoItem) {
        dashboardListListener.videoItemClicked(videoItem)
    }

    /**
     * Only the header is forwarded, and the tag is not passed on.
     */
    override fun viewAllClicked(header: Header,tag:String) {
        dashboardListListener.viewAllClicked(header)
    }
}
