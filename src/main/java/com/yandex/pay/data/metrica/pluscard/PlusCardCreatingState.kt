/*
 * Models the three states of a Plus card creation flow: started, succeeded, failed.
 */
package com.yandex.pay.data.metrica.pluscard

internal sealed interface PlusCardCreatingState {
    data class CreateFlowStarted(val isSpitEnabled: Boolean) : PlusCardCreatingState
    object PlusCardCreatedSuccessful : PlusCardCreatingState
    object ErrorHasOccurred : PlusCardCreatingState
}
