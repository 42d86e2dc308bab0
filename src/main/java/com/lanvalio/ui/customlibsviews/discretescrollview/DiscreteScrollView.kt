package com.lanvalio.ui.customlibsviews.discretescrollview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.ui.customlibsviews.discretescrollview.transform.ScaleTransformer
import kotlin.math.abs

/**
 * A horizontal list that comes to rest with one item in its centre (side padding lets the first
 * and last be centred too), lets its item transformer scale the items by their distance from the
 * centre, and tells its listeners which item is centred whenever that changes at rest.
 */
class DiscreteScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    fun interface OnItemChangedListener {
        fun onCurrentItemChanged(viewHolder: ViewHolder?, adapterPosition: Int)
    }

    private val itemsLayoutManager = ItemsLayoutManager(context)
    private var itemTransformer: ScaleTransformer? = null
    private val itemChangedListeners = mutableListOf<OnItemChangedListener>()

    /** The adapter position of the centred item; NO_POSITION until one is laid out. */
    var currentItem = NO_POSITION
        private set

    init {
        layoutManager = itemsLayoutManager
        // Children are drawn in the side padding, so the first and last items can sit in the
        // centre with their neighbours visible.
        clipToPadding = false
        // At rest the snap helper brings the item nearest the centre to the centre.
        LinearSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            // Items are rescaled on every scroll step, not only at rest.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = transformItems()

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The current item is decided only at rest, never mid-fling.
                if (newState == SCROLL_STATE_IDLE) updateCurrentItem()
            }
        })
    }

    /** How many items beyond the visible ones are laid out on each side. */
    fun setOffscreenItems(items: Int) {
        itemsLayoutManager.offscreenItems = items
        requestLayout()
    }

    fun setOverScrollEnabled(enabled: Boolean) {
        overScrollMode = if (enabled) OVER_SCROLL_ALWAYS else OVER_SCROLL_NEVER
    }

    fun setItemTransformer(transformer: ScaleTransformer) {
        itemTransformer = transformer
        transformItems()
    }

    fun addOnItemChangedListener(listener: OnItemChangedListener) {
        itemChangedListeners += listener
    }

    /** Centres the item at [position] at once. */
    override fun scrollToPosition(position: Int) {
        // Offset 0 puts the item's start at the padding edge; with the side padding set in
        // onLayout that centres it, e.g. width 1080, item 600, padding 240, item at 240..840,
        // centre 540.
        itemsLayoutManager.scrollToPositionWithOffset(position, 0)
    }

    /** Scrolls until the item at [position] is centred. */
    override fun smoothScrollToPosition(position: Int) {
        itemsLayoutManager.startSmoothScroll(object : LinearSmoothScroller(context) {
            // Moves the view's centre onto the box's centre, e.g. box 0..1080 (centre 540), view
            // 800..1400 (centre 1100) gives -560.
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int) =
                (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
        }.apply { targetPosition = position })
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        getChildAt(0)?.let { child ->
            val side = ((width - child.width) / 2).coerceAtLeast(0)
            // Posted because setting padding requests a new layout, which must not happen inside
            // this one; the check keeps it from looping once the padding is right.
            if (side != paddingLeft || side != paddingRight) post { setPadding(side, paddingTop, side, paddingBottom) }
        }
        transformItems()
        updateCurrentItem()
    }

    /** How far the item's centre is from the list's, in pixels. */
    private fun View.centreOffset() = (left + right) / 2f - this@DiscreteScrollView.width / 2f

    private fun transformItems() {
        val transformer = itemTransformer ?: return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Zero-width children are skipped, which also avoids dividing by zero.
            if (child.width > 0) transformer.transformItem(child, child.centreOffset() / child.width)
        }
    }

    private fun updateCurrentItem() {
        // Layout passes during a scroll must not change the current item.
        if (scrollState != SCROLL_STATE_IDLE) return
        val child = (0 until childCount).map(::getChildAt).minByOrNull { abs(it.centreOffset()) } ?: return
        val position = getChildAdapterPosition(child)
        // Listeners hear only of a real change, and never of a child that is not bound to a
        // position.
        if (position == NO_POSITION || position == currentItem) return
        currentItem = position
        itemChangedListeners.forEach { it.onCurrentItemChanged(getChildViewHolder(child), position) }
    }

    /** A horizontal LinearLayoutManager that lays out offscreenItems more items on each side. */
    private class ItemsLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
        var offscreenItems = 0

        override fun calculateExtraLayoutSpace(state: State, extraLayoutSpace: IntArray) {
            // Extra space on each side in pixels, using the first child's width, or the list's own
            // width when it is empty, e.g. 2 items of 600 px lay out 1200 px beyond each edge.
            val space = offscreenItems * (getChildAt(0)?.width ?: width)
            extraLayoutSpace[0] = space
            extraLayoutSpace[1] = space
        }
    }
}
