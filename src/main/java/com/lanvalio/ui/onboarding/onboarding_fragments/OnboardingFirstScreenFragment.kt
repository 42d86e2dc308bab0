/*
 * Shows the first onboarding slide. It picks a background image for tablet or phone and for
 * orientation, then runs the entry and exit animations of the logo, welcome text and header from
 * state held in an activity-scoped OnboardingViewModel. On view creation it sets the index to 0
 * and resets slide 0's animation state. An Idle state hides the three views and starts
 * animateViews, and the logo's completion reports the slide as finished. When loadExitAnim0 emits,
 * the text and header slide out, and the header's completion calls doneExitAnimation(0).
 */
package com.lanvalio.ui.onboarding.onboarding_fragments

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.databinding.FragmentOnboardingFirstScreenBinding
import com.lanvalio.internal.AnimationState
import com.lanvalio.internal.enterFromBottom
import com.lanvalio.internal.exitToStart
import com.lanvalio.internal.invisible
import com.lanvalio.internal.show
import com.lanvalio.internal.startRevealAnimation
import com.lanvalio.ui.base.fragments.BaseFragment
import com.lanvalio.ui.onboarding.OnboardingViewModel
import com.lanvalio.ui.onboarding.OnboardingViewModelFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class OnboardingFirstScreenFragment : BaseFragment() {

    /**
     * Resolves injections from the application context's container, so viewModelFactory is looked
     * up lazily on first use.
     */
    override val di: DI by closestDI { LanvaLioApplication.context }
    val viewModelFactory: OnboardingViewModelFactory by instance()

    private lateinit var fragmentOnboardingFirstScreenBinding: FragmentOnboardingFirstScreenBinding
    private lateinit var viewModel: OnboardingViewModel

    private var isTablet = false
    private var isLandscape = false

    interface Notifier {
        fun onLanguageChanged(lang: String)
    }

    /**
     * Re-reads the welcome string so the text follows the new configuration while the view stays.
     * This needs the binding set in onCreateView first, or the lateinit access throws.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        fragmentOnboardingFirstScreenBinding.tvWelcome.text = getString(R.string.welcome_to)
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflater.inflate(R.layout.fragment_onboarding_first_screen, container, false)
        fragmentOnboardingFirstScreenBinding =
            FragmentOnboardingFirstScreenBinding.inflate(
                inflater,
                container,
                false
            )
        return fragmentOnboardingFirstScreenBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Comparing with true makes a missing context count as phone and portrait.
        isTablet = context?.resources?.getBoolean(R.bool.is_tablet) == true
        isLandscape =
            context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        // A tablet in landscape gets land_0 and a tablet in portrait gets tablet_0. A phone gets
        // screen_0 whatever its orientation.
        if (isTablet) {
            if (isLandscape) {
                fragmentOnboardingFirstScreenBinding.ivBackground?.setImageResource(R.drawable.onboarding_screen_land_0)
            } else {
                fragmentOnboardingFirstScreenBinding.ivBackground?.setImageResource(
                    R.drawable.onboarding_screen_tablet_0
                )
            }
        } else {
            fragmentOnboardingFirstScreenBinding.ivBackground?.setImageResource(R.drawable.onboarding_screen_0)
        }

        // Scoping to the activity lets the onboarding fragments share one view model and its slide
        // state.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            OnboardingViewModel::class.java
        )
        viewModel.updateIndex(0)
        viewModel.resetSlideAnimation_0()
        // Null states are ignored. Animating leaves the views as they are because an animation is
        // already running on them. Animated shows them straight away, so a recreated view does not
        // replay the entry.
        viewModel.animatedSlide0.observe(viewLifecycleOwner, { state ->
            state?.let {
                when (state) {
                    AnimationState.Idle -> {
                        fragmentOnboardingFirstScreenBinding.ivLogo?.invisible()
                        fragmentOnboardingFirstScreenBinding.tvWelcome?.invisible()
                        fragmentOnboardingFirstScreenBinding.ivHeader?.invisible()
                        animateViews()
                    }
                    AnimationState.Animating -> {
                    }
                    AnimationState.Animated -> {
                        fragmentOnboardingFirstScreenBinding.ivLogo?.show()
                        fragmentOnboardingFirstScreenBinding.tvWelcome?.show()
                        fragmentOnboardingFirstScreenBinding.ivHeader?.show()
                    }
                }
            }
        })

        // Null emissions are skipped. The header leaves 50 ms after the text, and only its
        // completion reports the exit as done.
        viewModel.loadExitAnim0.observe(viewLifecycleOwner, {
            it ?: return@observe
            fragmentOnboardingFirstScreenBinding.tvWelcome?.exitToStart { }
            fragmentOnboardingFirstScreenBinding.ivHeader.exitToStart(
                delay = 50,
                listener = { viewModel.doneExitAnimation(0) })
        })
    }

    /**
     * Runs in the fragment's lifecycleScope, so destroying the fragment cancels a pending delay.
     * It waits 200 ms on API 26 and above and 50 ms below that.
     */
    private fun animateViews() = lifecycleScope.launch {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            delay(200)
        } else {
            delay(50)
        }
        // Only the logo reveal marks the slide finished. The text and header enter 50 and 100 ms
        // later with empty listeners.
        fragmentOnboardingFirstScreenBinding.ivLogo?.startRevealAnimation {
            viewModel.finishedSlideAnimation_0()
        }
        fragmentOnboardingFirstScreenBinding.tvWelcome?.enterFromBottom(
            delayTime = 50,
            listener = { }
        )
        fragmentOnboardingFirstScreenBinding.ivHeader?.enterFromBottom(
            delayTime = 100,
            listener = { }
        )
    }

}
