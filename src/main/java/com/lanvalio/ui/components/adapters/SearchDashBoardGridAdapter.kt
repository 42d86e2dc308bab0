/*
 * Displays a list of BaseItem entries as cards, each with a title and an image loaded from its
 * URL, and reports taps on category items to a Listener. The items come in through the
 * constructor, and getItemCount reads their size. onCreateViewHolder inflates the card layout and
 * stores the parent's Context, which onBindViewHolder later passes to the image loader. This order
 * always holds, because RecyclerView creates a holder before binding it. Binding sets or clears
 * the card's click listener for each item.
 */
package com.lanvalio.ui.components.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.R
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.CategoryItem
import com.lanvalio.databinding.BrowseAllChildItemLayoutBinding
import com.lanvalio.internal.ContentType
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.getDimen

class SearchDashBoardGridAdapter(
        private var items: List<BaseItem>,
        val listener: Listener
) : RecyclerView.Adapter<SearchDashBoardGridAdapter.ViewHolder>() {
    /**
     * Assigned on each holder creation from the parent, so image loading in onBindViewHolder has a
     * Context without taking one from the caller.
     */
    private lateinit var context: Context
    private var isTablet: Boolean? = false
    /**
     * Overwritten on every onCreateViewHolder call, so it holds only the most recently inflated
     * row's binding.
     */
    private lateinit var browseAllChildItemLayoutBinding: BrowseAllChildItemLayoutBinding

    interface Listener {
        fun categoryClicked(item: CategoryItem)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Keeps references to the card, title and image views from the binding, so binding a row needs
     * no view lookups.
     */
    class ViewHolder(view: BrowseAllChildItemLayoutBinding) : RecyclerView.ViewHolder(view.root) {
        val cardView: CardView = view.cardView
        val tvLeagueName: TextView = view.tvLeagueName
        val ivLeague: ImageView = view.ivLeague
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvLeagueName.text = item.title
        // The pixel size comes from dimension resources converted with toInt, which drops any
        // fractional part.
        ImageUtilities.loadImageFromUrl(
                context,
                holder.ivLeague,
                item.imageUrl,
                placeHolder = ImageUtilities.ImagePlaceholder.IMAGE_HOLDER,
                width = getDimen(R.dimen.categories_icon_width).toInt(),
                height = getDimen(R.dimen.categories_icon_height).toInt(),
        )
        // Only VOD_CATEGORY items get a click listener, and such items are cast to CategoryItem,
        // which throws if the type is anything else. Other items have the listener cleared so a
        // recycled holder does not keep the one from its earlier item.
        if (item.type == ContentType.VOD_CATEGORY) {
            holder.cardView.setOnClickListener {
                listener.categoryClicked(item as CategoryItem)
            }
        } else {
            holder.cardView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        isTablet = context.resources.getBoolean(R.bool.is_tablet)
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.browse_all_child_item_layout, parent, false)
        browseAllChildItemLayoutBinding = BrowseAllChildItemLayoutBinding.bind(view)
        view.layoutParams = view.layoutParams
        return ViewHolder(browseAllChildItemLayoutBinding)
    }

}
