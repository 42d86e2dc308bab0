package com.lanvalio.ui.components.themes

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.ThemeDto
import com.lanvalio.internal.managers.ThemeManager
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * How the themed views read and paint the user's theme: the selected theme from the app's
 * ThemeManager, its gradient as a shader or a background, and a gradient laid over what a view
 * draws (its icon or image).
 */
internal fun currentTheme(): ThemeDto =
    (LanvaLioApplication.context as DIAware).di.direct.instance<ThemeManager>().selectedTheme

/** Left to right from the theme's start to its end colour; withCenter passes its centre too. */
internal fun ThemeDto.gradientShader(width: Float, withCenter: Boolean = false): Shader =
    LinearGradient(
        0f, 0f, width.coerceAtLeast(1f), 0f,
        if (withCenter) intArrayOf(gradient_start, gradient_center, gradient_end)
        else intArrayOf(gradient_start, gradient_end),
        null, Shader.TileMode.CLAMP
    )

/**
 * Left to right from startColor to endColor. cornerRadius is in pixels; 0 gives square corners.
 */
internal fun gradientBackground(startColor: Int, endColor: Int, cornerRadius: Float = 0f) =
    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
        .apply { this.cornerRadius = cornerRadius }

/**
 * One colour with the given corner radius in pixels.
 */
internal fun solidBackground(color: Int, cornerRadius: Float = 0f) =
    GradientDrawable().apply {
        setColor(color)
        this.cornerRadius = cornerRadius
    }

/**
 * Runs draw (the view's own drawing of its content) into a layer and paints the theme's gradient
 * over the drawn pixels only, keeping their shape and alpha.
 */
internal fun View.drawInGradient(canvas: Canvas, theme: ThemeDto, withCenter: Boolean, draw: () -> Unit) {
    // An offscreen layer, so SRC_IN affects only what draw() puts into it, not what the canvas
    // already holds beneath.
    val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
    draw()
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = theme.gradientShader(width.toFloat(), withCenter)
        // SRC_IN keeps the gradient only where the layer has pixels, with their alpha. Transparent
        // parts stay transparent.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    // Restoring the layer composites the tinted drawing onto the canvas.
    canvas.restoreToCount(layer)
}
