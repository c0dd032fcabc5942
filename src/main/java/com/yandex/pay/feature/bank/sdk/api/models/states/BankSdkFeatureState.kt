/*
 * Closed set of bank SDK feature states: initial, unavailable, or normal with optional card info.
 */
package com.yandex.pay.feature.bank.sdk.api.models.states

import com.yandex.pay.feature.bank.sdk.api.models.CardInfo

internal sealed interface BankSdkFeatureState {

    object Initial : BankSdkFeatureState
    object Unavailable : BankSdkFeatureState
    data class Normal(val cardInfo: CardInfo?) : BankSdkFeatureState
}
