/*
 * Lists video quality options, marks the selected one by text colour only, and passes taps on an
 * option's text to a Listener. Selection is kept in each model's selected flag. selectItem resets
 * and sets it before a full rebind.
 */
package com.lanvalio.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.R
import com.lanvalio.data.models.video_details.VideoQualityModel
import com.lanvalio.databinding.ItemVideoQualityBinding
import com.lanvalio.internal.getColor

class VideoQualityAdapter(private val listener: Listener) :
    RecyclerView.Adapter<VideoQualityAdapter.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder just before the ViewHolder is created. The ViewHolder takes
     * tvQuality from it, so that order must stay.
     */
    private lateinit var itemVideoQualityBinding: ItemVideoQualityBinding
    private var items: List<VideoQualityModel> = listOf()

    override fun getItemCount(): Int = items.size

    fun selectItem(language: VideoQualityModel) {
        items.forEach {
            it.selected = false
        }
        // Throws NoSuchElementException when no item equals the argument, leaving every flag
        // cleared.
        val t = items.first {
            it == language
        }
        t.selected = true
        notifyDataSetChanged()
    }

    fun update(itemsViewModels: List<VideoQualityModel>) {
        items = itemsViewModels
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        itemVideoQualityBinding = ItemVideoQualityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemVideoQualityBinding.root)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvQuality = itemVideoQualityBinding.tvQuality

        fun bind(item: VideoQualityModel) {
            tvQuality.text = item.name
            // Both branches set a colour so that a recycled view never keeps the previous item's
            // colour.
            if (item.selected) {
                tvQuality.setNonGradientDrawerTextColor()
            } else {
                tvQuality.setNonGradientDrawerTextColor(getColor(R.color.player_enabled_color))
            }
            // Reset on each bind so the tap reports the item this holder shows now.
            tvQuality.setOnClickListener {
                listener.selectedQuality(item)
            }
        }
    }

    interface Listener {
        fun selectedQuality(quality: VideoQualityModel)
    }
}
