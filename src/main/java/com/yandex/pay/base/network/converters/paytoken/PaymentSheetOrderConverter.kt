/*
 * Converts a domain Order into the OrderDto sent over the network. The id and amount become the
 * DTO's id and total, and each item is mapped field by field. Item types become fixed upper-case
 * strings, and discount or promocode amounts go through appendSymbolIfNeed.
 */
package com.yandex.pay.base.network.converters.paytoken

import com.yandex.pay.base.api.token.Order
import com.yandex.pay.base.api.token.OrderItem
import com.yandex.pay.base.api.token.OrderItemQuantity
import com.yandex.pay.base.api.token.OrderItemType
import com.yandex.pay.base.utils.appendSymbolIfNeed
import com.yandex.pay.core.mvi.usecases.converter.OneWayConverter
import com.yandex.pay.core.network.models.paytoken.OrderDto
import com.yandex.pay.core.network.models.paytoken.OrderItemDto
import com.yandex.pay.core.network.models.paytoken.OrderItemQuantityDto
import com.yandex.pay.core.network.models.paytoken.OrderTotalDto

import javax.inject.Inject

internal class PaymentSheetOrderConverter @Inject constructor() :
    OneWayConverter<Order, OrderDto> {

    /**
     * A null item list stays null in the DTO instead of becoming an empty list.
     */
    override fun convert(from: Order): OrderDto = OrderDto(
        id = from.id.value,
        total = OrderTotalDto(
            amount = from.amount.value
        ),
        items = from.items?.map(::mapOrderItem)
    )

    /**
     * A missing type or quantity stays null rather than getting a default.
     */
    private fun mapOrderItem(item: OrderItem): OrderItemDto = OrderItemDto(
        label = item.label,
        amount = mapOrderItemAmount(item),
        type = item.type?.let(::mapOrderItemType),
        quantity = item.quantity?.let(::mapOrderItemQuantity),
    )

    // Discounts and promocodes are sent as negative amounts
    private fun mapOrderItemAmount(item: OrderItem): String {
        val amount = item.amount.value
        // A null type, Pickup and Shipping all reach the else branch and keep the amount string
        // unchanged.
        return when (item.type) {
            OrderItemType.Discount, OrderItemType.Promocode ->
                amount.appendSymbolIfNeed('-', 0)
            else -> amount
        }
    }

    /**
     * There is no else branch, so this compiles only while these four cases cover OrderItemType.
     */
    private fun mapOrderItemType(type: OrderItemType) = when (type) {
        OrderItemType.Discount -> "DISCOUNT"
        OrderItemType.Promocode -> "PROMOCODE"
        OrderItemType.Pickup -> "PICKUP"
        OrderItemType.Shipping -> "SHIPPING"
    }

    private fun mapOrderItemQuantity(quantity: OrderItemQuantity): OrderItemQuantityDto =
        OrderItemQuantityDto(
            count = quantity.count,
            label = quantity.label
        )
}
