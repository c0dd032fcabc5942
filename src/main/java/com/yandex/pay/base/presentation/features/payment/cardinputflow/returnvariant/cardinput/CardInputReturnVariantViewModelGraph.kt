/*
 * Runs the binding of a newly entered card and turns each state the binding flow emits into a
 * local screen of the return-variant flow. startAddCard launches a collection of
 * CardBindingInteractor.bindNewCard and keeps its Job in bindNewCardSubscription, which is the
 * only mutable state here. consumeBindingState turns each emitted state into navigation. A Success
 * shows a snackbar and then starts the payment flow as a new root.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataEmitter
import com.yandex.pay.base.data.channels.snackbar.SnackbarEvent
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.base.presentation.navigation.screen.CardBindingReturnVariantScreen
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.core.strings.R as StringsR

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class CardInputReturnVariantViewModelGraph @AssistedInject constructor(
    internal val cardBindingInteractor: CardBindingInteractor,
    private val router: FullscreenRouter,
    private val variantScreensProvider: IVariantScreensProvider,
    private val snackbarDataEmitter: SnackbarDataEmitter,
) : ViewModel() {

    /**
     * Holds the running binding collection so that a later startAddCard can cancel it. It stays
     * null until the first call.
     */
    private var bindNewCardSubscription: Job? = null

    fun startAddCard(card: NewCard) {
        viewModelScope.launch {
            // Only one binding may run at a time
            bindNewCardSubscription?.cancel()
            // This is launched in viewModelScope, not as a child of the outer coroutine, so it
            // keeps running after the outer one ends. It stops only when it is cancelled or when
            // the view model is cleared.
            bindNewCardSubscription = viewModelScope.launch {
                cardBindingInteractor.bindNewCard(card).collect { consumeBindingState(it) }
            }
        }
    }

    internal fun consumeBindingState(bindingState: CardBindingState) {
        // States arrive in emission order, so the last navigation wins. NotStarted, Initial and
        // Authorized leave the current screen as it is.
        when (bindingState) {
            is CardBindingState.NotStarted,
            is CardBindingState.Authorized,
            is CardBindingState.Initial -> {
                /* noop */
            }

            is CardBindingState.Loading -> {
                router.navToLocal(CardBindingReturnVariantScreen.Loading.screenKey)
            }

            is CardBindingState.Error -> {
                router.navToLocal(CardBindingReturnVariantScreen.BackendFeedBack.screenKey)
            }

            is CardBindingState.Success -> {
                processSuccessCardBinding(bindingState.card.last4Digits)
            }

            is CardBindingState.ThreeDSChallenge -> {
                router.navToLocal(CardBindingReturnVariantScreen.CardBinding3DSScreen.screenKey)
            }
        }
    }

    private fun processSuccessCardBinding(cardLast4Digits: String) {
        viewModelScope.launch {
            snackbarDataEmitter.emitSnackbarData(
                snackbar = SnackbarEvent.Show(
                    titleRes = StringsR.string.ypay_payment_added_card,
                    titleArgs = listOf(cardLast4Digits),
                    duration = 0,
                    icon = DesignR.drawable.ypay_ic_success_small_white
                )
            )
            // This runs after emitSnackbarData returns, so the snackbar is emitted before the
            // stack is replaced by the payment flow.
            router.newRootChainFlow(variantScreensProvider.paymentFlow)
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<CardInputReturnVariantViewModelGraph>
}
