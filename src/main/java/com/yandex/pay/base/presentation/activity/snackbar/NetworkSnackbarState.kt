/*
 * Snackbar view state holding only whether a network connection is available.
 */
package com.yandex.pay.base.presentation.activity.snackbar

internal data class NetworkSnackbarState(
    internal val hasConnections: Boolean,
)
