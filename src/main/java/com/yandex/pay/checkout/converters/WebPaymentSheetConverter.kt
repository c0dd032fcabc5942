/*
 * Flattens the SDK's payment sheet into the flat DTO that is later serialized into the checkout
 * page's url.
 */
package com.yandex.pay.checkout.converters

import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.checkout.models.WebPaymentSheetDto
import com.yandex.pay.checkout.models.WebProductDto
import com.yandex.pay.core.mvi.usecases.converter.OneWayConverter
import javax.inject.Inject

/** The payment sheet in the form that the checkout page reads. */
internal class WebPaymentSheetConverter @Inject constructor() : OneWayConverter<PaymentSheet, WebPaymentSheetDto> {

    /**
     * Value classes are unwrapped to their strings and enums become their names. A null orderId or
     * metadata stays null, and each cart item keeps only its id and quantity count, in cart order.
     */
    override fun convert(from: PaymentSheet) = WebPaymentSheetDto(
        merchantId = from.merchantData.id.value,
        currencyCode = from.currencyCode.name,
        orderId = from.orderId?.value,
        locale = from.locale.name,
        metadata = from.metadata?.value,
        items = from.cart.items.map { WebProductDto(it.id, it.quantity.count) },
    )
}
