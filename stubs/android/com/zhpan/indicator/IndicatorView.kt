// Stand-in for zhpan's IndicatorView (com.github.zhpanvip:viewpagerindicator is not served here): a
// small working page indicator with the members that the app's code and layouts use. It draws one
// mark per page, side by side with a gap, and the current page's mark in the checked colour; style
// 0 draws circles, any other style rounded bars. The slide mode is kept but nothing is animated.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** One mark per page, the current one highlighted. */
open class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mark = RectF()
    private var normalColor = Color.LTGRAY
    private var checkedColor = Color.DKGRAY
    private var sliderWidth = 8 * density
    private var sliderHeight = 8 * density
    private var sliderGap = 8 * density
    private var slideMode = 0
    private var indicatorStyle = 0
    private var pageSize = 0
    private var currentPosition = 0

    fun setSliderColor(normalColor: Int, checkedColor: Int) = apply {
        this.normalColor = normalColor
        this.checkedColor = checkedColor
    }

    fun setSliderWidth(sliderWidth: Float) = apply { this.sliderWidth = sliderWidth }

    fun setSliderHeight(sliderHeight: Float) = apply { this.sliderHeight = sliderHeight }

    fun setSliderGap(sliderGap: Float) = apply { this.sliderGap = sliderGap }

    fun setSlideMode(slideMode: Int) = apply { this.slideMode = slideMode }

    fun setIndicatorStyle(indicatorStyle: Int) = apply { this.indicatorStyle = indicatorStyle }

    fun setPageSize(pageSize: Int) = apply {
        this.pageSize = pageSize
        currentPosition = currentPosition.coerceIn(0, maxOf(pageSize - 1, 0))
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position.coerceIn(0, maxOf(pageSize - 1, 0))
        invalidate()
    }

    /** Applies the settings made since the last call: measures and draws again. */
    fun notifyDataChanged() {
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (pageSize == 0) 0f else pageSize * sliderWidth + (pageSize - 1) * sliderGap
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((sliderHeight + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = minOf(sliderWidth, sliderHeight) / 2
        for (page in 0 until pageSize) {
            val left = paddingLeft + page * (sliderWidth + sliderGap)
            mark.set(left, paddingTop.toFloat(), left + sliderWidth, paddingTop + sliderHeight)
            paint.color = if (page == currentPosition) checkedColor else normalColor
            if (indicatorStyle == 0) {
                canvas.drawCircle(mark.centerX(), mark.centerY(), radius, paint)
            } else {
                canvas.drawRoundRect(mark, radius, radius, paint)
            }
        }
    }
}
