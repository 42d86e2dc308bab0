package com.lanvalio.internal

import java.io.IOException

/**
 * A request failed because the device is offline.
 */
class NoConnectivityException : IOException("No internet connection")
