package com.lanvalio.internal

import android.content.res.ColorStateList
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.ColorInt

/**
 * Visibility helpers, as extensions and in the plain form some callers use.
 */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Same as hide: GONE also gives up the view's layout space.
 */
fun View.gone() = hide()

@JvmName("showOf")
fun show(view: View) = view.show()

@JvmName("hideOf")
fun hide(view: View) = view.hide()

@JvmName("invisibleOf")
fun invisible(view: View) = view.invisible()

/**
 * Fades the view in over durationMs, making it visible first.
 */
fun View.showView(durationMs: Long) {
    animate().cancel()
    // A view that is already visible keeps its alpha, so a repeated call doesn't flash.
    if (visibility != View.VISIBLE) alpha = 0f
    show()
    animate().alpha(1f).setDuration(durationMs).setListener(null)
}

/**
 * Fades the view out over durationMs, then removes it from the layout.
 */
fun View.hideView(durationMs: Long) {
    // Cancelling stops a running fade-in from fighting this fade-out.
    animate().cancel()
    animate().alpha(0f).setDuration(durationMs).withEndAction {
        hide()
        // Alpha goes back to 1 so a later plain show() isn't transparent.
        alpha = 1f
    }
}

fun addProgressIndeterminateTint(progressBar: ProgressBar, @ColorInt color: Int) {
    progressBar.indeterminateTintList = ColorStateList.valueOf(color)
}
