package com.lanvalio.ui.components.themes

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.lanvalio.data.models.ThemeDto

/**
 * A button on the selected theme's gradient, its text in the theme's button-text colour.
 */
open class ThemedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Read when the button is made; later theme changes show only after refreshButton.
     */
    private var theme: ThemeDto = currentTheme()

    init {
        refreshButton()
    }

    /** Reads the theme again and repaints the button with it. */
    fun refreshButton() {
        theme = currentTheme()
        // Overwrites any colours set through setGradient.
        setGradient(theme.gradient_start, theme.gradient_end)
        setTextColor(theme.button_text_color)
    }

    fun setGradient(startColor: Int, endColor: Int) {
        // CORNER_DP in pixels; for example, at density 2.0 the radius is 8 px.
        background = gradientBackground(startColor, endColor, CORNER_DP * resources.displayMetrics.density)
    }

    private companion object {
        const val CORNER_DP = 4
    }
}
