/*
 * Runs the card form as an MVI store, where each user event becomes an intent. Inside each intent,
 * reduceUi rewrites the AddCardUiState within the screen state through the subclass's copyState.
 * Most field and focus changes then recompute the main button with withButton, which stores the
 * next action (goToDetails, goToCvv or addCard) in the button state for the screen to invoke. Two
 * intents start in init: one reads NFC support and the hint flag, and the other collects the
 * shared binding state. Before emitting StartAddCard, addCard puts the form into
 * AddCardStep.CardBinding, and onBindingState reacts only while that step is set.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.InteractiveState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.SecurityCodeTypeStringFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber
import com.yandex.pay.base.presentation.views.cardbinding.contract.Cvv
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDate
import com.yandex.pay.base.presentation.views.cardbinding.contract.ValidationStatus
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.feature.nfc.api.NfcFeature
import com.yandex.pay.feature.nfc.api.models.NfcResult
import com.yandex.pay.feature.nfc.impl.R as NfcR
import kotlinx.coroutines.launch

/**
 * The card form of the add-card sheet and of the payment's card input: the number first (formatted,
 * its network's logo and security code name), then the expiry date and the security code. A card
 * whose fields are all valid goes out as [AddCardSideEffect.StartAddCard]; while the shared
 * [CardBindingInteractor] binds it, the form is locked, and a failed binding unlocks it again.
 * [S] is the screen's own state, which holds the form's [AddCardUiState] (see [copyState]).
 */
@Suppress("TooManyFunctions", "UNUSED_PARAMETER")
internal abstract class BaseAddCardViewModel<S : AddCardState>(
    storeConfig: StoreConfig,
    protected val router: Router,
    initialState: S,
    private val featuresFactoriesHolder: FeaturesFactoriesHolder,
    private val cardBindingInteractor: CardBindingInteractor,
    private val validationFacade: ValidationFacade,
    private val networkImageFacade: NetworkImageFacade,
    private val cardNumberFormatter: CardNumberFormatter,
    private val expirationDateFormatter: ExpirationDateFormatter,
    private val expirationDateParser: ExpirationDateParser,
    getCardsUseCase: GetCardsUseCase,
    private val popupNfcHintCache: PopupNfcHintCache,
    metrica: Metrica,
    private val securityCodeTypeStringFacade: SecurityCodeTypeStringFacade,
) : ViewModel(), StoreHost<S, AddCardSideEffect> {

    /**
     * The one store for the screen. Every intent below reads and writes state through it, starting
     * from the subclass's initial state.
     */
    override val store: Store<S, AddCardSideEffect> = store(initialState, storeConfig)

    /** The form as the screen holds it in its state. */
    protected abstract fun copyState(state: S, addCardUiState: AddCardUiState): S

    /**
     * Evaluated anew on each access: it looks up NfcFeature in the features map and calls create()
     * every time. It gives null when the feature is not registered or the created object is not an
     * NfcFeature.
     */
    private val nfcFeature: NfcFeature?
        get() = featuresFactoriesHolder.getFeatures()[NfcFeature::class.java]?.create() as? NfcFeature

    init {
        intent {
            // Comparing with true turns a missing feature into false, so the NFC option stays off
            // without it.
            val nfcSupported = nfcFeature?.isNfcSupported() == true
            val hintShowed = popupNfcHintCache.isPopupNfcHintShowed
            reduceUi {
                copy(
                    userDetails = userDetails.copy(isPopupNfcHintShowed = hintShowed),
                    cardInputOptionsState = cardInputOptionsState.copy(nfcOptionEnabled = nfcSupported),
                )
            }
        }
        intent {
            // Each emitted binding state reaches onBindingState, which ignores it unless this form
            // is in its binding step.
            cardBindingInteractor.cardBindingState.collect { onBindingState(it) }
        }
    }

    /** Hands each card that the NFC scanner reads to [onResult] while the screen's view lives. */
    fun listenNfcResult(fragment: Fragment, onResult: (NfcResult) -> Unit) {
        val feature = nfcFeature ?: return
        // Bound to the view's lifecycle scope, so collection stops when the view is destroyed and
        // starts again only if this is called for a new view.
        fragment.viewLifecycleOwner.lifecycleScope.launch { feature.nfcResults.collect { onResult(it) } }
    }

    fun onNfcResult(nfcResult: NfcResult) {
        // Scanned values go through the same paths as typed ones, so they are formatted and
        // validated the same way.
        onCardNumberChanged(nfcResult.cardNumber)
        onExpirationDateChanged(nfcResult.date)
        // Advances only from the number step, and goToDetails itself moves on only when the number
        // validated as Success.
        intent { if (state.addCardUiState.step == AddCardStep.CardNumber) goToDetails() }
    }

    fun onNfcScanClick() {
        hideNfcHint()
        router.navToLocal(NfcR.id.nfc_scanner_graph)
    }

    /** A touch on the screen dismisses the NFC hint for good. */
    fun onFragmentTouch() = hideNfcHint()

    /** Formats the typed number; the screen shows the result. */
    fun onCardNumberChanged(text: String): String {
        // Formatted before the intent so the text watcher gets the result back at once, without
        // waiting for the store.
        val number = CardNumber(cardNumberFormatter.format(text))
        intent {
            reduceUi {
                // The network logo and the security code name are recomputed from every number, so
                // they follow the prefix as it is typed.
                copy(
                    details = details.copy(
                        cardNumberField = details.cardNumberField.copy(
                            value = number,
                            isEditing = true,
                            validationStatus = validationFacade.validateCardNumber(number),
                        ),
                        networkImageRes = networkImageFacade.getNetworkImageRes(number.value),
                        securityCodeStringRes = securityCodeTypeStringFacade.getSecurityCodeStringRes(number.value),
                    ),
                ).withButton()
            }
        }
        return number.value
    }

    /**
     * Focusing the number returns the form to the number step, even from the details step.
     */
    fun onCardNumberFocus() = intent {
        reduceUi {
            copy(
                step = AddCardStep.CardNumber,
                details = details.copy(cardNumberField = details.cardNumberField.copy(isEditing = true)),
            ).withButton()
        }
        sideEffect(AddCardSideEffect.GainFocusNumber)
    }

    /** Formats the typed date as "MM/YY"; the screen puts the result into its field. */
    fun onExpirationDateChanged(text: String): String {
        val formatted = expirationDateFormatter.format(text)
        // The parser reads the formatted text, not the raw input, and validation judges the parsed
        // date.
        val date = expirationDateParser.parse(formatted)
        intent {
            reduceUi {
                copy(
                    details = details.copy(
                        expiryDateField = details.expiryDateField.copy(
                            value = date,
                            isEditing = true,
                            validationStatus = validationFacade.validateExpiryDate(date),
                        ),
                    ),
                ).withButton()
            }
        }
        return formatted
    }

    /**
     * The date and CVV editing flags are kept opposite, because withButton uses cvvField.isEditing
     * to choose between CVVFocused and DateFocused.
     */
    fun onExpirationDateFocus() = intent {
        reduceUi {
            copy(
                details = details.copy(
                    expiryDateField = details.expiryDateField.copy(isEditing = true),
                    cvvField = details.cvvField.copy(isEditing = false),
                ),
            ).withButton()
        }
    }

    /**
     * The current number goes along with the code because CardNetworkPatternDictionary gives a CVV
     * length per network: 4 for AMEX, 3 for the others.
     */
    fun onCvvChanged(text: String) = intent {
        reduceUi {
            copy(
                details = details.copy(
                    cvvField = details.cvvField.copy(
                        value = Cvv(text),
                        isEditing = true,
                        validationStatus = validationFacade.validateCvv(Cvv(text), details.cardNumberField.value),
                    ),
                ),
            ).withButton()
        }
    }

    fun onCvvFocus() = intent {
        reduceUi {
            copy(
                details = details.copy(
                    expiryDateField = details.expiryDateField.copy(isEditing = false),
                    cvvField = details.cvvField.copy(isEditing = true),
                ),
            ).withButton()
        }
    }

    override fun onBackPressed() {
        router.goBack()
    }

    /** The number is accepted: the expiry date and the security code come next. */
    private fun goToDetails() = intent {
        // Read before the reduce, so the decision uses the number as validated by its last change.
        val number = state.addCardUiState.details.cardNumberField
        reduceUi {
            copy(
                step = if (number.validationStatus == ValidationStatus.Success) AddCardStep.CardDetails else step,
                details = details.copy(cardNumberField = number.copy(isEditing = false)),
            ).withButton()
        }
        // State is read again after the reducer, so focus moves to the date only when the step
        // actually advanced.
        if (state.addCardUiState.step == AddCardStep.CardDetails) sideEffect(AddCardSideEffect.GainFocusExpirationDate)
    }

    private fun goToCvv() = intent {
        reduceUi { copy(details = details.copy(expiryDateField = details.expiryDateField.copy(isEditing = false))) }
        sideEffect(AddCardSideEffect.GainFocusCvv)
    }

    private fun addCard() = intent {
        val details = state.addCardUiState.details
        // A date that did not parse into ExpiryDate.Date stops the add here, as does any field
        // below that is not Success.
        val date = details.expiryDateField.value as? ExpiryDate.Date ?: return@intent
        if (!details.isValid) return@intent
        // Locks the form and shows the checking button before the card is emitted. withButton
        // keeps this button while the step is CardBinding, so later field changes cannot replace
        // it.
        reduceUi { copy(step = AddCardStep.CardBinding(InteractiveState.LOCK_USER_ACTIONS), buttonState = MainButtonState.CardCheck) }
        // The month is zero-padded to two digits, so month 3 gives "03". The year is sent as
        // date.year without padding.
        sideEffect(
            AddCardSideEffect.StartAddCard(
                NewCard(
                    cardNumber = details.cardNumberField.value.digits,
                    expirationMonth = date.month.toString().padStart(2, '0'),
                    expirationYear = date.year.toString(),
                    cvn = details.cvvField.value.value,
                ),
            ),
        )
    }

    /** Only a binding that this form started moves it: a failed one unlocks it and says so. */
    private suspend fun com.yandex.pay.core.mvi.components.IntentContext<S, AddCardSideEffect>.onBindingState(
        bindingState: CardBindingState,
    ) {
        // States that arrive on the number or details step are dropped, so a binding started
        // elsewhere through the shared interactor does not move this form.
        if (state.addCardUiState.step !is AddCardStep.CardBinding) return
        when (bindingState) {
            is CardBindingState.Error -> {
                // Returns to details with the button recomputed. The fields are unchanged and
                // still valid, so the AddCard button is offered again for a retry.
                reduceUi { copy(step = AddCardStep.CardDetails).withButton() }
                sideEffect(AddCardSideEffect.ShowAddCardError)
            }
            is CardBindingState.Success -> reduceUi { copy(step = AddCardStep.CardBinding(InteractiveState.ALLOW_USER_ACTIONS)) }
            else -> Unit
        }
    }

    private fun hideNfcHint() = intent {
        // Stored in the cache first, so later screens start with the hint hidden, then mirrored
        // into the UI state.
        popupNfcHintCache.isPopupNfcHintShowed = true
        reduceUi { copy(userDetails = userDetails.copy(isPopupNfcHintShowed = true)) }
    }

    /**
     * Applies the block to the form inside the current screen state and stores what copyState
     * returns, which leaves the subclass's other fields untouched.
     */
    private suspend fun com.yandex.pay.core.mvi.components.IntentContext<S, AddCardSideEffect>.reduceUi(
        block: AddCardUiState.() -> AddCardUiState,
    ) = reducer { copyState(state, state.addCardUiState.block()) }

    /**
     * True only when all three statuses are Success; any other status makes it false.
     */
    private val com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails.isValid: Boolean
        get() = listOf(cardNumberField.validationStatus, expiryDateField.validationStatus, cvvField.validationStatus)
            .all { it == ValidationStatus.Success }

    /** The main button of the step: on to the details, on to the security code, or add the card. */
    private fun AddCardUiState.withButton(): AddCardUiState = copy(
        buttonState = when (step) {
            is AddCardStep.CardBinding -> buttonState
            // While binding, the button is left as it is; for example, addCard's CardCheck stays
            // until onBindingState leaves the step.
            AddCardStep.CardNumber ->
                if (details.cardNumberField.validationStatus == ValidationStatus.Success) {
                    MainButtonState.FlowToDetails(::goToDetails)
                } else {
                    MainButtonState.Initial
                }
            AddCardStep.CardDetails -> when {
                // Checked first, so a fully valid form offers AddCard even while the CVV is being
                // edited. Otherwise, editing the CVV shows CVVFocused, and editing the date shows
                // DateFocused, which is enabled once the date is valid.
                details.isValid -> MainButtonState.AddCard(isEnabled = true, action = ::addCard)
                details.cvvField.isEditing -> MainButtonState.CVVFocused
                else -> MainButtonState.DateFocused(
                    isEnabled = details.expiryDateField.validationStatus == ValidationStatus.Success,
                    action = ::goToCvv,
                )
            }
        },
    )
}

/** A screen state that holds the card form. */
internal interface AddCardState {
    /**
     * The form's state inside whatever state the screen keeps; reduceUi reads it from here.
     */
    val addCardUiState: AddCardUiState
}
