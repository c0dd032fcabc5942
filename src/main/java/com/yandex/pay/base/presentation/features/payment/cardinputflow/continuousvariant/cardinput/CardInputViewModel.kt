/*
 * Adds no logic of its own: the continuous variant's payment card-input screen is
 * BasePaymentCardInputViewModel built with this variant's dependencies. All eighteen constructor
 * parameters go unchanged to the base class by name. Any validation, card-number and expiry
 * formatting, network images, saved cards, user details, NFC hint, cashback or sign-in handling
 * the screen does is therefore done in the base class. Only the SavedStateHandle is @Assisted: the
 * caller supplies it at creation time, and Dagger injects the rest.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput

import androidx.lifecycle.SavedStateHandle

import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache
import com.yandex.pay.base.presentation.features.auth.AuthSuccessLoginProcessor
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.SecurityCodeTypeStringFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.BasePaymentCardInputViewModel
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.feature.auth.api.AuthFeature

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Payment card-input screen of the continuous variant, in the bottom sheet: the shared card input
 * with the payment part (BasePaymentCardInputViewModel).
 */
internal class CardInputViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: BottomSheetRouter,
    @Assisted savedStateHandle: SavedStateHandle,
    cardBindingInteractor: CardBindingInteractor,
    validationFacade: ValidationFacade,
    networkImageFacade: NetworkImageFacade,
    cardNumberFormatter: CardNumberFormatter,
    expirationDateFormatter: ExpirationDateFormatter,
    expirationDateParser: ExpirationDateParser,
    getCardsUseCase: GetCardsUseCase,
    getUserDetailsUseCase: GetUserDetailsUseCase,
    featuresFactoriesHolder: FeaturesFactoriesHolder,
    popupNfcHintCache: PopupNfcHintCache,
    cashbackRepository: CashbackRepository,
    metrica: Metrica,
    authSuccessLoginProcessor: AuthSuccessLoginProcessor,
    authFeature: AuthFeature,
    securityCodeTypeStringFacade: SecurityCodeTypeStringFacade
) : BasePaymentCardInputViewModel(
    storeConfig = storeConfig,
    router = router,
    savedStateHandle = savedStateHandle,
    cardBindingInteractor = cardBindingInteractor,
    validationFacade = validationFacade,
    networkImageFacade = networkImageFacade,
    cardNumberFormatter = cardNumberFormatter,
    expirationDateFormatter = expirationDateFormatter,
    expirationDateParser = expirationDateParser,
    getCardsUseCase = getCardsUseCase,
    getUserDetailsUseCase = getUserDetailsUseCase,
    featuresFactoriesHolder = featuresFactoriesHolder,
    popupNfcHintCache = popupNfcHintCache,
    securityCodeTypeStringFacade = securityCodeTypeStringFacade,
    authSuccessLoginProcessor = authSuccessLoginProcessor,
    metrica = metrica,
    cashbackRepository = cashbackRepository,
    authFeature = authFeature,
) {

    // This factory takes a SavedStateHandle, matching the single @Assisted parameter.
    // CardInputViewModel_Factory_Impl.create(handle) passes that handle on, and
    // ContinueVariantComponent exposes the factory as cardInputViewModelFactory. Code that
    // dispatches on the IViewModelFactory subtype, like the when in the 3DS fragment, takes the
    // create(handle) branch for this kind.
    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<CardInputViewModel>
}
