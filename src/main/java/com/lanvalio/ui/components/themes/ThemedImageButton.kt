package com.lanvalio.ui.components.themes

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.lanvalio.data.models.ThemeDto

/**
 * An icon button that paints its icon in the selected theme's gradient (tintGradientIconColor, or
 * V2 with the theme's centre colour too) or in one colour (tintSolidIconColor), on a solid or a
 * gradient background. A colour filter set from outside, such as Color.TRANSPARENT, ends the
 * gradient tint.
 */
open class ThemedImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    /**
     * Read when the button is made and again in refreshButton.
     */
    private var theme: ThemeDto = currentTheme()
    /**
     * Set by the tint calls and read in onDraw.
     */
    private var gradientIcon = false
    private var gradientWithCenter = false
    private var gradientBackground = false
    /**
     * 4 dp in pixels, for both the solid and the gradient background.
     */
    private val cornerRadius = 4 * resources.displayMetrics.density

    fun tintGradientIconColor() = tintGradient(false)

    fun tintGradientIconColorV2() = tintGradient(true)

    /**
     * The default colour is read at call time. SRC_IN replaces the icon's colours and keeps its
     * alpha.
     */
    fun tintSolidIconColor(color: Int = theme.button_text_color) {
        setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
    }

    fun setBackgroundSolidColor(color: Int) {
        gradientBackground = false
        background = solidBackground(color, cornerRadius)
    }

    /** The theme's gradient as the background. */
    fun setGradientColor() {
        gradientBackground = true
        background = gradientBackground(theme.gradient_start, theme.gradient_end, cornerRadius)
    }

    /** Reads the theme again and repaints what was painted with it. */
    fun refreshButton() {
        theme = currentTheme()
        // A solid background keeps its own colour; only the gradient background follows the theme.
        if (gradientBackground) setGradientColor()
        invalidate()
    }

    override fun setColorFilter(cf: ColorFilter?) {
        // Any filter, including a cleared one, ends the gradient tint.
        gradientIcon = false
        super.setColorFilter(cf)
    }

    override fun onDraw(canvas: Canvas) {
        // A view with no size has nothing to draw into a layer.
        if (gradientIcon && width > 0 && height > 0)
            drawInGradient(canvas, theme, gradientWithCenter) { super.onDraw(canvas) }
        else super.onDraw(canvas)
    }

    private fun tintGradient(withCenter: Boolean) {
        // clearColorFilter passes through setColorFilter, which resets gradientIcon. The flag must
        // therefore be set after this call.
        clearColorFilter()
        gradientIcon = true
        gradientWithCenter = withCenter
        invalidate()
    }
}
