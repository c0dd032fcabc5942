/*
 * Builds a live PaymentMethodsInfo from three streams: cards, SBP tokens and the default payment
 * method. combine waits until each stream has emitted once, then emits a fresh snapshot whenever
 * any of them changes. Plus cards are removed from the card set, and the default method also
 * decides which method starts selected.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.PaymentMethodsInfo
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.usecases.FlowUseCase
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

internal class GetPaymentMethodsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val metrica: Metrica,
    private val getCardsUseCase: GetCardsUseCase,
    private val getSbpTokensUseCase: GetSbpTokensUseCase,
    private val getDefaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase,
) : FlowUseCase<Unit, PaymentMethodsInfo>(dispatcher = dispatchers.io) {

    override fun run(params: Unit): Flow<PaymentMethodsInfo> {
        // Copying the cards into a new mutable set drops duplicates and lets plus cards be removed
        // without touching the source list; null SBP tokens become an empty set.
        return combine(
            flow = getCardsUseCase.execute()
                .map { cards -> cards.toList() },
            flow2 = getSbpTokensUseCase.execute(),
            flow3 = getDefaultPaymentMethodUseCase.execute(),
            transform = { cards, sbpTokens, defaultPaymentMethod ->
                PaymentMethodsInfo(
                    cardSet = cards.toMutableSet().apply { removeIf { card -> card.yaBankData.isPlus } } /* drop plus cards */,
                    sbpTokensSet = sbpTokens.orEmpty(),
                    defaultCard = defaultPaymentMethod,
                    selectedPaymentMethod = defaultPaymentMethod
                        .calculateSelectedPaymentMethod(),
                )
            }
        )
    }

    /**
     * A null default preselects NewCard. A plus default card still maps to PlusCard even though it
     * is absent from cardSet: a default card with isPlus true yields PlusCard while cardSet
     * excludes it.
     */
    private fun UserPaymentMethod?.calculateSelectedPaymentMethod(): SelectedPaymentMethod = when (this) {
        null -> SelectedPaymentMethod.NewCard
        is UserCard -> if (yaBankData.isPlus)
            SelectedPaymentMethod.PlusCard
        else
            SelectedPaymentMethod.Card(cardId = UserCardInfo.Id(value = id.value))
        is UserSbpToken -> SelectedPaymentMethod.Sbp(tokenId = UserSbpTokenInfo.Id(value = id.value))
    }
}
