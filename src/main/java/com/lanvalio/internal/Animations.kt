package com.lanvalio.internal

import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.animation.doOnEnd
import kotlin.math.hypot

/**
 * The onboarding slides' entrance and exit animations. Each calls its listener once, when the
 * animation ends.
 */
private const val ANIMATION_DURATION = 400L

/**
 * Before the first layout the width is 0, so the screen width is used and the view still travels a
 * visible distance.
 */
private fun View.slideDistance(): Float =
    (if (width > 0) width else resources.displayMetrics.widthPixels).toFloat()

fun View.enterFromBottom(delayTime: Long, listener: () -> Unit) {
    show()
    // Starts one view height below its place; before layout, when the height is 0, it starts a
    // quarter of the screen height below.
    translationY = height.takeIf { it > 0 }?.toFloat() ?: resources.displayMetrics.heightPixels / 4f
    alpha = 0f
    animate().translationY(0f).alpha(1f).setStartDelay(delayTime).setDuration(ANIMATION_DURATION)
        .setInterpolator(DecelerateInterpolator()).withEndAction(listener)
}

fun View.enterFromEnd(delay: Int = 0, listener: () -> Unit) {
    show()
    translationX = slideDistance()
    alpha = 0f
    animate().translationX(0f).alpha(1f).setStartDelay(delay.toLong()).setDuration(ANIMATION_DURATION)
        .setInterpolator(DecelerateInterpolator()).withEndAction(listener)
}

fun View.exitToStart(delay: Int = 0, listener: () -> Unit) {
    // Ends one width to the left and fully transparent, and nothing resets translation or alpha,
    // so the view stays hidden until an entrance sets them again.
    animate().translationX(-slideDistance()).alpha(0f).setStartDelay(delay.toLong()).setDuration(ANIMATION_DURATION)
        .setInterpolator(AccelerateInterpolator()).withEndAction(listener)
}

fun View.enterFromBelowScaled(listener: () -> Unit) {
    show()
    translationY = slideDistance() / 4
    scaleX = 0.5f
    scaleY = 0.5f
    alpha = 0f
    animate().translationY(0f).scaleX(1f).scaleY(1f).alpha(1f).setStartDelay(0).setDuration(ANIMATION_DURATION)
        .setInterpolator(DecelerateInterpolator()).withEndAction(listener)
}

fun View.fadeOut(listener: () -> Unit) {
    animate().alpha(0f).setStartDelay(0).setDuration(ANIMATION_DURATION).withEndAction(listener)
}

fun View.flipAntiClockWise(listener: () -> Unit) {
    show()
    rotationY = 180f
    animate().rotationY(0f).setStartDelay(0).setDuration(ANIMATION_DURATION).withEndAction(listener)
}

/**
 * Shrinks the view from an enlarged size to its own.
 */
fun View.zoomOut(startDelay: Long, listener: () -> Unit) {
    show()
    scaleX = 2f
    scaleY = 2f
    alpha = 0f
    animate().scaleX(1f).scaleY(1f).alpha(1f).setStartDelay(startDelay).setDuration(ANIMATION_DURATION)
        .withEndAction(listener)
}

/**
 * A circular reveal from the view's centre; with flag false the view is only shown when the
 * reveal starts, instead of at once. Falls back to a fade when the view is not laid out yet.
 */
fun View.startRevealAnimation(flag: Boolean = true, listener: () -> Unit) {
    if (flag) show()
    // createCircularReveal needs a view that is attached and has a size; otherwise the view simply
    // fades in and the listener still runs once at the end.
    if (!isAttachedToWindow || width == 0 || height == 0) {
        show()
        alpha = 0f
        animate().alpha(1f).setDuration(ANIMATION_DURATION).withEndAction(listener)
        return
    }
    // Half the diagonal reaches every corner from the centre: a 300 x 400 view gives a radius of
    // 250.
    val radius = hypot(width.toDouble(), height.toDouble()).toFloat() / 2
    val animator = ViewAnimationUtils.createCircularReveal(this, width / 2, height / 2, 0f, radius)
    animator.duration = ANIMATION_DURATION
    animator.doOnEnd { listener() }
    // Shown just before start so the reveal has a visible view to clip; with flag false this is
    // the first time it is shown.
    show()
    animator.start()
}
