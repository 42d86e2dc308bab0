/*
 * Lays the image out with a matrix that scales it to the view's height and centres it
 * horizontally, recomputed each time the frame is set.
 */
package com.lanvalio.internal

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that scales its image to the view's height and crops the sides equally.
 */
class FitYCropXImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // Without the MATRIX scale type the view ignores imageMatrix.
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        val image = drawable
        if (image != null && image.intrinsicHeight > 0) {
            val scale = (b - t).toFloat() / image.intrinsicHeight
            // For a 400x200 view and a 100x100 image, scale is 2, width 200, dx 100; a wider image
            // makes dx negative, cropping both sides.
            val dx = ((r - l) - image.intrinsicWidth * scale) / 2f
            imageMatrix = Matrix().apply {
                setScale(scale, scale)
                postTranslate(dx, 0f)
            }
        }
        return changed
    }
}
