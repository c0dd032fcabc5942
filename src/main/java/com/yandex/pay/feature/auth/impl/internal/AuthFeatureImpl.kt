/*
 * Implements AuthFeature by opening the authorize graph on the full-screen router and exposing one
 * event stream. That stream merges two sources: token events from IAuthFacade, converted to
 * AuthFeatureEvent, and events the sign-in screen pushes into InternalAuthEventsManager, such as a
 * cancel.
 */
package com.yandex.pay.feature.auth.impl.internal

import com.yandex.pay.core.auth.model.AuthTokenEvent
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.feature.auth.api.AuthFeature
import com.yandex.pay.feature.auth.api.model.AuthFeatureEvent
import com.yandex.pay.feature.auth.impl.internal.events.InternalAuthEventsManager
import com.yandex.pay.feature.auth.impl.loginsdk.R
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Opens the sign-in graph; its events are the facade's token events and the screen's own.
 */
internal class AuthFeatureImpl @Inject constructor(
    private val router: FullscreenRouter,
    private val authFacade: IAuthFacade,
    private val eventsManager: InternalAuthEventsManager,
) : AuthFeature {

    /**
     * merge collects both flows concurrently and emits events in the order they arrive. Each
     * collector of authEvents subscribes to both sources on its own.
     */
    override val authEvents: Flow<AuthFeatureEvent> = merge(
        authFacade.authTokenEvents.map { event ->
            when (event) {
                AuthTokenEvent.SavedToken -> AuthFeatureEvent.SavedToken
                AuthTokenEvent.ClearedToken -> AuthFeatureEvent.ClearedToken
            }
        },
        eventsManager.events,
    )

    override fun startAuth() {
        // Only navigates. The outcome arrives later through authEvents.
        router.navToLocal(R.id.authorize_graph)
    }
}
