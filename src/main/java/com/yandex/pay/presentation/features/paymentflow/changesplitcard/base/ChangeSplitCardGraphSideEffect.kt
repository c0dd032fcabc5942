/*
 * Two fixed, argument-free outcomes: setting the payment method either finished or failed.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.base

internal sealed interface ChangeSplitCardGraphSideEffect {

    object PaymentMethodSettingFinished: ChangeSplitCardGraphSideEffect
    object PaymentMethodSettingFailed: ChangeSplitCardGraphSideEffect
}
