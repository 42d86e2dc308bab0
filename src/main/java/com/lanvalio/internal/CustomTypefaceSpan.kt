package com.lanvalio.internal

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Draws its text in the given typeface and colour.
 */
class CustomTypefaceSpan(
    family: String,
    private val newType: Typeface,
    private val color: Int
) : TypefaceSpan(family) {

    override fun updateDrawState(paint: TextPaint) = apply(paint)

    /**
     * Measuring applies the same paint changes, so the measured width matches what is drawn.
     */
    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        // Keep any bold or italic the text already asks for that the typeface lacks.
        val missing = (paint.typeface?.style ?: 0) and newType.style.inv()
        // missing holds the style bits the old typeface had and the new one lacks: old bold on a
        // regular newType turns on fake bold.
        if (missing and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (missing and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        paint.typeface = newType
        paint.color = color
    }
}
