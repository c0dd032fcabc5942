package com.yandex.pay.domain.usecases.pluscard

import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.time.TimeMark
import com.yandex.pay.core.network.utils.elapsedNow
import com.yandex.pay.core.network.utils.markNow
import com.yandex.pay.data.metrica.pluscard.PlusCardCreatingState
import com.yandex.pay.data.metrica.pluscard.PlusCardEvent

import javax.inject.Inject

@FragmentScope
internal class PlusCardMetricaFunnel @Inject constructor(
    private val metrica: Metrica,
) {

    /**
     * Set at construction as well, so a failure or success sent without a prior CreateFlowStarted
     * is timed from when this scope-bound instance was created.
     */
    private var marker: TimeMark = markNow()

    internal fun send(state: PlusCardCreatingState) {
        // Built before the marker reset below. The start event does not read the marker, and the
        // failure and success events read it here, before sending.
        val event = state.toEvent()

        when (state) {
            is PlusCardCreatingState.CreateFlowStarted -> {
                // Restarts timing so later failure or success events measure time since this flow
                // start.
                this.marker = markNow()
                metrica.send(event)
            }
            PlusCardCreatingState.ErrorHasOccurred -> {
                // An error goes to two places: the bank SDK error report and the ordinary funnel
                // event.
                metrica.reportBankSdkError(event)
                metrica.send(event)
            }
            PlusCardCreatingState.PlusCardCreatedSuccessful -> {
                metrica.send(event)
            }
        }
    }

    private fun PlusCardCreatingState.toEvent(): PlusCardEvent {
        return when (this) {
            is PlusCardCreatingState.CreateFlowStarted -> {
                PlusCardEvent.OpenPlusCard(isSplitEnabled = this.isSpitEnabled)
            }
            PlusCardCreatingState.ErrorHasOccurred -> {
                // Truncated to whole milliseconds, so 1999.7 ms is sent as 1999.
                PlusCardEvent.PlusCardCreatedFailure(timeFromBegin = marker.elapsedNow().inWholeMilliseconds)
            }
            PlusCardCreatingState.PlusCardCreatedSuccessful -> {
                PlusCardEvent.PlusCardCreatedSuccessful(timeFromBegin = marker.elapsedNow().inWholeMilliseconds)
            }
        }
    }
}
