/*
 * Runs a card payment as ordered suspending steps and reports its progress as TransactionState
 * values on the supplied collector. process loads the order details, binds the session to the
 * checkout order for the card payment method, starts a transaction with the card id and then
 * follows the state flow for that transaction. Both the binding and the start use checkoutOrderId
 * from the details, and the state check needs the transactionId that the start step returns. Each
 * checked state is forwarded, error states are rebuilt and sent to metrica, and a success state
 * follows only an Authorized state.
 */
package com.yandex.pay.domain.usecases.transaction.processors

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.models.transaction.toRtmError
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType

import javax.inject.Inject

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach

@FragmentScope
internal class CardTransactionProcessor @Inject constructor(
    config: BaseConfig,
    getCashbackUseCase: GetCashbackUseCase,
    private val orderByUrlDetailsRepository: IOrderByUrlDetailsRepository,
    private val sessionBindingUseCase: SessionBindingUseCase,
    private val startTrxUseCase: StartTrxUseCase,
    private val checkTrxUseCase: CheckTrxUseCase,
    val metrica: Metrica
) : TransactionProcessor<UserCard>(config, getCashbackUseCase) {

    private val paymentMethodType = PaymentMethodType.CARD

    override suspend fun process(collector: FlowCollector<TransactionState>, transactionData: UserCard) {
        // Without order details, error() throws IllegalStateException before any network call or
        // emission.
        val details = orderByUrlDetailsRepository.getOrderByUrlDetails()
            ?: error(NULL_DETAILS_ERROR_MESSAGE)

        // getOrThrow rethrows a failed binding, so no transaction is started and no state is
        // emitted.
        sessionBindingUseCase.execute(
            SessionBindingParams(
                checkoutOrderId = details.checkoutOrderId,
                paymentMethodType = paymentMethodType
            )
        ).getOrThrow()

        val params = TransactionParams(
            details.checkoutOrderId,
            TransactionParams.Id.Card(transactionData.id),
            browserData,
            "",
            null,
            false
        )

        // The returned transactionId selects the state flow collected below.
        val transactionDetails = startTrxUseCase.execute(params).getOrThrow()

        // Forward every state; stop once the transaction is authorized
        checkTrxUseCase.execute(transactionDetails.transactionId)
            .onEach {
                if (it is TransactionState.Error) {
                    // The raw error is rebuilt with the order and card context; the cast requires
                    // getErrorState to return an Error here.
                    val error = getErrorState(
                        it.exception,
                        details,
                        transactionData,
                        null
                    ) as TransactionState.Error
                    // The metric is sent before the error reaches the collector.
                    metrica.sendError(toRtmError(error.exception))
                    collector.emit(error)
                } else {
                    collector.emit(it)
                }
            }
            .filterIsInstance<TransactionState.Authorized>()
            .firstOrNull() ?: return

        // Only reached after an Authorized state; if the flow completes without one, firstOrNull
        // gives null and process returns without a success state.
        collector.emit(getSuccessState(details, transactionData, null))
    }
}
