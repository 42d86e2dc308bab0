/*
 * Shows a list of drawables, one image per row. update replaces the whole list and rebinds every
 * row. onBindViewHolder passes the drawable at each position to its holder's bind.
 */
package com.lanvalio.ui.components.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.databinding.ItemOnboardingBinding

class OnboardingItemsAdapter : RecyclerView.Adapter<OnboardingItemsAdapter.ViewHolder>() {

    private var drawables: List<Drawable> = emptyList()
    private lateinit var itemOnboardingBinding: ItemOnboardingBinding

    override fun getItemCount(): Int {
        return drawables.size
    }

    fun update(itemsViewModels: List<Drawable>) {
        this.drawables = itemsViewModels
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = drawables[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // An inflater from the application context inflates views with the application's theme,
        // not the parent's.
        val layoutInflater = LayoutInflater.from(LanvaLioApplication.context)
        layoutInflater.inflate(R.layout.item_onboarding, parent, false)
        // Passing parent with attachToRoot false gives the root view its layout params, and
        // RecyclerView attaches it itself.
        itemOnboardingBinding = ItemOnboardingBinding.inflate(layoutInflater,parent,false)
        return ViewHolder(itemOnboardingBinding)
    }

    inner class ViewHolder(view: ItemOnboardingBinding) : RecyclerView.ViewHolder(view.root) {
        private val ivItem = view.ivItem

        /**
         * Passing null clears the image view.
         */
        fun bind(item: Drawable?) {
            ivItem.setImageDrawable(item)
        }
    }
}
