/*
 * Closed set of states for the default payment method: Initial, Error, or Data holding a method.
 */
package com.yandex.pay.base.data.repositories.cards

import com.yandex.pay.base.core.models.cards.UserPaymentMethod

sealed interface DefaultPaymentMethodRepositoryState {

    object Initial : DefaultPaymentMethodRepositoryState

    object Error : DefaultPaymentMethodRepositoryState

    /**
     * A null paymentMethod is still Data, distinct from Initial and Error.
     */
    data class Data(
        val paymentMethod: UserPaymentMethod?,
    ) : DefaultPaymentMethodRepositoryState
}
