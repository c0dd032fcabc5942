package com.yandex.pay.base.core.models.cards

import com.yandex.pay.core.network.models.cards.CardId

/**
 * A way the user pays: a bound card or an SBP token.
 */
sealed interface UserPaymentMethod {

    /** The id that the user's settings keep for the default method. */
    @JvmInline
    value class Id(val value: String)

    fun extractUserPaymentMethodId(): Id
}

/** The card's id, or null for a method that is no card. */
fun UserPaymentMethod.extractCardId(): CardId? = (this as? UserCard)?.id
