/*
 * Side effects for the payment success screen: a snackbar with a string-resource message and a
 * duration.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success

import androidx.annotation.StringRes

internal sealed interface PaymentResultSuccessSideEffect {
    class Snackbar(@StringRes val message: Int, val duration: Int) : PaymentResultSuccessSideEffect
}
