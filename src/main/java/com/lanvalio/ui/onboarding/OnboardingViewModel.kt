package com.lanvalio.ui.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvalio.internal.AnimationState
import com.lanvalio.internal.SingleLiveEvent

/**
 * The onboarding slides' shared state, scoped to the activity: the slide on show, each slide's
 * entrance (AnimationState) and its exit. Leaving a slide asks it for its exit animation
 * (loadExitAnimN turns non-null); when the slide reports it done, exitDone hands on the slide to
 * show next, and the slide counts as seen (Animated).
 */
class OnboardingViewModel : ViewModel() {

    private val _currentIndex = MutableLiveData(0)
    val currentIndex: LiveData<Int>
        get() = _currentIndex

    /**
     * Sized by SLIDES, but animatedSlide0..3 index it directly. A SLIDES below 4 would fail on
     * access.
     */
    private val animatedSlides = List(SLIDES) { MutableLiveData(AnimationState.Idle) }
    val animatedSlide0: LiveData<AnimationState> get() = animatedSlides[0]
    val animatedSlide1: LiveData<AnimationState> get() = animatedSlides[1]
    val animatedSlide2: LiveData<AnimationState> get() = animatedSlides[2]
    val animatedSlide3: LiveData<AnimationState> get() = animatedSlides[3]

    /**
     * Null means no exit is running. True asks that slide to play its exit.
     */
    private val exitAnims = List(SLIDES) { MutableLiveData<Boolean?>() }
    val loadExitAnim0: LiveData<Boolean?> get() = exitAnims[0]
    val loadExitAnim1: LiveData<Boolean?> get() = exitAnims[1]
    val loadExitAnim2: LiveData<Boolean?> get() = exitAnims[2]
    val loadExitAnim3: LiveData<Boolean?> get() = exitAnims[3]

    private val _exitDone = SingleLiveEvent<Int>()
    /** The slide to show once the current one has left; SLIDES when the last one has. */
    val exitDone: LiveData<Int>
        get() = _exitDone

    /**
     * Kept apart from currentIndex, so the destination can change while an exit is still playing.
     */
    private var nextIndex = 0

    fun updateIndex(index: Int) {
        _currentIndex.value = index
    }

    fun resetSlideAnimation_0() {
        animatedSlides[0].value = AnimationState.Idle
    }

    fun finishedSlideAnimation_0() {
        animatedSlides[0].value = AnimationState.Animated
    }

    /**
     * Starts the current slide's exit on the way to [index]; a later call before the exit ends
     * only changes where it leads.
     */
    fun leaveSlide(index: Int) {
        nextIndex = index
        val current = _currentIndex.value ?: 0
        // An exit already running is not restarted. Fast page changes only move nextIndex.
        if (exitAnims[current].value == null) exitAnims[current].value = true
    }

    fun doneExitAnimation(index: Int) {
        // Back to null, so the next leaveSlide can start a new exit.
        exitAnims[index].value = null
        animatedSlides[index].value = AnimationState.Animated
        // A single event, so the hand-on happens once and isn't replayed to an observer that
        // subscribes later.
        _exitDone.value = nextIndex
    }

    companion object {
        const val SLIDES = 4
    }
}
