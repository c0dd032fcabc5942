package com.yandex.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An item of the cart; the backend prices it.
 */
@Parcelize
public data class Product(
    val id: String,
    val quantity: Quantity,
) : Parcelable
