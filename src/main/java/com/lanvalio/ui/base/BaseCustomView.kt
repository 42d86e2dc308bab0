package com.lanvalio.ui.base

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.ThemeDto
import com.lanvalio.internal.managers.AnalyticsManager
import com.lanvalio.internal.managers.ThemeManager
import com.lanvalio.ui.main.MainActivity
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Base of the app's compound views (the dashboard and related lists, the search dashboard): a
 * ConstraintLayout that inflates its layout into itself, with the app's DI, analytics, the
 * selected theme, and the hosting MainActivity's loader.
 */
abstract class BaseCustomView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), DIAware {

    /**
     * The container comes from the application context, not from the view's context.
     */
    override val di: DI by closestDI { LanvaLioApplication.context }

    val analyticsManager: AnalyticsManager by instance()
    private val themeManager: ThemeManager by instance()

    val selectedTheme: ThemeDto
        get() = themeManager.selectedTheme

    /**
     * A view's context may be a wrapper, such as a theme wrapper, around the activity, so the
     * baseContext chain is walked until MainActivity is found. The result is null when the chain
     * holds none.
     */
    private val mainActivity: MainActivity?
        get() {
            var c: Context? = context
            while (c is ContextWrapper) {
                if (c is MainActivity) return c
                c = c.baseContext
            }
            return null
        }

    fun showAppLoader() {
        // Does nothing when the view is not inside a MainActivity.
        mainActivity?.mainUiManager?.showAppLoader()
    }

    fun hideAppLoader() {
        mainActivity?.mainUiManager?.hideAppLoader()
    }
}
