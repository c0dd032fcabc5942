/*
 * Carries a card number and date as an Android Parcelable value.
 */
package com.yandex.pay.feature.nfc.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class NfcResult(val cardNumber: String, val date: String) : Parcelable
