package com.lanvalio.ui.onboarding

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lanvalio.R
import com.lanvalio.databinding.OnboardingFragmentBinding
import com.lanvalio.ui.base.fragments.BaseOnboardingFragment
import com.lanvalio.ui.onboarding.OnboardingViewModel.Companion.SLIDES
import com.lanvalio.ui.onboarding.onboarding_fragments.OnboardingFirstScreenFragment
import com.lanvalio.ui.onboarding.onboarding_fragments.OnboardingFourthScreenFragment
import com.lanvalio.ui.onboarding.onboarding_fragments.OnboardingSecondScreenFragment
import com.lanvalio.ui.onboarding.onboarding_fragments.OnboardingThirdScreenFragment
import org.kodein.di.instance

/**
 * The first launch's slides. The slide on show sits in tabContainer; the auto-scrolling pager above
 * it has one clear page a slide and one more past the last, and takes the swipes. A page change
 * plays the current slide's exit, then shows the slide of the new page; the page past the last
 * (reached by swiping, auto-scroll or "skip") goes on to the location choice. indicator0 shows how
 * far through the slides the user is, indicator1 the time the current page has had.
 */
class OnboardingFragment : BaseOnboardingFragment() {

    private val viewModelFactory: OnboardingViewModelFactory by instance()

    private lateinit var onboardingFragmentBinding: OnboardingFragmentBinding
    private lateinit var viewModel: OnboardingViewModel
    private var pageSelectedAt = 0L

    /** Moves indicator1 on with the time the page has had, a tick at a time. */
    private val slideClock = object : Runnable {
        override fun run() {
            // Progress is the milliseconds since the page was selected. With max SLIDE_TIME
            // (6000), 3000 ms shows the bar half full.
            onboardingFragmentBinding.indicator1.progress = (SystemClock.uptimeMillis() - pageSelectedAt).toInt()
            // Posts itself every CLOCK_TICK until removed, in restartSlideClock or onDestroyView.
            onboardingFragmentBinding.indicator1.postDelayed(this, CLOCK_TICK)
        }
    }

    override val screenName: String = "onboarding_screen"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        onboardingFragmentBinding = OnboardingFragmentBinding.inflate(inflater, container, false)
        return onboardingFragmentBinding.root
    }

    override fun initView() {
        // Scoped to the activity, so this fragment and its slide fragments share one state and the
        // index outlives recreation.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[OnboardingViewModel::class.java]
        // After recreation the pager and the slide pick up where they were.
        val index = viewModel.currentIndex.value ?: 0
        onboardingFragmentBinding.vpSlider.adapter = SlidesPagerAdapter()
        onboardingFragmentBinding.vpSlider.setCurrentItem(index, false)
        onboardingFragmentBinding.indicator0.max = SLIDES
        onboardingFragmentBinding.indicator1.max = SLIDE_TIME.toInt()
        restartSlideClock()
        // After recreation the child fragment manager restores the slide on show. Adding one again
        // would replace it and lose its state.
        if (childFragmentManager.findFragmentById(R.id.tabContainer) == null) showSlide(index)
        // The page turns every SLIDE_TIME, the same value as indicator1's max, so the bar is full
        // as the page changes.
        onboardingFragmentBinding.vpSlider.startAutoScroll(SLIDE_TIME)
    }

    override fun manageEvents() {
        onboardingFragmentBinding.vpSlider.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // A page change doesn't show its slide at once. The current slide's exit plays
                // first, and exitDone brings the next one.
                restartSlideClock()
                viewModel.leaveSlide(position)
            }
        })
        onboardingFragmentBinding.tvSkip.setOnClickListener {
            // Page SLIDES is the one past the last slide. After the current exit it leads to
            // goToLocation.
            onboardingFragmentBinding.vpSlider.currentItem = SLIDES
        }
    }

    override fun manageSubscriptions() {
        viewModel.currentIndex.observe(viewLifecycleOwner) { index ->
            onboardingFragmentBinding.indicator0.progress = index + 1
        }
        viewModel.exitDone.observe(viewLifecycleOwner) { index ->
            if (index >= SLIDES) listener?.goToLocation() else showSlide(index)
        }
    }

    private fun showSlide(index: Int) {
        // The index is set first, so a later leaveSlide runs the exit of this slide.
        viewModel.updateIndex(index)
        // Index 3, and any other index, shows the fourth slide.
        val slide = when (index) {
            0 -> OnboardingFirstScreenFragment()
            1 -> OnboardingSecondScreenFragment()
            2 -> OnboardingThirdScreenFragment()
            else -> OnboardingFourthScreenFragment()
        }
        childFragmentManager.beginTransaction().replace(R.id.tabContainer, slide).commit()
    }

    private fun restartSlideClock() {
        pageSelectedAt = SystemClock.uptimeMillis()
        // Removed before running, so only one clock loop is ever posted.
        onboardingFragmentBinding.indicator1.removeCallbacks(slideClock)
        slideClock.run()
    }

    override fun onDestroyView() {
        onboardingFragmentBinding.indicator1.removeCallbacks(slideClock)
        super.onDestroyView()
    }

    /** Clear pages that only take the swipes: one a slide, and the way out after the last. */
    private class SlidesPagerAdapter : PagerAdapter() {
        /**
         * One page per slide, plus the page past the last.
         */
        override fun getCount() = SLIDES + 1

        /**
         * Each page's key object is its own view.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            View(container.context).also { container.addView(it) }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
            container.removeView(obj as View)
    }

    private companion object {
        const val SLIDE_TIME = 6_000L
        const val CLOCK_TICK = 500L
    }
}
