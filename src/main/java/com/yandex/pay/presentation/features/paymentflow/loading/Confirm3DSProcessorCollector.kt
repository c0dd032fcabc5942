/*
 * Feeds transaction states into the loading screen during 3DS confirmation. Only a Loading state
 * changes anything: its title and subtitle text ids are written into LoadingState through the
 * intent context's reducer, and every other state is ignored.
 */
package com.yandex.pay.presentation.features.paymentflow.loading

import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.presentation.features.loading.LoadingSideEffect
import com.yandex.pay.base.presentation.features.loading.LoadingState
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector keeps no state of its own, so each emitted value is handled on its own through the
 * shared intent context.
 */
internal class Confirm3DSProcessorCollector(
    private val intentContext: IntentContext<LoadingState, LoadingSideEffect>,
) : FlowCollector<TransactionState> {

    override suspend fun emit(value: TransactionState) {
        when (value) {
            is TransactionState.Authorized -> Unit
            is TransactionState.Error -> Unit
            is TransactionState.Loading -> intentContext.reducer {
                state.copy(titleTextId = value.titleTextId, subTitleTextId = value.subTitleTextId)
            }
            is TransactionState.NotStarted -> Unit
            is TransactionState.Success -> Unit
            is TransactionState.ThreeDSChallenge -> Unit
            is TransactionState.Fingerprinting -> Unit
            is TransactionState.Initial -> Unit
        }
    }
}
