package com.yandex.pay.presentation.features.onboarding

/**
 * The onboarding posts no one-off effects: sign-in runs through the auth feature.
 */
internal sealed interface LoginOnBoardingSideEffect
