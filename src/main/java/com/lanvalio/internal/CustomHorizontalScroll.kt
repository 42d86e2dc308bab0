package com.lanvalio.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * The EPG guide's horizontal scroller of program rows.
 */
class CustomHorizontalScroll @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr)
