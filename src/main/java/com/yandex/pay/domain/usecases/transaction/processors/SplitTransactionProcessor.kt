/*
 * Runs a split payment for one order: it loads the order details, binds the session for the SPLIT
 * payment method, starts a transaction, and then combines backend transaction polling with
 * messages posted by the web page. Session binding and transaction start happen in that order, and
 * either failure is rethrown before any state is emitted. Each pair of latest polling state and
 * latest page message is turned into a loading, challenge, success, error or cancelled state for
 * the collector. A final outcome cancels the current coroutine context, and process swallows the
 * resulting CancellationException.
 */
package com.yandex.pay.domain.usecases.transaction.processors

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams
import com.yandex.pay.base.core.models.split.SplitPlanConstructor
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.models.transaction.toRtmError
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.strings.R
import com.yandex.pay.domain.usecases.transaction.postmessages.SplitPostMessageJavascriptInterface
import com.yandex.pay.domain.usecases.transaction.postmessages.models.SplitPostMessage
import com.yandex.pay.domain.usecases.transaction.postmessages.models.toErrorReasonCode
import com.yandex.pay.domain.usecases.transaction.processors.models.SplitTransactionData
import com.yandex.pay.feature.bank.sdk.api.BankSdkFeature
import com.yandex.pay.feature.splitview.model.SplitPlan

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.last

@FragmentScope
internal class SplitTransactionProcessor @Inject constructor(
    config: BaseConfig,
    getCashbackUseCase: GetCashbackUseCase,
    featuresFactoriesHolder: FeaturesFactoriesHolder,
    private val orderByUrlDetailsRepository: IOrderByUrlDetailsRepository,
    private val sessionBindingUseCase: SessionBindingUseCase,
    private val startTrxUseCase: StartTrxUseCase,
    private val checkTrxUseCase: CheckTrxUseCase,
    private val serializer: Serializer,
    private val metrica: Metrica,
) : TransactionProcessor<SplitTransactionData>(
    config = config,
    getCashbackUseCase = getCashbackUseCase,
) {

    /**
     * Null when no factory is registered for BankSdkFeature or the factory builds another type; it
     * is read only when the plan needs an upgrade.
     */
    private val bankSdkFeature: BankSdkFeature? =
        featuresFactoriesHolder.features[BankSdkFeature::class.java]?.create() as? BankSdkFeature
    private val paymentMethodType = PaymentMethodType.SPLIT

    @Suppress("LongMethod", "ReturnCount")
    override suspend fun process(
        collector: FlowCollector<TransactionState>,
        transactionData: SplitTransactionData,
    ) {
        val splitPlan = transactionData.splitPlan
        // This card is passed to every success and error state, even when an upgrade pays with the
        // cached split card instead.
        val defaultCard = transactionData.userCard

        // A missing order throws IllegalStateException before any network call or emitted state.
        val orderByUrlDetails = orderByUrlDetailsRepository.getOrderByUrlDetails()
            ?: error(NULL_DETAILS_ERROR_MESSAGE)

        // getOrThrow rethrows a binding failure, so no transaction is started for an unbound
        // session.
        sessionBindingUseCase.execute(
            SessionBindingParams(
                checkoutOrderId = orderByUrlDetails.checkoutOrderId,
                paymentMethodType = paymentMethodType,
            ),
        ).getOrThrow()

        // An upgrade is paid with the split card cached by the bank SDK
        val id =
            if (splitPlan.isUpgradeRequired) {
                // requireNotNull throws IllegalArgumentException if the feature is absent or has
                // no cached split card id.
                CardId(requireNotNull(bankSdkFeature?.cachedSplitInfo?.splitCardId))
            } else {
                defaultCard.id
            }

        val trxDetails = startTrxUseCase.execute(
            TransactionParams(
                checkoutOrderId = orderByUrlDetails.checkoutOrderId,
                paymentMethodId = TransactionParams.Id.Card(id),
                browserData = browserData,
                challengeReturnPath = "",
                splitPlanConstructor = if (splitPlan.isUpgradeRequired) {
                    // Upgrades ignore the plan's own constructor id, use the companion constant
                    // and set isCredlim to true; other plans send their constructor id with
                    // isCredlim false.
                    SplitPlanConstructor(CREDIT_SPLIT_CONSTRUCTOR)
                } else {
                    SplitPlanConstructor(splitPlan.constructorId.value)
                },
                isCredlim = splitPlan.isUpgradeRequired,
            ),
        ).getOrThrow()

        // One interface per process call: its message flow feeds the combine below, and the same
        // instance is attached to 3DS challenge states so that the challenge page posts messages
        // back into this flow.
        val splitMessageInterface = SplitPostMessageJavascriptInterface(serializer)

        try {
            // combine starts once both sources have emitted, then reruns the transform with the
            // latest value of each whenever either one emits; last() suspends until the combined
            // flow ends or the context is cancelled.
            combine(
                checkTrxUseCase.execute(trxDetails.transactionId),
                splitMessageInterface.splitMessageFlow,
                transform = { transaction, message ->
                    when (message?.type) {
                        // A page SUCCESS does not finish the payment by itself; the outcome waits
                        // for the backend to report Authorized or Error.
                        SplitPostMessage.Type.SUCCESS -> {
                            waitFinishSplitBackendPolling(
                                collector,
                                transaction,
                                orderByUrlDetails,
                                defaultCard,
                                splitPlan,
                            )
                        }
                        // Scoring failure and repayment messages end the flow with a fixed
                        // acquiring error, with back navigation disabled, whatever state the
                        // backend reports.
                        SplitPostMessage.Type.FAIL_SCORING,
                        SplitPostMessage.Type.REPAYMENT,
                        -> {
                            val state = getErrorState(
                                TransactionError.ErrorReasonCode(
                                    exception = Throwable(),
                                    reasonCode = TransactionError.ErrorReasonCode.Code.TRANSACTION_AQCUIRING_ERROR,
                                    navigateBackEnabled = false,
                                ),
                                orderByUrlDetails,
                                defaultCard,
                                splitPlan,
                            )
                            collector.emit(state)
                            // Cancelling the context makes the pending combine/last throw
                            // CancellationException, which the empty catch below absorbs.
                            coroutineContext.cancel()
                        }
                        SplitPostMessage.Type.CANCELLED -> {
                            // A payload error type is mapped to its own reason code; with no
                            // payload or no error type the generic cancelled state is emitted.
                            val state = message.payload?.errorType?.let {
                                getErrorState(
                                    transactionError = it.toErrorReasonCode(),
                                    orderByUrlDetails = orderByUrlDetails,
                                    defaultCard = defaultCard,
                                    splitPlan = splitPlan,
                                )
                            } ?: getCancelledErrorState()
                            collector.emit(state)
                            coroutineContext.cancel()
                        }
                        else -> {
                            // Reached for a null message, meaning the page has sent nothing yet,
                            // and for any message type not handled above.
                            processSplitBackendPolling(
                                collector,
                                transaction,
                                splitMessageInterface,
                                orderByUrlDetails,
                                defaultCard,
                                splitPlan,
                            )
                        }
                    }
                },
            ).last()
        } catch (_: CancellationException) {
        }
    }

    /**
     * Settles the result after the page reported SUCCESS. Authorized emits the success state;
     * Error emits the error state and reports it to metrica; both then cancel the context. Any
     * other polling state emits a loading state with the finish-payment texts and returns without
     * cancelling, so the next backend state comes through combine again.
     */
    private suspend fun waitFinishSplitBackendPolling(
        collector: FlowCollector<TransactionState>,
        transaction: TransactionState,
        orderByUrlDetails: OrderByUrlDetails,
        defaultCard: UserCard,
        splitPlan: SplitPlan,
    ) {
        when (transaction) {
            TransactionState.Authorized -> {
                collector.emit(
                    getSuccessState(
                        orderByUrlDetails = orderByUrlDetails,
                        defaultCard = defaultCard,
                        splitPlan = splitPlan,
                    ),
                )
            }
            is TransactionState.Error -> {
                val state = getErrorState(
                    transaction.exception,
                    orderByUrlDetails,
                    defaultCard,
                    splitPlan,
                )
                collector.emit(state)
                // In this class, metrica receives an error only on this path; errors mapped in
                // processSplitBackendPolling are not reported.
                metrica.sendError(state.exception.toRtmError())
            }
            else -> {
                collector.emit(
                    TransactionState.Loading(
                        titleTextId = R.string.ypay_finish_payment,
                        subTitleTextId = R.string.ypay_loading_subtitle,
                    ),
                )
                return
            }
        }
        // Reached only after a success or error state was emitted.
        coroutineContext.cancel()
    }

    /**
     * Handles polling states while the page has sent no message or an unhandled type. A
     * ThreeDSChallenge is re-emitted with the split message interface attached; Authorized and
     * Error are mapped to success and error states; other states pass through unchanged. Unlike
     * waitFinishSplitBackendPolling, this method never cancels the context, so the flow keeps
     * running after a success or error state.
     */
    private suspend fun processSplitBackendPolling(
        collector: FlowCollector<TransactionState>,
        transaction: TransactionState,
        splitPostMessageInterface: SplitPostMessageJavascriptInterface,
        orderByUrlDetails: OrderByUrlDetails,
        defaultCard: UserCard,
        splitPlan: SplitPlan,
    ) {
        val state = when (transaction) {
            is TransactionState.ThreeDSChallenge -> {
                collector.emit(
                    transaction.copy(
                        challengeUrl = transaction.challengeUrl,
                        postMessageJavascriptInterfaces = listOf(splitPostMessageInterface),
                    ),
                )
                return
            }
            TransactionState.Authorized -> {
                getSuccessState(
                    orderByUrlDetails = orderByUrlDetails,
                    defaultCard = defaultCard,
                    splitPlan = splitPlan,
                )
            }
            is TransactionState.Error -> {
                getErrorState(
                    transaction.exception,
                    orderByUrlDetails,
                    defaultCard,
                    splitPlan,
                )
            }
            else -> {
                // Non-terminal polling states, such as loading, go to the collector as they are.
                collector.emit(transaction)
                return
            }
        }
        collector.emit(state)
    }

    private companion object {
        /**
         * Sent as the plan constructor only when the split plan requires an upgrade.
         */
        @Deprecated("Remove after release bank sdk update")
        const val CREDIT_SPLIT_CONSTRUCTOR = "credit_full_payment"
    }
}
