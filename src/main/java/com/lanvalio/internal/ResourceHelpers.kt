package com.lanvalio.internal

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.lanvalio.LanvaLioApplication

/**
 * Resource lookups through the application context, for code that has no context of its own.
 */
fun getString(@StringRes id: Int, context: Context? = LanvaLioApplication.context): String =
    (context ?: LanvaLioApplication.context).getString(id)

fun Int.getString(): String = getString(this)

/**
 * Resolved against the application context's theme, not any activity's.
 */
fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(LanvaLioApplication.context, id)

/**
 * Named apart on the JVM from getColor(Int), whose static signature this extension shares.
 */
@JvmName("getColorOf")
fun Int.getColor(): Int = getColor(this)

/** The drawable of an id that the app holds (so never null). */
fun getDrawable(@DrawableRes id: Int): Drawable = ContextCompat.getDrawable(LanvaLioApplication.context, id)!!

/**
 * In pixels, unrounded, converted from the dimension's declared unit.
 */
fun getDimen(@DimenRes id: Int): Float = LanvaLioApplication.context.resources.getDimension(id)

/**
 * Density-independent pixels to pixels, rounded to the nearest pixel.
 */
fun Int.toPx(): Int = Math.round(this * Resources.getSystem().displayMetrics.density)

@JvmName("toPxOf")
fun toPx(dp: Int): Int = dp.toPx()

/**
 * getIdentifier returns 0 when the app has no resource of that name and type; only toIdResource
 * turns that into null.
 */
private fun String.toResourceId(type: String): Int =
    LanvaLioApplication.context.resources.getIdentifier(this, type, LanvaLioApplication.context.packageName)

/**
 * A colour resource name, as stored in the themes table, to its colour value.
 */
fun String.toColorResource(): Int = getColor(toResourceId("color"))

/**
 * A drawable resource name to its resource id.
 */
fun String.toDrawableResource(): Int = toResourceId("drawable")

/**
 * An id resource name, such as a bottom-bar tab's "fragment_0", to its id; null when the app has
 * no such id.
 */
fun String.toIdResource(): Int? = toResourceId("id").takeIf { it != 0 }
