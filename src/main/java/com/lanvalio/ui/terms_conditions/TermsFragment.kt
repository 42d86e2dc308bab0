/*
 * Builds its view model and binding when the view is made. It sets the WebView up with JavaScript
 * on and a client that hides the progress bar when a page finishes. Each time the activity-wide
 * public links report success, it loads the terms URL from the view model. The accept text only
 * forwards to the onboarding listener.
 */
package com.lanvalio.ui.terms_conditions

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.LanvaLioApplication
import com.lanvalio.R
import com.lanvalio.databinding.FragmentTermsBinding
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.hide
import com.lanvalio.ui.base.fragments.BaseOnboardingFragment
import com.lanvalio.ui.main.MainViewModel
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * The first launch's terms: the tenant's terms page (its public link, TermsViewModel.getTerms) in
 * a WebView, loaded once the public links of the chosen region are in; accepting goes on to the
 * landing screen.
 */
class TermsFragment : BaseOnboardingFragment() {

    /**
     * Kodein looks up the closest DI container from the application context, and viewModelFactory
     * is resolved from that container.
     */
    override val di: DI by closestDI { LanvaLioApplication.context }

    private val viewModelFactory: TermsViewModelFactory by instance()
    private lateinit var viewModel: TermsViewModel
    private val sharedViewModel: MainViewModel by activityViewModels()
    private lateinit var fragmentTermsBinding: FragmentTermsBinding

    override val screenName: String
        get() = "terms_screen"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this, viewModelFactory)[TermsViewModel::class.java]
        fragmentTermsBinding = FragmentTermsBinding.inflate(inflater, container, false)
        return fragmentTermsBinding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        fragmentTermsBinding.tvAcceptTerms.text = getString(R.string.accept_terms)
        with(fragmentTermsBinding.wvTermsAndConditions) {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                // This is called for every finished load, so the bar is hidden after the first
                // page ends and stays hidden on reloads.
                override fun onPageFinished(view: WebView?, url: String?) {
                    fragmentTermsBinding.termsProgressBar.hide()
                }
            }
        }
    }

    override fun manageEvents() {
        // With no listener attached, the tap does nothing.
        fragmentTermsBinding.tvAcceptTerms.setOnClickListener { listener?.goToLanding() }
    }

    override fun manageSubscriptions() {
        sharedViewModel.publicLinks.observe(viewLifecycleOwner) {
            // Each SUCCESS emission reloads the page. A null URL from getTerms skips the load and
            // leaves the progress bar showing.
            if (it?.state == ResourceState.SUCCESS)
                viewModel.getTerms()?.let { url -> fragmentTermsBinding.wvTermsAndConditions.loadUrl(url) }
        }
    }
}
