package com.lanvalio

import android.app.Application
import android.content.Context
import com.lanvalio.internal.managers.AnalyticsManager
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bindSingleton

/**
 * The app: holds the application context for code without one, and the DI container that
 * fragments and views reach with closestDI().
 */
class LanvaLioApplication : Application(), DIAware {

    override val di = DI.lazy {
        bindSingleton { AnalyticsManager() }
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }

    companion object {
        lateinit var context: Context
    }
}
