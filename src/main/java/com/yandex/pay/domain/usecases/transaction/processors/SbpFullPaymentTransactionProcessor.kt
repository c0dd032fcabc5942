/*
 * Runs an SBP payment for a user's SBP token and reports its progress as TransactionState values
 * to a caller's FlowCollector. The steps run in a fixed order: load the order details, bind the
 * session to the order, start a transaction, then follow that transaction's check flow. Every
 * checked state is forwarded, and error states are rebuilt and reported to Metrica first. A
 * success state is emitted only after the first Authorized state, using the base class's
 * getSuccessState.
 */
package com.yandex.pay.domain.usecases.transaction.processors

import com.yandex.pay.base.core.models.cards.UserSbpToken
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
internal class SbpFullPaymentTransactionProcessor @Inject constructor(
    baseConfig: BaseConfig,
    getCashbackUseCase: GetCashbackUseCase,
    private val orderByUrlDetailsRepository: IOrderByUrlDetailsRepository,
    private val sessionBindingUseCase: SessionBindingUseCase,
    private val startTrxUseCase: StartTrxUseCase,
    private val checkTrxUseCase: CheckTrxUseCase,
    val metrica: Metrica,
) : TransactionProcessor<UserSbpToken>(baseConfig, getCashbackUseCase) {

    /**
     * Fixed SBP method type, sent with the session binding.
     */
    private val paymentMethodType = PaymentMethodType.SBP

    override suspend fun process(
        collector: FlowCollector<TransactionState>,
        transactionData: UserSbpToken,
    ) {
        // A null result throws IllegalStateException, since every later step needs the order's
        // checkoutOrderId.
        val details = orderByUrlDetailsRepository.getOrderByUrlDetails()
            ?: error(NULL_DETAILS_ERROR_MESSAGE)

        val sessionParams = SessionBindingParams(
            checkoutOrderId = details.checkoutOrderId,
            paymentMethodType = paymentMethodType
        )

        // getOrThrow rethrows a failed binding, so no transaction is started for an unbound
        // session.
        sessionBindingUseCase.execute(sessionParams).getOrThrow()

        val params = TransactionParams(
            checkoutOrderId = details.checkoutOrderId,
            paymentMethodId = TransactionParams.Id.Sbp(userSbpTokenId = transactionData.id),
            browserData = browserData,
            challengeReturnPath = "",
            splitPlanConstructor = null,
            isCredlim = false,
        )

        // The returned transactionId is the only input to the check flow below.
        val transactionDetails = startTrxUseCase.execute(params).getOrThrow()

        // Forward every state to the collector and stop at the first authorized one
        checkTrxUseCase
            .execute(transactionDetails.transactionId)
            .onEach { state ->
                when (state) {
                    is TransactionState.Error -> {
                        // The rebuilt error is cast to TransactionState.Error, so getErrorState
                        // must return that type here.
                        val errorState = getErrorState(
                            transactionError = state.exception,
                            orderByUrlDetails = details,
                            defaultCard = transactionData,
                            null
                        ) as TransactionState.Error

                        // The error goes to Metrica before it is emitted, and collection carries
                        // on after it rather than stopping.
                        metrica.sendError(errorState.exception.toRtmError())
                        collector.emit(errorState)
                    }
                    else -> collector.emit(state)
                }
            }
            .filterIsInstance<TransactionState.Authorized>()
            .firstOrNull() ?: return

        // This is reached only if an Authorized state arrived. If the check flow ends without one,
        // the method returns before this and no success state is emitted.
        val successState = getSuccessState(
            orderByUrlDetails = details,
            defaultCard = transactionData,
            null
        )

        collector.emit(successState)
    }
}
