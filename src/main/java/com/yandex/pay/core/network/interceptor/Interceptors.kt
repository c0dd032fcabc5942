/*
 * Four OkHttp interceptors add headers to outgoing requests: the OAuth token, the session id, the
 * form id, and the SDK version with the host package. Each interceptor copies the request with its
 * header and passes it down the chain, and none of them reads the response. The token and form id
 * are looked up anew for every request from IAuthFacade and FormIdHolder. The session id is fixed
 * when its interceptor is built.
 */
package com.yandex.pay.core.network.interceptor

import android.content.Context
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.network.BuildConfig
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.session.FormIdHolder
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the signed-in user's OAuth token, unless the request carries its own. */
class AuthInterceptor @Inject constructor(private val authFacade: IAuthFacade) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = (authFacade.currentState as? TokenState.Authorized)?.token
        // The token is skipped when the state is not Authorized or when the request already has an
        // Authorization header, so a header set by the caller always wins.
        if (token == null || request.header(AUTHORIZATION) != null) return chain.proceed(request)
        // The value is the word OAuth, a space, then the token's value.
        return chain.proceed(request.newBuilder().header(AUTHORIZATION, "OAuth ${token.value}").build())
    }

    companion object {
        const val AUTHORIZATION = "Authorization"
    }
}

/**
 * Sets X-Session-Id to the id given at construction, so every request through one instance carries
 * the same session id; header() replaces any earlier value of that header.
 */
class SessionIdInterceptor @Inject constructor(private val sessionId: SessionId) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Session-Id", sessionId.value).build())
}

class FormIdInterceptor @Inject constructor(private val formIdHolder: FormIdHolder) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // When there is no form id yet, the request goes on unchanged rather than with an empty
        // header.
        val formId = formIdHolder.getFormId() ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("X-Form-Id", formId.value).build())
    }
}

/** Names the SDK's version and the app that hosts it. */
class VersionInterceptor @Inject constructor(private val context: Context) : Interceptor {
    /**
     * VERSION_NAME is fixed at build time and packageName comes from the context, so both headers
     * have the same values for every request.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("X-Sdk-Version", BuildConfig.VERSION_NAME)
            .header("X-App-Package", context.packageName)
            .build()
    )
}
