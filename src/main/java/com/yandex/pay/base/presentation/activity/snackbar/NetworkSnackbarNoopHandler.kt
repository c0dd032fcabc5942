/*
 * A side-effect observer that ignores everything; its Nothing parameter means it can never be
 * called with a value.
 */
package com.yandex.pay.base.presentation.activity.snackbar

internal object NetworkSnackbarNoopHandler : (Nothing) -> Unit {
    override fun invoke(p1: Nothing) = Unit
}
