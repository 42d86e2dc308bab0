/*
 * Shows a section's items in a ViewPager2 with a themed page indicator and forwards page and
 * favourite taps to a DashboardListListener. The page callback is registered once, when the view
 * is built. setSection then stores the listener, installs a new adapter and resizes the indicator.
 * The listener stays null until setSection runs, so taps before that reach no one.
 */
package com.lanvalio.ui.components.dashboard.views

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.Section
import com.lanvalio.databinding.DashboardTopBlockViewBinding
import com.lanvalio.ui.base.BaseCustomView
import com.lanvalio.ui.components.adapters.TopItemViewPagerAdapter
import com.lanvalio.ui.components.dashboard.listeners.DashboardListListener

/**
 * The top block of a dashboard: one page a Section item (TopItemViewPagerAdapter) with a page
 * indicator below. Taps go to the listener's topBlockItemClicked, the favourite button to its
 * topBlockAddFavoriteClicked when the listener implements TopBlockAddToFavoriteClicked.
 */
class DashboardTopBlockView(context: Context, attrs: AttributeSet?) :
    BaseCustomView(context, attrs), TopItemViewPagerAdapter.Listener,
    DashboardListListener.TopBlockAddToFavoriteClicked {

    /**
     * Declared before the init block, so the binding is already inflated and attached when init
     * registers its page callback.
     */
    private val dashboardTopBlockViewBinding =
        DashboardTopBlockViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var dashboardListListener: DashboardListListener? = null

    init {
        dashboardTopBlockViewBinding.vpTopItem.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the indicator in step with both swipes and page changes made in code.
                dashboardTopBlockViewBinding.themedIndicatorView.setCurrentPosition(position)
            }
        })
    }

    fun setSection(section: Section, listener: DashboardListListener) {
        dashboardListListener = listener
        // Walks the ContextWrapper base contexts until one is an Activity, because a view's
        // context can be a wrapper. first() throws if the chain holds no Activity.
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>().first()
        // This view is passed twice: as the adapter's item listener and as its favourite listener.
        dashboardTopBlockViewBinding.vpTopItem.adapter =
            TopItemViewPagerAdapter(activity, section.items, this, context, this)
        dashboardTopBlockViewBinding.themedIndicatorView.apply {
            // The page count is set before notifyDataChanged, so the redraw uses the new count.
            // For example, a section of five items gives five pages.
            setPageSize(section.items.size)
            notifyDataChanged()
        }
    }

    /**
     * A tap that arrives before setSection is dropped, because the listener is still null.
     */
    override fun topBlockItemClicked(item: BaseItem) {
        dashboardListListener?.topBlockItemClicked(item)
    }

    override fun topBlockAddFavoriteClicked(baseItem: BaseItem) {
        (dashboardListListener as? DashboardListListener.TopBlockAddToFavoriteClicked)
            ?.topBlockAddFavoriteClicked(baseItem)
    }
}
