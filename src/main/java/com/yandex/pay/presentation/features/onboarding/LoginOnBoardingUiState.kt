package com.yandex.pay.presentation.features.onboarding

/**
 * The onboarding shows the same invitation to sign in throughout.
 */
internal sealed interface LoginOnBoardingUiState {
    object Initial : LoginOnBoardingUiState
}
