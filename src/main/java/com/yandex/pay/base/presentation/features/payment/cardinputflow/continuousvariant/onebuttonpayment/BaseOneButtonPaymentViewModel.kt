/*
 * Drives a one-button payment screen: on start it subscribes to a payment state flow supplied by a
 * subclass, to the user's details and to the default payment method, and folds each emitted value
 * into the screen's OneButtonScreenState through the subclass's reduceState. A checkout click
 * becomes a StartPaymentProcessor side effect, and a back press makes the payment flow the new
 * root chain. Subclasses must provide paymentStateFlow and reduceState, and paymentStateFlow is
 * first read from the coroutine launched in init.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentActionHandler
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.StateFlow

@Deprecated("Need refactoring before using it!!")
internal abstract class BaseOneButtonPaymentViewModel<TState : State>(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    initial: TState,
    private val variantScreensProvider: IVariantScreensProvider,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val getDefaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase,
) : BaseViewModel<TState, SideEffect>(initial, storeConfig, router), IPaymentActionHandler {

    /**
     * Each emitted value is copied into oneButtonScreenState.paymentState by observePaymentState,
     * so the subclass must have this ready before that coroutine starts.
     */
    protected abstract val paymentStateFlow: StateFlow<PaymentState>

    init {
        // Posted to the main thread, so that the subclass has set its payment states before they are read.
        viewModelScope.launch(Dispatchers.Main) { initViewModel() }
    }

    override fun onCheckoutClick() {
        // Payment is not started here; the view layer receives the side effect and starts the
        // payment processor.
        intent { sideEffect(SideEffect.StartPaymentProcessor) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base back handling and replaces the navigation chain with the payment
        // flow screen as its root.
        router.newRootChainFlow(variantScreensProvider.paymentFlow)
    }

    /**
     * Every observer goes through this method, so it must fold the given OneButtonScreenState into
     * the returned TState, or those updates are lost.
     */
    abstract fun reduceState(
        state: TState,
        oneButtonScreenState: OneButtonScreenState
    ): TState

    private fun initViewModel() = intent {
        observePaymentState()
        observeUserDetails()
        observeBankLogo()
    }

    private fun observeBankLogo() = intent {
        // Non-card methods leave the state untouched, so an earlier bank logo stays on the button.
        getDefaultPaymentMethodUseCase.execute().collect { paymentMethod ->
            // Only cards carry a bank logo
            if (paymentMethod is UserCard) {
                reducer {
                    reduceState(
                        state,
                        state.oneButtonScreenState.copy(
                            successPaymentButtonContent = ContentState.SuccessContent(
                                paymentMethod.bankLogo
                            )
                        )
                    )
                }
            }
        }
    }

    private fun observeUserDetails() = intent {
        getUserDetailsUseCase.execute().collect { userDetails ->
            reducer {
                reduceState(
                    state,
                    state.oneButtonScreenState.copy(
                        userDetails = userDetails
                    )
                )
            }
        }
    }

    private fun observePaymentState() = intent {
        paymentStateFlow.collect { paymentState ->
            reducer {
                reduceState(
                    state,
                    state.oneButtonScreenState.copy(
                        paymentState = paymentState
                    )
                )
            }
        }
    }
}
