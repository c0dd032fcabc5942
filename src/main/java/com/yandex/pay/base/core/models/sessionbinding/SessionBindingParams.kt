package com.yandex.pay.base.core.models.sessionbinding

import com.yandex.pay.core.network.models.order.CheckoutOrderId
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType

/** Binds the order to this session, telling the backend how it will be paid. */
data class SessionBindingParams(
    val checkoutOrderId: CheckoutOrderId,
    val paymentMethodType: PaymentMethodType,
)
