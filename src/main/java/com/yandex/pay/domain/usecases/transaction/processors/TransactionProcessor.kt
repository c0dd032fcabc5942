/*
 * Subclasses implement process for their own transaction data type and emit TransactionState
 * values to the given collector. The base class builds the final Success and Error states and
 * supplies one shared BrowserData. getSuccessState and getErrorState assemble identical
 * TransactionData from the order details, the configured merchant data, the chosen card and an
 * optional split plan. The cancelled state carries no such data.
 */
package com.yandex.pay.domain.usecases.transaction.processors

import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.transaction.BrowserData
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.feature.splitview.model.SplitPlan
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

/**
 * Базовая логика процессоров платежей.
 * BrowserData для всех платежей одинаковый.
 */
internal abstract class TransactionProcessor<TRANSACTION_DATA>(
    private val config: BaseConfig,
    private val getCashbackUseCase: GetCashbackUseCase,
) {

    /**
     * Implementations push states into collector as the transaction progresses; the collector is
     * the only output channel, since nothing is returned.
     */
    abstract suspend fun process(
        collector: FlowCollector<TransactionState>,
        transactionData: TRANSACTION_DATA,
    )

    /**
     * Cashback comes from running getCashbackUseCase and taking its first emitted value, so it is
     * null when that flow completes without emitting; this call suspends until the first value
     * arrives.
     */
    protected suspend fun getSuccessState(
        orderByUrlDetails: OrderByUrlDetails,
        defaultCard: UserPaymentMethod,
        splitPlan: SplitPlan?,
    ): TransactionState.Success {
        return TransactionState.Success(

            transactionData = TransactionState.TransactionData(

                currencyCode = orderByUrlDetails.currencyCode,
                orderId = orderByUrlDetails.orderId,
                cart = orderByUrlDetails.cart,
                merchantData = config.merchantData,
                metadata = orderByUrlDetails.metadata,
                card = defaultCard,
                cashback = execute(getCashbackUseCase).firstOrNull(),
                splitPlan = splitPlan
            )
        )
    }

    /**
     * Cancellation is reported as THREEDS_ERROR, as the error model has no cancelled flag. Unlike
     * getErrorState, it carries no transaction data.
     */
    protected fun getCancelledErrorState() =
        TransactionState.Error(
            exception = TransactionError.ErrorReasonCode(
                exception = Throwable(),
                reasonCode = TransactionError.ErrorReasonCode.Code.THREEDS_ERROR,
                navigateBackEnabled = true
            )
        )

    /**
     * Builds the same TransactionData as getSuccessState, including a fresh cashback fetch, and
     * pairs it with transactionError, so callers must still have the order details when reporting
     * a failure.
     */
    protected suspend fun getErrorState(
        transactionError: TransactionError,
        orderByUrlDetails: OrderByUrlDetails,
        defaultCard: UserPaymentMethod,
        splitPlan: SplitPlan?,
    ): TransactionState.Error {
        return TransactionState.Error(

            exception = transactionError,

            transactionData = TransactionState.TransactionData(

                currencyCode = orderByUrlDetails.currencyCode,
                orderId = orderByUrlDetails.orderId,
                cart = orderByUrlDetails.cart,
                merchantData = config.merchantData,
                metadata = orderByUrlDetails.metadata,
                card = defaultCard,
                cashback = execute(getCashbackUseCase).firstOrNull(),
                splitPlan = splitPlan
            )
        )
    }

    /**
     * Built once per processor instance from the fixed companion constants, so every transaction a
     * processor handles sends identical browser properties.
     */
    val browserData = BrowserData(
        windowHeight = STUB_BROWSER_PROPERTY,
        windowWidth = STUB_BROWSER_PROPERTY,
        screenHeight = STUB_BROWSER_PROPERTY,
        screenWidth = STUB_BROWSER_PROPERTY,
        timeZone = DEFAULT_TIMEZONE,
        colorDepth = STUB_COLOR_DEPTH,
        language = DEFAULT_LANGUAGE,
        javaEnabled = false
    )

    companion object {

        private const val STUB_BROWSER_PROPERTY = 1000
        private const val DEFAULT_TIMEZONE = -180
        private const val STUB_COLOR_DEPTH = 30
        private const val DEFAULT_LANGUAGE = "ru"

        // @JvmStatic exposes the message as a static member for Java callers, and protected keeps
        // it limited to subclasses.
        @JvmStatic
        protected val NULL_DETAILS_ERROR_MESSAGE = "Got null instead of OrderByUrlDetails"
    }
}
