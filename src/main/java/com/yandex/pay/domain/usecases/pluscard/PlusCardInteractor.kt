/*
 * Keeps one observable plus-card description for a fragment and rebuilds it on each updatePlusCard
 * call. An update reads the saved user cards, the bank's plus-card state and the cashback value,
 * then takes one of three paths. It can show the saved plus card, with the bank balance when bank
 * data exists. It can act on the bank-reported card state, which may mean syncing. Otherwise it
 * publishes null. Syncing publishes a loading state, fetches and stores the card as a plus card,
 * reloads the cards and publishes either the card or an error state.
 */
package com.yandex.pay.domain.usecases.pluscard

import com.yandex.pay.base.core.models.cards.BankPlusCardState
import com.yandex.pay.base.core.models.cards.GetPlusCardParams
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.YaBankData
import com.yandex.pay.base.core.repositories.cards.PlusCardRepository
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cards.GetPlusCardCashbackUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase
import com.yandex.pay.core.design.R
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.widgets.plus.card.PlusCardErrorType
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.data.metrica.pluscard.PlusCardEvent
import com.yandex.pay.feature.bank.sdk.api.models.CardInfoState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

@FragmentScope
internal class PlusCardInteractor @Inject constructor(
    private val metrica: Metrica,
    private val getCardsUseCase: GetCardsUseCase,
    private val getPlusCardCashbackUseCase: GetPlusCardCashbackUseCase,
    private val syncCardUseCase: SyncCardUseCase,
    private val addCardUserCase: AddCardUseCase,
    private val plusCardRepository: PlusCardRepository
) {
    /**
     * Job of the most recent update; each new call cancels it before replacing it, so an earlier
     * load is cancelled and only the latest params drive the flow from then on.
     */
    private var _job: Job? = null

    /**
     * Starts at null, so collectors see no card until an update publishes something.
     */
    private val plusCardStateFlow: MutableStateFlow<PlusCardInfo?> = MutableStateFlow(null)
    internal val plusCardFlow: StateFlow<PlusCardInfo?>
        get() = plusCardStateFlow.asStateFlow()

    /**
     * coroutineScope does not return until the launched job completes or is cancelled, so the
     * caller suspends for the whole load.
     */
    internal suspend fun updatePlusCard(params: GetPlusCardParams) = coroutineScope {
        _job?.cancel()
        _job = launch {
            // Only the first value of each flow is read; later changes do not trigger a rebuild.
            val cards = getCardsUseCase.execute().first()
            val bankPlusCardState = plusCardRepository.getBankPlusCardState(params)
            val plusCardCashback = getPlusCardCashbackUseCase.execute().first()
            fillPlusCardWithData(params, cards, bankPlusCardState, plusCardCashback)
        }
    }

    private suspend fun fillPlusCardWithData(
        params: GetPlusCardParams,
        cards: List<UserCard>,
        bankPlusCardState: BankPlusCardState,
        plusCardCashback: Int?,
    ) {
        // singleOrNull gives null for zero or for two or more plus cards, so two distinct saved
        // cards with isPlus true fall through to the bank-state branches; equal entries collapse
        // in the set first.
        val userPlusCard = cards.toMutableSet().singleOrNull { it.yaBankData.isPlus }
        when {
            userPlusCard != null -> {
                if (bankPlusCardState is BankPlusCardState.Data) {
                    val balance = bankPlusCardState.getBalance()
                    val plusCardInfo = userPlusCard.toPlusCardInfo(
                        balance = balance,
                        cashback = plusCardCashback
                    )
                    plusCardStateFlow.emit(plusCardInfo)
                } else {
                    // Without bank data, the saved card is shown without balance only when
                    // canOpenPlusCard is true; otherwise null is published.
                    val plusCardInfo = userPlusCard.toPlusCardInfo(
                        cashback = plusCardCashback
                    ).takeIf { params.canOpenPlusCard }
                    plusCardStateFlow.emit(plusCardInfo)
                }
            }

            // Reached only when no single saved plus card was found, so a card the bank knows
            // about may need syncing or opening.
            bankPlusCardState is BankPlusCardState.Data && params.canOpenPlusCard -> {
                // gets card state from bank and checks whether card should be synchronized
                resolveCardState(bankPlusCardState, params, plusCardCashback)
            }

            else -> {
                plusCardStateFlow.emit(null)
            }
        }
    }

    private suspend fun resolveCardState(
        bankPlusCardState: BankPlusCardState.Data,
        params: GetPlusCardParams,
        cashback: Int?
    ) {
        // Null covers both missing cardInfo and a missing state; other states leave the flow
        // unchanged.
        when (bankPlusCardState.cardInfo?.cardInfoState) {
            CardInfoState.NORMAL -> {
                // The bank reports a working card that is not among saved cards; if its cardId is
                // null nothing is emitted and the previous value stays.
                bankPlusCardState.cardInfo?.cardId?.let { plusCardId ->
                    metrica.reportBankSdkError(PlusCardEvent.PlusCardDesynchronization)
                    syncPlusCard(plusCardId, params, bankPlusCardState)
                }
            }

            CardInfoState.NEED_OPEN -> {
                plusCardStateFlow.emit(bankPlusCardState.cardInfo?.toPlusCardInfo(cashback))
            }

            null -> {
                plusCardStateFlow.emit(null)
            }

            else -> {
                // nothing to do here
            }
        }
    }

    private suspend fun syncPlusCard(
        cardTrustId: String,
        params: GetPlusCardParams,
        bankPlusCardState: BankPlusCardState
    ) {
        // Published before the network calls so observers see progress while syncing.
        plusCardStateFlow.emit(PlusCardInfo.createLoadingStatePlusCard())
        try {
            // getOrThrow turns a failed result into an exception, which the generic catch below
            // turns into an error state.
            val fetchedCard = syncCardUseCase.execute(CardId(cardTrustId)).getOrThrow()
            // Stored with isPlus set so the reload below can find it as the plus card.
            addCardUserCase.execute(
                fetchedCard.copy(
                    yaBankData = YaBankData(
                        isPlus = true,
                        isSberbank = true
                    )
                )
            )
            val resultPlusCardSet = getCardsUseCase.execute().first().toMutableSet()
            val plusCardCashback = getPlusCardCashbackUseCase.execute().first()
            val userPlusCard = resultPlusCardSet.singleOrNull { it.yaBankData.isPlus }
            if (userPlusCard != null) {
                if (bankPlusCardState is BankPlusCardState.Data) {
                    val balance = bankPlusCardState.getBalance()
                    val plusCardInfo = userPlusCard.toPlusCardInfo(
                        balance = balance,
                        cashback = plusCardCashback
                    )
                    plusCardStateFlow.emit(plusCardInfo)
                } else {
                    val plusCardInfo = userPlusCard.toPlusCardInfo(
                        cashback = plusCardCashback
                    ).takeIf { params.canOpenPlusCard }
                    plusCardStateFlow.emit(plusCardInfo)
                }
            } else {
                // The card was added but the reload still does not yield exactly one plus card.
                plusCardStateFlow.emit(
                    PlusCardInfo.createErrorStatePlusCard(cardTrustId, PlusCardErrorType.ERROR_SYNCING_CARD)
                )
                metrica.reportLogicError("Somehow we've added plus card to the backend without actually adding it:)")
            }
        } catch (cancellation: CancellationException) {
            // Rethrown so that cancellation by a newer update is not reported as a sync error.
            throw cancellation
        } catch (throwable: Throwable) {
            plusCardStateFlow.emit(
                PlusCardInfo.createErrorStatePlusCard(cardTrustId, PlusCardErrorType.ERROR_SYNCING_CARD)
            )
            metrica.reportException(throwable, "PlusCardSyncError")
        }
    }

    /**
     * Both fields are null when cardInfo or its balance is missing; an Amount object is still
     * returned.
     */
    private fun BankPlusCardState.Data.getBalance(): PlusCardInfo.Amount = PlusCardInfo.Amount(
        cardInfo?.balance?.formattedAmount,
        cardInfo?.balance?.amount
    )

    /**
     * Always builds a Content state; cashback is wrapped only when non-null, e.g. 5 becomes
     * Cashback(5) and null stays null.
     */
    private fun UserCard.toPlusCardInfo(
        balance: PlusCardInfo.Amount? = null,
        cashback: Int? = null
    ): PlusCardInfo = PlusCardInfo(
        PlusCardInfo.Id(id.value),
        PlusCardInfo.State.Content,
        balance,
        cashback?.let { PlusCardInfo.Cashback(it) },
        bankLogo?.shortLogo?.light,
        R.drawable.ypay_ic_plus_card
    )
}
