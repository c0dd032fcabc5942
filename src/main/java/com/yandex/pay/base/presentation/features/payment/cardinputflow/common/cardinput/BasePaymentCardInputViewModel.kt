/*
 * Runs the card-input step of a payment by reusing the add-card form logic of BaseAddCardViewModel
 * and adding the payment parts around it. During construction it first starts collecting auth
 * events, then reads a JSON SummaryState from the saved state and hands it to a
 * PaymentPartCollector that consumes the user-details stream inside an intent. Clicks on the
 * avatar, the cart, the license link and the plus points either start auth or move to another flow
 * through the router. Two extension helpers turn cashback and summary models into view states.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import androidx.lifecycle.SavedStateHandle

import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.getOn
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache
import com.yandex.pay.base.metrica.events.EventUnauthorizedOnboarding
import com.yandex.pay.base.presentation.features.auth.AuthSuccessLoginProcessor
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.BaseAddCardViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.SecurityCodeTypeStringFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.ICartActionsHandler
import com.yandex.pay.base.presentation.navigation.api.CartFeature
import com.yandex.pay.base.presentation.navigation.api.CashbackFeature
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.arguments.toNavArg
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.widgets.view.PlusStateView
import com.yandex.pay.feature.auth.api.AuthFeature
import com.yandex.pay.feature.auth.api.model.AuthFeatureEvent

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * State wraps the form's AddCardUiState. The base class starts from the empty form and writes
 * every later form change back through copyState.
 */
@Suppress("TooManyFunctions")
internal abstract class BasePaymentCardInputViewModel(
    storeConfig: StoreConfig,
    router: Router,
    savedStateHandle: SavedStateHandle,
    cardBindingInteractor: CardBindingInteractor,
    validationFacade: ValidationFacade,
    networkImageFacade: NetworkImageFacade,
    cardNumberFormatter: CardNumberFormatter,
    expirationDateFormatter: ExpirationDateFormatter,
    expirationDateParser: ExpirationDateParser,
    getCardsUseCase: GetCardsUseCase,
    featuresFactoriesHolder: FeaturesFactoriesHolder,
    popupNfcHintCache: PopupNfcHintCache,
    securityCodeTypeStringFacade: SecurityCodeTypeStringFacade,
    private val authSuccessLoginProcessor: AuthSuccessLoginProcessor,
    protected val metrica: Metrica,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    internal val cashbackRepository: CashbackRepository,
    private val authFeature: AuthFeature,
) : BaseAddCardViewModel<State>(
    storeConfig = storeConfig,
    router = router,
    initialState = State(addCardUiState = AddCardUiState.empty),
    featuresFactoriesHolder = featuresFactoriesHolder,
    cardBindingInteractor = cardBindingInteractor,
    validationFacade = validationFacade,
    networkImageFacade = networkImageFacade,
    cardNumberFormatter = cardNumberFormatter,
    expirationDateFormatter = expirationDateFormatter,
    expirationDateParser = expirationDateParser,
    getCardsUseCase = getCardsUseCase,
    metrica = metrica,
    securityCodeTypeStringFacade = securityCodeTypeStringFacade,
    popupNfcHintCache = popupNfcHintCache,
),
    IAvatarActionsHandler,
    ICartActionsHandler,
    IBottomBarActionsHandler {

    init {
        // Runs while the object is being built. A missing summary argument therefore fails
        // construction itself rather than failing later.
        initViewModel(savedStateHandle)
    }

    // The intent scope is passed as stateWrapper, so the collector can update the store state. The
    // collector gets the view model as well, so it can reach helpers such as the cashback and
    // summary converters. Collection lasts as long as the user-details flow keeps emitting.
    private fun initPaymentPart(summaryState: SummaryState) = intent {
        getUserDetailsUseCase.execute()
            .collect(
                PaymentPartCollector(
                    stateWrapper = this,
                    paymentCardInputViewModel = this@BasePaymentCardInputViewModel,
                    summaryState = summaryState,
                )
            )
    }

    override fun selectUser() {
        // Nothing is returned here. The auth result arrives later as an event on authEvents, which
        // collectAuthEvents handles.
        authFeature.startAuth()
    }

    override fun onOpenCartClick() {
        router.navToFlow(CartFeature::class.java)
    }

    override fun openLicenseAgreement(url: String) {
        // The link is passed to the external-link flow under the "url" key, so the target flow has
        // to read that same key.
        router.navToFlow(ExternalLinkFeature::class.java, args = mapOf("url" to url.toNavArg()))
    }

    override fun openPlusPointsInfo() {
        router.navToFlow(CashbackFeature::class.java)
    }

    override fun copyState(state: State, addCardUiState: AddCardUiState): State {
        // Replaces only the form part and keeps every other State field as it was.
        return state.copy(addCardUiState = addCardUiState)
    }

    private fun initViewModel(savedStateHandle: SavedStateHandle) {
        // Auth events are subscribed to before the payment part starts, and each of these steps
        // runs in its own intent.
        collectAuthEvents()
        initInitialState(savedStateHandle)
    }

    private fun initInitialState(savedStateHandle: SavedStateHandle) {
        // If the "summary" key is missing, requireNotNull throws IllegalArgumentException with
        // this message. If the JSON is malformed, decodeFromString throws a serialization
        // exception.
        val summary = requireNotNull(savedStateHandle.get<String>(SUMMARY_ARG_KEY)) {
            "Not passed args, please provide SummaryState instance"
        }
        initPaymentPart(Json.decodeFromString<SummaryState>(summary))
    }

    protected fun processSuccessAuth() {
        // Login processing runs first and the Success metric is sent after it. The method is
        // protected so that subclasses can report a success they detect on their own.
        authSuccessLoginProcessor.onSuccessLogin()
        metrica.send(EventUnauthorizedOnboarding.Success)
    }

    private fun collectAuthEvents() = intent {
        authFeature.authEvents
            .collect {
                // Only SavedToken counts as a successful login. ClearedToken and GotUid are
                // ignored, and AuthCancelled only records the Cancelled metric.
                when (it) {
                    is AuthFeatureEvent.SavedToken -> {
                        processSuccessAuth()
                    }

                    is AuthFeatureEvent.ClearedToken,
                    is AuthFeatureEvent.GotUid,
                    -> {
                        // DO NOTHING
                    }

                    is AuthFeatureEvent.AuthCancelled -> {
                        metrica.send(EventUnauthorizedOnboarding.Cancelled)
                    }
                }
            }
    }

    // Branch order follows getOn. The first two cases both show no points; the amount that is
    // left under the limit and the full amount show their points.
    internal fun Cashback?.toPlusStateView(): PlusStateView =
        getOn(
            { PlusStateView.DEFAULT_STATE },
            { PlusStateView.DEFAULT_STATE },
            { PlusStateView(PlusStateView.State.ALMOST_LIMIT, it.toBigDecimal().toInt()) },
            { PlusStateView(PlusStateView.State.PLUS_POINTS, it.toBigDecimal().toInt()) },
        )

    // Always builds the NORMAL state and copies the merchant, currency, sum, enabled flag and item
    // count straight from the summary.
    internal fun SummaryState.toSummaryItemStateView() = SummaryItemStateView(
        state = SummaryItemStateView.State.NORMAL,
        merchantName = merchantName,
        currencyCode = currencyCode,
        orderSum = orderSum,
        isEnabled = isEnabled,
        countItems = countItems,
    )

    companion object {
        // The key under which the JSON-encoded SummaryState has to be stored in SavedStateHandle
        // before this view model is created.
        private const val SUMMARY_ARG_KEY = "summary"
    }
}
