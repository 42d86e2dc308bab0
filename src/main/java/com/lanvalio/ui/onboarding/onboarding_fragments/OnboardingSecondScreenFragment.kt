/*
 * Fills the second onboarding page and runs its enter and exit animations. It registers itself as
 * index 1 in an OnboardingViewModel that belongs to the activity, fills its description views from
 * string resources, then reacts to two LiveData values of that model. animatedSlide1 decides
 * whether the enter sequence runs (Idle) or the views are only shown (Animated). Any value on
 * loadExitAnim1 starts the exit sequence, which reports doneExitAnimation(1) from the callback of
 * the last description. The is_tablet flag, read once in onViewCreated, picks two or four
 * description views in every path.
 */
package com.lanvalio.ui.onboarding.onboarding_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.databinding.FragmentOnboardingSecondScreenBinding
import com.lanvalio.internal.AnimationState
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.enterFromBelowScaled
import com.lanvalio.internal.enterFromEnd
import com.lanvalio.internal.exitToStart
import com.lanvalio.internal.fadeOut
import com.lanvalio.internal.show
import com.lanvalio.internal.startRevealAnimation
import com.lanvalio.internal.zoomOut
import com.lanvalio.ui.base.fragments.BaseFragment
import com.lanvalio.ui.onboarding.OnboardingViewModel
import com.lanvalio.ui.onboarding.OnboardingViewModelFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class OnboardingSecondScreenFragment : BaseFragment() {

    /**
     * The Kodein container is looked up from the application context, so every dependency resolved
     * below comes from that container.
     */
    override val di: DI by closestDI { LanvaLioApplication.context }
    private lateinit var fragmentOnboardingSecondScreenBinding: FragmentOnboardingSecondScreenBinding
    /**
     * Kodein resolves this property the first time it is read, which is inside onViewCreated.
     */
    val viewModelFactory: OnboardingViewModelFactory by instance()
    /**
     * Set in onViewCreated with requireActivity() as owner, so this fragment and any other
     * fragment of the same activity get the same model instance.
     */
    private lateinit var viewModel: OnboardingViewModel
    /**
     * Stays false until onViewCreated reads the is_tablet resource, so the observers below must
     * not run before that read.
     */
    private var isTablet = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflater.inflate(R.layout.fragment_onboarding_second_screen, container, false)
        // The returned view comes from this binding, and every view field used later belongs to
        // it.
        fragmentOnboardingSecondScreenBinding =
            FragmentOnboardingSecondScreenBinding.inflate(inflater, container, false)

        return fragmentOnboardingSecondScreenBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            OnboardingViewModel::class.java
        )
        // Tells the shared model that this page is index 1. The same number is passed to
        // doneExitAnimation below.
        viewModel.updateIndex(1)
        // The !! throws if the fragment has no context at this point.
        isTablet = context?.resources?.getBoolean(R.bool.is_tablet)!!


        // On tablets the four descriptions are shown in two text views
        if(isTablet){
            fragmentOnboardingSecondScreenBinding.tvDescription1.text =
                CommonUtilities.loadHtmlText(getString(R.string.screen_two_desc_1) + " " + getString(R.string.screen_two_desc_2))
            fragmentOnboardingSecondScreenBinding.tvDescription2.text =
                CommonUtilities.loadHtmlText(getString(R.string.screen_two_desc_3) + " " + getString(R.string.screen_two_desc_4))
        }else{
            // On phones each of the four strings goes to its own view.
            fragmentOnboardingSecondScreenBinding.tvDescription1.text =
                CommonUtilities.loadHtmlText(getString(R.string.screen_two_desc_1))
            fragmentOnboardingSecondScreenBinding.tvDescription2.text =
                CommonUtilities.loadHtmlText(getString(R.string.screen_two_desc_2))
            fragmentOnboardingSecondScreenBinding.tvDescription3.text =
                CommonUtilities.loadHtmlText(getString(R.string.screen_two_desc_3))
            fragmentOnboardingSecondScreenBinding.tvDescription4.text =
                CommonUtilities.loadHtmlText(getString(R.string.screen_two_desc_4))
        }

        // The observer is tied to viewLifecycleOwner, so it runs again with the current state each
        // time the view is recreated. Idle starts the animations. Animated only shows the final
        // views. Animating does nothing.
        viewModel.animatedSlide1.observe(viewLifecycleOwner) { state->
            state?.let {
                when (it) {
                    AnimationState.Idle -> {
                        animateViews()
                    }
                    AnimationState.Animating -> {

                    }
                    AnimationState.Animated -> {
                        fragmentOnboardingSecondScreenBinding.ivMiniLogo?.show()
                        fragmentOnboardingSecondScreenBinding.ivLive?.show()
                        fragmentOnboardingSecondScreenBinding.ibPlay?.show()
                        fragmentOnboardingSecondScreenBinding.tvDescription1?.show()
                        fragmentOnboardingSecondScreenBinding.tvDescription2?.show()
                        // On tablets only two description views are used, so the third and fourth
                        // are left as they are.
                        if(!isTablet){
                            fragmentOnboardingSecondScreenBinding.tvDescription3?.show()
                            fragmentOnboardingSecondScreenBinding.tvDescription4?.show()
                        }
                    }
                }
            }
        }

        // Any non-null value starts the exit. The values 10, 30, 50 and 70 increase in view order.
        // Completion is reported exactly once, from the callback of the last description used:
        // view 2 on tablets and view 4 on phones.
        viewModel.loadExitAnim1.observe(viewLifecycleOwner){
            it?.let {
                fragmentOnboardingSecondScreenBinding.ibPlay.fadeOut {}
                fragmentOnboardingSecondScreenBinding.tvDescription1?.exitToStart(10){}
                fragmentOnboardingSecondScreenBinding.tvDescription2?.exitToStart(30){
                    if(isTablet) viewModel.doneExitAnimation(1)
                }
                if(!isTablet) {
                    fragmentOnboardingSecondScreenBinding.tvDescription3?.exitToStart(50) {}
                    fragmentOnboardingSecondScreenBinding.tvDescription4?.exitToStart(70) {
                        viewModel.doneExitAnimation(1)
                    }
                }
            }
        }

    }

    /**
     * Runs only from the Idle branch. ivMiniLogo starts at once and the other views start 250 ms
     * later.
     */
    private fun animateViews(){
        fragmentOnboardingSecondScreenBinding.ivMiniLogo?.enterFromBelowScaled{}
        // lifecycleScope belongs to the fragment, not to its view, so the delayed steps can still
        // run after the view is destroyed while the fragment lives.
        lifecycleScope.launch{
            delay(250)
            // ibPlay is shown only when ivLive's callback fires. It is then zoomed from the
            // callback of the last description, with startDelay 200.
            fragmentOnboardingSecondScreenBinding.ivLive?.startRevealAnimation(false){
                    fragmentOnboardingSecondScreenBinding.ibPlay?.show()
            }
            fragmentOnboardingSecondScreenBinding.tvDescription1?.enterFromEnd(10){}
            fragmentOnboardingSecondScreenBinding.tvDescription2?.enterFromEnd(30) {
                if(isTablet) fragmentOnboardingSecondScreenBinding.ibPlay?.zoomOut(startDelay = 200){  }
            }
            if(!isTablet){
                fragmentOnboardingSecondScreenBinding.tvDescription3?.enterFromEnd(50){}
                fragmentOnboardingSecondScreenBinding.tvDescription4?.enterFromEnd(70){
                    fragmentOnboardingSecondScreenBinding.ibPlay?.zoomOut(startDelay = 200){  }
                }
            }
        }

    }

}
