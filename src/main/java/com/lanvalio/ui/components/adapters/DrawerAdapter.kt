/*
 * Lists drawer entries as clickable text rows. update replaces the list and rebinds every row,
 * while init only requests a full rebind of the current list. ViewHolder is an inner class, so
 * each row's click handler can reach the adapter's listener, which receives the tapped
 * DrawerModel.
 */
package com.lanvalio.ui.components.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.DrawerModel
import com.lanvalio.databinding.ItemDrawerBinding
import com.lanvalio.internal.getColor

class DrawerAdapter(
    private val listener: Listener,
) :
    RecyclerView.Adapter<DrawerAdapter.ViewHolder>() {
    /**
     * Starts empty, so the drawer shows no rows until update is called.
     */
    private var items: List<DrawerModel> = emptyList()
    private lateinit var itemDrawerBinding: ItemDrawerBinding

    interface Listener {
        fun goToItem(item: DrawerModel)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun init() {
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(itemsViewModels: List<DrawerModel>) {
        items = itemsViewModels
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(LanvaLioApplication.context).inflate(
            R.layout.item_drawer, parent, false
        )
        // Rows are inflated with the application context, so they take the application theme
        // rather than the theme of the parent's context.
        itemDrawerBinding = ItemDrawerBinding.inflate(
            LayoutInflater.from(LanvaLioApplication.context), parent, false
        )
        return ViewHolder(itemDrawerBinding)
    }


    /**
     * Declared inner so that bind can reach the adapter's private listener.
     */
    inner class ViewHolder(view: ItemDrawerBinding) : RecyclerView.ViewHolder(view.root) {

        private val tvItem: AppCompatTextView = view.tvItem

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind(item: DrawerModel) {
            tvItem.text = item.title
            tvItem.setTextColor(getColor(R.color.button_text_color))
            // The click listener is replaced on each bind, so a recycled row always reports the
            // item it currently shows.
            tvItem.setOnClickListener {
                listener.goToItem(item)
            }
        }
    }
}
