/*
 * Shows a dashboard section on tablets as one featured article card next to a short vertical list
 * of further items. Nothing is shown until setSection is called, and it must run before any click
 * can be handled, because it sets the adapter and the outer listener used by every handler here.
 * setSection fills the header and "view all" button, binds the first item to the card, and hands
 * the following items to the adapter. The adapter reports clicks back to this view, which passes
 * some on to the outer listener and drops the rest.
 */
package com.lanvalio.ui.components.dashboard.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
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
import com.lanvalio.databinding.RecyclerTabletVerticalItemsBinding
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.debug
import com.lanvalio.internal.getString
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.internal.toPx
import com.lanvalio.ui.base.BaseCustomView
import com.lanvalio.ui.components.dashboard.adapters.DashboardVerticalItemsAdapter
import com.lanvalio.ui.components.dashboard.listeners.DashboardListListener
import org.kodein.di.DI
import org.kodein.di.DIAware

@SuppressLint("SetTextI18n", "CheckResult")
class DashboardTabletVerticalItemsRecyclerView(override val di: DI, context: Context, attributeSet: AttributeSet?) :
    BaseCustomView(context, attributeSet), DashboardListListener {

    /**
     * Takes the DI container from the application context, so that context must implement DIAware
     * or the cast throws ClassCastException.
     */
    constructor(context: Context, attributeSet: AttributeSet?) :
        this((context.applicationContext as DIAware).di, context, attributeSet)

    /**
     * The layout is inflated with this view as its parent, so its views become children of this
     * view.
     */
    private val recyclerTabletVerticalItemsBinding: RecyclerTabletVerticalItemsBinding =
            RecyclerTabletVerticalItemsBinding.bind(LayoutInflater.from(context).inflate(R.layout.recycler_tablet_vertical_items,this ))

    /**
     * Both lateinit fields are set only in setSection, so calling a click handler earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dashboardListListener: DashboardListListener
    private lateinit var verticalItemsAdapter: DashboardVerticalItemsAdapter
    /**
     * Starts as a private pool and is replaced in setSection when the caller supplies a shared
     * pool.
     */
    private var viewPool = RecyclerView.RecycledViewPool()
            /**
             * Only an ArticleItem can fill the card, so any other first item leaves the card
             * exactly as it was.
             */
            private fun updateCardItem(item: BaseItem) {
                if (item !is ArticleItem)
                    return
                if (item.favorite == true) {
                    recyclerTabletVerticalItemsBinding.ibQuickLikeStory?.setImageResource(R.drawable.ic_quick_like_video_selected)
                } else {
                    recyclerTabletVerticalItemsBinding.ibQuickLikeStory?.setImageResource(R.drawable.ic_quick_like_video_unselected)
                }
                recyclerTabletVerticalItemsBinding.ivEvent?.let {
                    ImageUtilities.loadImageFromUrl(
                        LanvaLioApplication.context,
                        it,
                        item.imageUrl, ImageUtilities.ImagePlaceholder.IMAGE_HOLDER, width = toPx(340), height = toPx(498)
                    )
                }
                // Uses the localized title when titles and its localizedTitle are both non-null,
                // and otherwise falls back to the plain title.
                recyclerTabletVerticalItemsBinding.tvSportsEventName?.text = item.titles?.localizedTitle ?: item.title
                recyclerTabletVerticalItemsBinding.tvStoryTeaser?.text = item.subTitle
                recyclerTabletVerticalItemsBinding.tvLeagueName?.text = ""
                recyclerTabletVerticalItemsBinding.tvCompetitionName?.text = ""
                recyclerTabletVerticalItemsBinding.cardItem?.setOnClickListener { articleItemClicked(item)}
                // The icon change is decided from item.favorite at the moment of the click: a
                // favorite switches to the unselected icon and a non-favorite to the selected,
                // tinted one. Signed-out users get only a debug log and keep the old icon, but the
                // click is still forwarded to addFavoriteClicked.
                recyclerTabletVerticalItemsBinding.ibQuickLikeStory?.setOnClickListener {
                    if (FlowUtilities.isUserLoggedIn()) {
                        if (item.favorite == true) {
                            recyclerTabletVerticalItemsBinding.ibQuickLikeStory?.setColorFilter(Color.TRANSPARENT)
                            recyclerTabletVerticalItemsBinding.ibQuickLikeStory?.setImageResource(R.drawable.ic_quick_like_video_unselected)
                        } else {
                            recyclerTabletVerticalItemsBinding.ibQuickLikeStory?.setImageResource(R.drawable.ic_quick_like_video_selected)
                            recyclerTabletVerticalItemsBinding.ibQuickLikeStory?.tintGradientIconColor()
                        }
                    } else {
                        debug("user not logged in")
                    }
                    addFavoriteClicked(item)
                }
                recyclerTabletVerticalItemsBinding.ibQuickShare?.setOnClickListener { shareItemClicked(item) }
            }

    /**
     * Sets up the list with the shared pool and a vertical LinearLayoutManager before passing the
     * items to the adapter. If the layout has no rvArticles, the setup is skipped but the adapter
     * still receives the items.
     */
    private fun updateVerticalList(relatedStoriesList: MutableList<BaseItem>) {

        recyclerTabletVerticalItemsBinding.rvArticles?.run {
            this.setHasFixedSize(true)
            this.setRecycledViewPool(viewPool)
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = verticalItemsAdapter
            this.isNestedScrollingEnabled = true
        }
        verticalItemsAdapter.update(relatedStoriesList)

    }

    /**
     * These overrides receive clicks from the adapter. The ones with bodies pass the event on to
     * the listener given in setSection, and the ones returning Unit drop it here.
     */
    override fun addFavoriteClicked(baseItem: BaseItem) {
        dashboardListListener.addFavoriteClicked(baseItem)
    }

    override fun addReminderClicked(baseItem: BaseItem) = Unit

    override fun articleItemClicked(articleItem: ArticleItem) {
        dashboardListListener.articleItemClicked(articleItem)
    }

    override fun eventItemClicked(baseItem: BaseItem) {
        dashboardListListener.eventItemClicked(baseItem)
    }

    override fun bannerItemClicked(bannerItem: BannerItem) = Unit

    override fun itemActionButtonClicked(baseItem: BaseItem) {
        dashboardListListener.itemActionButtonClicked(baseItem)
    }

    override fun categoryItemClicked(categoryItem: CategoryItem) = Unit

    override fun channelItemClicked(channelItem: ChannelItem) = Unit

    override fun filterItemClicked(item: ChipItem) = Unit

    override fun shareItemClicked(baseItem: BaseItem) = Unit

    override fun topBlockItemClicked(baseItem: BaseItem) {
        dashboardListListener.topBlockItemClicked(baseItem)
    }

    override fun videoItemClicked(videoItem: VideoItem) = Unit

    fun setSection(section: Section, viewPool: RecyclerView.RecycledViewPool?, dashboardListListener: DashboardListListener) {
        if (viewPool != null) {
            this.viewPool = viewPool
        }
        // A new adapter is made on every call, so a second call replaces the old list contents
        // instead of adding to them.
        verticalItemsAdapter = DashboardVerticalItemsAdapter(context, this@DashboardTabletVerticalItemsRecyclerView)
        this.dashboardListListener = dashboardListListener
        if (section.items.isNullOrEmpty()) {
            // With no items this whole view is hidden, not only the header title.
            this@DashboardTabletVerticalItemsRecyclerView.hide()
        } else {
            this@DashboardTabletVerticalItemsRecyclerView.show()
            recyclerTabletVerticalItemsBinding.tvHeaderTitle.show()
            recyclerTabletVerticalItemsBinding.btViewAll.text = getString(R.string.view_all, context)
            recyclerTabletVerticalItemsBinding.btViewAll.show()
            recyclerTabletVerticalItemsBinding.tvHeaderTitle.text = section.title
            // The first item fills the featured card, the next five go into the list
            updateCardItem(section.items[0])
            // Worked example: with 3 items, take(6) keeps all 3 and removeAt(0) leaves 2 for the
            // list; with only 1 item the list is empty and just the card is filled.
            val relatedStoriesList = section.items.take(6).toMutableList()
            relatedStoriesList.removeAt(0)
            updateVerticalList(relatedStoriesList)
            // Each click emitted by the button reports this section's header to the listener
            // passed into this call.
            recyclerTabletVerticalItemsBinding.btViewAll.clicks().subscribe {
                dashboardListListener.viewAllClicked(section.toHeader())
            }.isDisposed
        }
    }

}
