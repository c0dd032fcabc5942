/*
 * Defines singleton auth events; all except GotUid also implement AuthFeatureEndEvent, so they can
 * be handled as that type too.
 */
package com.yandex.pay.feature.auth.api.model

/**
 * События, затрагивающие бизнес-логику фичи авторизации.
 */
sealed interface AuthFeatureEvent {
    object GotUid : AuthFeatureEvent
    object ClearedToken : AuthFeatureEvent, AuthFeatureEndEvent
    object SavedToken : AuthFeatureEvent, AuthFeatureEndEvent
    object AuthCancelled : AuthFeatureEvent, AuthFeatureEndEvent
}
