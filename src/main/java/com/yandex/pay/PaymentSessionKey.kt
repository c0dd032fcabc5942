package com.yandex.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Names one payment session; it travels to the payment activity in its intent. */
@Parcelize
public data class PaymentSessionKey(val value: String) : Parcelable
