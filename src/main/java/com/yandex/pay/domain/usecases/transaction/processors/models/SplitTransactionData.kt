/*
 * Holds the selected split plan together with the user card for a split transaction.
 */
package com.yandex.pay.domain.usecases.transaction.processors.models

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.feature.splitview.model.SplitPlan

internal data class SplitTransactionData(
    val splitPlan: SplitPlan,
    val userCard: UserCard
)
