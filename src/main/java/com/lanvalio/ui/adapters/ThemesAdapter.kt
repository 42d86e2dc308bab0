package com.lanvalio.ui.adapters

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.data.models.ThemeDto
import com.lanvalio.databinding.ItemThemeSliderBinding
import com.lanvalio.internal.DeviceScreen
import com.lanvalio.internal.invisible
import com.lanvalio.internal.show

/**
 * The themes' previews and names, as slides (each part of the screen wide, for a
 * DiscreteScrollView) or as a list; the selected theme is framed in its own colour and marked by
 * the triangle. A tap on a list row reports its position; slides are chosen with the screen's
 * button.
 */
class ThemesAdapter(
    private val isSlides: Boolean,
    private val listener: Listener,
    private val activity: Activity
) : RecyclerView.Adapter<ThemesAdapter.ViewHolder>() {

    private var items = listOf<ThemeDto>()

    fun update(itemsViewModels: List<ThemeDto>) {
        items = itemsViewModels
        // The whole list is redrawn, as no diff between the old and new lists is kept.
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemThemeSliderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(theme: ThemeDto) {
            binding.tvTheme.text = theme.theme_name
            binding.ivLogo.setImageResource(theme.theme_preview)
            // Unselected items get a transparent frame of the same width, so their size doesn't
            // change when selected.
            val frame = if (theme.selected) theme.selected_item_color else Color.TRANSPARENT
            binding.roundRectView.setBorderWidthDp(2f)
            binding.roundRectView.setBorderColor(frame)
            binding.traingle.setBorderStrokeColor(frame)
            // Invisible rather than gone, so the triangle keeps its space and items line up.
            if (theme.selected) binding.traingle.show() else binding.traingle.invisible()
            // The position is read at tap time, so it stays current after updates; during a layout
            // change it can be NO_POSITION (-1).
            if (!isSlides) binding.root.setOnClickListener { listener.clickedTheme(bindingAdapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemThemeSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // For example, a 1080 px wide screen gives slides 648 px wide.
        if (isSlides) binding.root.layoutParams.width = (DeviceScreen.getScreenWidth(activity) * SLIDE_WIDTH).toInt()
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    interface Listener {
        fun clickedTheme(position: Int)
    }

    private companion object {
        const val SLIDE_WIDTH = 0.6f
    }
}
