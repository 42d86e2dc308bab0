/*
 * Lists video languages with a check mark on the selected one and sends taps to a Listener.
 * Selection lives in each model's selected flag. selectItem clears all flags and sets one,
 * selectedItem reads the first set flag, and bind draws from it after each full rebind.
 */
package com.lanvalio.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.R
import com.lanvalio.data.models.video_details.VideoLanguageModel
import com.lanvalio.databinding.ItemVideoLanguageBinding
import com.lanvalio.internal.getColor
import com.lanvalio.internal.getDrawable

class VideoLanguagesAdapter(private val listener: Listener) :
    RecyclerView.Adapter<VideoLanguagesAdapter.ViewHolder>() {

    private lateinit var itemVideoLanguageBinding: ItemVideoLanguageBinding
    private var items: List<VideoLanguageModel> = listOf()

    override fun getItemCount(): Int = items.size

    /**
     * Example: flags true,false,false with language equal to the third item become
     * false,false,true. The match uses equality. If nothing matches, first throws
     * NoSuchElementException after the flags were already cleared.
     */
    fun selectItem(language: VideoLanguageModel) {
        items.forEach {
            it.selected = false
        }
        val t = items.first {
            it == language
        }
        t.selected = true
        notifyDataSetChanged()
    }

    /**
     * Returns null when no flag is set, such as for a list passed to update with no item selected.
     */
    fun selectedItem(): VideoLanguageModel? = items.firstOrNull {
        it.selected
    }

    fun update(itemsViewModels: List<VideoLanguageModel>) {
        items = itemsViewModels
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        itemVideoLanguageBinding = ItemVideoLanguageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The binding itself is handed to the ViewHolder, so each holder keeps the views it was
        // created with.
        return ViewHolder(itemVideoLanguageBinding)
    }

    inner class ViewHolder(view: ItemVideoLanguageBinding) : RecyclerView.ViewHolder(view.root) {
        private val llLanguage = view.llLanguage
        private val ivSelected = view.ivSelected
        private val tvLanguage = view.tvLanguage

        fun bind(item: VideoLanguageModel) {
            tvLanguage.text = item.name
            if (item.selected) {
                tvLanguage.setNonGradientDrawerTextColor()
                ivSelected.setImageDrawable(getDrawable(R.drawable.check_icon))
                ivSelected.tintGradientIconColorV2()
            } else {
                tvLanguage.setNonGradientDrawerTextColor(getColor(R.color.player_enabled_color))
                ivSelected.setImageResource(android.R.color.transparent)
                ivSelected.setColorFilter(0)
            }
            llLanguage.setOnClickListener {
                listener.selectedLanguage(item)
            }
        }
    }

    interface Listener {
        fun selectedLanguage(language: VideoLanguageModel)
    }
}
