/*
 * Adds a card to the cached card list and makes it the default payment method, passing the default
 * dispatcher to UseCase. The cards repository is reduced first, then the default payment method
 * repository.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

class AddCardUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val cardsRepository: UserCardsRepository,
    private val defaultUserPaymentMethodRepository: DefaultUserPaymentMethodRepository,
) : UseCase<UserCard, Unit>(dispatchers.default) {

    override suspend fun run(params: UserCard) {
        // In Data state, any card with the same trustCardId is dropped and the new card is
        // appended, so [A(1), B(2)] plus B'(2) gives [A, B']. Error or Initial state starts a
        // one-card list.
        cardsRepository.reduce { state ->
            val newCards = when (state) {
                is UserCardState.Data -> newListWithSelectedCard(state.value, params)
                is UserCardState.Error,
                is UserCardState.Initial -> listOf(params)
            }

            UserCardState.Data(newCards)
        }
        // The added card becomes the default whatever the previous default was.
        defaultUserPaymentMethodRepository.reduce {
            DefaultPaymentMethodRepositoryState.Data(params)
        }
    }

    /**
     * Metod add card to old List and replace it if it already exists by current trustCardId
     */
    private fun newListWithSelectedCard(
        oldList: List<UserCard>,
        selectedCard: UserCard,
    ) = oldList.filter { it.trustCardId != selectedCard.trustCardId } + selectedCard
}
