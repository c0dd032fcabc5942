package com.yandex.pay.base.presentation.features.error

import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.models.session.SessionId

/**
 * Every subclass starts from a BackendErrorUiState built from nothing but the session id passed
 * in.
 */
public abstract class BaseBackendErrorViewModel(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    sessionId: SessionId,
) : BaseViewModel<BackendErrorUiState, BackendErrorSideEffect>(
    BackendErrorUiState(sessionId),
    storeConfig,
    router,
) {

    public abstract fun restartFlow()

    public abstract fun close()
}
