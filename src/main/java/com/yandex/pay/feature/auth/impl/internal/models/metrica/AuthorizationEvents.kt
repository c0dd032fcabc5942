package com.yandex.pay.feature.auth.impl.internal.models.metrica

import com.yandex.pay.core.analytics.api.Event

/**
 * Scope для аналитики экрана "Авторизация Yandex ID"
 */
open class AuthorizationEvents(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String,
) : Event {

    /**
     * Запрос авторизации
     */
    object AuthorizationRequested : AuthorizationEvents(
        name = "authorization_requested",
        description = "Запрос авторизации"
    )

    /**
     * Переход на экран авторизации после тапа на аватар
     */
    object UserChangeAttempt : AuthorizationEvents(
        name = "user_change_attempt",
        description = "Переход на экран авторизации после тапа на аватар"
    )

    /**
     * Авторизация прошла успешно
     */
    object AuthorizationHappenedGranted : AuthorizationEvents(
        name = "authorization_happened_granted",
        description = "Авторизация прошла успешно"
    )

    /**
     * Авторизация отменена
     */
    object AuthorizationHappenedCancelled : AuthorizationEvents(
        name = "authorization_happened_cancelled",
        description = "Авториазция отменена"
    )
}
