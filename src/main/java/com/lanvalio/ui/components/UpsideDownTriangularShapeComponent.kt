/*
 * Draws a downward triangle whose fill and outline colours come from color and borderStrokeColor.
 * Each setter invalidates the view, so the next onDraw repaints with the new colour. onMeasure
 * asks for a default size converted from dp with the screen density. onDraw rebuilds one reused
 * Path from the current width and height on every frame.
 */
package com.lanvalio.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A triangle pointing down (a card's notch), filled with color and outlined with
 * borderStrokeColor; 16 x 8 dp unless its layout sizes it.
 */
class UpsideDownTriangularShapeComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // One dp wide at any density, e.g. 3 px at density 3.
        strokeWidth = density
    }
    /**
     * Reused across draws so onDraw allocates nothing; reset clears the previous frame's shape.
     */
    private val path = Path()

    /**
     * The JVM setter is renamed so it does not clash with setColor(Int) below; both end in this
     * invalidating setter.
     */
    @set:JvmName("setFillColor")
    var color: Int = Color.TRANSPARENT
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Renamed for the same reason: setBorderStrokeColor(Int) below would clash with the generated
     * setter.
     */
    @set:JvmName("setStrokeColorValue")
    var borderStrokeColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            invalidate()
        }

    fun setColor(color: Int) {
        this.color = color
    }

    fun setBorderStrokeColor(color: Int) {
        borderStrokeColor = color
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize keeps the default unless the parent's spec is exact or smaller. At density 2
        // the default is 32 x 16 px, cut down to any smaller AT_MOST bound.
        setMeasuredDimension(
            resolveSize((WIDTH_DP * density).toInt(), widthMeasureSpec),
            resolveSize((HEIGHT_DP * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(w, 0f)
        path.lineTo(w / 2, h)
        path.close()
        fill.color = color
        canvas.drawPath(path, fill)
        // the top edge joins the card above, so only the two slanted sides are outlined
        stroke.color = borderStrokeColor
        canvas.drawLine(0f, 0f, w / 2, h, stroke)
        canvas.drawLine(w / 2, h, w, 0f, stroke)
    }

    private companion object {
        const val WIDTH_DP = 16
        const val HEIGHT_DP = 8
    }
}
