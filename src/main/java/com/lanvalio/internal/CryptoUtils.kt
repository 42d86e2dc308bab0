package com.lanvalio.internal

import java.security.SecureRandom
import java.util.UUID

/**
 * Random ids for models built on the device.
 */
object CryptoUtils {

    /**
     * One shared generator; nextInt(Int.MAX_VALUE - 1) + 1 gives 1 to Int.MAX_VALUE - 1, never 0.
     */
    private val random = SecureRandom()

    /** A random positive Int. */
    fun createIntId(): Int = random.nextInt(Int.MAX_VALUE - 1) + 1

    /** A random UUID string. */
    fun createId(): String = UUID.randomUUID().toString()
}
