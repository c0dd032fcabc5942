/*
 * Serializable shapes of the payment sheet that goes into the checkout url. The SerialName keys
 * set the JSON field names. orderId and metadata default to null when not given.
 */
package com.yandex.pay.checkout.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The payment sheet as the checkout page reads it from its url. */
@Serializable
internal data class WebPaymentSheetDto(
    @SerialName("merchantId") val merchantId: String,
    @SerialName("currencyCode") val currencyCode: String,
    @SerialName("orderId") val orderId: String? = null,
    @SerialName("locale") val locale: String,
    @SerialName("metadata") val metadata: String? = null,
    @SerialName("items") val items: List<WebProductDto>,
)

/**
 * One cart line as the page reads it: the product id and its quantity, both as strings.
 */
@Serializable
internal data class WebProductDto(
    @SerialName("id") val id: String,
    @SerialName("quantity") val quantity: String,
)
