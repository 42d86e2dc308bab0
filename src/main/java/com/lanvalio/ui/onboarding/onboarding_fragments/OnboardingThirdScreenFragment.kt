/*
 * Shows the third onboarding page, choosing tablet or phone description text and running its entry
 * and exit animations from an OnboardingViewModel shared with the host activity. The view model's
 * animatedSlide2 state decides whether the page animates in (Idle) or shows its final layout at
 * once (Animated). loadExitAnim2 starts the exit sequence, which reports back through
 * doneExitAnimation(2). Phones use three description views and tablets two, so isTablet is set
 * before either observer is registered.
 */
package com.lanvalio.ui.onboarding.onboarding_fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.databinding.FragmentOnboardingThirdScreenBinding
import com.lanvalio.internal.AnimationState
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.enterFromEnd
import com.lanvalio.internal.exitToStart
import com.lanvalio.internal.fadeOut
import com.lanvalio.internal.flipAntiClockWise
import com.lanvalio.internal.hide
import com.lanvalio.internal.show
import com.lanvalio.ui.base.fragments.BaseFragment
import com.lanvalio.ui.onboarding.OnboardingViewModel
import com.lanvalio.ui.onboarding.OnboardingViewModelFactory
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class OnboardingThirdScreenFragment : BaseFragment() {
 override val di: DI by closestDI {
        LanvaLioApplication.context
    }


      private lateinit var fragmentOnboardingThirdScreenBinding: FragmentOnboardingThirdScreenBinding
    private lateinit var viewModel: OnboardingViewModel
    /**
     * Resolved lazily from the closest DI container on first use, which is in onViewCreated.
     */
    val viewModelFactory: OnboardingViewModelFactory by instance()

    /**
     * Stays false until onViewCreated reads R.bool.is_tablet. It decides whether tvDesc3 is used
     * and which exit callback signals completion.
     */
    private var isTablet=false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        inflater.inflate(R.layout.fragment_onboarding_third_screen, container, false)

        // setup view binding
        fragmentOnboardingThirdScreenBinding =
            FragmentOnboardingThirdScreenBinding.inflate(inflater, container, false)

        return fragmentOnboardingThirdScreenBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // view model
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(OnboardingViewModel::class.java)
        // Reports this page's index, 2, each time the view is created.
        viewModel.updateIndex(2)
        // The !! throws if the fragment has no context at this point.
        isTablet=context?.resources?.getBoolean(R.bool.is_tablet)!!

//set text
        if(isTablet){
            // On tablets only two descriptions get text; tvDesc3 is never set.
            fragmentOnboardingThirdScreenBinding.tvDesc1?.text = CommonUtilities.loadHtmlText(getString(R.string.screen_three_desc_tablet_1))
            fragmentOnboardingThirdScreenBinding.tvDesc2?.text = CommonUtilities.loadHtmlText(getString(R.string.screen_three_desc_2_tablet))

        }else{
            fragmentOnboardingThirdScreenBinding.tvDesc1?.text = CommonUtilities.loadHtmlText(getString(R.string.screen_three_desc_1))
            fragmentOnboardingThirdScreenBinding.tvDesc2?.text = CommonUtilities.loadHtmlText(getString(R.string.screen_three_desc_2))
            fragmentOnboardingThirdScreenBinding.tvDesc3?.text = CommonUtilities.loadHtmlText(getString(R.string.screen_three_desc_3))

        }

        // Idle starts the entry animation. Animating does nothing, so a repeated observation
        // mid-animation starts nothing new. Animated shows the final layout directly, for example
        // when the page is shown again after its animation already played.
        viewModel.animatedSlide2.observe(viewLifecycleOwner, Observer {
            when (it) {
                AnimationState.Idle -> {
                    // start the animations
                    startAnimation()
                }
                AnimationState.Animating -> {

                }
                AnimationState.Animated -> {
                 fragmentOnboardingThirdScreenBinding.tvDesc1?.show()
                fragmentOnboardingThirdScreenBinding.tvDesc2?.show()
                   if (!isTablet) {
                       fragmentOnboardingThirdScreenBinding.tvDesc3?.show()
                   }
                    fragmentOnboardingThirdScreenBinding.ivLandingFake?.hide()
                }
            }
        })

        // A null value is ignored. Otherwise ivLanding fades out, and then the descriptions slide
        // out with arguments 10, 30 and 50.
        viewModel.loadExitAnim2.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                fragmentOnboardingThirdScreenBinding.ivLanding?.fadeOut{
                    fragmentOnboardingThirdScreenBinding.tvDesc1?.exitToStart(10) {}
                    // On tablets tvDesc2 is the last view to exit, so its callback reports
                    // completion. On phones tvDesc3 does this instead, so doneExitAnimation(2) is
                    // called from exactly one callback.
                    fragmentOnboardingThirdScreenBinding.tvDesc2?.exitToStart(30) {
                        if (isTablet){
                            viewModel.doneExitAnimation(2)
                        }
                    }
                    if (!isTablet){
                      fragmentOnboardingThirdScreenBinding.tvDesc3?.exitToStart(50){
                          viewModel.doneExitAnimation(2)

                      }

                    }
                }
            }
            })


    }

    private fun startAnimation() {
        // Launched in the fragment's lifecycleScope, so the coroutine is cancelled with the
        // fragment's lifecycle.
        lifecycleScope.launch {
            fragmentOnboardingThirdScreenBinding.ivLandingFake?.show()

            // Only API 26 and above fade the placeholder image. On older versions it stays visible
            // until the Animated state hides it.
            if (Build.VERSION.SDK_INT > 25) {
                fragmentOnboardingThirdScreenBinding.ivLandingFake?.fadeOut{}
            }

            // Every entry callback is empty, so nothing here reports back to the view model.
            fragmentOnboardingThirdScreenBinding.ivLanding?.flipAntiClockWise{}
            fragmentOnboardingThirdScreenBinding.tvDesc1?.enterFromEnd(10){}
            fragmentOnboardingThirdScreenBinding.tvDesc2?.enterFromEnd(30){}
           if(!isTablet){
               fragmentOnboardingThirdScreenBinding.tvDesc3?.enterFromEnd(50){}
           }
        }
    }

}
