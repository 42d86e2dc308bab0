package com.lanvalio.ui.base.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.ThemeDto
import com.lanvalio.internal.managers.AnalyticsManager
import com.lanvalio.internal.managers.NavigationManager
import com.lanvalio.internal.managers.ThemeManager
import com.lanvalio.ui.empty_state.EmptyState
import com.lanvalio.ui.main.MainActivity
import com.lanvalio.ui.main.MainUiManager
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Base of the app's screens, hosted by MainActivity. onCreateView inflates fragmentLayoutResource
 * unless a screen builds its own view; onActivityCreated runs initView, manageEvents and
 * manageSubscriptions in that order. The activity's toolbar, bottom bar and loader are reached
 * through mainUiManager, navigation through navigationManager.
 */
abstract class BaseFragment : Fragment(), DIAware {

    /**
     * The container comes from the application context.
     */
    override val di: DI by closestDI { LanvaLioApplication.context }

    val analyticsManager: AnalyticsManager by instance()
    val themeManager: ThemeManager by instance()

    /** The layout that onCreateView inflates; 0 for none. */
    open val fragmentLayoutResource: Int = 0

    /** The analytics and current-page name of the screen. */
    open val screenName: String = ""

    /** The empty or error state a screen has built over its content, if any. */
    var errorEmptyState: EmptyState? = null

    /**
     * Caches the first theme read, so a later change of themeManager's selection does not reach a
     * screen that has already read it.
     */
    private var theme: ThemeDto? = null

    /** The theme the screen paints with: the user's selected theme until a screen sets another. */
    @get:JvmName("selectedTheme")
    @set:JvmName("selectedTheme")
    var selectedTheme: ThemeDto
        get() = theme ?: themeManager.selectedTheme.also { theme = it }
        set(value) {
            theme = value
        }

    fun getSelectedTheme(): ThemeDto = selectedTheme

    fun setSelectedTheme(theme: ThemeDto) {
        selectedTheme = theme
    }

    /**
     * Throws when the fragment is detached or hosted by another activity.
     */
    private val mainActivity: MainActivity
        get() = requireActivity() as MainActivity

    val mainUiManager: MainUiManager
        get() = mainActivity.mainUiManager

    val navigationManager: NavigationManager
        get() = mainActivity.navigationManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        if (fragmentLayoutResource != 0) inflater.inflate(fragmentLayoutResource, container, false)
        else super.onCreateView(inflater, container, savedInstanceState)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Runs after super. The three hooks run in this order, so events are wired on views that
        // initView has set up, and observers come last.
        super.onActivityCreated(savedInstanceState)
        initView()
        manageEvents()
        manageSubscriptions()
    }

    /** Sets up the views. */
    open fun initView() {}

    /** Wires the views' clicks and inputs. */
    open fun manageEvents() {}

    /** Observes the view models. */
    open fun manageSubscriptions() {}

    fun showAppLoader() = mainUiManager.showAppLoader()

    fun hideAppLoader() = mainUiManager.hideAppLoader()

    /** The screen sits below the app bar and scrolls it away. */
    fun enableLayoutBehaviour() = mainUiManager.updateLayoutBehaviour(true)

    /** The screen takes the whole window, as onboarding does. */
    fun disableLayoutBehaviour() = mainUiManager.updateLayoutBehaviour(false)

    /**
     * Returns whether a destination was popped.
     */
    fun popBackStack() = NavHostFragment.findNavController(this).popBackStack()

    override fun onDestroyView() {
        // an empty state holds the old view's root
        errorEmptyState = null
        super.onDestroyView()
    }
}
