package com.lanvalio

import android.app.Application
import android.content.Context
import org.kodein.di.DI
import org.kodein.di.DIAware

/**
 * The app: holds the application context for code without one, and the DI container that
 * fragments and views reach with closestDI().
 */
class LanvaLioApplication : Application(), DIAware {

    override val di = DI.lazy {
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }

    companion object {
        lateinit var context: Context
    }
}
