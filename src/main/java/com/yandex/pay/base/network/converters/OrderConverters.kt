/*
 * Converts orders between the domain models and the backend models in both directions.
 * renderRequest and createRequest put the same merchant id, currency name, cart and metadata from
 * a PaymentSheet into two request types. renderDetails, orderDetails and orderByUrlDetails turn
 * backend answers back into domain models. The two private cart overloads do the cart work: one
 * keeps only product ids and counts for requests, and the other reads titles, totals and the cart
 * total from responses.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.Metadata
import com.yandex.pay.PaymentCart
import com.yandex.pay.Quantity
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.order.OrderDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.base.core.models.renderdetails.CartItem
import com.yandex.pay.base.core.models.renderdetails.RenderDetails
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.core.network.models.CartDto
import com.yandex.pay.core.network.models.CartItemDto
import com.yandex.pay.core.network.models.CreateRequestDto
import com.yandex.pay.core.network.models.OrderResponseDto
import com.yandex.pay.core.network.models.QuantityDto
import com.yandex.pay.core.network.models.RenderRequestDto
import com.yandex.pay.core.network.models.RenderResponseDto
import com.yandex.pay.OrderId
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import javax.inject.Inject

/** A payment sheet as the backend's render and create requests take it, and their answers as domain models. */
internal class OrderConverters @Inject constructor() {

    fun renderRequest(sheet: PaymentSheet) = RenderRequestDto(
        merchantId = sheet.merchantData.id.value,
        currencyCode = sheet.currencyCode.name,
        cart = cart(sheet.cart),
        metadata = sheet.metadata?.value,
    )

    fun createRequest(sheet: PaymentSheet) = CreateRequestDto(
        merchantId = sheet.merchantData.id.value,
        currencyCode = sheet.currencyCode.name,
        cart = cart(sheet.cart),
        metadata = sheet.metadata?.value,
    )

    fun renderDetails(from: RenderResponseDto) = RenderDetails(
        cart = cart(from.cart),
        currencyCode = CurrencyCode.valueOf(from.currencyCode),
        // Methods that this SDK does not know are left out.
        paymentMethods = from.paymentMethods.mapNotNull { name ->
            PaymentMethodType.values().firstOrNull { it.name == name }
        }.toSet(),
        requiredFields = RequiredFields(
            from.requiredFields.mapNotNull { name -> Field.values().firstOrNull { it.name == name } }.toSet(),
        ),
    )

    fun orderDetails(from: OrderResponseDto) = OrderDetails(
        checkoutOrderId = from.orderId,
        orderId = OrderId(from.orderId.value),
        cart = cart(from.cart),
    )

    fun orderByUrlDetails(from: OrderResponseDto) = OrderByUrlDetails(
        checkoutOrderId = from.orderId,
        orderId = OrderId(from.orderId.value),
        currencyCode = CurrencyCode.valueOf(from.currencyCode),
        cart = cart(from.cart),
        metadata = from.metadata?.let(::Metadata),
    )

    private fun cart(from: PaymentCart) = CartDto(
        items = from.items.map { CartItemDto(productId = it.id, quantity = QuantityDto(it.quantity.count)) },
    )

    private fun cart(from: CartDto) = Cart(
        items = from.items.map { CartItem(it.productId, Quantity(it.quantity.count), it.title, it.total) },
        total = from.total?.amount.orEmpty(),
    )
}
