package com.lanvalio.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import com.lanvalio.R
import com.lanvalio.data.models.NavigationModel
import com.lanvalio.databinding.FragmentLandingBinding
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.ui.base.fragments.BaseOnboardingFragment
import com.lanvalio.ui.empty_state.EmptyState
import com.lanvalio.ui.empty_state.EmptyState.Companion.StateType
import com.lanvalio.ui.login.LoginViewModel
import com.lanvalio.ui.main.MainViewModel
import org.kodein.di.instance

/**
 * Sign in, or go on as a guest ("not now"). Signing in opens the provider's login page in wvLogin;
 * its answer at the app's redirect URI is caught there and handed to LoginViewModel. Once signed
 * in, the tabs are loaded again for the user, then the screen moves on: on a first launch to Home,
 * else to the navigation model's next screen, or back where the user came from; "not now" moves on
 * in the same way as a guest. A refused sign-in shows the login empty state (try again), a device
 * limit the max-users one (back to Home).
 */
class LandingFragment : BaseOnboardingFragment(), EmptyState.Listener {

    private val loginViewModel: LoginViewModel by instance()
    private val sharedViewModel: MainViewModel by activityViewModels()

    private lateinit var fragmentLandingBinding: FragmentLandingBinding
    /**
     * True only between a sign-in success and the tabs' next answer, so that any other bottom-bar
     * result does not move the screen on.
     */
    private var reloadingTabs = false

    override val screenName: String = "landing_screen"

    private val isFirstLaunch: Boolean
        get() = arguments?.getBoolean("isFirstLaunch") == true

    private val navigationModel: NavigationModel?
        get() = arguments?.let { BundleCompat.getParcelable(it, "navigationModel", NavigationModel::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentLandingBinding = FragmentLandingBinding.inflate(inflater, container, false)
        return fragmentLandingBinding.root
    }

    override fun initView() {
        fragmentLandingBinding.tvHeader.text = CommonUtilities.loadHtmlText(getString(R.string.register_header))
        fragmentLandingBinding.tvDescription.text = getString(R.string.landing_description)
        fragmentLandingBinding.wvLogin.settings.javaScriptEnabled = true
        fragmentLandingBinding.wvLogin.webViewClient = object : WebViewClient() {
            // Returning true keeps the WebView from loading the redirect URI itself; every other
            // URL returns false and loads normally in the page.
            @Deprecated("Also reached through the WebResourceRequest form, whose default calls this one")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!loginViewModel.isLoginRedirect(url)) return false
                // The page is closed before logIn so that the loader and any empty state show over
                // the landing layout.
                closeLoginPage()
                loginViewModel.logIn(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) = fragmentLandingBinding.progressBar.hide()

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Failures of images, scripts and other subresources are ignored; only a failed
                // page shows the Webview empty state.
                if (request.isForMainFrame) {
                    closeLoginPage()
                    showEmptyState(StateType.Webview)
                }
            }
        }
    }

    override fun manageEvents() {
        fragmentLandingBinding.btLogin.setOnClickListener { openLoginPage() }
        fragmentLandingBinding.tvSignup.setOnClickListener { openLoginPage() }
        fragmentLandingBinding.btNotNow.setOnClickListener { moveOn() }
        fragmentLandingBinding.ibClosePage.setOnClickListener { closeLoginPage() }
    }

    override fun manageSubscriptions() {
        loginViewModel.loginResult.observe(viewLifecycleOwner) { result ->
            when (result?.state) {
                ResourceState.LOADING -> showAppLoader()
                ResourceState.SUCCESS -> {
                    // the stored tabs lead to the guest's dashboards: load the user's
                    reloadingTabs = true
                    // Refreshing the DRM token runs alongside the tab reload; only the tabs'
                    // answer moves the screen on.
                    sharedViewModel.refreshDrmToken()
                    sharedViewModel.reInitBottomBar()
                    sharedViewModel.fetchBottomBarItems()
                }
                ResourceState.ERROR -> {
                    hideAppLoader()
                    // A 409 from provisioning means the device limit is reached, which gets the
                    // max-users state with its way back to Home; any other refusal gets the retry
                    // state.
                    showEmptyState(if (result.data?.tokenResponseCode == 409) StateType.MaxUsers else StateType.Login)
                }
                else -> {}
            }
        }
        sharedViewModel.bottomBarItemsResult.observe(viewLifecycleOwner) {
            // An error counts as an answer too, so the screen moves on even when the user's tabs
            // fail to load.
            if (reloadingTabs && it != null && it.state != ResourceState.LOADING) {
                reloadingTabs = false
                moveOn()
            }
        }
    }

    private fun openLoginPage() {
        fragmentLandingBinding.clLogin.hide()
        fragmentLandingBinding.clDigicelLogin.show()
        fragmentLandingBinding.progressBar.show()
        fragmentLandingBinding.wvLogin.loadUrl(loginViewModel.loginUrl())
    }

    private fun closeLoginPage() {
        fragmentLandingBinding.wvLogin.stopLoading()
        fragmentLandingBinding.clDigicelLogin.hide()
        fragmentLandingBinding.clLogin.show()
    }

    /** On a first launch to Home; else on to the model's next screen once signed in, or back. */
    private fun moveOn() {
        val model = navigationModel
        val next = model?.navigationAfterDestinationSuccess
        when {
            // A first launch always goes to Home, whatever navigation model was given.
            isFirstLaunch -> listener?.goToRoot(true)
            // A next screen is only opened for a signed-in user; a guest who chose "not now" is
            // popped back.
            next != null && FlowUtilities.isUserLoggedIn() -> {
                // Popping first removes the landing screen, so back from the next screen does not
                // return to it.
                if (model.dismissDestination) listener?.pop()
                navigationManager.navigateToScreen(next)
            }
            else -> listener?.pop()
        }
    }

    private fun showEmptyState(type: StateType) {
        // Any earlier empty state is detached first, so only one is ever attached to the layout.
        errorEmptyState?.detach()
        fragmentLandingBinding.clLogin.hide()
        errorEmptyState = EmptyState(type, requireContext(), fragmentLandingBinding.fragmentLanding, this).apply { attach() }
    }

    override fun clickedButton(isBackToHome: Boolean?) {
        errorEmptyState?.detach()
        errorEmptyState = null
        // Null or false retries by opening the login page again.
        if (isBackToHome == true) listener?.backToHome() else openLoginPage()
    }
}
