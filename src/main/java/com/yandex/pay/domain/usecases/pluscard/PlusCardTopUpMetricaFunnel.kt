/*
 * Reports the Plus card top-up funnel to metrica and times each outcome from the latest start. A
 * TimeMark is kept across send() calls: a start resets it, and success, pending and failure report
 * the milliseconds since it.
 */
package com.yandex.pay.domain.usecases.pluscard

import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.time.TimeMark
import com.yandex.pay.core.network.utils.markNow
import com.yandex.pay.data.metrica.pluscard.PlusCardEvent
import com.yandex.pay.data.metrica.pluscard.PlusCardTopUpState
import javax.inject.Inject

/**
 * The Plus card's top-up funnel: its start, and how it ended, timed from the start.
 */
@FragmentScope
internal class PlusCardTopUpMetricaFunnel @Inject constructor(
    private val metrica: Metrica,
) {

    /**
     * Set at construction, so an outcome sent before any start is timed from when the funnel was
     * made.
     */
    private var marker: TimeMark = markNow()

    internal fun send(state: PlusCardTopUpState) {
        val elapsed = marker.elapsedNow().inWholeMilliseconds
        when (state) {
            is PlusCardTopUpState.TopUpFlowStarted -> {
                marker = markNow()
                metrica.send(PlusCardEvent.StartTopUpPlusCard(state.isSpitEnabled))
            }
            // Example: a start followed by a success 1200 ms later sends 1200; outcomes do not
            // reset the mark, so a later pending is timed from that same start.
            PlusCardTopUpState.TopUpSuccessful -> metrica.send(PlusCardEvent.TopUpPlusCardSuccess(elapsed))
            PlusCardTopUpState.TopUpPending -> metrica.send(PlusCardEvent.TopUpPlusCardPending(elapsed))
            PlusCardTopUpState.TopUpFailure -> {
                val event = PlusCardEvent.TopUpPlusCardFailure(elapsed)
                metrica.reportBankSdkError(event)
                metrica.send(event)
            }
        }
    }
}
