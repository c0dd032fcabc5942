package com.yandex.pay.base.presentation.navigation

import com.yandex.pay.core.navigation.FeaturesGraph

/** Where the card input variants go on: the payment screen, the payment flow, the one-button payment. */
internal interface IVariantScreensProvider {
    val paymentScreen: Int
    val oneButtonPaymentFlow: Class<out FeaturesGraph>
    val paymentFlow: Class<out FeaturesGraph>
}
