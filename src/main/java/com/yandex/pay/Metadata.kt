package com.yandex.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The merchant's own text, handed back with the payment's result.
 */
@Parcelize
public data class Metadata(val value: String = "") : Parcelable
