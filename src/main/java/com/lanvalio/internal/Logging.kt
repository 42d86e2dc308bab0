package com.lanvalio.internal

import android.util.Log

/**
 * Logging helpers over android.util.Log; the caller forms tag the line with the caller's class
 * name.
 */
private fun tagOf(caller: Any): String = caller.javaClass.simpleName.ifEmpty { LoggerUtil.TAG }

fun fastLog(message: String?) = LoggerUtil.fastLog(message)

/**
 * Anonymous classes have an empty simple name, so their lines fall back to the app's tag.
 */
fun fastLog(caller: Any, message: String?) {
    Log.d(tagOf(caller), message ?: "null")
}

fun debug(message: String?) {
    Log.d(LoggerUtil.TAG, message ?: "null")
}

fun debug(caller: Any, message: String?) {
    Log.d(tagOf(caller), message ?: "null")
}

/**
 * Logged at error level with the throwable's stack trace; the throwable may be null.
 */
fun crashLog(message: String?, throwable: Throwable?) {
    Log.e(LoggerUtil.TAG, message ?: "null", throwable)
}

fun crashLog(caller: Any, message: String?, throwable: Throwable?) {
    Log.e(tagOf(caller), message ?: "null", throwable)
}
