package com.yandex.pay.feature.bank.sdk.api.models.split

import com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.CurrentCreditPaymentMethod

/**
 * Данные сплита
 */
data class SplitInfo(
    val plans: List<SplitPlan>,
    val upgradeStatus: SplitUpgradeStatus,
    val legal: String,
    val splitCardId: String?,
    val currentCreditPaymentMethod: CurrentCreditPaymentMethod?,
)
