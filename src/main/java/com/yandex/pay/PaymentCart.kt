/*
 * The cart's products in order, made Parcelable by Parcelize so they can travel in a Parcel.
 */
package com.yandex.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class PaymentCart(val items: List<Product>) : Parcelable
