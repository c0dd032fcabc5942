package com.yandex.pay.feature.auth.impl.internal.presentation

/**
 * The sign-in screen only shows a loader while the sign-in library runs.
 */
internal sealed interface AuthUiState {
    object Loading : AuthUiState
}
