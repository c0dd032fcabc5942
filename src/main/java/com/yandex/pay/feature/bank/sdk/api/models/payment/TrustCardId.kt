/*
 * Wraps the trust card id string in a type that Parcelize makes parcelable.
 */
package com.yandex.pay.feature.bank.sdk.api.models.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class TrustCardId(val value: String) : Parcelable
