/*
 * One payment's status, display amount and date; SplitProgressView draws each.
 */
package com.yandex.pay.feature.splitview.model

import java.util.Date

internal data class SplitPayment(
    val status: SplitStatus,
    val amount: String,
    val datetime: Date,
)
