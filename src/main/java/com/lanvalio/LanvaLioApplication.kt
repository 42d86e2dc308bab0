package com.lanvalio

import android.app.Application
import android.content.Context
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.data.DataRepositoryImpl
import com.lanvalio.data.repository.local.LanvaLioRepository
import com.lanvalio.data.repository.search.SearchRepositoryImpl
import com.lanvalio.internal.managers.ThemeManager
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bind
import org.kodein.di.singleton

/**
 * The app: holds the application context for code without one, and the DI container that
 * fragments and views reach with closestDI().
 */
class LanvaLioApplication : Application(), DIAware {

    override val di = DI.lazy {
        bind<DataRepository>() with singleton { DataRepositoryImpl() }
        bind<LanvaLioRepository>() with singleton { LanvaLioRepository() }
        bind<SearchRepositoryImpl>() with singleton { SearchRepositoryImpl() }
        bind<ThemeManager>() with singleton { ThemeManager() }
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }

    companion object {
        lateinit var context: Context
    }
}
