/*
 * Lists plans that can be bought, with the same replace-and-redraw update as the active plans
 * list. bind fills in the title, description and price the same way. It then shows or hides the
 * subscribe button and its separator depending on whether the user already holds a subscription. A
 * tap on the button passes that row's product to the Listener given at construction.
 */
package com.lanvalio.ui.plan_payments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.R
import com.lanvalio.data.models.product.ProductModel
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.ui.components.themes.ThemedButton

class AvailablePlansAdapter(val listener: Listener) : RecyclerView.Adapter<AvailablePlansAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until update is first called.
     */
    private var items: List<ProductModel> = listOf()
    private var context: Context? = null

    fun update(itemsViewModels: List<ProductModel>) {
        this.items = itemsViewModels
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val tvPurchaseTitle: TextView = view.findViewById<TextView>(R.id.tvPurchaseTitle)
        private val tvPurchasePrice: TextView = view.findViewById<TextView>(R.id.tvPurchasePrice)
        private val tvPurchaseDescription: TextView = view.findViewById<TextView>(R.id.tvPurchaseDescription)
        private val separator: View = view.findViewById<View>(R.id.llSubscribeSeparator)
        private val btSubscribe: ThemedButton = view.findViewById<ThemedButton>(R.id.btSubscribe)

        fun bind(productModel: ProductModel) {
            tvPurchaseTitle.text = productModel.titles?.localizedTitle ?: productModel.title
            tvPurchaseDescription.text = productModel.descriptions?.localizedTitle
            // A null skuDetails or price shows as the text "null".
            tvPurchasePrice.text = productModel.skuDetails?.price.toString()
            // Subscribed users cannot buy another plan
            if (FlowUtilities.hasUserSubscription()) {
                btSubscribe.visibility = View.GONE
                separator.visibility = View.GONE
            } else {
                btSubscribe.visibility = View.VISIBLE
                separator.visibility = View.VISIBLE
            }
            // Each bind replaces the previous click listener, so a recycled holder always reports
            // the product it currently shows.
            btSubscribe.setOnClickListener {
                listener.clickedPurchase(productModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_available_purchase, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Implemented by the host screen, which receives the ProductModel of the row whose subscribe
     * button was tapped.
     */
    interface Listener {
        fun clickedPurchase(productModel: ProductModel)
    }
}
