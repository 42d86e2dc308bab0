/*
 * Checks CommonUtilities' token and PKCE helpers. A JWT built from unpadded base64url parts must
 * come back whole from a "token=..." string, with its exp claim read as a Long.
 * generateCodeChallenge must store a 43-character verifier whose SHA-256 digest, unpadded
 * base64url encoded, equals the returned challenge.
 */
package com.lanvalio.internal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class CommonUtilitiesTest {
    /**
     * Encodes one JWT segment in URL-safe base64 without padding.
     */
    private fun part(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())

    @Test
    fun drmTokenExpiryAndPkceChallenge() {
        val jwt = part("""{"alg":"none"}""") + "." + part("""{"exp":1700000000}""") + ".sig"
        assertEquals(jwt, CommonUtilities.getDrmToken("token=$jwt"))
        assertEquals(1700000000L, CommonUtilities.getTokenExpiry("token=$jwt"))

        val challenge = CommonUtilities.generateCodeChallenge()
        // The verifier is read after the call that produced the challenge, because every call
        // replaces it, as the last assertion shows.
        val verifier = CommonUtilities.codeVerifier
        assertEquals(43, verifier.length)
        val sha = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())
        assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(sha), challenge)
        CommonUtilities.generateCodeChallenge()
        assertNotEquals(verifier, CommonUtilities.codeVerifier)
    }
}
