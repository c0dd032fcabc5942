/*
 * Wraps a checkout order id, which serializes as the bare string.
 */
package com.yandex.pay.core.network.models.order

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class CheckoutOrderId(val value: String)
