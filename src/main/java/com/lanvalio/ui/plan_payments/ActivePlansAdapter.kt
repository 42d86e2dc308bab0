/*
 * Shows a list of product models as read-only cards for plans the user already has. Calling update
 * swaps in the whole list and redraws every row. onCreateViewHolder inflates item_active_purchase,
 * and each ViewHolder's bind fills in the title, description and price. bind then colors the card
 * outlines with the theme's selected color and gives the subscribed button fixed muted colors. The
 * rows have no click handling.
 */
package com.lanvalio.ui.plan_payments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.R
import com.lanvalio.data.models.ThemeDto
import com.lanvalio.data.models.product.ProductModel
import com.lanvalio.internal.getColor
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent
import com.lanvalio.ui.components.themes.ThemedButton

import io.github.florent37.shapeofview.shapes.RoundRectView

class ActivePlansAdapter(private val selectedTheme: ThemeDto) : RecyclerView.Adapter<ActivePlansAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until update is first called.
     */
    private var items: List<ProductModel> = listOf()
    /**
     * Set to the parent's context each time a row view is created, and null before the first one.
     */
    private var context: Context? = null

    fun update(itemsViewModels: List<ProductModel>) {
        // The adapter computes no diff, so notifyDataSetChanged rebinds every visible row even if
        // only one item changed.
        this.items = itemsViewModels
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val upsideDownTriangularShapeComponent: UpsideDownTriangularShapeComponent =
            view.findViewById<UpsideDownTriangularShapeComponent>(R.id.upsideDownTriangularShapeComponent)
        private val roundRectView: RoundRectView = view.findViewById<RoundRectView>(R.id.roundRectView)

        private val tvPurchaseTitle: TextView = view.findViewById<TextView>(R.id.tvPurchaseTitle)
        private val tvPurchaseDescription: TextView = view.findViewById<TextView>(R.id.tvPurchaseDescription)
        private val tvPurchasePrice: TextView = view.findViewById<TextView>(R.id.tvPurchasePrice)
        private val btSubscribed: ThemedButton = view.findViewById<ThemedButton>(R.id.btSubscribed)

        fun bind(productModel: ProductModel) {
            // The localized title wins when titles and its localizedTitle are both non-null;
            // otherwise the plain title is shown.
            tvPurchaseTitle.text = productModel.titles?.localizedTitle ?: productModel.title
            tvPurchaseDescription.text = productModel.descriptions?.localizedTitle
            // If skuDetails or its price is null, the nullable toString produces the literal text
            // "null".
            tvPurchasePrice.text = productModel.skuDetails?.price.toString()
            // The triangle border and the card border both take the theme's selected_item_color,
            // so the two outlines always match.
            upsideDownTriangularShapeComponent.setBorderStrokeColor(selectedTheme.selected_item_color)
            roundRectView.setBorderColor(selectedTheme.selected_item_color)
            // The button's colors come from fixed resources rather than the theme, so they stay
            // the same whichever theme is chosen.
            btSubscribed.background.setTint(getColor(R.color.not_selected_item_color))
            btSubscribed.setTextColor(getColor(R.color.white_50))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_active_purchase, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
