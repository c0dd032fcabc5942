/*
 * Request and answer bodies for the order calls: render a cart, create an order, fetch an order or
 * a merchant by payment URL, bind a payment method to the session, and ask for cashback. A CartDto
 * goes out in render and create and comes back in their answers. Its optional title, price and
 * total fields let the same type serve both directions. Amounts, counts and prices are carried as
 * strings, not numbers, so parsing does no numeric conversion.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.order.CheckoutOrderId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A cart as the backend sees it: the merchant's product ids with quantities; render adds the prices. */
@Serializable
class CartDto(
    @SerialName("items") val items: List<CartItemDto>,
    @SerialName("total") val total: AmountDto? = null,
)

/**
 * productId and quantity are required and the rest default to null, so a cart item with only an id
 * and a count is valid for this type.
 */
@Serializable
class CartItemDto(
    @SerialName("product_id") val productId: String,
    @SerialName("quantity") val quantity: QuantityDto,
    @SerialName("title") val title: String? = null,
    @SerialName("unit_price") val unitPrice: String? = null,
    @SerialName("total") val total: String? = null,
)

/**
 * The count is a string, so the backend's exact text passes through unchanged.
 */
@Serializable
class QuantityDto(
    @SerialName("count") val count: String,
)

@Serializable
class AmountDto(
    @SerialName("amount") val amount: String,
)

/**
 * Render and create requests have the same four fields; metadata may be left out.
 */
@Serializable
class RenderRequestDto(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("currency_code") val currencyCode: String,
    @SerialName("cart") val cart: CartDto,
    @SerialName("metadata") val metadata: String? = null,
)

/**
 * The answer must give the currency, cart and payment methods; required_fields reads as an empty
 * list when it is left out.
 */
@Serializable
class RenderResponseDto(
    @SerialName("currency_code") val currencyCode: String,
    @SerialName("cart") val cart: CartDto,
    @SerialName("payment_methods") val paymentMethods: List<String>,
    @SerialName("required_fields") val requiredFields: List<String> = emptyList(),
)

@Serializable
class CreateRequestDto(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("currency_code") val currencyCode: String,
    @SerialName("cart") val cart: CartDto,
    @SerialName("metadata") val metadata: String? = null,
)

/**
 * order_id decodes straight into CheckoutOrderId, so that type must itself be serializable for
 * decoding to work.
 */
@Serializable
class OrderResponseDto(
    @SerialName("order_id") val orderId: CheckoutOrderId,
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("currency_code") val currencyCode: String,
    @SerialName("cart") val cart: CartDto,
    @SerialName("metadata") val metadata: String? = null,
)

@Serializable
class GetOrderByUrlRequestDto(
    @SerialName("payment_url") val paymentUrl: String,
)

/**
 * The same body as GetOrderByUrlRequestDto; only the call it goes with differs.
 */
@Serializable
class GetMerchantIdByUrlRequestDto(
    @SerialName("payment_url") val paymentUrl: String,
)

/**
 * Only merchant_id is required: a missing name reads as null and a missing split_enabled reads as
 * false.
 */
@Serializable
class MerchantDto(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("name") val name: String? = null,
    @SerialName("split_enabled") val splitEnabled: Boolean = false,
)

@Serializable
class SessionBindingRequestDto(
    @SerialName("payment_method_type") val paymentMethodType: String,
)

/**
 * The amount is text, like the cart totals.
 */
@Serializable
class CashbackRequestDto(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("currency_code") val currencyCode: String,
    @SerialName("amount") val amount: String,
)

/**
 * Both amount and category must be present or decoding fails.
 */
@Serializable
class CashbackResponseDto(
    @SerialName("amount") val amount: String,
    @SerialName("category") val category: String,
)
