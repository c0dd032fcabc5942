/*
 * Converts bank SDK split plans into domain split plans. Numbers become strings through toString,
 * payment dates are parsed from day strings, and statuses map one to one.
 */
package com.yandex.pay.presentation.features.paymentflow.payment.extensions.split

import com.yandex.pay.base.core.models.split.SplitPlan
import com.yandex.pay.base.core.models.split.SplitPlanAnnotation
import com.yandex.pay.base.core.models.split.SplitPlanConstructor
import com.yandex.pay.base.core.models.split.SplitPlanPayment
import com.yandex.pay.base.core.models.split.SplitPlanPaymentStatus
import com.yandex.pay.feature.bank.sdk.api.models.split.SplitPaymentStatus as BankSdkSplitPaymentStatus
import com.yandex.pay.feature.bank.sdk.api.models.split.SplitPlan as BankSdkSplitPlan
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * isFirstPayRequired is true for an empty payments list or a non-zero first amount. For example,
 * amounts [0, 2500] give false, while [2500, 2500] or [] give true. compareTo makes 0.00 count as
 * zero.
 */
internal fun BankSdkSplitPlan.toDomainSplitPlan(): SplitPlan = SplitPlan(
    annotation = SplitPlanAnnotation(
        loan = loan.toString(),
        fee = fee.toString()
    ),
    constructorSplit = SplitPlanConstructor(constructor),
    payments = payments.map {
        // The pattern yyyy-MM-dd is parsed in the default locale and time zone. parse throws
        // ParseException if the text does not start with that pattern and ignores trailing text
        // such as a time.
        SplitPlanPayment(
            status = it.status.toSplitPlanPaymentStatus(),
            amount = it.amount.toString(),
            date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .parse(it.dateTime)
        )
    },
    isUpgradeRequired = requiresUpgrade,
    isFirstPayRequired = hasFirstPayment(),
)

// Only a first payment with a zero amount counts as no first payment.
private fun BankSdkSplitPlan.hasFirstPayment(): Boolean = payments.firstOrNull()?.amount
    ?.let { it.compareTo(BigDecimal.ZERO) != 0 }
    ?: true

/**
 * A new bank SDK status will not compile here until it gets a branch.
 */
internal fun BankSdkSplitPaymentStatus.toSplitPlanPaymentStatus(): SplitPlanPaymentStatus =
    when (this) {
        BankSdkSplitPaymentStatus.EXPECTED -> SplitPlanPaymentStatus.EXPECTED
        BankSdkSplitPaymentStatus.COMING -> SplitPlanPaymentStatus.COMING
    }
