/*
 * Waits in the background for the card's binding to succeed, then sends the bottom sheet on to the
 * one-button payment flow. The wait starts as soon as the view model is built and runs in
 * viewModelScope, so it ends with the view model. A binding that never reaches Success leaves the
 * screen where it is.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The continuous variant's backend feedback while the card is bound: once it is bound, the flow
 * goes on to the one-button payment, which pays with it.
 */
@Suppress("UNUSED_PARAMETER")
internal class FeedBackViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    private val router: BottomSheetRouter,
    private val cardBindingInteractor: CardBindingInteractor,
    private val variantScreensProvider: IVariantScreensProvider,
) : ViewModel() {

    init {
        viewModelScope.launch {
            // first suspends until a Success state arrives; earlier states such as Loading or
            // Error are skipped rather than treated as failures. If the flow completes with no
            // Success, first throws NoSuchElementException.
            cardBindingInteractor.cardBindingState.first { it is CardBindingState.Success }
            // Runs at most once: the coroutine ends after this call, so later binding states cause
            // no second navigation.
            router.navToFlow(variantScreensProvider.oneButtonPaymentFlow)
        }
    }

    /**
     * Assisted factory with no caller arguments; ContinueVariantComponent hands it out as
     * feedBackViewModel.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<FeedBackViewModel>
}
