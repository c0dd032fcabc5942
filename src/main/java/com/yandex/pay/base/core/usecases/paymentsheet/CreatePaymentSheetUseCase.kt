/*
 * Builds the PaymentSheet model from cart flow data by combining the merchant data from the
 * injected BaseConfig with the caller's currency, cart, order id and metadata and the current pay
 * locale. It runs on the main immediate dispatcher and makes no network call.
 */
package com.yandex.pay.base.core.usecases.paymentsheet

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.api.extensions.currentPayLocale
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

internal class CreatePaymentSheetUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val config: BaseConfig,
) : UseCase<PaymentData.CartFlowData, PaymentSheet>(dispatcher = dispatchers.mainImmediate) {

    override suspend fun run(params: PaymentData.CartFlowData): PaymentSheet {
        return PaymentSheet(
            merchantData = config.merchantData,
            currencyCode = params.currencyCode,
            cart = params.cart,
            orderId = params.orderId,
            locale = currentPayLocale(),
            metadata = params.metadata,
        )
    }
}
