// Stand-in for veeyaar's GradientTextView (its library is not served here): a TextView that paints
// its text with the left-to-right gradient it is given; with no gradient it draws as a TextView.
package com.veeyaar.supergradienttextview

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text painted with a horizontal gradient of two or more colours. */
open class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var colors: IntArray? = null

    fun setGradientColors(vararg colors: Int) {
        this.colors = colors.takeIf { it.size >= 2 }
        applyGradient()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyGradient()
    }

    private fun applyGradient() {
        paint.shader = colors?.let {
            LinearGradient(0f, 0f, width.toFloat(), 0f, it, null, Shader.TileMode.CLAMP)
        }
        invalidate()
    }
}
