/*
 * Wraps the SDK token's value string in the app's OAuthToken type.
 */
package com.yandex.pay.feature.auth.impl.internal.presentation

import com.yandex.authsdk.YandexAuthToken
import com.yandex.pay.core.auth.model.OAuthToken

internal fun YandexAuthToken.toAuthToken(): OAuthToken = OAuthToken(value)
