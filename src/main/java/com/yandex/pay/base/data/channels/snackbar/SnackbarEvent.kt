/*
 * Describes snackbar requests as plain values. Show carries a string resource with format
 * arguments, an optional subtitle, a duration and an optional icon. Discard carries only a title
 * resource.
 */
package com.yandex.pay.base.data.channels.snackbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.core.strings.R

sealed interface SnackbarEvent {

    data class Show(
        @StringRes val titleRes: Int,
        val titleArgs: List<Any> = emptyList(),
        val subtitle: String? = null,
        val duration: Int = Snackbar.LENGTH_SHORT,
        @DrawableRes val icon: Int? = null
    ) : SnackbarEvent

    data class Discard(@StringRes val titleRes: Int) : SnackbarEvent

    companion object {
        /**
         * Ready-made generic error event with a short duration and the error icon, and no format
         * arguments or subtitle.
         */
        fun createDefaultErrorSnackbarEvent() =
            Show(
                titleRes = R.string.ypay_addcard_add_card_generic_error,
                duration = Snackbar.LENGTH_SHORT,
                icon = com.yandex.pay.core.design.R.drawable.ypay_ic_error
            )
    }
}
