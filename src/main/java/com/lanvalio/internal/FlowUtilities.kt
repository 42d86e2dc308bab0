package com.lanvalio.internal

import com.lanvalio.LanvaLioApplication
import com.lanvalio.internal.PreferenceHelper.get

/**
 * The user's session as UserManager stores it: signed in while an authorization token is stored.
 */
object FlowUtilities {

    /**
     * A getter, so every read goes through defaultPrefs with the application context.
     */
    private val prefs get() = PreferenceHelper.defaultPrefs(LanvaLioApplication.context)

    /**
     * Only the presence of a token counts; its content is not checked.
     */
    fun isUserLoggedIn(): Boolean =
        !prefs.get<String>(Constants.PreferenceKeys.USER_AUTHORIZATION_TOKEN, "").isNullOrEmpty()

    /** The same as [isUserLoggedIn], for callers that read it as a value. */
    @get:JvmName("userLoggedIn")
    val isUserLoggedIn: Boolean
        get() = isUserLoggedIn()

    val userState: UserState
        get() = if (isUserLoggedIn()) UserState.LOGGED_IN else UserState.LOGGED_OUT

    /** True until the first launch's onboarding has led to Home. */
    var isFirstLaunch: Boolean
        get() = prefs.get<Boolean>(Constants.PreferenceKeys.FIRST_LAUNCH, true) ?: true
        set(value) = prefs.edit().putBoolean(Constants.PreferenceKeys.FIRST_LAUNCH, value).apply()

    /**
     * Any non-empty stored subscriptions string counts, whatever it holds.
     */
    fun hasUserSubscription(): Boolean =
        !prefs.get<String>(Constants.PreferenceKeys.USER_SUBSCRIPTIONS, "").isNullOrEmpty()
}
