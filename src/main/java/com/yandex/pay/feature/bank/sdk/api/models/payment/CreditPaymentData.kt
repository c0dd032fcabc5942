/*
 * Groups one credit purchase's timestamp, sum, trust card id, split merchant id and external id,
 * with optional order and split ids.
 */
package com.yandex.pay.feature.bank.sdk.api.models.payment

import java.util.Date

internal data class CreditPaymentData(
    val purchaseTimestamp: Date,
    val purchaseSum: PurchaseSum,
    val trustCardId: TrustCardId,
    val splitMerchantId: SplitMerchantId,
    val externalId: String,
    val orderId: String?,
    val splitId: String?,
)
