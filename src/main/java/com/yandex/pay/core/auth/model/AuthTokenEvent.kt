package com.yandex.pay.core.auth.model

/**
 * What happened to the stored token.
 */
sealed interface AuthTokenEvent {

    object SavedToken : AuthTokenEvent

    object ClearedToken : AuthTokenEvent
}
