/*
 * Fills a horizontal strip from a Section and sends its taps to a RecyclerViewsListener. The
 * binding and the adapter are made once, with the view. setSection stores the listener and sets
 * the title, layout manager and items. Item taps come back through the adapter's Listener methods
 * implemented here, while the view-all button calls the listener passed to setSection directly.
 */
package com.lanvalio.ui.components.recycler_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvalio.R
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.Section
import com.lanvalio.databinding.RecyclerViewHorizontalSmallItemsBinding
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.ui.base.BaseCustomView
import com.lanvalio.ui.components.recycler_views.adapters.HorizontalSmallItemsAdapter
import com.lanvalio.ui.components.recycler_views.listeners.RecyclerViewsListener

/**
 * A related list's section of small cards (leagues, teams, banners) in a horizontal strip under its
 * title, with "view all"; taps and follow toggles go to the RecyclerViewsListener.
 */
class HorizontalSmallItemsRecyclerView(context: Context, attrs: AttributeSet?) :
    BaseCustomView(context, attrs), HorizontalSmallItemsAdapter.Listener {

    /**
     * The layout is inflated with this view as its root and then bound, so its views become
     * children of this custom view.
     */
    private val binding = RecyclerViewHorizontalSmallItemsBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.recycler_view_horizontal_small_items, this)
    )
    private val adapter = HorizontalSmallItemsAdapter(this)
    private var recyclerViewsListener: RecyclerViewsListener? = null

    /**
     * Can run again for another section. Each call sets a new layout manager but reuses the same
     * adapter with the new items.
     */
    fun setSection(section: Section, recyclerViewsListener: RecyclerViewsListener) {
        this.recyclerViewsListener = recyclerViewsListener
        // The localized title wins, and the plain title is used only when there is no localized
        // one.
        binding.tvHeaderTitle.text = section.titles?.localizedTitle ?: section.title
        binding.rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvList.adapter = adapter
        adapter.update(section.items)
        // View all is hidden for an empty section, leaving only the title.
        if (section.items.isEmpty()) hide(binding.btViewAll) else show(binding.btViewAll)
        // The click captures this call's section, so a later setSection call replaces what view
        // all opens.
        binding.btViewAll.setOnClickListener { recyclerViewsListener.onViewAllClicked(section) }
    }

    /**
     * Taps before setSection are dropped while the listener is null.
     */
    override fun onAddFollowingClicked(baseItem: BaseItem) {
        recyclerViewsListener?.onAddFollowingClicked(baseItem)
    }

    override fun onItemClicked(baseItem: BaseItem) {
        recyclerViewsListener?.onItemClicked(baseItem)
    }
}
