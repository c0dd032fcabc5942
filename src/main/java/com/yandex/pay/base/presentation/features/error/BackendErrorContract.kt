package com.yandex.pay.base.presentation.features.error

import com.yandex.pay.core.network.models.session.SessionId

/** The backend error screen shows the session's id, which the user may copy for support. */
public data class BackendErrorUiState(val sessionId: SessionId)

/** The backend error screen's side effects; a screen that needs some declares them. */
public interface BackendErrorSideEffect
