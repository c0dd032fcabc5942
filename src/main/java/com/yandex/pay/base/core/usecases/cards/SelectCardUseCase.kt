/*
 * Selecting a card by id stores the matching card as the default payment method and then saves
 * that id through the settings use case. The card is looked up in the value the cards repository
 * holds at that moment, without waiting for it to load. So if the cards have not loaded or loading
 * failed, the default state becomes Data holding null, yet the id is still saved to settings. The
 * base use case is given the immediate main dispatcher.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import com.yandex.pay.base.core.usecases.settings.UpdateUserPaymentMethodSettingsUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * Updates global state with selected [UserCard] object and updates settings.
 */
internal class SelectCardUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val defaultUserPaymentMethodRepository: DefaultUserPaymentMethodRepository,
    private val cardsRepository: UserCardsRepository,
    private val updateUserPaymentMethodSettingsUseCase: UpdateUserPaymentMethodSettingsUseCase,
) : UseCase<CardId, Unit>(coroutineDispatchers.mainImmediate) {

    override suspend fun run(params: CardId) {
        // The default state is replaced before settings are updated, so the in-memory selection is
        // already set while the settings call runs.
        defaultUserPaymentMethodRepository.reduce {
            DefaultPaymentMethodRepositoryState.Data(getCardById(params))
        }
        // The raw id value is saved as a generic payment method id whether or not the lookup found
        // a card.
        updateUserPaymentMethodSettingsUseCase.execute(UserPaymentMethod.Id(params.value))
    }

    /**
     * With several cards sharing the id, find returns the first one in list order.
     */
    private fun getCardById(selectedCardId: CardId): UserCard? =
        when (val cardsRepositoryState: UserCardState = cardsRepository.stateFlow.value) {
            is UserCardState.Data -> cardsRepositoryState.value.find { userCard ->
                userCard.id == selectedCardId
            }
            // Initial and Error both give null instead of throwing.
            UserCardState.Initial,
            UserCardState.Error -> null
        }
}
