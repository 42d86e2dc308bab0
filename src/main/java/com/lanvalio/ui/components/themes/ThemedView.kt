package com.lanvalio.ui.components.themes

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A plain view filled with the selected theme's gradient: separators, tab indicators, highlights.
 */
open class ThemedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        refresh()
    }

    /** Reads the theme again and repaints with it. */
    fun refresh() {
        val theme = currentTheme()
        // The theme is read only here, so after a theme change refresh must be called for the view
        // to follow.
        background = gradientBackground(theme.gradient_start, theme.gradient_end)
    }
}
