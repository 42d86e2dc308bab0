package com.lanvalio.ui.components.themes

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lanvalio.data.models.ThemeDto

/**
 * A text painted in the selected theme's gradient; the setNonGradient calls (or any text colour
 * set) turn it to one solid colour, and updateTheme reads the theme again.
 */
open class ThemedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var theme: ThemeDto = currentTheme()
    /**
     * Once a solid colour is set this stays false: updateTheme and size changes then leave the
     * solid colour in place.
     */
    private var gradient = true

    init {
        applyGradient()
    }

    /** Solid text in the given colour, by default the theme's selected-item colour. */
    fun setNonGradientDrawerTextColor(color: Int = theme.selected_item_color) = setTextColor(color)

    /** Solid text in the theme's button-text colour, for text on the theme's background. */
    fun setNonGradientTextColor() = setNonGradientDrawerTextColor(theme.button_text_color)

    /** The theme's gradient as the background, as on a selected chip. */
    fun setBackground() {
        // Uses the current height, so before layout this is 0.
        background = gradientBackground(theme.gradient_start, theme.gradient_end, height / 2f)
    }

    override fun setTextColor(color: Int) {
        // Every caller of setTextColor ends the gradient, not only the setNonGradient functions.
        gradient = false
        paint.shader = null
        super.setTextColor(color)
    }

    fun updateTheme() {
        theme = currentTheme()
        applyGradient()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The shader spans the width, which is 0 at construction, so it is rebuilt once the real
        // width is known.
        applyGradient()
    }

    private fun applyGradient() {
        if (!gradient) return
        // the shader takes its colours from the text's alpha only, so the text is drawn opaque
        super.setTextColor(theme.gradient_end)
        // Built for the current width; a later resize comes back here through onSizeChanged.
        paint.shader = theme.gradientShader(width.toFloat())
        invalidate()
    }
}
