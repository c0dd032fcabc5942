package com.yandex.pay.base.presentation.features.error

import androidx.lifecycle.ViewModel
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.models.session.SessionId

/**
 * Every subclass starts from a BackendErrorUiState built from nothing but the session id passed
 * in. The screen runs in the payment's screens or in a bottom sheet: each subclass names its
 * router; back goes back.
 */
public abstract class BaseBackendErrorViewModel(
    storeConfig: StoreConfig,
    public open val router: Router,
    sessionId: SessionId,
) : ViewModel(), StoreHost<BackendErrorUiState, BackendErrorSideEffect> {

    override val store: Store<BackendErrorUiState, BackendErrorSideEffect> =
        store(BackendErrorUiState(sessionId), storeConfig)

    override fun onBackPressed() {
        router.goBack()
    }

    public abstract fun restartFlow()

    public abstract fun close()
}
