/*
 * Shows recent search entries in a RecyclerView list and reports taps on an entry or on its remove
 * button to a Listener. update swaps in a new list. removeItem, setDeletable and setReadOnly
 * change that list or its DTOs in place. Each of these ends with a full rebind through
 * notifyDataSetChanged, and bind then draws each entry from its text and isDeletable flag.
 */
package com.lanvalio.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.R
import com.lanvalio.data.models.RecentSearchDto
import com.lanvalio.databinding.RecentSearchItemBinding
import com.lanvalio.internal.fastLog
import com.lanvalio.internal.getDrawable
import com.lanvalio.internal.invisible
import com.lanvalio.internal.show

class RecentSearchesAdapter(private val listener: Listener) :
    RecyclerView.Adapter<RecentSearchesAdapter.ViewHolder>() {

    /**
     * onCreateViewHolder sets this just before it builds the ViewHolder. The ViewHolder reads its
     * views from here, so this must be assigned first or the lateinit access throws.
     */
    private lateinit var recentSearchItemBinding: RecentSearchItemBinding
    private var items = listOf<RecentSearchDto>()

    override fun getItemCount(): Int = items.size

    /**
     * Drops every entry whose id matches, so duplicates go together. On an empty list nothing
     * happens and no rebind is made.
     */
    fun removeItem(id: Int) {
        if (items.isNotEmpty()) {
            // Removes in place from the list handed to update()
            val md = items as MutableList<RecentSearchDto>
            md.removeAll { it.id == id }
            update(md)
        }
    }

    fun setDeletable() {
        fastLog("items ${items.size}")
        // Flips the flag on the shared DTO objects themselves, so the change also shows in the
        // list the caller passed to update.
        items.forEach {
            it.isDeletable = true
        }
        notifyDataSetChanged()
    }

    fun setReadOnly() {
        fastLog("items ${items.size}")
        items.forEach {
            it.isDeletable = false
        }
        notifyDataSetChanged()
    }

    fun update(itemsViewModels: List<RecentSearchDto>) {
        items = itemsViewModels
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        recentSearchItemBinding = RecentSearchItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(recentSearchItemBinding.root)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivSearchIcon = recentSearchItemBinding.ivSearchIcon
        private val tvRecentSearch = recentSearchItemBinding.tvRecentSearch
        private val ibRemoveRecentSearch = recentSearchItemBinding.ibRemoveRecentSearch
        private val llItem = recentSearchItemBinding.llItem

        fun bind(item: RecentSearchDto) {
            tvRecentSearch.text = item.text
            // The deletable state picks both the icon and whether the remove button is shown. Both
            // branches set both, so a recycled row never keeps the previous entry's look.
            if (item.isDeletable) {
                ivSearchIcon.setImageDrawable(getDrawable(R.drawable.ic_recent_search_icon))
                ibRemoveRecentSearch.show()
            } else {
                ivSearchIcon.setImageDrawable(getDrawable(R.drawable.ic_magnifier))
                ibRemoveRecentSearch.invisible()
            }
            // Listeners are set again on each bind so that a recycled holder reports the item it
            // now shows, not an earlier one.
            ibRemoveRecentSearch.setOnClickListener {
                listener.deletedEntry(item)
            }
            llItem.setOnClickListener {
                listener.clickedEntry(item)
            }
        }
    }

    interface Listener {
        fun clickedEntry(item: RecentSearchDto)

        fun deletedEntry(item: RecentSearchDto)
    }
}
