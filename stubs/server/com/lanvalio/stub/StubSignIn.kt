// Part of the stub API server (see StubApiServer.kt): a plain stand-in for the sign-in provider,
// whose login page and token endpoint can't be had here. It speaks OAuth 2's authorization code
// flow with PKCE (S256): its "login page", GET /auth/authorize, signs the catalogue's user in at once
// and redirects to the app's redirect_uri with a one-time code; POST /auth/token trades that code,
// with the verifier whose SHA-256 the challenge was, for the user's token (StubApiServer.USER_TOKEN).
package com.lanvalio.stub

import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class StubSignIn(private val userToken: String) {

    private class Grant(val challenge: String, val redirectUri: String)

    private val grants = ConcurrentHashMap<String, Grant>()

    /** The address the login page sends the browser on to: the redirect URI with a new code. */
    fun authorize(query: Map<String, String>): String {
        if (query["response_type"] != "code") throw StubCatalogue.ApiError(400, "response_type must be code")
        if (query["code_challenge_method"] != "S256") throw StubCatalogue.ApiError(400, "code_challenge_method must be S256")
        val challenge = query["code_challenge"] ?: throw StubCatalogue.ApiError(400, "code_challenge is missing")
        val redirectUri = query["redirect_uri"] ?: throw StubCatalogue.ApiError(400, "redirect_uri is missing")
        val code = UUID.randomUUID().toString()
        grants[code] = Grant(challenge, redirectUri)
        val state = query["state"]?.let { "&state=" + URLEncoder.encode(it, Charsets.UTF_8) } ?: ""
        return redirectUri + (if ('?' in redirectUri) "&" else "?") + "code=$code$state"
    }

    /** The token response for a code that this provider gave out and that has not been used. */
    fun token(form: Map<String, String>): Map<String, Any> {
        if (form["grant_type"] != "authorization_code") throw StubCatalogue.ApiError(400, "unsupported_grant_type")
        val grant = form["code"]?.let(grants::remove) ?: throw StubCatalogue.ApiError(400, "invalid_grant: unknown or used code")
        if (form["redirect_uri"] != grant.redirectUri) throw StubCatalogue.ApiError(400, "invalid_grant: redirect_uri differs")
        val verifier = form["code_verifier"] ?: throw StubCatalogue.ApiError(400, "code_verifier is missing")
        val digest = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))
        if (Base64.getUrlEncoder().withoutPadding().encodeToString(digest) != grant.challenge) {
            throw StubCatalogue.ApiError(400, "invalid_grant: the verifier does not match the challenge")
        }
        // The refresh token is random and never stored, and this stub accepts only the
        // authorization_code grant, so a refresh token can never be redeemed here.
        return mapOf("access_token" to userToken, "token_type" to "Bearer", "expires_in" to 3600, "refresh_token" to UUID.randomUUID().toString())
    }
}
