package com.yandex.pay.base.core.usecases.cardbinding

import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.EncryptCardDataUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.NewCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.VerifyCardBindingUseCase
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.metrics.AddCardMetricFunnel
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/**
 * Binds a new card: encrypts it, binds it, verifies the binding (the bank's 3DS page where it asks
 * for one), polls the binding until the card is bound, syncs the card from the pay backend and adds
 * it to the user's cards as the default one. Every state also goes to [cardBindingState], which
 * the screens of one binding flow (loading, 3DS) follow, and to the add-card metrics funnel.
 */
internal class CardBindingInteractor @Inject constructor(
    private val dispatchers: CoroutineDispatchers,
    private val encryptCardDataUseCase: EncryptCardDataUseCase,
    private val newCardBindingUseCase: NewCardBindingUseCase,
    private val verifyCardBindingUseCase: VerifyCardBindingUseCase,
    private val checkCardBindingUseCase: CheckCardBindingUseCase,
    private val syncCardUseCase: SyncCardUseCase,
    private val addCardUseCase: AddCardUseCase,
    metrica: Metrica,
) {
    private val funnel = AddCardMetricFunnel(metrica)
    private val state = MutableStateFlow<CardBindingState>(CardBindingState.NotStarted)

    val cardBindingState: StateFlow<CardBindingState> = state.asStateFlow()

    fun bindNewCard(card: NewCard): Flow<CardBindingState> = flow {
        emit(CardBindingState.Initial)
        try {
            val encrypted = encryptCardDataUseCase.execute(card)
            emit(CardBindingState.Loading)
            val bindingId = newCardBindingUseCase.execute(encrypted).getOrThrow()
            verifyCardBindingUseCase.execute(bindingId).getOrThrow()?.let { emit(CardBindingState.ThreeDSChallenge(it)) }
            val cardId = checkCardBindingUseCase.execute(bindingId).getOrThrow()
            emit(CardBindingState.Authorized)
            val userCard = syncCardUseCase.execute(cardId).getOrThrow()
            addCardUseCase.execute(userCard)
            emit(CardBindingState.Success(userCard))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emit(CardBindingState.Error(e))
        }
    }.onEach {
        state.value = it
        funnel.send(it)
    }.flowOn(dispatchers.io)
}
