/*
 * Turns transaction state changes into payment-process funnel events and sends them through
 * Metrica. The owner calls send with each new TransactionState. toMetrica maps the state to an
 * event, and send forwards it only when it is non-null and differs from the last event sent. Every
 * timed event reports milliseconds since this object was built, and each carries the payment type
 * given at construction. lastEvent holds the only state shared between calls.
 */
package com.yandex.pay.domain.usecases.transaction.metrics

import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.metrica.events.EventPaymentProcess
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.time.TimeMark
import com.yandex.pay.core.network.utils.markNow

class PaymentProcessFunnel(
    val metrica: Metrica,
    private val paymentType: EventPaymentProcess.PaymentType,
    private val splitType: EventPaymentProcess.SplitType,
) {

    /**
     * Set once at construction and never reset, so every reported time counts from when this
     * funnel was created. For example, a Loading state 350 ms later gives time = 350.
     */
    private var marker: TimeMark = markNow()

    /**
     * Starts as a Started event, so an Initial state right after construction is not sent if the
     * two events compare equal.
     */
    @Volatile
    private var lastEvent: EventPaymentProcess? = EventPaymentProcess.EventPaymentProcessStarted(
        paymentType = paymentType,
        splitType = splitType,
    )

    /**
     * A state that maps to the same event as the previous call is dropped, so repeated states do
     * not produce duplicate metrics.
     */
    internal fun send(state: TransactionState) {
        val eventMetrica = toMetrica(state)
        // A null result (NotStarted) is never sent and leaves lastEvent unchanged.
        if (lastEvent != eventMetrica && eventMetrica != null) {
            lastEvent = eventMetrica
            metrica.send(eventMetrica)
        }
    }

    /**
     * Authorized and Success both map to a successful Finished event, and Error maps to a failed
     * one. Only Initial omits the elapsed time, and only Initial and the seed event carry
     * splitType.
     */
    private fun toMetrica(state: TransactionState): EventPaymentProcess? {
        return when (state) {
            is TransactionState.Authorized,
            is TransactionState.Success,
            -> EventPaymentProcess.EventPaymentProcessFinished(
                isSuccess = true,
                time = marker.elapsedNow().inWholeMilliseconds,
                paymentType = paymentType,
            )

            is TransactionState.Error -> EventPaymentProcess.EventPaymentProcessFinished(
                isSuccess = false,
                time = marker.elapsedNow().inWholeMilliseconds,
                paymentType = paymentType,
            )

            is TransactionState.Fingerprinting ->
                EventPaymentProcess.EventPaymentProcessFingerprinting(
                    time = marker.elapsedNow().inWholeMilliseconds,
                    paymentType = paymentType,
                )

            is TransactionState.Initial -> EventPaymentProcess.EventPaymentProcessStarted(
                paymentType = paymentType,
                splitType = splitType,
            )

            is TransactionState.Loading ->
                EventPaymentProcess.EventPaymentProcessFinishLoading(
                    time = marker.elapsedNow().inWholeMilliseconds,
                    paymentType = paymentType,
                )

            is TransactionState.NotStarted -> null

            is TransactionState.ThreeDSChallenge ->
                EventPaymentProcess.EventPaymentProcessChallenge(
                    time = marker.elapsedNow().inWholeMilliseconds,
                    paymentType = paymentType,
                )
        }
    }
}
