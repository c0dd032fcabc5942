/*
 * Sealed set of cart row models for the success result list: a merchant title, a product and a
 * discount. Product price and quantity are already display strings, with quantity optional, while
 * a discount keeps a raw Double beside its currency code.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

import androidx.annotation.StringRes
import com.yandex.pay.base.api.CurrencyCode

internal sealed interface CartAdapterDelegateContract {

    data class MerchantTitle(
        val merchantTitle: String
    ) : CartAdapterDelegateContract

    data class Product(
        val name: String,
        val currencyCode: CurrencyCode,
        val price: String,
        val quantity: String?
    ) : CartAdapterDelegateContract

    data class Discount(
        @StringRes val labelRes: Int,
        val currencyCode: CurrencyCode,
        val discount: Double
    ) : CartAdapterDelegateContract
}
