/*
 * Shows the supported languages in a list, saves the one the user taps and applies it as the app
 * locale. It then passes the new configuration to this screen, to the BaseNavigationFragment
 * children of the activity's primary navigation fragment, and to the hosting context. A tap flows
 * through onLanguageClicked, saveLanguage, setLocale and then onConfigurationChanged, so the
 * toolbar and header text are read from resources again after the locale update. initView uses the
 * binding, so it needs onCreateView to have run first.
 */
package com.lanvalio.ui.change_language

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.LanguageModel
import com.lanvalio.databinding.ChangeLanguageFragmentBinding
import com.lanvalio.internal.LocaleUtils
import com.lanvalio.internal.managers.LocalizationManager
import com.lanvalio.ui.base.fragments.BaseDashboardFragment
import com.lanvalio.ui.base.fragments.BaseNavigationFragment
import com.lanvalio.ui.components.adapters.LanguagesAdapter
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import java.util.Locale

class ChangeLanguageFragment : BaseDashboardFragment(), LanguagesAdapter.Listener {
    override val di: DI by closestDI { LanvaLioApplication.context }

    interface Listener {
        fun configurationChanged(newConfig: Configuration)
    }

    override val fragmentLayoutResource = R.layout.change_language_fragment
    private lateinit var languagesAdapter: LanguagesAdapter
    private lateinit var changeLanguageFragmentBinding: ChangeLanguageFragmentBinding
    /**
     * Set in onAttach from the hosting context and called at the end of every
     * onConfigurationChanged, so it must be assigned before any language is tapped.
     */
    private lateinit var configListener: Listener
    override val screenName: String
        get() = "change_language_screen"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Listener fails here at attach time, not later when a
        // language is picked.
        if (context is Listener)
            configListener = context
        else throw RuntimeException("$context must implement ${Listener::class.qualifiedName}")
    }

    @SuppressLint("StringFormatInvalid")
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The toolbar title and header are read again before super and before the child fragments
        // are notified, so they follow the configuration that was just updated.
        mainUiManager.setToolbarTitle(getString(R.string.change_language))
        changeLanguageFragmentBinding.tvProfileTitle.text = getString(R.string.choose_your_language, context)
        super.onConfigurationChanged(newConfig)
        // Only direct children of the primary navigation fragment that are BaseNavigationFragment
        // are notified. Other fragments and deeper nested ones are skipped, and nothing happens
        // when there is no primary navigation fragment.
        refreshFragmentsContent(newConfig)
        configListener.configurationChanged(newConfig)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mainUiManager.setToolbarTitle(getString(R.string.change_language))
        mainUiManager.setAppBarSeparatorSticky(true)
        sharedViewModel.setCurrentPage(screenName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflater.inflate(fragmentLayoutResource, container, false)
        changeLanguageFragmentBinding =
            ChangeLanguageFragmentBinding.inflate(inflater, container, false)
        return changeLanguageFragmentBinding.root
    }

    override fun onLanguageClicked(languageModel: LanguageModel) {
        analyticsManager.logEventLanguageClicked(languageModel)
        languagesAdapter.updateSettingsLanguage(languageModel)
        // A model with no languageCode is saved as "en".
        saveLanguage(languageModel.languageCode ?: "en")
    }

    private fun refreshFragmentsContent(newConfig: Configuration) {
        val navigationFragment =
            requireActivity().supportFragmentManager.primaryNavigationFragment
        if (navigationFragment != null && navigationFragment.childFragmentManager.fragments.isNotEmpty()) {
            navigationFragment.childFragmentManager.fragments.forEach {
                if (it is BaseNavigationFragment)
                    it.onConfigurationChanged(newConfig)
            }
        }
    }

    private fun saveLanguage(code: String) {
        LocalizationManager.updateUserSelectedLanguage(code)
        setLocale(code)
    }

    override fun initView() {
        val currentLanguage = LocalizationManager.userSelectedLanguage
        val languageModels = LocalizationManager.supportedLanguages
        // find takes the first model whose code equals the stored selection. If none matches, no
        // row is marked selected. The flag is set on the model objects that supportedLanguages
        // returned.
        val selectedLang = languageModels.find {
            it.languageCode == currentLanguage
        }
        selectedLang?.selected = true
        languagesAdapter = LanguagesAdapter(languageModels,
            this, themeManager.selectedTheme.selected_item_color
        )
        changeLanguageFragmentBinding.rvLanguages.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = languagesAdapter
        }
    }

    private fun setLocale(lang: String) {
        val res = resources
        val conf = res.configuration
        val locale = Locale(lang)
        LocaleUtils.setLocale(locale)
        LocaleUtils.updateConfig(res, conf)
        // Passes the resources' configuration object after LocaleUtils has updated it, so a tap
        // goes down the same path as a system configuration change.
        onConfigurationChanged(conf)
    }
}
