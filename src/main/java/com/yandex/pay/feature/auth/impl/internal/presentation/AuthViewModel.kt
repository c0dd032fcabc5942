/*
 * Drives the sign-in screen. On creation it reads the start option from saved state, logs which
 * kind of attempt began, and emits one side effect telling the screen which flow to open. The
 * screen registers launchers built on AuthResultContract. Their result, or a back press, goes to
 * onAuthResult, which either authorizes the facade with the token or reports a cancel, and then
 * leaves the screen. This class never moves the state away from Loading.
 */
package com.yandex.pay.feature.auth.impl.internal.presentation

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.feature.auth.api.model.AuthFeatureEvent
import com.yandex.pay.feature.auth.impl.internal.events.InternalAuthEventsManager
import com.yandex.pay.feature.auth.impl.internal.models.OAuthScope
import com.yandex.pay.feature.auth.impl.internal.models.YPayAuthResult
import com.yandex.pay.feature.auth.impl.internal.models.metrica.AuthorizationEvents
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Starts the sign-in library once, hands a received token to the auth facade and goes back.
 */
internal class AuthViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val metrica: Metrica,
    private val authFacade: IAuthFacade,
    private val authResultContract: AuthResultContract,
    private val eventsManager: InternalAuthEventsManager,
    @Assisted savedStateHandle: SavedStateHandle,
) : BaseViewModel<AuthUiState, AuthSideEffect>(AuthUiState.Loading, storeConfig, router) {

    init {
        // With no stored option, the fallback is AUTHORIZATION. Only an explicit SELECT_USER leads
        // to the SelectUser path.
        val option = savedStateHandle.get<AuthStartOption>(START_OPTION_KEY) ?: AuthStartOption.AUTHORIZATION
        // The metrica event and the side effect both branch on the same option. SELECT_USER logs
        // UserChangeAttempt and sends SelectUser; any other option logs AuthorizationRequested and
        // sends OpenYandexAuth.
        metrica.send(
            if (option == AuthStartOption.SELECT_USER) AuthorizationEvents.UserChangeAttempt
            else AuthorizationEvents.AuthorizationRequested
        )
        // Issued from init, so it is sent once per view model instance, not each time the screen
        // attaches to it.
        intent {
            sideEffect(
                if (option == AuthStartOption.SELECT_USER) AuthSideEffect.SelectUser else AuthSideEffect.OpenYandexAuth
            )
        }
    }

    /**
     * Both launchers register the same contract and the same callback; they differ only in which
     * one the screen launches. A Fragment must register before it reaches STARTED, so these calls
     * belong in its early setup.
     */
    fun authLauncher(fragment: Fragment): ActivityResultLauncher<OAuthScope> =
        fragment.registerForActivityResult(authResultContract, ::onAuthResult)

    fun selectUserLauncher(fragment: Fragment): ActivityResultLauncher<OAuthScope> =
        fragment.registerForActivityResult(authResultContract, ::onAuthResult)

    /**
     * A back press is treated as a Cancelled result. It logs, sends AuthCancelled and goes back by
     * the same path as a cancelled sign-in.
     */
    override fun onBackPressed() {
        onAuthResult(YPayAuthResult.Cancelled)
    }

    /**
     * Any result other than Success, Cancelled included, counts as a cancel. router.goBack()
     * follows either branch, so the screen closes whatever the outcome.
     */
    private fun onAuthResult(result: YPayAuthResult) = intent {
        when (result) {
            is YPayAuthResult.Success -> {
                // This class sends no success event itself. Collectors of AuthFeature hear of the
                // sign-in only if the facade then emits SavedToken.
                authFacade.authorize(result.token)
                metrica.send(AuthorizationEvents.AuthorizationHappenedGranted)
            }
            else -> {
                metrica.send(AuthorizationEvents.AuthorizationHappenedCancelled)
                eventsManager.send(AuthFeatureEvent.AuthCancelled)
            }
        }
        router.goBack()
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<AuthViewModel>

    companion object {
        /**
         * The saved-state key read in init. When no value is stored under it, AUTHORIZATION is
         * used.
         */
        const val START_OPTION_KEY = "auth_start_option"
    }
}
