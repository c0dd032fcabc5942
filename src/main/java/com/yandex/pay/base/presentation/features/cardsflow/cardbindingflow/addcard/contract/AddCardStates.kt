package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

/** The add-card form's step: the number alone, then expiry date and CVV, then the binding itself. */
internal sealed interface AddCardStep {
    object CardNumber : AddCardStep
    object CardDetails : AddCardStep
    data class CardBinding(val state: InteractiveState) : AddCardStep
}

/** Whether the user may act on the form while the card is bound. */
internal enum class InteractiveState { ALLOW_USER_ACTIONS, LOCK_USER_ACTIONS }

/** The main button under the form, with what a click on it does. */
internal sealed interface MainButtonState {
    object Initial : MainButtonState
    object CardCheck : MainButtonState
    object CVVFocused : MainButtonState
    data class FlowToDetails(val action: () -> Unit) : MainButtonState
    data class DateFocused(val isEnabled: Boolean, val action: (() -> Unit)?) : MainButtonState
    data class AddCard(val isEnabled: Boolean, val action: (() -> Unit)?) : MainButtonState
}

internal data class UserDetails(
    val isEmailEnabled: Boolean,
    val isPhoneEnabled: Boolean,
    val isPopupNfcHintShowed: Boolean = false,
)

internal data class CardInputOptionsState(
    val isMobileWalletCheckboxEnabled: Boolean,
    val nfcOptionEnabled: Boolean = false,
)
