/*
 * Tints the determinate bar and the indeterminate spinner once, when the view is built, with the
 * theme read at that moment, so a later theme change does not repaint it.
 */
package com.lanvalio.ui.components.themes

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A progress bar (or spinner) in the selected theme's selected-item colour.
 */
open class ThemedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        // A single-colour list, so every state gets the same tint.
        val tint = ColorStateList.valueOf(currentTheme().selected_item_color)
        progressTintList = tint
        indeterminateTintList = tint
    }
}
