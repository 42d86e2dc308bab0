/*
 * Sets up the app-wide object graph and a static application context. The Kodein container is
 * built on first access to di, not at startup. A bindSingleton entry is created the first time it
 * is asked for and then reused. Each instance() call inside a lambda resolves one constructor
 * argument by its type from this same container when that entry is created, so every argument type
 * must have a binding here, and the order of bindings does not matter.
 */
package com.lanvalio

import android.app.Application
import android.content.Context
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.data.repository.data.DataRepositoryImpl
import com.lanvalio.data.repository.local.LanvaLioRepository
import com.lanvalio.data.repository.search.SearchRepositoryImpl
import com.lanvalio.internal.managers.AnalyticsManager
import com.lanvalio.internal.managers.ThemeManager
import com.lanvalio.ui.add_teams_leagues.AddTeamsLeaguesViewModelFactory
import com.lanvalio.ui.article_details.ArticleDetailsViewModelFactory
import com.lanvalio.ui.components.related.RelatedListViewModelFactory
import com.lanvalio.ui.content_list.ContentViewModelFactory
import com.lanvalio.ui.dashboard_content.DashboardContentViewModelFactory
import com.lanvalio.ui.devices.ActiveDeviceViewModelFactory
import com.lanvalio.ui.epg.EpgViewModelFactory
import com.lanvalio.ui.epl.EplViewModelFactory
import com.lanvalio.ui.home.HomeViewModelFactory
import com.lanvalio.ui.live.LiveViewModelFactory
import com.lanvalio.ui.login.LoginViewModel
import com.lanvalio.ui.main.MainViewModelFactory
import com.lanvalio.ui.onboarding.OnboardingViewModelFactory
import com.lanvalio.ui.plan_payments.PlanPaymentsViewModelFactory
import com.lanvalio.ui.reminders.RemindersViewModelFactory
import com.lanvalio.ui.search.SearchViewModelFactory
import com.lanvalio.ui.settings.SettingsViewModelFactory
import com.lanvalio.ui.stories.StoriesViewModelFactory
import com.lanvalio.ui.terms_conditions.TermsViewModelFactory
import com.lanvalio.ui.theme_selection.ThemeSelectionViewModelFactory
import com.lanvalio.ui.video_details.VideoDetailsViewModelFactory
import com.lanvalio.ui.videos.VideosViewModelFactory
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * The app: holds the application context for code without one, and the DI container that
 * fragments and views reach with closestDI().
 */
class LanvaLioApplication : Application(), DIAware {

    /**
     * DI.lazy defers building the container until di is first read, which is after onCreate has
     * run.
     */
    override val di = DI.lazy {
        bindSingleton { AnalyticsManager() }
        // Bound under the interface type, so instance() for a DataRepository parameter yields this
        // DataRepositoryImpl.
        bindSingleton<DataRepository> { DataRepositoryImpl() }
        bindSingleton { LanvaLioRepository() }
        bindSingleton { SearchRepositoryImpl() }
        bindSingleton { ThemeManager() }
        // Kodein infers each instance() type from the parameter it fills, so two calls here may
        // ask for two different dependencies.
        bindSingleton { MainViewModelFactory(instance(), instance()) }
        bindSingleton { SettingsViewModelFactory(instance(), instance()) }
        bindSingleton { TermsViewModelFactory(instance()) }
        bindSingleton { LiveViewModelFactory(instance(), instance()) }
        // Takes no dependencies, so it is built without any lookups.
        bindSingleton { OnboardingViewModelFactory() }
        // bindProvider, unlike the singletons around it, builds a new LoginViewModel on every
        // retrieval, so callers never share one.
        bindProvider { LoginViewModel(instance()) }
        bindSingleton { HomeViewModelFactory(instance(), instance()) }
        bindSingleton { ContentViewModelFactory(instance(), instance()) }
        bindSingleton { DashboardContentViewModelFactory(instance(), instance()) }
        bindSingleton { ThemeSelectionViewModelFactory(instance()) }
        bindSingleton { ActiveDeviceViewModelFactory(instance()) }
        bindSingleton { PlanPaymentsViewModelFactory(instance()) }
        bindSingleton { VideoDetailsViewModelFactory(instance(), instance()) }
        bindSingleton { ArticleDetailsViewModelFactory(instance()) }
        bindSingleton { RelatedListViewModelFactory(instance(), instance()) }
        bindSingleton { SearchViewModelFactory(instance(), instance(), instance()) }
        bindSingleton { EpgViewModelFactory(instance(), instance()) }
        bindSingleton { VideosViewModelFactory(instance(), instance()) }
        bindSingleton { StoriesViewModelFactory(instance(), instance()) }
        bindSingleton { EplViewModelFactory(instance(), instance()) }
        bindSingleton { AddTeamsLeaguesViewModelFactory(instance(), instance()) }
        bindSingleton { RemindersViewModelFactory(instance(), instance()) }
    }

    override fun onCreate() {
        super.onCreate()
        // Code that reads context before this line runs, such as a static initializer, gets
        // UninitializedPropertyAccessException from the lateinit property.
        context = applicationContext
    }

    companion object {
        /**
         * Holds the application context, not an Activity, so keeping it for the whole process does
         * not hold on to any screen.
         */
        lateinit var context: Context
    }
}
