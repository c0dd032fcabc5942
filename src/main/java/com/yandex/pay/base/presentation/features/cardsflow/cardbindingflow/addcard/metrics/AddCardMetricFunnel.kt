/*
 * Reports the add-card flow to metrics as a funnel. send maps each CardBindingState to an
 * EventAddCardProcess that carries the milliseconds elapsed since the flow began, and sends it
 * only when its name differs from the last event sent. The start mark is set once, on the first
 * state other than NotStarted, and is never cleared, so one instance times a single flow.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.metrics

import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.metrica.events.EventAddCardProcess
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.time.TimeMark
import com.yandex.pay.core.network.utils.markNow

internal class AddCardMetricFunnel(
    private val metrica: Metrica
) {

    @Volatile
    private var lastEvent: EventAddCardProcess? = null

    private var marker: TimeMark? = null

    fun send(addCardState: CardBindingState) {
        // The clock starts only while no event has been sent yet, so a NotStarted state never
        // opens the funnel.
        if (marker == null && lastEvent == null && addCardState != CardBindingState.NotStarted) {
            marker = markNow()
        }
        marker?.let { mark ->
            toMetric(addCardState, mark)?.let { metric ->
                if (lastEvent == null || lastEvent?.name != metric.name) {
                    lastEvent = metric
                    metrica.send(metric)
                }
            }
        }
    }

    private fun toMetric(
        addCardState: CardBindingState,
        marker: TimeMark
    ) = when (addCardState) {
        is CardBindingState.Authorized -> EventAddCardProcess.Finished(
            isSuccess = true,
            time = marker.elapsedNow().inWholeMilliseconds
        )
        is CardBindingState.Error -> EventAddCardProcess.Finished(
            isSuccess = false,
            time = marker.elapsedNow().inWholeMilliseconds
        )
        CardBindingState.Initial -> EventAddCardProcess.Start
        CardBindingState.Loading -> EventAddCardProcess.Loading(
            time = marker.elapsedNow().inWholeMilliseconds
        )
        // NotStarted maps to null, so send emits nothing for it.
        CardBindingState.NotStarted -> null
        is CardBindingState.Success -> EventAddCardProcess.Finished(
            isSuccess = true,
            time = marker.elapsedNow().inWholeMilliseconds
        )
        is CardBindingState.ThreeDSChallenge -> EventAddCardProcess.Challenge(
            time = marker.elapsedNow().inWholeMilliseconds,
        )
    }
}
