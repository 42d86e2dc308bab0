package com.lanvalio.ui.components.themes

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.lanvalio.data.models.ThemeDto

/**
 * An image painted in the selected theme's gradient (its shape kept), such as the empty states'
 * pictures and the check marks of a chosen row.
 */
open class ThemedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Read once at construction; setImageSource reads it again, so a theme change shows only with
     * the next image set that way.
     */
    private var theme: ThemeDto = currentTheme()

    /** Shows the drawable in the current theme. */
    fun setImageSource(@DrawableRes resId: Int) {
        theme = currentTheme()
        setImageResource(resId)
    }

    /**
     * Same as setImageSource.
     */
    fun setImgSrc(@DrawableRes resId: Int) = setImageSource(resId)

    override fun onDraw(canvas: Canvas) {
        // Before layout the size is zero, so the image is drawn plainly, without the gradient
        // pass.
        if (width > 0 && height > 0) drawInGradient(canvas, theme, false) { super.onDraw(canvas) }
        else super.onDraw(canvas)
    }
}
