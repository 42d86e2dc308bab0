package com.lanvalio.ui.main

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.data.DeepLinkNavigationModel
import com.lanvalio.data.models.BottomBarModel
import com.lanvalio.data.models.DrawerModel
import com.lanvalio.data.models.carousel_items.Header
import com.lanvalio.databinding.ActivityMainBinding
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.managers.DeeplinksManager
import com.lanvalio.internal.managers.NavigationManager
import com.lanvalio.internal.managers.RemoteConfigManager
import com.lanvalio.internal.managers.ThemeManager
import com.lanvalio.internal.managers.UserManager
import com.lanvalio.internal.toIdResource
import com.lanvalio.ui.base.BaseActivity
import com.lanvalio.ui.base.fragments.BaseDashboardFragment
import com.lanvalio.ui.base.fragments.BaseOnboardingFragment
import com.lanvalio.ui.change_language.ChangeLanguageFragment
import com.lanvalio.ui.components.adapters.DrawerAdapter
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * The app's one activity: the app bar, the side menu of the server's sidebar categories, the
 * bottom bar of the server's dashboards, and a NavHostFragment on the app's navigation graph.
 * Start-up: categories and public links (at once for a guest), a signed-in user's DRM token, the
 * remote config's update check, then the bottom bar and the side menu; the first screen opens
 * once the bottom bar has loaded (onboarding on a first launch, else Home), and then a deep link
 * from the intent.
 */
class MainActivity : BaseActivity(), DIAware, BaseDashboardFragment.Listener,
    BaseOnboardingFragment.RoutingListener, ChangeLanguageFragment.Listener, DrawerAdapter.Listener {

    override val di: DI by closestDI()

    private val viewModelFactory: MainViewModelFactory by instance()
    private val themeManager: ThemeManager by instance()
    private val remoteConfigManager = RemoteConfigManager()

    lateinit var activityMainBinding: ActivityMainBinding
    lateinit var mainUiManager: MainUiManager
    val navigationManager = NavigationManager { navController }

    private lateinit var viewModel: MainViewModel
    private lateinit var navHostFragment: NavHostFragment
    private val navController: NavController
        get() = navHostFragment.navController

    private val drawerAdapter = DrawerAdapter(this)
    private var graphSet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityMainBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(activityMainBinding.root)
        mainUiManager = MainUiManager(activityMainBinding, themeManager) {
            onBackPressedDispatcher.onBackPressed()
        }
        // After recreation the fragment manager restores the NavHostFragment; a new one is added
        // only on a first start, committed at once so navController is usable right away.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.navHostFragment, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        viewModel = ViewModelProvider(this, viewModelFactory)[MainViewModel::class.java]

        initToolbarButtons()
        initDrawer()
        initBottomBar()
        readDeepLink(intent)
        observeStartUp()

        if (FlowUtilities.isUserLoggedIn()) {
            viewModel.refreshDrmToken()
            viewModel.retrieveCategoriesAndDictionary()
        }
        // The loader stays up until the bottom bar answers, with success or error.
        mainUiManager.showAppLoader()
    }

    override fun onResume() {
        super.onResume()
        remoteConfigManager.checkForForceUpdate(this)
    }

    override fun onDestroy() {
        remoteConfigManager.destroy()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent becomes the activity's intent, so later reads see the latest link.
        setIntent(intent)
        readDeepLink(intent)
        // Before the first screen is open, the link only waits in DeeplinksManager.
        openPendingDeepLink()
    }

    private fun observeStartUp() {
        // the bottom bar is asked for once categories and links are in, so that its success can
        // load the side menu, which needs the sidebar category's id
        viewModel.combinedCategoriesAndPublicLinks.observe(this) {
            it ?: return@observe
            // Every new categories-and-links value asks for the bottom bar again.
            viewModel.fetchBottomBarItems()
        }
        viewModel.drmResponse.observe(this) {
            if (it?.state == ResourceState.SUCCESS) UserManager.setDRMToken(it.data)
        }
        viewModel.bottomBarItems.observe(this) { showTabs(it ?: emptyList()) }
        viewModel.drawerItemsResult.observe(this) {
            if (it?.state == ResourceState.SUCCESS) drawerAdapter.update(it.data ?: emptyList())
        }
        // The first screen opens when the bottom bar has loaded (or failed, on the stored tabs),
        // so that the tabs are stored where a deep link to a tab looks for them.
        viewModel.bottomBarItemsResult.observe(this) {
            if (it == null || it.state == ResourceState.LOADING) return@observe
            mainUiManager.hideAppLoader()
            // The graph is set only once; later bottom-bar answers, for example after a sign-in,
            // only open a pending link.
            if (!graphSet) {
                graphSet = true
                navController.addOnDestinationChangedListener { _, destination, _ ->
                    selectTab(destination.id)
                }
                // a first launch opens on onboarding; it leads to Home through goToRoot
                val graph = navController.navInflater.inflate(R.navigation.app_navigation)
                // The start destination must be set before the graph is assigned, because
                // assigning the graph opens it.
                if (FlowUtilities.isFirstLaunch) graph.setStartDestination(R.id.onboardingfragment)
                navController.graph = graph
            }
            openPendingDeepLink()
        }
    }

    private fun initToolbarButtons() {
        activityMainBinding.ibSearch.setOnClickListener {
            navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalSearchFragment())
        }
        activityMainBinding.tvProfile.setOnClickListener {
            navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalSettingsFragment())
        }
        activityMainBinding.ibClose.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun initDrawer() {
        activityMainBinding.rvDrawer.adapter = drawerAdapter
    }

    private fun initBottomBar() {
        activityMainBinding.bottomHomeBar.setOnItemSelectedListener { item ->
            // a screen that has already set the shared view model's tab (as the live channel
            // clicks do) navigates itself; only the user's own tap navigates here
            if (item.itemId != viewModel.getBottomBarFragmentId()) {
                viewModel.setFragmentId(item.itemId)
                navController.navigate(
                    item.itemId, null,
                    NavOptions.Builder().setLaunchSingleTop(true)
                        .setPopUpTo(navController.graph.startDestinationId, false).build()
                )
            }
            true
        }
        // With a reselected listener set, a tap on the current tab no longer reaches the selected
        // listener and does nothing.
        activityMainBinding.bottomHomeBar.setOnItemReselectedListener { }
    }

    /** The server's tabs, in their order, titled in the user's language. */
    private fun showTabs(items: List<BottomBarModel>) {
        val menu = activityMainBinding.bottomHomeBar.menu
        // The menu is rebuilt from scratch; a tab whose fragmentId has no id resource is left out.
        menu.clear()
        items.forEachIndexed { index, tab ->
            tab.fragmentId.toIdResource()?.let { id ->
                menu.add(Menu.NONE, id, index, tab.titles?.localizedTitle ?: tab.title)
            }
        }
        // The rebuilt menu marks the stored tab again, if it is still among the tabs.
        selectTab(viewModel.getBottomBarFragmentId())
    }

    /** Marks the tab of this destination, if it is one, without navigating. */
    private fun selectTab(destinationId: Int) {
        // A destination that is not a tab leaves the current selection as it is.
        if (activityMainBinding.bottomHomeBar.menu.findItem(destinationId) == null) return
        viewModel.setFragmentId(destinationId)
        activityMainBinding.bottomHomeBar.selectedItemId = destinationId
    }

    /**
     * The app's own links (scheme://SECTION/ID/TITLE) and Adjust links (…adjust_reftag…section=X)
     * are kept in DeeplinksManager until the first screen is open.
     */
    private fun readDeepLink(intent: Intent?) {
        val uri = intent?.data ?: return
        val link = uri.toString()
        val model = when {
            // An app link without a section is dropped.
            DeeplinksManager.isAppDeeplink(uri) -> DeeplinksManager.getSection(link)?.let {
                DeepLinkNavigationModel(it, DeeplinksManager.getSectionId(link), DeeplinksManager.getSectionTitle(link))
            }
            DeeplinksManager.isAdjustLink(uri) ->
                DeepLinkNavigationModel(DeeplinksManager.getDeepLinkData(link), null, null)
            else -> null
        }
        // A link that is not recognised leaves any earlier pending link in place.
        model?.let(DeeplinksManager::setDeepLink)
    }

    private fun openPendingDeepLink() {
        // the tab that a link opens is marked by the destination listener
        if (graphSet && DeeplinksManager.hasDeepLink())
            DeeplinksManager.navigateToDeepLinkDestination(navigationManager) { }
    }

    // DrawerAdapter.Listener: a side-menu category opens its dashboard
    override fun goToItem(item: DrawerModel) {
        activityMainBinding.drawerLayout.closeDrawer(GravityCompat.START)
        navigationManager.navigateToScreen(
            AppNavigationDirections.actionGlobalDashboardContentFragment()
                .setCategoryId(item.id)
                .setCategoryTitle(item.title)
        )
    }

    // BaseDashboardFragment.Listener
    override fun viewAllClicked(header: Header, tag: String, categoryId: Int) {
        navigationManager.navigateToScreen(
            AppNavigationDirections.actionGlobalContentFragment(tag)
                .setCarouselId(header.sectionId)
                .setCarouselUrl(header.detailsUrl)
                .setCarouselTitle(header.titles?.localizedTitle ?: header.title ?: "")
                .setContentSize(header.contentSize)
                .setCategoryId(categoryId)
        )
    }

    override fun initDrawerSelection() {
        drawerAdapter.init()
    }

    // BaseOnboardingFragment.RoutingListener
    override fun goToRoot(isFirstLaunch: Boolean?) {
        // Reaching Home ends the first launch, so later starts open on Home rather than
        // onboarding.
        if (isFirstLaunch == true) FlowUtilities.isFirstLaunch = false
        // Home becomes the start destination, so the tabs' pop-up-to and back lead to Home instead
        // of onboarding.
        navController.graph.setStartDestination(R.id.fragment_0)
        navController.navigate(
            AppNavigationDirections.actionGlobalFragment0().setIsFirstLaunch(isFirstLaunch == true),
            NavOptions.Builder().setPopUpTo(R.id.app_navigation, true).build()
        )
    }

    override fun goToLocation() =
        navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalLocationFragment())

    override fun goToLanding() = navigationManager.navigateToScreen(
        AppNavigationDirections.actionGlobalLandingFragment().setIsFirstLaunch(FlowUtilities.isFirstLaunch)
    )

    /**
     * The flag is passed on, so a return to Home during a first launch also ends it.
     */
    override fun backToHome() = goToRoot(FlowUtilities.isFirstLaunch)

    override fun goToTerms() =
        navigationManager.navigateToScreen(AppNavigationDirections.actionGlobalTermsFragment())

    override fun pop() {
        navController.popBackStack()
    }

    // ChangeLanguageFragment.Listener: the tabs' titles follow the new language
    override fun configurationChanged(newConfig: Configuration) {
        // Rebuilt from the tabs already loaded; nothing is fetched again.
        showTabs(viewModel.bottomBarItems.value.orEmpty())
        drawerAdapter.init()
    }
}
