/*
 * Models the four top-up flow states: started with a split flag, successful, pending, failed.
 */
package com.yandex.pay.data.metrica.pluscard

internal sealed interface PlusCardTopUpState {
    data class TopUpFlowStarted(val isSpitEnabled: Boolean) : PlusCardTopUpState
    object TopUpSuccessful : PlusCardTopUpState
    object TopUpPending : PlusCardTopUpState
    object TopUpFailure : PlusCardTopUpState
}
