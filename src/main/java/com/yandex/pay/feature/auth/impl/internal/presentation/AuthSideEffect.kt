/*
 * Two side effects for the auth flow: opening Yandex auth or selecting a user.
 */
package com.yandex.pay.feature.auth.impl.internal.presentation

internal sealed interface AuthSideEffect {
    object OpenYandexAuth : AuthSideEffect
    object SelectUser : AuthSideEffect
}
