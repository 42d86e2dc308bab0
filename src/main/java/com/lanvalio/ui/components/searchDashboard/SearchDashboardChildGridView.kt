/*
 * Shows one section's items as a grid on the search dashboard, and inflates its layout into itself
 * when constructed. setSections puts a SearchDashBoardGridAdapter over the given items, makes this
 * view the adapter's listener, and picks the column count from the tablet flag and the screen
 * orientation. When the adapter reports a category click, it is passed on to the
 * DashboardListListener given to setSections, so setSections must run before any click reaches
 * categoryClicked.
 */
package com.lanvalio.ui.components.searchDashboard

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.data.models.carousel_items.Section
import com.lanvalio.data.models.ui_models.ChipItem
import com.lanvalio.databinding.BrowseAllParentLayoutBinding
import com.lanvalio.internal.toPx
import com.lanvalio.ui.base.BaseCustomView
import com.lanvalio.ui.components.adapters.SearchDashBoardGridAdapter
import com.lanvalio.ui.components.dashboard.listeners.DashboardListListener
import com.lanvalio.ui.components.itemDecorator.GridSpacingItemDecorator
import org.kodein.di.DI
import org.kodein.di.android.closestDI

class SearchDashboardChildGridView(context: Context, attrs: AttributeSet?) : BaseCustomView(context, attrs),
    SearchDashBoardGridAdapter.Listener {

    override val di: DI by closestDI { LanvaLioApplication.context }

    /**
     * These flags are nullable but are only ever set to true or false here. They are read with ==
     * true, so a null value would count as false.
     */
    private var isTablet: Boolean? = false
    private var isLandscape: Boolean? = false

    private lateinit var browseAllParentLayoutBinding: BrowseAllParentLayoutBinding

    lateinit var items: List<ChipItem>

    private lateinit var adapter: SearchDashBoardGridAdapter

    private lateinit var listenerUI : DashboardListListener

    lateinit var sections: List<Section>

    /**
     * Inflating with this view as the root attaches the layout as its child, and the binding then
     * holds those child views.
     */
    init {
        browseAllParentLayoutBinding = BrowseAllParentLayoutBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.browse_all_parent_layout, this)
        )
    }

    /**
     * Column count: a tablet in landscape gets 4, a tablet in portrait gets 3, and anything that
     * is not a tablet gets 2 whatever the orientation. Each case adds the same
     * GridSpacingItemDecorator(15.toPx()).
     */
    fun setSections(listItems: List<BaseItem>, listener: DashboardListListener) {
        this.isTablet = context.resources.getBoolean(R.bool.is_tablet)
        // Only ever switched on; a portrait configuration keeps the previous value
        if (context.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.isLandscape = true
        }

        adapter = SearchDashBoardGridAdapter(items = listItems, listener = this)

        listenerUI = listener

        // The grid takes no part in nested scrolling with a scrolling parent.
        browseAllParentLayoutBinding.rvBrowseAll.isNestedScrollingEnabled = false
        if (this.isTablet == true) {
            if (isLandscape == true) {
                browseAllParentLayoutBinding.rvBrowseAll.layoutManager = GridLayoutManager(LanvaLioApplication.context, 4)
                browseAllParentLayoutBinding.rvBrowseAll.addItemDecoration(GridSpacingItemDecorator(15.toPx()))
            } else {
                browseAllParentLayoutBinding.rvBrowseAll.layoutManager = GridLayoutManager(LanvaLioApplication.context, 3)
                browseAllParentLayoutBinding.rvBrowseAll.addItemDecoration(GridSpacingItemDecorator(15.toPx()))
            }
        } else {
            browseAllParentLayoutBinding.rvBrowseAll.layoutManager = GridLayoutManager(LanvaLioApplication.context, 2)
            browseAllParentLayoutBinding.rvBrowseAll.addItemDecoration(GridSpacingItemDecorator(15.toPx()))
        }
        browseAllParentLayoutBinding.rvBrowseAll.adapter = adapter

    }

    /**
     * listenerUI is lateinit, so this throws if setSections has not yet assigned it.
     */
    override fun categoryClicked(item: CategoryItem) {
        listenerUI.categoryItemClicked(item)
    }

}
