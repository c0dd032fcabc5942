package com.yandex.pay.base.presentation.confirm3ds

import androidx.annotation.StringRes
import com.yandex.pay.feature.webview.api.models.WebViewCookie
import com.yandex.pay.feature.webview.api.postmessages.PostMessageJavascriptInterface

/**
 * A 3DS confirmation screen: its texts and whether the bank's page is open.
 */
internal data class State(
    val description: Description,
    val uiState: Confirm3DsUiState,
)

/**
 * The header, title and text shown above the bank's page; null hides one.
 */
internal data class Description(
    @StringRes val header: Int?,
    @StringRes val title: Int?,
    @StringRes val description: Int?,
)

internal sealed interface Confirm3DsUiState {
    object Initial : Confirm3DsUiState

    /**
     * The bank's page at challengeUrl, opened with these headers and cookies, and the interfaces
     * that receive its messages.
     */
    data class Open3DS(
        val challengeUrl: String,
        val headers: Map<String, String> = emptyMap(),
        val cookies: List<WebViewCookie> = emptyList(),
        val postMessageJavascriptInterfaces: List<PostMessageJavascriptInterface> = emptyList(),
    ) : Confirm3DsUiState
}

/**
 * A 3DS screen asks its fragment for nothing once: it has no side effects.
 */
internal sealed interface Confirm3DsSideEffect
