/*
 * Keeps a store seeded with a default LoadingState and, on creation, starts two intents. One
 * passes the interactor's transaction states to Confirm3DSProcessorCollector, and the other writes
 * each user-details value into the state. A back press finishes the payment through the handler.
 */
package com.yandex.pay.presentation.features.paymentflow.loading

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.presentation.features.loading.LoadingSideEffect
import com.yandex.pay.base.presentation.features.loading.LoadingState
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/** The payment's loading screen: the texts of the transaction's loading state, and the signed-in user. */
internal class PaymentLoadingViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val paymentInteractor: PaymentInteractor,
    private val finishPaymentHandler: FinishPaymentHandler,
) : ViewModel(), StoreHost<LoadingState, LoadingSideEffect> {

    /**
     * Must stay above the init block. Kotlin runs property initializers and init blocks in source
     * order, and the intents below need the store to exist.
     */
    override val store: Store<LoadingState, LoadingSideEffect> = store(LoadingState(), storeConfig)

    init {
        // The collector is given the intent block's receiver, which ties its handling of each
        // transaction state to this intent.
        intent { paymentInteractor.transactionState().collect(Confirm3DSProcessorCollector(this)) }
        intent {
            // Each emitted value replaces only userDetails in the current state. Later emissions
            // overwrite earlier ones, and all other fields are left as they are.
            getUserDetailsUseCase.execute().collect { userDetails ->
                reducer { state.copy(userDetails = userDetails) }
            }
        }
    }

    /** Back ends the payment with the result saved so far. */
    override fun onBackPressed() {
        finishPaymentHandler.finish()
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<PaymentLoadingViewModel> {
        override fun create(): PaymentLoadingViewModel
    }
}
