/*
 * Holds the state of the 3-D Secure confirmation screen in the add card flow. Its store starts
 * with fixed confirmation texts and the Initial UI state. On creation it begins collecting the
 * card binding interactor's state inside a store intent, passing each emission to a
 * CardBindingStateCollector built on that intent's scope. Back presses go to the router, and the
 * web view facade comes from the injected provider.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds

import androidx.lifecycle.ViewModel

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.Description
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.strings.R
import com.yandex.pay.feature.webview.api.WebViewFacade
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class AddCardConfirm3DSViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    private val cardBindingInteractor: CardBindingInteractor,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    private val router: BottomSheetRouter,
) : ViewModel(), StoreHost<State, Confirm3DsSideEffect>, Confrim3DSViewModelFacade {

    /**
     * The initial description sets two string resources and leaves the third argument null. The UI
     * stays Initial until binding state arrives.
     */
    override val store: Store<State, Confirm3DsSideEffect> = store(
        State(
            description = Description(
                R.string.ypay_confirm_add_card_label,
                R.string.ypay_confirm_payment_text,
                null,
            ),
            uiState = Confirm3DsUiState.Initial
        ),
        storeConfig,
    )

    /**
     * This init block runs after the store initializer above because Kotlin runs initializers in
     * declaration order. Moving it above the store would start the intent before the store exists.
     */
    init {
        observeCardBindingInteractor()
    }

    private fun observeCardBindingInteractor() {
        intent {
            cardBindingInteractor.cardBindingState.collect(
                collector = CardBindingStateCollector(this)
            )
        }
    }

    /**
     * Back navigation only moves the router and leaves the store state unchanged.
     */
    override fun onBackPressed() {
        router.goBack()
    }

    /**
     * This is suspend because the provider call is, and each call asks the provider again.
     */
    override suspend fun provideWebViewFacade(): WebViewFacade = webViewFacadeProvider.provideWebViewFacade()

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<AddCardConfirm3DSViewModel>
}
