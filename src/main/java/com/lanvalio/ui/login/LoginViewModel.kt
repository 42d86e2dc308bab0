package com.lanvalio.ui.login

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lanvalio.data.models.api.LogInResponse
import com.lanvalio.data.models.api.LogInWithTokenBody
import com.lanvalio.data.repository.data.DataRepository
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.Constants
import com.lanvalio.internal.Resource
import com.lanvalio.internal.ResourceState
import com.lanvalio.internal.SingleLiveEvent
import com.lanvalio.internal.getBaseUrl
import com.lanvalio.internal.getDeviceType
import com.lanvalio.internal.managers.UserManager
import com.lanvalio.internal.setErrorWithException
import com.lanvalio.internal.setLoading
import com.lanvalio.internal.setSuccess
import io.reactivex.schedulers.Schedulers

/**
 * Signing in through the provider's login page, with PKCE: loginUrl() opens the page with a fresh
 * code challenge; logIn() takes the code that the page hands back at the app's redirect URI,
 * trades it with the verifier for the session's token, logs the account in with that token and
 * provisions this device. The session is stored in UserManager once the account is in, and
 * dropped again when the device can't be provisioned (tokenResponseCode says why).
 */
class LoginViewModel(private val dataRepository: DataRepository) : ViewModel() {

    private val _loginResult = SingleLiveEvent<Resource<LoginResponseData>>()
    val loginResult: LiveData<Resource<LoginResponseData>>
        get() = _loginResult

    /**
     * Each call makes a new code challenge; S256 declares it to be the SHA-256 of the code
     * verifier, which logIn sends with the code.
     */
    fun loginUrl(): String = Uri.parse(getBaseUrl() + "/auth/authorize").buildUpon()
        .appendQueryParameter("response_type", "code")
        .appendQueryParameter("redirect_uri", Constants.APIConstants.LOGIN_REDIRECT_URI)
        .appendQueryParameter("code_challenge", CommonUtilities.generateCodeChallenge())
        .appendQueryParameter("code_challenge_method", "S256")
        .build().toString()

    /** True for the login page's answer to the app: the redirect URI, with a code or an error. */
    fun isLoginRedirect(url: String) = url.startsWith(Constants.APIConstants.LOGIN_REDIRECT_URI)

    fun logIn(redirectUrl: String) {
        // Loading is reported before the code is checked, so an observer always sees loading
        // before the error.
        _loginResult.setLoading()
        val code = Uri.parse(redirectUrl).getQueryParameter("code")
        // The page's error answer has no code and becomes an error without any request being sent.
        if (code == null) {
            _loginResult.setErrorWithException(IllegalStateException("No code: $redirectUrl"))
            return
        }
        val data = LoginResponseData()
        // Steps run in order: token for code, account login with that token, then device
        // provisioning; a thrown check skips to the error handler.
        dataRepository.getAccessToken(code, CommonUtilities.codeVerifier, Constants.APIConstants.LOGIN_REDIRECT_URI)
            .flatMap { response ->
                val token = response.body()?.accessToken
                check(response.isSuccessful && !token.isNullOrEmpty()) { "Token refused: ${response.code()}" }
                // token is non-null here, because the check above has thrown otherwise.
                dataRepository.logInWithToken(LogInWithTokenBody(token!!, Constants.APIConstants.LOGIN_TYPE, getDeviceType()))
                    .map { token to it }
            }
            .flatMap { (token, response) ->
                data.loginResult = response.body()
                data.loginResponseCode = response.code()
                val account = data.loginResult
                check(response.isSuccessful && account != null) { "Login refused: ${response.code()}" }
                // The session is stored before the device is provisioned, and only the token is
                // cleared below if provisioning fails.
                storeSession(token, account!!)
                dataRepository.autoProvision(CommonUtilities.getDeviceProvisionBody())
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                data.tokenResult = response.body()
                data.tokenResponseCode = response.code()
                if (response.isSuccessful) {
                    _loginResult.setSuccess(data)
                } else {
                    // Only the token is cleared; the other session fields stored above stay until
                    // they are next overwritten.
                    UserManager.authorizationToken = ""
                    // The error carries data, so the landing screen can read tokenResponseCode,
                    // for example 409 for the device limit.
                    _loginResult.postValue(Resource(ResourceState.ERROR, data, "Device refused: ${response.code()}"))
                }
            }, {
                UserManager.authorizationToken = ""
                _loginResult.setErrorWithException(it)
            })
    }

    private fun storeSession(token: String, account: LogInResponse) {
        // Only the account's first user is used; with none, the login is empty and the user id 0.
        val user = account.users?.firstOrNull()
        UserManager.authorizationToken = token
        CommonUtilities.updateSelectedTheme(user?.theme)
        UserManager.userLogin = user?.login ?: ""
        UserManager.userId = user?.id ?: 0
        UserManager.customerId = account.customerRef ?: ""
        UserManager.userAccountType = account.accountType ?: ""
        UserManager.userCountryCode = account.countryCode ?: ""
        UserManager.setUserProvider(account.provider)
        account.tenant?.let { UserManager.setUserTenant(it.id) }
        // Product ids are joined with commas, nulls skipped: for example "a", null, "b" gives
        // "a,b"; no subscriptions give an empty string.
        UserManager.userSubscriptions = account.subscriptions.orEmpty().mapNotNull { it.productId }.joinToString(",")
        UserManager.userSubscriptionsName = account.subscriptions.orEmpty().mapNotNull { it.productName }.joinToString(",")
    }
}
