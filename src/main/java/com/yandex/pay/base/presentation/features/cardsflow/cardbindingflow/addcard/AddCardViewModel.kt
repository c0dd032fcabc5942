/*
 * Provides the view model for the single-card add-card screen. The shared add-card behaviour lives
 * in BaseAddCardViewModel, which receives every injected formatter, validator and use case. This
 * class only fixes the state type to SigleAddCardState, starting from an empty AddCardUiState, and
 * tells the base how to put an updated AddCardUiState back into that state. Instances come from a
 * Dagger assisted factory that takes no runtime arguments.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.BaseAddCardViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.SigleAddCardState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.SecurityCodeTypeStringFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.metrica.Metrica
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Arguments are passed to the base positionally, so their order must match the base constructor's
 * parameter list. The initial state is SigleAddCardState wrapping AddCardUiState.empty.
 */
internal class AddCardViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: BottomSheetRouter,
    cardBindingInteractor: CardBindingInteractor,
    validationFacade: ValidationFacade,
    networkImageFacade: NetworkImageFacade,
    cardNumberFormatter: CardNumberFormatter,
    expirationDateFormatter: ExpirationDateFormatter,
    expirationDateParser: ExpirationDateParser,
    getCardsUseCase: GetCardsUseCase,
    featuresFactoriesHolder: FeaturesFactoriesHolder,
    popupNfcHintCache: PopupNfcHintCache,
    metrica: Metrica,
    securityCodeTypeStringFacade: SecurityCodeTypeStringFacade
) : BaseAddCardViewModel<SigleAddCardState>(
    storeConfig,
    router,
    SigleAddCardState(AddCardUiState.empty),
    featuresFactoriesHolder,
    cardBindingInteractor,
    validationFacade,
    networkImageFacade,
    cardNumberFormatter,
    expirationDateFormatter,
    expirationDateParser,
    getCardsUseCase,
    popupNfcHintCache,
    metrica,
    securityCodeTypeStringFacade
) {

    /**
     * Hook for the base class to fold a new AddCardUiState into its generic state. copy replaces
     * the first constructor property with the given UI state and keeps any other properties of
     * state.
     */
    override fun copyState(state: SigleAddCardState, addCardUiState: AddCardUiState): SigleAddCardState {
        return state.copy(addCardUiState)
    }

    /**
     * No assisted parameters are declared, so the factory builds the view model from injected
     * dependencies alone.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<AddCardViewModel>
}
