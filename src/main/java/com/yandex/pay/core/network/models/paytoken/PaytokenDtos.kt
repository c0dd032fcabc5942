/*
 * JSON shapes for payment-sheet validation and checkout. Both carry a merchant, a currency and an
 * order with its total and optional items, and checkout also names a card. PaymentTokenDto holds a
 * single payment_token string.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OrderDto(
    @SerialName("id") val id: String,
    @SerialName("total") val total: OrderTotalDto,
    @SerialName("items") val items: List<OrderItemDto>? = null,
)

@Serializable
class OrderTotalDto(
    @SerialName("amount") val amount: String,
)

@Serializable
class OrderItemDto(
    @SerialName("label") val label: String,
    @SerialName("amount") val amount: String,
    @SerialName("type") val type: String? = null,
    @SerialName("quantity") val quantity: OrderItemQuantityDto? = null,
)

@Serializable
class OrderItemQuantityDto(
    @SerialName("count") val count: String,
    @SerialName("label") val label: String? = null,
)

@Serializable
class ValidatePaymentSheetDto(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("currency_code") val currencyCode: String,
    @SerialName("order") val order: OrderDto,
)

@Serializable
class CheckoutDto(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("currency_code") val currencyCode: String,
    @SerialName("order") val order: OrderDto,
    @SerialName("card_id") val cardId: String,
)

@Serializable
class PaymentTokenDto(
    @SerialName("payment_token") val paymentToken: String,
)
