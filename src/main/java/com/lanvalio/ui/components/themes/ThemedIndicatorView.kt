package com.lanvalio.ui.components.themes

import android.content.Context
import android.util.AttributeSet
import com.lanvalio.R
import com.lanvalio.internal.getColor
import com.zhpan.indicator.IndicatorView

/**
 * A page indicator whose current page is in the selected theme's indicator colour.
 */
open class ThemedIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IndicatorView(context, attrs, defStyleAttr) {

    init {
        // Only the current page takes the theme's colour, and the theme is read only here; the
        // other pages keep not_selected_page.
        setSliderColor(getColor(R.color.not_selected_page), currentTheme().selected_indicator_page)
    }
}
