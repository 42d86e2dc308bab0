/*
 * Renders a section as a vertical list with a coloured header title, an optional bottom separator
 * and a "view all" button. The layout is inflated and bound once at construction. setSection then
 * builds the adapter, stores the listener and fills the views. It must run before any click
 * arrives, since the callbacks read fields it sets. Clicks reported by the adapter are passed on
 * unchanged to the RecyclerViewsListener given to setSection.
 */
package com.lanvalio.ui.components.recycler_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.Section
import com.lanvalio.databinding.RecyclerViewVerticalItemsBinding
import com.lanvalio.internal.getColor
import com.lanvalio.internal.getString
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.ui.base.BaseCustomView
import com.lanvalio.ui.components.recycler_views.adapters.VerticalItemsAdapter
import com.lanvalio.ui.components.recycler_views.listeners.RecyclerViewsListener
import org.kodein.di.DI
import org.kodein.di.android.closestDI

/**
 * Acting as the adapter's listener lets item clicks flow from the adapter through this view to the
 * outer listener.
 */
class VerticalItemsRecyclerView(context: Context, attrs: AttributeSet?) :
    BaseCustomView(context, attrs),
    VerticalItemsAdapter.Listener {

    override val di: DI by closestDI { LanvaLioApplication.context }

    private lateinit var recyclerViewVerticalItemsBinding: RecyclerViewVerticalItemsBinding

    private lateinit var verticalItemsAdapter: VerticalItemsAdapter

    private lateinit var recyclerViewsListener: RecyclerViewsListener

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with this view as the root attaches the layout's children here, so the binding
        // is built from the returned view.
        recyclerViewVerticalItemsBinding =
            RecyclerViewVerticalItemsBinding.bind(
                inflater.inflate(
                    R.layout.recycler_view_vertical_items,
                    this
                )
            )
    }

    /**
     * A LinearLayoutManager lays items out vertically by default, and the adapter is attached
     * before it receives the list.
     */
    private fun updateRelatedList(relatedStoriesList: List<BaseItem>) {
        recyclerViewVerticalItemsBinding.rvList.layoutManager = LinearLayoutManager(context)
        recyclerViewVerticalItemsBinding.rvList.adapter = verticalItemsAdapter
        verticalItemsAdapter.update(relatedStoriesList)
    }

    /**
     * Reading the lateinit listener here throws if setSection has not run yet.
     */
    override fun clickedItem(baseItem: BaseItem) {
        recyclerViewsListener.onItemClicked(baseItem)
    }

    override fun onItemActionButtonClicked(baseItem: BaseItem) {
        recyclerViewsListener.onItemActionButtonClicked(baseItem)
    }

    fun setSection(
        section: Section,
        isDarkMode: Boolean,
        isShowBottomSeparator: Boolean,
        recyclerViewsListener: RecyclerViewsListener
    ) {
        this.recyclerViewsListener = recyclerViewsListener

        // Each call builds a fresh adapter that carries the dark-mode flag.
        this.verticalItemsAdapter = VerticalItemsAdapter(this, isDarkMode)

        // Nothing to list: only hide the "view all" button
        if (section.items.isNullOrEmpty()) {
            hide(recyclerViewVerticalItemsBinding.btViewAll)
            return
        }

        recyclerViewVerticalItemsBinding.tvHeaderTitle.setText(section.title)
        // The title is white in dark mode and black otherwise.
        recyclerViewVerticalItemsBinding.tvHeaderTitle.setTextColor(
            getColor(
                if (isDarkMode) R.color.colorWhite else R.color.colorBlack
            )
        )

        // Get only the top 5 data to show
        val itemsList = section.items?.take(5) ?: arrayListOf()
        // With eight items only the first five are shown, and with three items all three are
        // shown.
        updateRelatedList(itemsList)

        if (isShowBottomSeparator) {
            show(recyclerViewVerticalItemsBinding.bottomSeparatorView)
        } else {
            hide(recyclerViewVerticalItemsBinding.bottomSeparatorView)
        }

        recyclerViewVerticalItemsBinding.btViewAll.setText(
            getString(
                R.string.view_all,
                context
            )
        )
        show(recyclerViewVerticalItemsBinding.btViewAll)

        // Each tap reports the whole section, including items beyond the five shown.
        recyclerViewVerticalItemsBinding.btViewAll.clicks().subscribe {
            recyclerViewsListener.onViewAllClicked(section)
        }.isDisposed
    }

}
