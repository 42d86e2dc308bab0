/*
 * Shows the page named by the pageUrl argument in a WebView, with pageTitle as the toolbar title.
 * onCreateView inflates the binding, onActivityCreated sets the title, and initView turns on
 * JavaScript, hides the progress bar when a page finishes and starts the load, so the binding must
 * exist before initView runs.
 */
package com.lanvalio.ui.in_app_browser

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lanvalio.LanvaLioApplication
import com.lanvalio.databinding.FragmentInAppBrowserBinding
import com.lanvalio.internal.hide
import com.lanvalio.ui.base.fragments.BaseContentFragment
import org.kodein.di.DI
import org.kodein.di.android.closestDI

/**
 * A web page inside the app (its arguments pageUrl and pageTitle, e.g. a public link of the
 * settings' help and legal rows): the title in the app bar, the loader until the page has loaded.
 */
class InAppBrowserFragment : BaseContentFragment() {

    override val di: DI by closestDI { LanvaLioApplication.context }

    private lateinit var fragmentInAppBrowserBinding: FragmentInAppBrowserBinding

    override val screenName: String
        get() = "in_app_browser_screen"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentInAppBrowserBinding = FragmentInAppBrowserBinding.inflate(inflater, container, false)
        return fragmentInAppBrowserBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing pageTitle gives an empty title; requireArguments throws if the fragment has no
        // arguments bundle.
        mainUiManager.setToolbarTitle(requireArguments().getString("pageTitle").orEmpty())
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        with(fragmentInAppBrowserBinding.wvBrowser) {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Runs after every finished load, including pages the user opens later from
                    // this one; nothing here shows the bar again.
                    fragmentInAppBrowserBinding.progressBar.hide()
                }
            }
            // Without a pageUrl nothing is loaded, so onPageFinished never fires and the progress
            // bar stays up.
            requireArguments().getString("pageUrl")?.let { loadUrl(it) }
        }
    }
}
