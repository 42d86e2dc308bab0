package com.lanvalio.ui.components.themes

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.lanvalio.R
import com.lanvalio.internal.getColor

/**
 * A switch whose thumb and track are in the selected theme's selected-item colour when on, grey
 * when off.
 */
open class ThemedSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    init {
        val on = currentTheme().selected_item_color
        // A state list takes the first entry that matches, and the empty set matches every state,
        // so checked must come first.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        // Checked uses the theme's colour; any other state uses the fixed grey.
        thumbTintList = ColorStateList(states, intArrayOf(on, getColor(R.color.grey_light_color)))
        trackTintList = ColorStateList(states, intArrayOf(on, getColor(R.color.not_selected_item_color)))
    }
}
