/*
 * Wraps an order id string in its own Parcelable type, generated by Parcelize.
 */
package com.yandex.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class OrderId(val value: String) : Parcelable
