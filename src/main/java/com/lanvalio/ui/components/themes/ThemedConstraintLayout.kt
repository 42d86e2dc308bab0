/*
 * The outline is built before init runs, so it can read the background colour the layout gave.
 * init then strokes the outline and installs it as the background.
 */
package com.lanvalio.ui.components.themes

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout outlined in the selected theme's indicator colour (setStrokeColor sets
 * another), over the background colour its layout gives.
 */
open class ThemedConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Only a plain ColorDrawable background keeps its colour. Any other background, or none at
     * all, becomes transparent.
     */
    private val outline = GradientDrawable().apply {
        setColor((background as? ColorDrawable)?.color ?: Color.TRANSPARENT)
    }

    init {
        setStrokeColor(currentTheme().selected_indicator_page)
        background = outline
    }

    fun setStrokeColor(color: Int) {
        // One dp is turned into pixels and truncated. For example, a density of 2.75 gives a 2 px
        // stroke, and the same drawable is reused when the colour changes.
        outline.setStroke((STROKE_DP * resources.displayMetrics.density).toInt(), color)
    }

    private companion object {
        const val STROKE_DP = 1
    }
}
