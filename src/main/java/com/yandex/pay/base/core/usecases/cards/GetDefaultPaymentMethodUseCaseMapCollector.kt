/*
 * Maps each repository state to the default payment method it carries, so downstream collectors
 * receive only the method or null.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import kotlinx.coroutines.flow.FlowCollector

// Forwards the default payment method of a repository state, or null when there is none.
internal class GetDefaultPaymentMethodUseCaseMapCollector(
    private val collector: FlowCollector<UserPaymentMethod?>
) : FlowCollector<DefaultPaymentMethodRepositoryState> {

    override suspend fun emit(value: DefaultPaymentMethodRepositoryState) {
        return collector.emit(
            value = when (value) {
                is DefaultPaymentMethodRepositoryState.Data -> value.paymentMethod
                // Error and Initial both become null, so collectors cannot tell a failure from a
                // not-yet-loaded state; the exhaustive when forces any new state subtype to be
                // handled here.
                DefaultPaymentMethodRepositoryState.Error,
                DefaultPaymentMethodRepositoryState.Initial -> null
            }
        )
    }
}
