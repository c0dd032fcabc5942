/*
 * Holds what a pay button renders from: its content state, the cashback and split personalization,
 * and the host's visual settings. The three top-level properties are vars, so each part can be
 * replaced on its own.
 */
package com.yandex.pay.wigets.button

import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme
import com.yandex.pay.wigets.button.properties.YPayButtonLocale
import com.yandex.pay.wigets.button.properties.YPayButtonPersonalization

/** @suppress */
data class YPayButtonState(
    var contentState: ContentState,
    var personalizationConfig: YPayButtonPersonalization,
    var hostConfiguration: HostConfiguration,
) {
    enum class ContentState {
        CONTENT, LOADING, ERROR
    }

    data class HostConfiguration(
        val colorScheme: YPayButtonColorScheme,
        val cornerRadius: Float,
        val hasOutline: Boolean,
        val locale: YPayButtonLocale,
    )

    companion object {
        /**
         * A getter rather than a stored value, so every read builds a new instance and changing
         * one state's vars never alters the default. It starts with content shown, no cashback, no
         * split, system colors and locale, square corners and an outline.
         */
        val defaultState: YPayButtonState get() = YPayButtonState(
            contentState = ContentState.CONTENT,
            personalizationConfig = YPayButtonPersonalization(
                cashback = null,
                hasSplit = false,
            ),
            hostConfiguration = HostConfiguration(
                colorScheme = YPayButtonColorScheme.SYSTEM,
                cornerRadius = 0f,
                hasOutline = true,
                locale = YPayButtonLocale.SYSTEM,
            )
        )
    }
}
