/*
 * Shows one dashboard section as a titled vertical list of its first few items, with a view-all
 * button. `setSection` must run before any click arrives, because it builds the adapter and stores
 * the outer listener that the click callbacks use. The adapter reports clicks back to this view,
 * which passes top-block, action-button, article and event clicks on to the outer listener and
 * does nothing for the other callbacks. A pool passed in by the caller lets several lists share
 * row views.
 */
package com.lanvalio.ui.components.dashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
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
import com.lanvalio.data.models.carousel_items.Section
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.data.models.ui_models.ChipItem
import com.lanvalio.databinding.RecyclerDashboardVerticalItemsBinding
import com.lanvalio.internal.getString
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.ui.base.BaseCustomView
import com.lanvalio.ui.components.dashboard.adapters.DashboardVerticalItemsAdapter
import com.lanvalio.ui.components.dashboard.listeners.DashboardListListener
import org.kodein.di.DI
import org.kodein.di.android.closestDI

class DashboardVerticalItemsRecyclerView(context: Context, attrs: AttributeSet?) :
    BaseCustomView(context, attrs), DashboardListListener {

    override val di: DI by closestDI { LanvaLioApplication.context }

    /**
     * Used only until `setSection` receives a non-null pool, which then replaces it.
     */
    private var viewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    private lateinit var verticalItemsAdapter: DashboardVerticalItemsAdapter

    /**
     * Reading this before `setSection` throws `UninitializedPropertyAccessException`, so every
     * forwarding callback depends on `setSection` having run.
     */
    private lateinit var dashboardListListener: DashboardListListener

    private lateinit var recyclerDashboardVerticalItemsBinding: RecyclerDashboardVerticalItemsBinding

    init {
        // Inflates with this view as the parent, so the layout's children attach directly and the
        // binding finds them here.
        recyclerDashboardVerticalItemsBinding =
            RecyclerDashboardVerticalItemsBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.recycler_dashboard_vertical_items, this)
            )
    }

    fun setSection(
        section: Section,
        viewPool: RecyclerView.RecycledViewPool?,
        dashboardListListener: DashboardListListener
    ) {
        // A null pool keeps the pool already stored, either the private one or one from an earlier
        // call.
        if (viewPool != null) {
            this.viewPool = viewPool
        }
        val context = context
        // A new adapter is built on every call, so rebinding replaces the earlier list contents.
        verticalItemsAdapter = DashboardVerticalItemsAdapter(context, this)
        this.dashboardListListener = dashboardListListener
        // An empty or null item list hides this whole block, so a section with no items shows
        // nothing.
        if (section.items.isNullOrEmpty()) {
            hide(this)
        } else {
            // The view, header title and button are shown again because an earlier call with an
            // empty section may have hidden this view. For example, eight items show the first
            // five, and three items show all three.
            show(this)
            show(recyclerDashboardVerticalItemsBinding.tvHeaderTitle)
            recyclerDashboardVerticalItemsBinding.btViewAll.text = getString(R.string.view_all, context)
            show(recyclerDashboardVerticalItemsBinding.btViewAll)
            recyclerDashboardVerticalItemsBinding.tvHeaderTitle.text = section.title
            // The section preview lists at most five items
            updateVerticalList(section.items.take(5))
            // A view-all click hands the section, converted by `toHeader`, to the outer listener.
            recyclerDashboardVerticalItemsBinding.btViewAll.clicks()
                .subscribe { dashboardListListener.viewAllClicked(section.toHeader()) }
                .isDisposed
        }
    }

    private fun updateVerticalList(relatedStoriesList: List<BaseItem?>) {
        val rvList = recyclerDashboardVerticalItemsBinding.rvList
        // Tells `RecyclerView` that adapter changes won't resize the list itself, so it can skip a
        // full relayout.
        rvList.setHasFixedSize(true)
        // Setting the pool before the adapter lets rows come from the shared pool.
        rvList.setRecycledViewPool(viewPool)
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = verticalItemsAdapter
        rvList.isNestedScrollingEnabled = true
        verticalItemsAdapter.update(relatedStoriesList)
    }

    /**
     * Forwarded to the outer listener so clicks inside the list reach the dashboard.
     */
    override fun topBlockItemClicked(baseItem: BaseItem) {
        dashboardListListener.topBlockItemClicked(baseItem)
    }

    override fun itemActionButtonClicked(baseItem: BaseItem) {
        dashboardListListener.itemActionButtonClicked(baseItem)
    }

    /**
     * Banner clicks from this list are ignored.
     */
    override fun bannerItemClicked(bannerItem: BannerItem) {}

    override fun articleItemClicked(articleItem: ArticleItem) {
        dashboardListListener.articleItemClicked(articleItem)
    }

    /**
     * Video, channel and category clicks are ignored here as well.
     */
    override fun videoItemClicked(videoItem: VideoItem) {}

    override fun channelItemClicked(channelItem: ChannelItem) {}

    override fun categoryItemClicked(categoryItem: CategoryItem) {}

    override fun eventItemClicked(baseItem: BaseItem) {
        dashboardListListener.eventItemClicked(baseItem)
    }

    /**
     * Filter, favorite, reminder and share callbacks do nothing in this list.
     */
    override fun filterItemClicked(item: ChipItem) {}

    override fun addFavoriteClicked(baseItem: BaseItem) {}

    override fun addReminderClicked(baseItem: BaseItem) {}

    override fun shareItemClicked(baseItem: BaseItem) {}
}
