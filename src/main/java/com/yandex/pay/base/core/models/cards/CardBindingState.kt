package com.yandex.pay.base.core.models.cards

/**
 * Where the binding of a new card stands: not started, started, bound and being checked,
 * waiting for the bank's 3DS page, authorized by the bank, synced as a user's card, or failed.
 */
sealed interface CardBindingState {
    object NotStarted : CardBindingState
    object Initial : CardBindingState
    object Loading : CardBindingState
    data class ThreeDSChallenge(val url: String) : CardBindingState
    object Authorized : CardBindingState
    data class Success(val card: UserCard) : CardBindingState
    data class Error(val throwable: Throwable) : CardBindingState
}
