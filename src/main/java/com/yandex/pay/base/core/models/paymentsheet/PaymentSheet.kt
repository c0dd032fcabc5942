package com.yandex.pay.base.core.models.paymentsheet

import com.yandex.pay.Locale
import com.yandex.pay.MerchantData
import com.yandex.pay.Metadata
import com.yandex.pay.OrderId
import com.yandex.pay.PaymentCart
import com.yandex.pay.base.api.CurrencyCode

/** What the merchant asks to be paid: the cart in a currency, with the locale that the payer sees. */
internal data class PaymentSheet(
    val merchantData: MerchantData,
    val currencyCode: CurrencyCode,
    val cart: PaymentCart,
    val orderId: OrderId?,
    val locale: Locale,
    val metadata: Metadata?,
)
