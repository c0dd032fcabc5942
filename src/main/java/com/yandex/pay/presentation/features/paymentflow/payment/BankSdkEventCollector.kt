/*
 * Passes bank SDK events from a flow to the payment view model: user upgrade events and finished
 * top-ups each go to their own view model handler.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.feature.bank.sdk.api.models.BankSdkEvent

import kotlinx.coroutines.flow.FlowCollector

internal class BankSdkEventCollector(
    private val viewModel: PaymentViewModel,
) : FlowCollector<BankSdkEvent> {

    override suspend fun emit(value: BankSdkEvent) {
        when (value) {
            is BankSdkEvent.UserUpgradeEvent -> {
                viewModel.processUserUpgradeEvent(value)
            }

            is BankSdkEvent.TopUpFinished -> {
                viewModel.handleTopUpFinished(value.replenishmentResult)
            }

            // Unknown events are dropped and cause no state change.
            BankSdkEvent.UnknownEvent -> Unit
        }
    }
}
