/*
 * Converts a backend split plan into the domain SplitPlan. It copies loan and fee into the
 * annotation, wraps the constructor value, and turns each scheduled payment into a domain payment
 * with its amount and date.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.split.SplitPlan
import com.yandex.pay.base.core.models.split.SplitPlanAnnotation
import com.yandex.pay.base.core.models.split.SplitPlanConstructor
import com.yandex.pay.base.core.models.split.SplitPlanPayment
import com.yandex.pay.base.core.models.split.SplitPlanPaymentStatus
import com.yandex.pay.core.mvi.usecases.converter.OneWayConverter
import com.yandex.pay.core.network.models.split.SplitPlanDto
import java.time.Instant
import java.util.Date
import javax.inject.Inject

/** A split (buy now, pay later) plan as the backend offers it: its payments are all still expected. */
internal class BnplSplitPlanConverter @Inject constructor() : OneWayConverter<SplitPlanDto, SplitPlan> {
    override fun convert(from: SplitPlanDto) = SplitPlan(
        annotation = SplitPlanAnnotation(loan = from.loan, fee = from.fee),
        constructorSplit = SplitPlanConstructor(from.constructor),
        payments = from.payments.map {
            // Instant.parse accepts only ISO-8601 instant text with a zone, such as a trailing Z.
            // Anything else throws DateTimeParseException, which fails the whole plan conversion.
            SplitPlanPayment(SplitPlanPaymentStatus.EXPECTED, it.amount, Date.from(Instant.parse(it.datetime)))
        },
        isFirstPayRequired = from.isFirstPayRequired,
        isUpgradeRequired = from.isUpgradeRequired,
    )
}
