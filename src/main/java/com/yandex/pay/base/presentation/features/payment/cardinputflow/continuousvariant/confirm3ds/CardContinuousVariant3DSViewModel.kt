/*
 * Drives the continuous variant's 3DS screen by mirroring the shared card-binding state into an
 * MVI store. The store starts in Confirm3DsUiState.Initial with a step-one payment description. On
 * creation, an intent collects CardBindingInteractor.cardBindingState through
 * CardBindingStateCollector, which is given the intent's scope. The screen reads state and side
 * effects through StoreHost, and reaches the web view and back navigation through
 * Confrim3DSViewModelFacade.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.Confrim3DSViewModelFacade
import com.yandex.pay.base.presentation.confirm3ds.Description
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.CardBindingStateCollector
import com.yandex.pay.base.presentation.navigation.ISharedScreensSetup
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.strings.R
import com.yandex.pay.feature.webview.api.WebViewFacade
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The continuous variant's 3DS screen: the bank's page of the card's binding, the payment's first
 * step (the payment's own 3DS page is its second).
 */
@Suppress("UNUSED_PARAMETER")
internal class CardContinuousVariant3DSViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    private val cardBindingInteractor: CardBindingInteractor,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    sharedScreensSetup: ISharedScreensSetup,
    metrica: Metrica,
    private val router: BottomSheetRouter,
) : ViewModel(), StoreHost<State, Confirm3DsSideEffect>, Confrim3DSViewModelFacade {

    /**
     * The description holds a label, no body text (null) and a step label. The return variant's
     * 3DS screen fills the text slot instead and leaves the step null.
     */
    override val store: Store<State, Confirm3DsSideEffect> = store(
        State(
            description = Description(R.string.ypay_confirm_payment_label, null, R.string.ypay_confirm_payment_step_1),
            uiState = Confirm3DsUiState.Initial,
        ),
        storeConfig,
    )

    init {
        // Started in init, so binding states are followed from the moment the view model exists,
        // before the screen asks for anything.
        intent { cardBindingInteractor.cardBindingState.collect(CardBindingStateCollector(this)) }
    }

    /**
     * Back leaves the 3DS page through the bottom-sheet router; nothing here cancels the binding.
     */
    override fun onBackPressed() {
        router.goBack()
    }

    /**
     * Delegates to the injected provider and may suspend until it returns a facade for the bank's
     * page.
     */
    override suspend fun provideWebViewFacade(): WebViewFacade = webViewFacadeProvider.provideWebViewFacade()

    /**
     * No caller arguments; ContinueVariantComponent exposes it as card3DSViewModelFactory.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<CardContinuousVariant3DSViewModel>
}
