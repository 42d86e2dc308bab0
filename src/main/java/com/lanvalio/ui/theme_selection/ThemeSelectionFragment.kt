/*
 * Shows the available themes either as a vertical list or as a snapping carousel with a page
 * indicator, and lets the user pick one. Both adapters are fed from the same themes LiveData of an
 * activity-scoped ThemeSelectionViewModel. Tapping an item, or swiping the carousel while it is
 * shown, reports the position through pageSelected. Confirming a choice opens ThemeSelectionDialog
 * for a logged-in user and navigates to the landing screen otherwise. The isSlidesPresentation
 * flag is the shared state that decides which view is visible, which toggle button looks active,
 * and whether carousel moves count as selections.
 */
package com.lanvalio.ui.theme_selection

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.NavigationModel
import com.lanvalio.databinding.ThemeSelectionFragmentBinding
import com.lanvalio.internal.DeviceScreen
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.fastLog
import com.lanvalio.internal.getColor
import com.lanvalio.internal.hideView
import com.lanvalio.internal.showView
import com.lanvalio.ui.adapters.ThemesAdapter
import com.lanvalio.ui.base.fragments.BaseContentFragment
import com.lanvalio.ui.base.fragments.BaseNavigationFragment
import com.lanvalio.ui.customlibsviews.discretescrollview.transform.Pivot
import com.lanvalio.ui.customlibsviews.discretescrollview.transform.ScaleTransformer
import com.lanvalio.ui.main.MainViewModel
import com.zhpan.indicator.IndicatorView
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Acts as the click listener for both ThemesAdapter instances and as the listener of the dialog it
 * opens.
 */
class ThemeSelectionFragment : BaseContentFragment(), ThemesAdapter.Listener,
    ThemeSelectionDialog.Listener, DIAware {

    companion object {
        /**
         * Tag under which the dialog is added to childFragmentManager.
         */
        private const val TAG_SELECTION_DIALOG: String = "TAG_SELECTION_DIALOG"
    }

    /**
     * The DI container is resolved from the application context, so the factory below comes from
     * the app-wide container.
     */
    override val di by closestDI { LanvaLioApplication.context }
    private val viewModelFactory: ThemeSelectionViewModelFactory by instance()
    private val sharedViewModel: MainViewModel by activityViewModels()
    /**
     * Set in onActivityCreated with the activity as owner, so every fragment of the same activity
     * shares this instance and its selected page.
     */
    private lateinit var viewModel: ThemeSelectionViewModel
    private lateinit var themeSelectionFragmentBinding: ThemeSelectionFragmentBinding

    /**
     * Two adapters over the same theme list; the first constructor argument is true for the
     * carousel and false for the list.
     */
    private lateinit var themesSlidesAdapter: ThemesAdapter
    private lateinit var themesListAdapter: ThemesAdapter

    /**
     * Looked up by id once the view exists; every use is null-safe, so a layout without it just
     * skips the indicator.
     */
    private var indicatorView: IndicatorView? = null

    /**
     * Starts false, so the list presentation is shown first.
     */
    private var isSlidesPresentation: Boolean = false

    /**
     * Used in milliseconds both for the show/hide animations and for the delay before scrolling to
     * the selected theme.
     */
    private val animationDuration = 150L
    override val fragmentLayoutResource = R.layout.theme_selection_fragment
    override val screenName: String = "theme_selection_screen"

    private fun initRecyclerView() {
        themeSelectionFragmentBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        themeSelectionFragmentBinding.rvList.adapter = themesListAdapter
    }

    private fun initViewPager() {
        themeSelectionFragmentBinding.vpThemes.adapter = themesSlidesAdapter
        themeSelectionFragmentBinding.vpThemes.setOffscreenItems(3)
        themeSelectionFragmentBinding.vpThemes.setOverScrollEnabled(false)
        // Centred items are drawn at 95% size and neighbours shrink towards 80%, both around the
        // item centre.
        themeSelectionFragmentBinding.vpThemes.setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(0.95f)
                .setMinScale(0.80f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build()
        )
        // The carousel stays attached even when hidden, so this check keeps its moves, such as the
        // scroll done after loading, from changing the selection in list mode.
        themeSelectionFragmentBinding.vpThemes.addOnItemChangedListener { _, adapterPosition ->
            if (isSlidesPresentation) {
                viewModel.pageSelected(adapterPosition)
            }
        }
    }

    private fun initIndicator() {
        val numberOfDots = themesSlidesAdapter.itemCount
        val paddingPreferredLayoutForType =
            resources.getDimension(R.dimen.spacing_epoxy_item_start_end) * 2
        val indicatorBetweenPreferredWidth =
            resources.getDimension(R.dimen.top_block_indicator_item_height)
        // Screen width minus side padding and gaps, shared evenly among the slides
        val dotWidthTotal =
            (Resources.getSystem().displayMetrics.widthPixels - paddingPreferredLayoutForType - (numberOfDots - 1) * indicatorBetweenPreferredWidth) / numberOfDots

        indicatorView?.let {
            // The selected dot takes its colour from the current theme, so this must run again
            // after a theme change, as refreshFragment does.
            it.setSliderColor(
                getColor(R.color.not_selected_page),
                getSelectedTheme().selected_indicator_page
            )
            it.setSliderWidth(dotWidthTotal)
            it.setSliderHeight(it.resources.getDimension(R.dimen.top_block_indicator_item_height))
            it.setSliderGap(indicatorBetweenPreferredWidth)
            it.setSlideMode(5)
            it.setIndicatorStyle(2)
        }
    }

    private fun refreshNavigationFragments() {
        // Only fragments of the primary navigation fragment's child manager are reached; if there
        // is none, the null chain skips the loop.
        val activeFragment =
            requireActivity().supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
        activeFragment?.forEach { fragment ->
            if (fragment is BaseNavigationFragment) {
                fragment.themeChanged()
            }
        }
    }

    /**
     * Logged-in users get the dialog with this fragment as listener. Everyone else goes to the
     * landing screen with a NavigationModel that records this screen as the origin.
     */
    private fun requestThemeDialog() {
        if (FlowUtilities.isUserLoggedIn()) {
            val themeSelectionDialogInit =
                ThemeSelectionDialog()
            themeSelectionDialogInit.setListener(this)
            themeSelectionDialogInit.show(childFragmentManager, TAG_SELECTION_DIALOG)
        } else {
            val actionNavigate =
                AppNavigationDirections.actionGlobalLandingFragment()
            actionNavigate.navigationModel = NavigationModel(
                R.id.themeSelectionFragment,
                R.id.landingFragment, null, false
            )
            this.navigationManager.navigateToScreen(actionNavigate)
        }
    }

    /**
     * The active mode's button gets the gradient background and default icon tint. The other gets
     * the solid unselected colour with a white icon.
     */
    private fun setupPresentationButtons(isSlides: Boolean) {
        if (isSlides) {
            themeSelectionFragmentBinding.ibList.setBackgroundSolidColor(getColor(R.color.unselected_radio_button))
            themeSelectionFragmentBinding.ibList.tintSolidIconColor(getColor(R.color.colorWhite))
            themeSelectionFragmentBinding.ibSlides.setGradientColor()
            themeSelectionFragmentBinding.ibSlides.tintSolidIconColor()
        } else {
            themeSelectionFragmentBinding.ibList.setGradientColor()
            themeSelectionFragmentBinding.ibList.tintSolidIconColor()
            themeSelectionFragmentBinding.ibSlides.setBackgroundSolidColor(getColor(R.color.unselected_radio_button))
            themeSelectionFragmentBinding.ibSlides.tintSolidIconColor(getColor(R.color.colorWhite))
        }
    }

    /**
     * The select button is only shown with the carousel, because in list mode a tap on an item
     * already opens the dialog through clickedTheme.
     */
    private fun setupPresentationUI(isSlides: Boolean) {
        if (isSlides) {
            themeSelectionFragmentBinding.rvList.hideView(animationDuration)
            themeSelectionFragmentBinding.vpThemes.showView(animationDuration)
            indicatorView?.showView(animationDuration)
            themeSelectionFragmentBinding.btSelect.showView(animationDuration)
        } else {
            themeSelectionFragmentBinding.rvList.showView(animationDuration)
            themeSelectionFragmentBinding.vpThemes.hideView(animationDuration)
            indicatorView?.hideView(animationDuration)
            themeSelectionFragmentBinding.btSelect.hideView(animationDuration)
        }
    }

    /**
     * pageSelected runs before the selected theme is read back, so the analytics event uses the
     * tapped theme; if the view model returns null, no event is logged.
     */
    override fun clickedTheme(position: Int) {
        viewModel.pageSelected(position)
        requestThemeDialog()
        viewModel.getSelectedTheme()?.let { theme ->
            analyticsManager.logEventThemeClicked(theme)
        }
    }

    override fun manageEvents() {

        // Each toggle first updates the flag, then restyles the buttons and swaps the visible
        // views from that flag.
        themeSelectionFragmentBinding.ibList.clicks().subscribe {
            isSlidesPresentation = false
            setupPresentationButtons(isSlidesPresentation)
            setupPresentationUI(isSlidesPresentation)
        }.isDisposed

        themeSelectionFragmentBinding.ibSlides.clicks().subscribe {
            isSlidesPresentation = true
            setupPresentationButtons(isSlidesPresentation)
            setupPresentationUI(isSlidesPresentation)
        }.isDisposed

        themeSelectionFragmentBinding.btSelect.clicks().subscribe {
            requestThemeDialog()
        }.isDisposed
    }

    override fun manageSubscriptions() {

        // On each non-null emission both adapters receive the full list. The index of the first
        // theme flagged selected is then passed to the view model, or 0 if no theme is flagged.
        viewModel.themes.observe(viewLifecycleOwner, {
            it?.let {
                themesSlidesAdapter.update(it)
                themesListAdapter.update(it)
                try {
                    val selectedTheme = it.find { theme ->
                        theme.selected
                    }
                    selectedTheme?.let { dto ->
                        viewModel.pageSelected(it.indexOf(dto))

                        // The indicator refresh and scrolling run on the main thread one animation
                        // duration after the adapters were updated. Example: with four themes and
                        // the third selected, pageSelected(2) runs now and both views scroll to
                        // index 2 150 ms later.
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                try {
                                    indicatorView?.notifyDataChanged()
                                    initIndicator()
                                    themeSelectionFragmentBinding.vpThemes.smoothScrollToPosition(
                                        it.indexOf(dto)
                                    )
                                    themeSelectionFragmentBinding.rvList.smoothScrollToPosition(
                                        it.indexOf(dto)
                                    )
                                } catch (exception: Exception) {
                                    exception.printStackTrace()
                                }
                            },
                            animationDuration
                        )
                    } ?: run {
                        viewModel.pageSelected(0)
                    }
                } catch (exception: Exception) {
                    fastLog("exception: ${exception.message}")
                }
            }
        })

        // The loader is shown while the update is running and hidden on either success or error;
        // null results are ignored.
        viewModel.updateThemeResult.observe(viewLifecycleOwner, {
            it?.let {
                when (it.state) {
                    ResourceState.LOADING -> {
                        showAppLoader()
                    }
                    ResourceState.SUCCESS -> {
                        hideAppLoader()
                    }
                    ResourceState.ERROR -> {
                        hideAppLoader()
                    }
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The view model and both adapters are assigned before super.onActivityCreated, so these
        // lateinit fields are already set for anything that runs after it.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ThemeSelectionViewModel::class.java)
        themesSlidesAdapter = ThemesAdapter(true, this, requireActivity())
        themesListAdapter = ThemesAdapter(false, this, requireActivity())
        mainUiManager.setToolbarTitle(getString(R.string.choose_theme))
        // The bottom padding equals the action bar height, so the last content is not hidden
        // behind the bottom bar.
        themeSelectionFragmentBinding.root.setPadding(0, 0, 0, DeviceScreen.actionBarHeight)
        super.onActivityCreated(savedInstanceState)

        // Needs the created view, so it can only run after onCreateView.
        indicatorView = requireView().findViewById(R.id.indicatorView)

        initRecyclerView()
        initViewPager()
        // Applies the starting mode from the flag, which on first creation is the list.
        setupPresentationButtons(isSlidesPresentation)
        setupPresentationUI(isSlidesPresentation)

        sharedViewModel.setCurrentPage(screenName)
    }

    /**
     * Detaching and reattaching the same instance rebuilds its view for the new configuration
     * while fields such as isSlidesPresentation keep their values. setReorderingAllowed exists
     * only from API 26, hence the version check.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val fragmentTransaction = requireFragmentManager().beginTransaction()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fragmentTransaction.setReorderingAllowed(false)
        }
        fragmentTransaction.detach(this).attach(this).commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflater.inflate(fragmentLayoutResource, container, false)
        // This binding's root is the view returned and used everywhere else in the fragment.
        themeSelectionFragmentBinding =
            ThemeSelectionFragmentBinding.inflate(inflater, container, false)
        return themeSelectionFragmentBinding.root
    }


    /**
     * Reapplies the theme held by themeManager to this screen and its indicator, buttons and app
     * bars. It then passes the change on to the navigation fragments.
     */
    override fun refreshFragment() {
        setSelectedTheme(themeManager.getSelectedTheme())
        initIndicator()

        themeSelectionFragmentBinding.ibSlides.refreshButton()
        themeSelectionFragmentBinding.ibList.refreshButton()
        themeSelectionFragmentBinding.btSelect.refreshButton()

        setupPresentationButtons(isSlidesPresentation)

        mainUiManager.refreshAppAndBottomBars()
        refreshNavigationFragments()
    }
}
