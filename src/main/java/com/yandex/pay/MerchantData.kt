package com.yandex.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A class with merchant info.
 *
 * @property id Merchant id.
 * @property name Merchant name.
 * @property url Merchant url.
 */
@Parcelize
public data class MerchantData(
    val id: MerchantId,
    val name: MerchantName,
    val url: MerchantUrl?,
) : Parcelable
