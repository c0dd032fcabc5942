/*
 * Tells shared code which screen and which flows this variant uses. It returns a fragment id for
 * the payment screen and the marker interface classes for the two flows.
 */
package com.yandex.pay.presentation.properties

import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.bolt.R
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.presentation.navigation.api.OneButtonPaymentFeature
import com.yandex.pay.presentation.navigation.api.PaymentFeature
import javax.inject.Inject

internal class VariantScreensProviderImpl @Inject constructor() : IVariantScreensProvider {

    /**
     * This is a fragment id, unlike the action ids that the screen objects use.
     */
    override val paymentScreen: Int
        get() = R.id.ypay_paymentfragment

    /**
     * This is the interface class, not a destination, so the caller receives a type rather than a
     * graph instance.
     */
    override val oneButtonPaymentFlow: Class<out FeaturesGraph>
            get() = OneButtonPaymentFeature::class.java

    override val paymentFlow: Class<out FeaturesGraph>
        get() = PaymentFeature::class.java
}
