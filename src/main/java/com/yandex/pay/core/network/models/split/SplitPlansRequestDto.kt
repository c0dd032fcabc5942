/*
 * Split plan shapes: a request with merchant, amount and currency, and a response that lists
 * plans, each with its dated payments, loan, fee and two flags.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SplitPlansRequestDto(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("amount") val amount: String,
    @SerialName("currency_code") val currencyCode: String,
)

@Serializable
class SplitPlansDto(
    @SerialName("plans") val plans: List<SplitPlanDto>,
)

@Serializable
class SplitPlanDto(
    @SerialName("constructor") val constructor: String,
    @SerialName("payments") val payments: List<SplitPaymentDto>,
    @SerialName("first_pay_required") val isFirstPayRequired: Boolean = true,
    @SerialName("upgrade_required") val isUpgradeRequired: Boolean = false,
    @SerialName("loan") val loan: String,
    @SerialName("fee") val fee: String,
)

@Serializable
class SplitPaymentDto(
    @SerialName("amount") val amount: String,
    @SerialName("datetime") val datetime: String,
)
