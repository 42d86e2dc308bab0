/*
 * Lists a fixed set of LanguageModel rows and highlights the ones whose selected flag is set. A
 * highlighted row gets themeColor borders and a check icon. Other rows get the default card border
 * colour and a transparent image. A row click only forwards the item to the Listener. Selection
 * changes when the host calls update, which compares language names with a RegionModel name, or
 * updateSettingsLanguage, which compares two language names. Both methods set the flag on every
 * item in place and rebind all rows.
 */
package com.lanvalio.ui.components.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.R
import com.lanvalio.data.models.LanguageModel
import com.lanvalio.data.models.RegionModel
import com.lanvalio.databinding.LytChooseLanguageBinding
import com.lanvalio.internal.getColor
import com.lanvalio.ui.components.themes.ThemedImageView

class LanguagesAdapter(
    private val items: List<LanguageModel>,
    val listener: Listener,
    private val themeColor: Int? = 0
) : RecyclerView.Adapter<LanguagesAdapter.ViewHolder>() {
    private lateinit var lytChooseLanguageBinding: LytChooseLanguageBinding

    interface Listener {
        fun onLanguageClicked(languageModel: LanguageModel)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Plain string equality: if no languageName equals item.name, every row ends up unselected,
     * and if several do, all of them are selected.
     */
    fun update(item: RegionModel) {
        items.forEach {
            it.selected = it.languageName == item.name
        }
        notifyDataSetChanged()
    }

    fun updateSettingsLanguage(item: LanguageModel) {
        items.forEach {
            it.selected = it.languageName == item.languageName
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvLanguage.text = item.languageName

        // Clicking does not change selection here; the highlight moves only after the host calls
        // update or updateSettingsLanguage.
        holder.roundRectView.setOnClickListener { listener.onLanguageClicked(item) }

        if (item.selected) {
            holder.ivCheck?.visibility = View.VISIBLE
        } else {
            // INVISIBLE, unlike GONE, keeps the icon's layout space, so the row keeps the same
            // layout whether or not it is selected.
            holder.ivCheck?.visibility = View.INVISIBLE
        }

        // Both branches set the border, the triangle stroke and the icon, so a reused holder never
        // keeps the previous row's highlight.
        if (item.selected) {
            holder.roundRectView.setBorderColor(
                themeColor!!
            )

            holder.traingle.setBorderStrokeColor(
                color = themeColor
            )
            holder.ivCheck?.setImgSrc(R.drawable.check_icon)
        } else {
            holder.roundRectView.setBorderColor(getColor(R.color.large_card_border_color))
            holder.traingle.setBorderStrokeColor(color = getColor(R.color.large_card_border_color))
            holder.ivCheck?.setImageResource(android.R.color.transparent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        lytChooseLanguageBinding = LytChooseLanguageBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.lyt_choose_language, parent, false)
        )
        return ViewHolder(lytChooseLanguageBinding)
    }

    class ViewHolder(view: LytChooseLanguageBinding) : RecyclerView.ViewHolder(view.root) {
        /**
         * Nullable, so every use goes through a safe call.
         */
        var ivCheck: ThemedImageView? = view.ivCheckLanguage
        val tvLanguage = view.tvLanguageName
        val roundRectView = view.roundRectView
        val traingle = view.traingle
    }
}
