package com.lanvalio.internal

import android.util.Patterns
import androidx.media3.common.Format

/**
 * True for a non-empty string of digits only.
 */
fun String.isNumeric(): Boolean = isNotEmpty() && all { it.isDigit() }

/**
 * True for an http or https web address.
 */
fun String.isValidUrl(): Boolean =
    (startsWith("http://") || startsWith("https://")) && Patterns.WEB_URL.matcher(this).matches()

/**
 * A video track's height as a quality label, such as "720p".
 */
fun Format.getResolution(): String = "${height}p"
