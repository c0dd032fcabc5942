package com.yandex.pay.base.presentation.features.cart.impl.presentation

import com.yandex.pay.base.core.models.paymentsheet.CartDetails
import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/** The cart details screen: null until the priced cart is known. */
internal data class CartUiState(val cart: CartDetails? = null)

/**
 * The cart details screen lists the cart as the backend priced it, and follows it while it
 * changes; back goes back. The graph hands in metrica; this screen reports nothing of its own.
 */
internal class CartViewModel @AssistedInject constructor(
    router: FullscreenRouter,
    storeConfig: StoreConfig,
    private val getCartInfoFlowUseCase: GetCartInfoFlowUseCase,
    metrica: Metrica,
) : BaseViewModel<CartUiState, Nothing>(CartUiState(), storeConfig, router) {

    init {
        intent {
            getCartInfoFlowUseCase.execute().collect { cart -> reducer { state.copy(cart = cart) } }
        }
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<CartViewModel>
}
