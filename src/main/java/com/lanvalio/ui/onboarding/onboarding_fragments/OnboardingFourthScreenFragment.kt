/*
 * Shows one onboarding page: a carousel of three theme images above HTML-formatted description
 * texts, two on tablets and four on phones. The page shares an OnboardingViewModel scoped to the
 * activity, which is fetched in onActivityCreated and told that index 3 is current. The
 * animatedSlide3 observer replays the entrance animations whenever the state becomes Idle. The
 * loadExitAnim3 observer slides the texts out and then reports the exit through
 * doneExitAnimation(3). The binding is created in onCreateView, and isTablet is set in initView;
 * the observers and animateViews both read these two fields.
 */
package com.lanvalio.ui.onboarding.onboarding_fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanvalio.R
import com.lanvalio.LanvaLioApplication
import com.lanvalio.databinding.FragmentOnboardingFourthScreenBinding
import com.lanvalio.internal.AnimationState
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.enterFromEnd
import com.lanvalio.internal.exitToStart
import com.lanvalio.internal.getDrawable
import com.lanvalio.ui.base.fragments.BaseFragment
import com.lanvalio.ui.components.adapters.OnboardingItemsAdapter
import com.lanvalio.ui.customlibsviews.discretescrollview.transform.Pivot
import com.lanvalio.ui.customlibsviews.discretescrollview.transform.ScaleTransformer
import com.lanvalio.ui.onboarding.OnboardingViewModel
import com.lanvalio.ui.onboarding.OnboardingViewModelFactory
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class OnboardingFourthScreenFragment : BaseFragment() {
    override val di: DI by closestDI {
        LanvaLioApplication.context
    }

    override val fragmentLayoutResource: Int
        get() = R.layout.fragment_onboarding_fourth_screen

    val viewModelFactory: OnboardingViewModelFactory by instance()


    /**
     * The order of this list sets the carousel positions 0 to 2, and animateViews relies on it
     * when it scrolls to position 1.
     */
    private val images: List<Drawable> =
        listOf(
            getDrawable( R.drawable.lanvalio_theme_0),
            getDrawable( R.drawable.lanvalio_theme_1),
            getDrawable( R.drawable.lanvalio_theme_2)
        )
    private var onboardingItemsAdapter =
        OnboardingItemsAdapter()

    /**
     * Stays false until initView reads the is_tablet resource. It decides which description views
     * are filled, animated in and animated out.
     */
    private var isTablet: Boolean = false

    private lateinit var fragmentOnboardingFourthScreenBinding: FragmentOnboardingFourthScreenBinding

    /**
     * Assigned in onActivityCreated, so manageSubscriptions needs that assignment to have run
     * first.
     */
    private lateinit var viewModel: OnboardingViewModel


    override fun initView() {
        onboardingItemsAdapter.update(images)
        fragmentOnboardingFourthScreenBinding.vpItems.apply {
            clearAnimation()
            adapter = onboardingItemsAdapter
            setOffscreenItems(1)
            setOverScrollEnabled(false)
            // The centred item is drawn at full size, and its neighbours shrink toward 0.8 scale
            // around their own centres.
            setItemTransformer(
                ScaleTransformer.Builder().setMaxScale(1.0f).setMinScale(0.8f)

                    .setPivotX(Pivot.X.CENTER).setPivotY(Pivot.Y.CENTER).build()
            )
        }
        isTablet = context?.resources!!.getBoolean(R.bool.is_tablet)
        // The tablet branch fills only the first two descriptions, so tvDescription3 and
        // tvDescription4 get no text there.
        if (isTablet) {
            fragmentOnboardingFourthScreenBinding.tvDescription1.text =
                CommonUtilities.loadHtmlText(getString(R.string.screen_four_desc_1_tablet))
            fragmentOnboardingFourthScreenBinding.tvDescription2.text =
                CommonUtilities.loadHtmlText(getString(R.string.screen_four_desc_2_tablet))
        } else {
            fragmentOnboardingFourthScreenBinding.tvDescription1.text =
                CommonUtilities.loadHtmlText(getString(R.string.screen_four_desc_1))
            fragmentOnboardingFourthScreenBinding.tvDescription2.text =
                CommonUtilities.loadHtmlText(getString(R.string.screen_four_desc_2))
            fragmentOnboardingFourthScreenBinding.tvDescription3.text =
                CommonUtilities.loadHtmlText(getString(R.string.screen_four_desc_3))
            fragmentOnboardingFourthScreenBinding.tvDescription4.text =
                CommonUtilities.loadHtmlText(getString(R.string.screen_four_desc_4))
        }

    }

    override fun manageSubscriptions() {

        // Null emissions are skipped. Only Idle triggers work: it jumps the carousel back to the
        // first image and then replays the entrance, while Animating and Animated are ignored.
        viewModel.animatedSlide3.observe(viewLifecycleOwner, Observer { state ->
            state ?: return@Observer

            when (state) {
                AnimationState.Idle -> {
                    fragmentOnboardingFourthScreenBinding.vpItems.scrollToPosition(0)
                    animateViews()
                }
                AnimationState.Animating -> {}
                AnimationState.Animated -> {}
            }
        })


        // The texts leave with staggered delays of 10, 30, 50 and 70. Completion is reported from
        // the last view that animates on each layout: tvDescription2 on a tablet and
        // tvDescription4 on a phone. This means doneExitAnimation(3) is requested from one
        // callback per emission.
        viewModel.loadExitAnim3.observe(viewLifecycleOwner, Observer {
            if(it!=null){
                //Nothing to exit from Vp
                fragmentOnboardingFourthScreenBinding.tvDescription1?.exitToStart(10){
                }
                fragmentOnboardingFourthScreenBinding.tvDescription2?.exitToStart(30){
                    if(isTablet){
                        viewModel.doneExitAnimation(3)
                    }
                }

                if(!isTablet){
                    fragmentOnboardingFourthScreenBinding.tvDescription3?.exitToStart(50){
                    }
                    fragmentOnboardingFourthScreenBinding.tvDescription4?.exitToStart(70){
                        viewModel.doneExitAnimation(3)
                    }
                }
            }
        })


    }

    /**
     * The carousel's completion callback smooth-scrolls from position 0 to 1, so the middle image
     * settles at the centre with one neighbour on each side. The texts follow with the same
     * stagger used on exit.
     */
    private fun animateViews() {
        fragmentOnboardingFourthScreenBinding.vpItems?.enterFromEnd {
            fragmentOnboardingFourthScreenBinding.vpItems?.smoothScrollToPosition(1)
        }
        fragmentOnboardingFourthScreenBinding.tvDescription1?.enterFromEnd(10) {
        }
        fragmentOnboardingFourthScreenBinding.tvDescription2?.enterFromEnd(30) {
        }
        if(!isTablet){
            fragmentOnboardingFourthScreenBinding.tvDescription3?.enterFromEnd(50) {
            }
            fragmentOnboardingFourthScreenBinding.tvDescription4?.enterFromEnd(70) {
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Because the ViewModel is scoped with requireActivity(), every onboarding screen shares
        // one instance. updateIndex(3) runs before super, so this screen is marked current before
        // the base class continues.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(OnboardingViewModel::class.java)
        viewModel.updateIndex(3)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflater.inflate(fragmentLayoutResource, container, false)
        // This generated binding provides the root view that is returned, and it gives later
        // methods access to every child view.
        fragmentOnboardingFourthScreenBinding =
            FragmentOnboardingFourthScreenBinding.inflate(inflater, container, false)
        return fragmentOnboardingFourthScreenBinding.root
    }
}
