/*
 * Orders user cards so that the card matching the payment methods' default card sorts before all
 * others, by comparing each card id with the id extracted from defaultCard.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.cards.PaymentMethodsInfo
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.extractCardId

internal class DefaultCardComparator(
    private val paymentMethodsInfo: PaymentMethodsInfo,
) : Comparator<UserCard> {

    // Descending order: the default card comes first.
    override fun compare(o1: UserCard, o2: UserCard): Int {
        val isO1Default = o1.id == paymentMethodsInfo.defaultCard?.extractCardId()
        val isO2Default = o2.id == paymentMethodsInfo.defaultCard?.extractCardId()
        // Boolean compareTo puts false before true, so swapping the operands puts the default card
        // first; with no default card both flags are false and every pair compares equal.
        return isO2Default.compareTo(isO1Default)
    }
}
