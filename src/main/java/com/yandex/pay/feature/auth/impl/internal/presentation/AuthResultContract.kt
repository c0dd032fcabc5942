/*
 * Adapts the Yandex auth SDK's activity-result contract to the app's own input and result types.
 * Both intent creation and result parsing go through the same SDK contract, and each SDK outcome
 * is mapped onto a YPayAuthResult case.
 */
package com.yandex.pay.feature.auth.impl.internal.presentation

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.authsdk.YandexAuthLoginOptions
import com.yandex.authsdk.YandexAuthResult
import com.yandex.authsdk.YandexAuthSdk
import com.yandex.pay.feature.auth.impl.internal.models.OAuthScope
import com.yandex.pay.feature.auth.impl.internal.models.YPayAuthResult
import javax.inject.Inject
import javax.inject.Provider

internal class AuthResultContract @Inject constructor(
    authSdkProvider: Provider<YandexAuthSdk>
) : ActivityResultContract<OAuthScope, YPayAuthResult>() {
    /**
     * Resolved on first use, so the SDK is taken from the provider only when an intent is created
     * or a result is parsed, not when this contract is injected.
     */
    private val authSdk by lazy {
        authSdkProvider.get()
    }

    // The requested scopes are not forwarded; default login options are used.
    override fun createIntent(context: Context, input: OAuthScope): Intent {
        return authSdk.contract.createIntent(context, YandexAuthLoginOptions())
    }

    override fun parseResult(resultCode: Int, intent: Intent?): YPayAuthResult {
        // The when covers all three SDK outcomes: a cancel maps to Cancelled, a failure keeps its
        // exception, and a success carries the token converted by toAuthToken.
        return when (val result = authSdk.contract.parseResult(resultCode, intent)) {
            is YandexAuthResult.Cancelled -> YPayAuthResult.Cancelled
            is YandexAuthResult.Failure -> YPayAuthResult.Failure(result.exception)
            is YandexAuthResult.Success -> YPayAuthResult.Success(result.token.toAuthToken())
        }
    }
}
