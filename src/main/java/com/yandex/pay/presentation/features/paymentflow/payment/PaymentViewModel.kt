/*
 * Drives the payment screen. State lives in the store inherited from BasePaymentViewModel, and
 * user actions such as picking a card, an SBP token, the Plus card, a split plan or checkout
 * become reducers that update PaymentUiState or side effects that start payment, top-up, upgrade
 * or error handling. Construction starts long-running observers over payment data, network,
 * transactions, user details, payment methods and the bank SDK's upgrade status and events, then
 * requests a Plus card refresh. Checkout first validates the billing contact, then picks plain
 * payment, Plus card top-up or split payment; split plans that need an upgrade also check the bank
 * SDK status and card. Decisions read store.stateFlow.value at call time, and the chosen split
 * constructor persists in selectedSplitPlanRepository, which mutateSplitState reconciles with
 * refreshed payment details.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import com.yandex.pay.YPayResult
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.converters.toBankSdkFeatureCurrencyCode
import com.yandex.pay.base.core.contracts.IPerfomanceLogger
import com.yandex.pay.base.core.models.cards.GetPlusCardParams
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.models.common.Cookie
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.core.models.paymentsheet.getSplitPlans
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.repositories.metadata.IMetadataRepository
import com.yandex.pay.base.core.repositories.split.ISelectedSplitPlanRepository
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase
import com.yandex.pay.base.core.usecases.cards.GetPaymentMethodsUseCase
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase
import com.yandex.pay.base.core.usecases.cards.SelectSbpTokenUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataEmitter
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.metrica.events.PaymentMethodSetup
import com.yandex.pay.base.presentation.features.payment.BasePaymentViewModel
import com.yandex.pay.base.presentation.features.payment.BottomBarState.PayButtonText
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.base.presentation.features.payment.split.toSplitViewState
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.openBottomSheetWith
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.bolt.R
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.arguments.toNavArg
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.plus.card.calculateTopUpSum
import com.yandex.pay.core.widgets.plus.card.PlusCardTopUpAmount
import com.yandex.pay.data.metrica.pluscard.PlusCardCreatingState
import com.yandex.pay.data.metrica.pluscard.PlusCardTopUpState
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.domain.usecases.creditpayment.GetCreditDataUseCase
import com.yandex.pay.domain.usecases.creditpayment.IsChangeSplitCardNeededUseCase
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUseCase
import com.yandex.pay.domain.usecases.pluscard.PlusCardInteractor
import com.yandex.pay.domain.usecases.pluscard.PlusCardMetricaFunnel
import com.yandex.pay.domain.usecases.pluscard.PlusCardTopUpMetricaFunnel
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.feature.bank.sdk.api.BankSdkFeature
import com.yandex.pay.feature.bank.sdk.api.models.BankSdkEvent
import com.yandex.pay.feature.bank.sdk.api.models.BankSdkTopUpSum
import com.yandex.pay.feature.bank.sdk.api.models.ReplenishmentResult
import com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.CurrentCreditPaymentMethod
import com.yandex.pay.feature.bank.sdk.api.models.split.SplitUpgradeStatus
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitViewState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.metrica.CreditPaymentEvent
import com.yandex.pay.presentation.navigation.api.SplashFeature
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import com.yandex.pay.base.R as BaseR
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.core.strings.R as StringsR

/**
 * Built by assisted injection; the base class receives an empty PaymentUiState as its initial
 * state along with the store config, router and performance logger. Members marked internal can be
 * reached from other code in the module, for example the collector and reducer helpers this class
 * calls.
 */
internal class PaymentViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    performanceMetricsLogger: IPerfomanceLogger,
    featuresFactoriesHolder: FeaturesFactoriesHolder,
    private val selectCardUseCase: SelectCardUseCase,
    internal val selectSbpTokenUseCase: SelectSbpTokenUseCase,
    internal val metrica: Metrica,
    private val authFacade: IAuthFacade,
    private val plusCardMetricaFunnel: PlusCardMetricaFunnel,
    private val plusCardTopUpMetricaFunnel: PlusCardTopUpMetricaFunnel,
    internal val networkConnection: NetworkConnection,
    private val getDefaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val getPaymentDetailsUseCase: GetPaymentDetailsUseCase,
    private val getBillingContactCandidateUseCase: GetBillingContactCandidateUseCase,
    private val getCreditDataUseCase: GetCreditDataUseCase,
    private val metadataProvider: IMetadataRepository,
    private val paymentResultRepository: IPaymentResultRepository,
    private val selectedSplitPlanRepository: ISelectedSplitPlanRepository,
    private val paymentInteractor: PaymentInteractor,
    private val finishPaymentHandler: FinishPaymentHandler,
    private val destinations: Map<Class<out FeaturesGraph>, FeaturesGraph>,
    private val plusCardInteractor: PlusCardInteractor,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val isChangeSplitCardNeededUseCase: IsChangeSplitCardNeededUseCase,
    internal val cashbackRepository: CashbackRepository,
    internal val snackbarDataEmitter: SnackbarDataEmitter,
) : BasePaymentViewModel<PaymentUiState, PaymentSideEffect>(
    PaymentUiState(),
    storeConfig,
    router,
    performanceMetricsLogger,
) {

    // Takes no assisted arguments, so the empty-args factory contract is enough to create the view
    // model.
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<PaymentViewModel>

    // Reads the split state from the store's current value on every access, with no caching; it is
    // null whenever the content state holds no split state.
    internal val currentSplitViewState: SplitViewState?
        get() = store.stateFlow.value.contentState.splitViewState

    internal val currentSelectedPaymentMethod: SelectedPaymentMethod?
        get() = store.stateFlow.value.contentState.selectedPaymentMethod

    private val currentSummaryState: SummaryItemStateView
        get() = store.stateFlow.value.contentState.summaryState

    private val currentPlusCard: PlusCardInfo?
        get() = store.stateFlow.value.contentState.plusCard

    // Resolved once at construction. It is null when no factory is registered for BankSdkFeature
    // or when the created object is not a BankSdkFeature. Every bank SDK call below is guarded by
    // a safe call or a null check.
    internal val bankSdkFeature: BankSdkFeature? = featuresFactoriesHolder.features[BankSdkFeature::class.java]
        ?.create() as? BankSdkFeature

    init {
        // Observers are started before the Plus card refresh is requested.
        initViewModel()
    }

    override fun onCheckoutClick() {
        // Dispatches on the selected method. Card, SBP and Plus card go to the checkout pipeline.
        // NewCard starts the add-card flow instead of paying. A null or any other selection does
        // nothing.
        when (currentSelectedPaymentMethod) {
            is SelectedPaymentMethod.Card -> {
                handleCheckoutClick()
            }
            SelectedPaymentMethod.PlusCard -> {
                handleCheckoutClick(isPlusCardChosen = true)
            }
            SelectedPaymentMethod.NewCard -> {
                // Records the add-card click in state before the add-card bottom sheet opens.
                onAddCardButtonClick()
                router.openBottomSheetWith(BaseR.id.add_card_graph)
            }
            is SelectedPaymentMethod.Sbp -> {
                handleCheckoutClick()
            }
            else -> { /* do nothing */
            }
        }
    }

    // Runs the whole checkout decision inside one intent. Card and SBP checkouts use the default
    // isPlusCardChosen = false, so they never branch into a Plus card top-up.
    private fun handleCheckoutClick(isPlusCardChosen: Boolean = false) = intent {
        val contact = getBillingContactCandidateUseCase.execute(Unit)

        // A missing or invalid billing contact stops checkout and opens the contact input.
        // onBillingContactCreated later calls onCheckoutClick again, so checkout restarts from the
        // top.
        if (contact == null || contact.validationStatus.isError()) {
            openBillingContactInput(billingContact = contact)
            return@intent
        }

        // A selected plan counts only while split is enabled, so a plan left selected with the
        // switch off still leads to a plain payment.
        val splitPlan = currentSplitViewState?.takeIf { it.isEnabled }?.plansState?.selectedPlan
        if (splitPlan == null) {
            // For a plain payment the top-up is computed against the full order sum. A non-null
            // sum with the Plus card chosen starts a top-up; any other case emits PaymentProcess.
            val topUpSum = currentPlusCard?.calculateTopUpSum(currentSummaryState.orderSum)

            if (isPlusCardChosen && topUpSum != null) {
                sideEffect(PaymentSideEffect.TopUpPlusCardProcess(topUpSum))
            } else {
                sideEffect(PaymentSideEffect.PaymentProcess)
            }
            return@intent
        }

        // A split payment is checked against the first installment only. A plan with no payments
        // gives null here, and that null is passed on to calculateTopUpSum.
        val firstPlanSum = splitPlan.payments.firstOrNull()?.amount

        // Plans that need an upgrade require the bank SDK's upgrade status. Only the first value
        // of the status flow is read, so checkout does not wait for later updates.
        if (splitPlan.isUpgradeRequired) {

            val userUpgradeStatus = bankSdkFeature
                ?.splitUpgradeStatusFlow
                ?.firstOrNull()
                .also {
                    // The status is null either when the feature is absent or when the flow
                    // completes without a value. The reported event carries a flag telling these
                    // cases apart, and checkout stops with the generic error.
                    if (it == null) {
                        metrica.reportBankSdkError(
                            CreditPaymentEvent.NullUserUpgradeStatus(isBankSdkFeatureNull = bankSdkFeature == null),
                        )
                        sideEffect(errorSideEffect)
                        return@intent
                    }
                }

            // Only REQUIRES_UPGRADE diverts to the upgrade screen; any other status lets checkout
            // continue to the card check.
            if (userUpgradeStatus == SplitUpgradeStatus.REQUIRES_UPGRADE) {
                sideEffect(PaymentSideEffect.ShowUpgrade)
                return@intent
            }

            // The change-card sheet opens instead of paying whenever the use case reports that the
            // split card must change.
            if (isChangeSplitCardNeededUseCase.execute(Unit)) {
                router.openBottomSheetWith(R.id.change_split_card_graph)
                return@intent
            }
        }

        // The top-up for a split payment covers only the first installment. For example, a plan
        // whose first payment is 500 passes 500 here rather than the full order sum.
        val topUpSum = currentPlusCard?.calculateTopUpSum(firstPlanSum)

        when {
            // Without a Plus card top-up, upgrade-required plans go through the bank SDK credit
            // setup while other plans emit SplitPaymentProcess directly. PaymentStart is sent in
            // both of these branches, but not when a top-up is started instead.
            !isPlusCardChosen || topUpSum == null -> {
                if (splitPlan.isUpgradeRequired) {
                    internalStartCreditSplitPayment()
                } else {
                    sideEffect(PaymentSideEffect.SplitPaymentProcess(splitPlan))
                }
                metrica.send(PayEvent.PaymentStart)
            }
            else -> sideEffect(PaymentSideEffect.TopUpPlusCardProcess(topUpSum))
        }
    }

    // Logs the funnel start with the split switch position, which counts as false when there is no
    // split state, then asks the bank SDK to open the Plus card; nothing opens if the feature is
    // absent.
    override fun onOpenPlusCardClick(fragmentActivity: FragmentActivity, viewGroup: ViewGroup) = intent {
        val splitViewState = currentSplitViewState
        plusCardMetricaFunnel.send(PlusCardCreatingState.CreateFlowStarted(splitViewState?.isEnabled ?: false))

        bankSdkFeature?.openPlusCard(fragmentActivity, viewGroup)
    }

    override fun onBackPressed() {
        // The Cancelled result is saved before finishing, so it is already stored when the flow
        // ends.
        paymentResultRepository.save(YPayResult.Cancelled)
        finishPaymentHandler.finish()
    }

    private fun observeTransactionState() {
        // Collected directly in viewModelScope rather than inside an intent; collection lasts
        // until that scope is cancelled.
        with(viewModelScope) {
            launch {
                paymentInteractor
                    .transactionState()
                    .collect(this@PaymentViewModel.transactionStateCollector())
            }
        }
    }

    // Maps each transaction state to a reducer. NotStarted, Loading, Authorized and Success leave
    // the screen unchanged here, while Fingerprinting passes its URL and Error passes its
    // exception.
    internal fun consumeTransactionState(transactionState: TransactionState) {
        when (transactionState) {
            TransactionState.NotStarted -> Unit
            is TransactionState.Initial ->
                reduceInitial()
            is TransactionState.Loading -> Unit
            is TransactionState.ThreeDSChallenge ->
                reduceThreeDSChallenge()
            is TransactionState.Fingerprinting ->
                reduceFingerprinting(transactionState.url)
            is TransactionState.Error ->
                reduceTransactionError(transactionState.exception)
            is TransactionState.Authorized,
            is TransactionState.Success,
            -> {}
        }
    }

    // Selecting a new SBP token needs no handling on this screen.
    override fun onNewSbpTokenSelected() {}
    // Picking "add card" sets the button text with isNewCardChosen = true, which gives CONTINUE
    // unless split is enabled with an upgrade-required plan. In that case the text is UPGRADED_PAY
    // or NEED_UPGRADE, depending on the upgrade flag.
    override fun onAddCardClick() = intent {
        val isSplitEnabled = currentSplitViewState?.isEnabled ?: false
        val splitPlanChosen = currentSplitViewState?.plansState?.selectedPlan
        val isUserUpgraded = currentSplitViewState?.isUpgraded ?: false
        val payTextButton = getPayButtonText(
            isSplitEnabled = isSplitEnabled,
            isNewCardChosen = true,
            splitPlanChosen = splitPlanChosen,
            isUserUpgraded = isUserUpgraded,
        )
        reducer(addCardClickReducer(payTextButton))
    }

    // Runs the add-card intent built by addCardButtonClickIntent; it is called from
    // onCheckoutClick just before the add-card sheet opens.
    private fun onAddCardButtonClick() = intent(addCardButtonClickIntent())

    override fun onBillingContactCreated() {
        onCheckoutClick()
    }

    private fun initViewModel() {
        // Observers start first so that their collectors are already running when the Plus card
        // update is requested.
        initObservers()
        initPlusCard()
    }

    private fun initObservers() {
        // Each call below launches its own independent collection; none of them waits for another.
        observePaymentData()
        observeNetworkConnection()
        observeTransactionState()
        observeUserDetails()
        observeAvailablePaymentMethods()
        observeUserUpgradeStatus()
        observeBankSdkEvents()
    }

    private fun initPlusCard() = intent {
        // Plus card data is consumed through plusCardInteractor.plusCardFlow, which
        // observeAvailablePaymentMethods combines with the payment methods.
        plusCardInteractor.updatePlusCard(GetPlusCardParams(true))
    }

    // Choosing the Plus card gives the PLUS_CARD label unless an enabled split plan needs an
    // upgrade. The Plus card id is wrapped as a CardId so it goes through the same default-method
    // comparison as ordinary cards.
    override fun onSelectPlusCardClick(cardId: PlusCardInfo.Id) = intent {
        val isSplitEnabled = currentSplitViewState?.isEnabled ?: false
        val splitPlanChosen = currentSplitViewState?.plansState?.selectedPlan
        val isUserUpgraded = currentSplitViewState?.isUpgraded ?: false
        val payTextButton = getPayButtonText(
            isSplitEnabled = isSplitEnabled,
            isPlusCardChosen = true,
            splitPlanChosen = splitPlanChosen,
            isUserUpgraded = isUserUpgraded,
        )
        updateUserPaymentMethod(
            newCardId = CardId(cardId.value),
            cardEquals = selectPlusCardReducer(payTextButton),
        )
    }

    override fun onSplitClick(plan: SplitPlan) = intent {
        // The constructor is persisted first, so mutateSplitState can restore this plan when
        // payment details are refreshed.
        selectedSplitPlanRepository.setSelectedSplitPlan(plan.constructorId)

        // Split payments use a card, so an SBP selection is replaced and the user is told through
        // a snackbar.
        unselectSbpPaymentMethod()

        val isNewCardChosen = currentSelectedPaymentMethod == SelectedPaymentMethod.NewCard
        val isPlusCardChosen = currentSelectedPaymentMethod == SelectedPaymentMethod.PlusCard
        val isUserUpgraded = currentSplitViewState?.isUpgraded ?: false
        // isSplitEnabled is passed as true because clicking a plan implies the split mode. For
        // example, picking a plan that needs no upgrade while a new card is selected still gives
        // CONTINUE.
        val payTextButton = getPayButtonText(
            isSplitEnabled = true,
            isNewCardChosen = isNewCardChosen,
            splitPlanChosen = plan,
            isPlusCardChosen = isPlusCardChosen,
            isUserUpgraded = isUserUpgraded,
        )
        reducer(splitClickReducer(plan, payTextButton))
    }

    // Toggles the split switch. The button text is computed for the new switch position with the
    // plan already stored in state.
    override fun onSplitEnableClick(isEnabled: Boolean) = intent {
        val isNewCardChosen = currentSelectedPaymentMethod == SelectedPaymentMethod.NewCard
        val splitPlanChosen = currentSplitViewState?.plansState?.selectedPlan
        val isPlusCardChosen = currentSelectedPaymentMethod == SelectedPaymentMethod.PlusCard
        val isUserUpgraded = currentSplitViewState?.isUpgraded ?: false
        val payTextButton = getPayButtonText(
            isSplitEnabled = isEnabled,
            isNewCardChosen = isNewCardChosen,
            splitPlanChosen = splitPlanChosen,
            isPlusCardChosen = isPlusCardChosen,
            isUserUpgraded = isUserUpgraded,
        )
        // Turning the switch on re-persists the constructor already selected in state; turning it
        // off clears the repository, so a later refresh does not re-enable split.
        val newSelectedPlanConstructor = if (isEnabled) {
            currentSplitViewState?.plansState?.selectedConstructor
        } else {
            null
        }
        selectedSplitPlanRepository.setSelectedSplitPlan(newSelectedPlanConstructor)

        // Only enabling split removes an SBP selection; disabling it leaves the payment method
        // untouched.
        if (isEnabled) {
            unselectSbpPaymentMethod()
        }

        reducer(splitEnableReducer(isEnabled = isEnabled, payButtonText = payTextButton))
    }

    // Defined on IntentContext so it can run reducers from inside other intents. It acts only when
    // SBP is the current method, and showInfoSnackbar lets callers suppress the notice.
    internal suspend fun IntentContext<PaymentUiState, PaymentSideEffect>.unselectSbpPaymentMethod(
        showInfoSnackbar: Boolean = true,
    ) {
        val currentCard = store.stateFlow.value.contentState.selectedPaymentMethod
        if (currentCard is SelectedPaymentMethod.Sbp) {
            if (showInfoSnackbar) {
                snackbarDataEmitter.emitSnackbarData(SNACKBAR_SPLIT_USING_CARD)
            }

            // Falls back to the first card in state. With no cards at all, a reducer only clears
            // the SBP selection and no card gets selected.
            val firstCard = store.stateFlow.value.contentState.cards.firstOrNull()

            if (firstCard == null) {
                reducer(unselectSbpPaymentMethodReducer)

                return
            }

            // The replacement card is selected through the use case rather than a reducer, the
            // same way a user card click is handled.
            selectCardUseCase.execute(CardId(firstCard.cardId.value))
        }
    }

    override fun onSplitInfoClick() {
        val isUpgraded = currentSplitViewState?.isUpgraded ?: false
        // The literal key matches the value of NAV_IS_UPGRADED_KEY, and the flag defaults to false
        // without a split state.
        router.openBottomSheetWith(
            BaseR.id.ypay_split_info_graph,
            mapOf("isUpgraded" to isUpgraded.toNavArg()),
        )
    }

    override fun onOpenBottomSheet() = intent(openBottomSheetIntent())

    // SBP always gets the PAY label, whatever the split state is, because isSbpChosen has top
    // priority in getPayButtonText.
    override fun onSbpTokenSelected(id: String) = intent {
        val payTextButton = getPayButtonText(
            isSbpChosen = true,
        )
        updateUserPaymentMethod(
            newSbpTokenId = UserSbpToken.Id(id),
            cardEquals = sbpTokenSelectedReducer(id, payTextButton),
        )
    }

    // A tap on an existing card always passes isNewCardChosen = false, so the label depends only
    // on the split state.
    override fun onCardClick(selectedCard: UserCardInfo.Id) = intent {
        val isSplitEnabled = currentSplitViewState?.isEnabled ?: false
        val splitPlanChosen = currentSplitViewState?.plansState?.selectedPlan
        val isUserUpgraded = currentSplitViewState?.isUpgraded ?: false
        val payTextButton = getPayButtonText(
            isSplitEnabled = isSplitEnabled,
            isNewCardChosen = false,
            splitPlanChosen = splitPlanChosen,
            isUserUpgraded = isUserUpgraded,
        )
        updateUserPaymentMethod(
            newCardId = CardId(selectedCard.value),
            cardEquals = cardClickReducer(selectedCard, payTextButton),
        )
    }

    // Returns an empty string when the feature is absent, no split info is cached or the legal
    // text is null.
    override fun getCreditSplitLegalText() = bankSdkFeature?.cachedSplitInfo?.legal.orEmpty()

    override fun onRetrySyncCard(id: PlusCardInfo.Id) {
        intent {
            // The retry reducer is applied before the refresh, so the state changes immediately
            // rather than after the update.
            reducer(retrySyncCardReducer)

            plusCardInteractor.updatePlusCard(GetPlusCardParams(true))
        }
    }

    // An absent bank SDK feature is reported with the method name instead of starting the upgrade.
    fun startUserUpgrade(fragmentActivity: FragmentActivity, container: ViewGroup) = intent {
        if (bankSdkFeature != null) {
            bankSdkFeature.startUserUpgrade(fragmentActivity, container)
        } else {
            metrica.reportBankSdkError(CreditPaymentEvent.NullBankSdkFeature("startUserUpgrade"))
        }
    }

    // Public entry point that wraps the credit split setup in its own intent; checkout calls the
    // same setup from within its running intent.
    fun startCreditSplitPayment() = intent {
        internalStartCreditSplitPayment()
    }

    // Logs the top-up start, then passes the amount with the order's currency converted to the
    // bank SDK currency code. Nothing starts when the feature is absent.
    fun topUpPlusCard(
        fragmentActivity: FragmentActivity,
        container: ViewGroup,
        topUpAmount: PlusCardTopUpAmount,
    ) = intent {
        val splitViewState = currentSplitViewState
        plusCardTopUpMetricaFunnel.send(PlusCardTopUpState.TopUpFlowStarted(splitViewState?.isEnabled ?: false))

        bankSdkFeature?.startPlusCardTopUp(
            fragmentActivity = fragmentActivity,
            container = container,
            bankSdkTopUpSum = BankSdkTopUpSum(
                amount = topUpAmount.value,
                currencyCode = currentSummaryState.currencyCode.toBankSdkFeatureCurrencyCode(),
            ),
        )
    }

    // Prepares a credit-limit split payment through a chain of guards. Each failing guard reports
    // its own CreditPaymentEvent, emits the generic error and returns, so later steps never run.
    // Only when every guard passes are the credit parameters set and SplitPaymentProcess emitted.
    private suspend fun IntentContext<PaymentUiState, PaymentSideEffect>.internalStartCreditSplitPayment() {
        // The order sum is parsed from text; for example "1500.00" becomes 1500.00, while an
        // unparsable value stops with NullOrderSum.
        val orderSumBigDecimal = currentSummaryState.orderSum.toBigDecimalOrNull() ?: run {
            metrica.reportBankSdkError(CreditPaymentEvent.NullOrderSum)
            sideEffect(errorSideEffect)
            return
        }

        val splitInfo = bankSdkFeature?.getSplitInfo(loan = orderSumBigDecimal) ?: run {
            metrica.reportBankSdkError(CreditPaymentEvent.NullSplitInfo)
            sideEffect(errorSideEffect)
            return
        }

        val currentCreditPaymentMethod = splitInfo.currentCreditPaymentMethod
        // Takes only the first default payment method. An SBP token is rejected here because
        // credit-limit payments are not done with SBP.
        var userCard = getDefaultPaymentMethodUseCase.execute().firstOrNull()
        if (userCard is UserSbpToken) {
            metrica.reportBankSdkError(CreditPaymentEvent.SbpWithCredlimPayment)
            sideEffect(errorSideEffect)
            return
        }
        // After SBP is excluded, anything that is not a UserCard becomes null, and the comparison
        // below treats null as a mismatch.
        userCard = userCard as? UserCard

        val areCardsEqual = areCardsEqual(
            bankCurrentCard = currentCreditPaymentMethod,
            userCard = userCard,
        )
        if (!areCardsEqual) {
            metrica.reportBankSdkError(CreditPaymentEvent.DifferentPaymentMethods)
            sideEffect(errorSideEffect)
            return
        }

        // The plan is re-read from state rather than passed in, so both checkout and
        // startCreditSplitPayment use the currently selected plan.
        val splitPlan = currentSplitViewState?.plansState?.selectedPlan ?: run {
            metrica.reportBankSdkError(CreditPaymentEvent.NullSplitPlan)
            sideEffect(errorSideEffect)
            return
        }

        // Converts the plan's constructor id to a credit length in months through the bank SDK; a
        // null result or an absent feature stops the setup.
        val splitPlanInMonths = bankSdkFeature?.getCreditPlanInMonths(splitPlan.constructorId.value) ?: run {
            metrica.reportBankSdkError(CreditPaymentEvent.NullSplitPlanMonths)
            sideEffect(errorSideEffect)
            return
        }

        val userCreditPaymentData = getCreditDataUseCase.execute(userCard) ?: run {
            metrica.reportBankSdkError(CreditPaymentEvent.NullCreditPaymentData)
            sideEffect(errorSideEffect)
            return
        }

        // The bank SDK receives the credit length and payment data before the split payment side
        // effect is emitted.
        bankSdkFeature?.setCreditPaymentParams(
            creditLengthInMonth = splitPlanInMonths,
            creditPaymentData = userCreditPaymentData,
        )

        sideEffect(PaymentSideEffect.SplitPaymentProcess(splitPlan))
    }

    // Decides whether the bank's credit payment method and the user's default card are the same.
    // Either side being null means they differ. A bank method without a trust id matches any Plus
    // card. Otherwise both trust ids must be non-null and equal; for example, a bank trust id "x"
    // matches only a user card whose trustCardId is "x".
    private fun areCardsEqual(
        bankCurrentCard: CurrentCreditPaymentMethod?,
        userCard: UserCard?,
    ): Boolean {
        if (bankCurrentCard == null || userCard == null) {
            return false
        }
        if (bankCurrentCard.trustId == null && userCard.yaBankData.isPlus) {
            return true
        }
        return bankCurrentCard.trustId != null && bankCurrentCard.trustId == userCard.trustCardId
    }

    // Compares against the first value of the default-method flow. If the chosen card is already
    // the default, only cardEquals runs; otherwise the use case selects it. A default that is not
    // a UserCard, such as an SBP token, counts as different.
    private suspend fun updateUserPaymentMethod(
        newCardId: CardId,
        cardEquals: suspend () -> Unit,
    ) {
        val card = getDefaultPaymentMethodUseCase.execute().first() as? UserCard
        if (card?.id == newCardId) {
            cardEquals()
        } else {
            selectCardUseCase.execute(newCardId)
        }
    }

    // Same as the card overload, but for SBP tokens. cardEquals returns Unit, which is non-null,
    // so the elvis branch runs only when the default is not an SBP token or has another id.
    private suspend fun updateUserPaymentMethod(
        newSbpTokenId: UserSbpToken.Id,
        cardEquals: suspend () -> Unit,
    ) {
        getDefaultPaymentMethodUseCase.execute().first()
            .let { it as? UserSbpToken }
            ?.takeIf {
                it.id == newSbpTokenId
            }
            ?.let {
                cardEquals()
            }
            ?: selectSbpTokenUseCase.execute(newSbpTokenId)
    }

    // combine emits once both sources have produced a value and again on every later emission from
    // either one; the collection runs inside a long-lived intent.
    private fun observeAvailablePaymentMethods() = intent {
        combine(
            getPaymentMethodsUseCase.execute(),
            plusCardInteractor.plusCardFlow,
            availablePaymentMethodsCombiner(),
        )
            .collect(this@PaymentViewModel.availablePaymentMethodsCollector(this))
    }

    private fun observeUserUpgradeStatus() = intent {
        // Nothing is observed when the bank SDK feature is absent.
        bankSdkFeature?.splitUpgradeStatusFlow?.collect(
            this@PaymentViewModel.userUpgradeStatusCollector(),
        )
    }

    private fun observeBankSdkEvents() = intent {
        // Same guard as the upgrade status: without the feature no events are collected.
        bankSdkFeature?.bankSdkEventFlow?.collect(this@PaymentViewModel.bankSdkEventsCollector())
    }

    internal fun processUserUpgradeEvent(userUpgradeEvent: BankSdkEvent.UserUpgradeEvent) {
        // Cancel is ignored, leaving the screen as it was.
        when (userUpgradeEvent) {
            is BankSdkEvent.UserUpgradeEvent.Success -> processUpgradeSuccess()
            is BankSdkEvent.UserUpgradeEvent.Fail -> processUpgradeFail()
            is BankSdkEvent.UserUpgradeEvent.Cancel -> Unit
        }
    }

    // Reports success, then navigates to the splash flow with fades. Popping payment_graph
    // inclusively removes the payment screen from the back stack.
    private fun processUpgradeSuccess() = intent {
        sideEffect(PaymentSideEffect.Upgrade.Success)
        val navOptions = NavOptions.Builder()
            .setEnterAnim(DesignR.anim.ypay_fade_in)
            .setExitAnim(DesignR.anim.ypay_fade_out)
            .setPopUpTo(R.id.payment_graph, true)
            .build()
        router.navToFlow(SplashFeature::class.java, navOptions = navOptions)
    }

    // Upgrade failure is handled by the intent built in processUpgradeFailIntent.
    private fun processUpgradeFail() = intent(processUpgradeFailIntent())

    // Failure and Pending only send funnel events. Success resumes payment automatically, but only
    // while the Plus card is still selected and no further top-up is needed.
    internal fun handleTopUpFinished(replenishmentResult: ReplenishmentResult) = when (replenishmentResult) {
        ReplenishmentResult.Failure -> plusCardTopUpMetricaFunnel.send(PlusCardTopUpState.TopUpFailure)
        ReplenishmentResult.Pending -> plusCardTopUpMetricaFunnel.send(PlusCardTopUpState.TopUpPending)
        is ReplenishmentResult.Success -> {
            intent {
                if (currentSelectedPaymentMethod == SelectedPaymentMethod.PlusCard) {
                    val isSplitEnabled = currentSplitViewState?.isEnabled == true
                    if (isSplitEnabled) {
                        // The plan is kept only when calculateTopUpSum gives null for the first
                        // installment; if a top-up is still computed, no payment starts.
                        val firstPlan = currentSplitViewState?.plansState?.selectedPlan?.takeIf {
                            currentPlusCard?.calculateTopUpSum(it.payments.firstOrNull()?.amount) == null
                        }
                        if (firstPlan != null) {
                            sideEffect(PaymentSideEffect.SplitPaymentProcess(firstPlan))
                        }
                    } else {
                        // Without split, the full order sum is checked instead of the first
                        // installment.
                        if (currentPlusCard?.calculateTopUpSum(currentSummaryState.orderSum) == null) {
                            sideEffect(PaymentSideEffect.PaymentProcess)
                        }
                    }
                }
            }
        }
    }

    private fun observeUserDetails() {
        intent {
            // Collects user details in an intent for as long as that collection runs.
            getUserDetailsUseCase
                .execute()
                .collect(this@PaymentViewModel.userDetailsCollector())
        }
    }

    private fun observePaymentData() {
        intent {
            // paymentDetailsFlow chains every default payment method emission into payment
            // details, which paymentDataCollector then consumes.
            getDefaultPaymentMethodUseCase.execute()
                .paymentDetailsFlow(getPaymentDetailsUseCase)
                .collect(this@PaymentViewModel.paymentDataCollector())
        }
    }

    // Builds the split state from refreshed payment details. The receiver is the previous UI state
    // and may be null. Returns null when the details have no split plans.
    internal fun PaymentUiState?.mutateSplitState(
        paymentFlowDetails: PaymentFlowDetails,
        paymentCurrencyCode: CurrencyCode,
        isUserUpgraded: Boolean,
    ): SplitViewState? {
        val splitState = paymentFlowDetails.split
            .getSplitPlans()
            ?.toSplitViewState(
                paymentCurrencyCode = paymentCurrencyCode,
                isUserUpgraded = isUserUpgraded,
            )
            ?.let { sss ->
                val selectedSplitPlanConstructor = selectedSplitPlanRepository.getSelectedSplitPlanConstructor()

                if (selectedSplitPlanConstructor != null) {
                    val constructorExists = sss.plansState.allPlans.any { plan ->
                        plan.constructorId == selectedSplitPlanConstructor
                    }

                    if (constructorExists) {
                        sss.copy(
                            plansState = sss.plansState.copy(
                                selectedConstructor = selectedSplitPlanConstructor,
                            ),
                            isEnabled = true,
                        )
                    } else {
                        // A stale constructor is cleared from the repository so it is not
                        // re-applied on later refreshes.
                        selectedSplitPlanRepository.setSelectedSplitPlan(null)
                        sss
                    }
                } else {
                    selectedSplitPlanRepository.setSelectedSplitPlan(null)
                    sss
                }
            }
            ?.let { sss ->
                if (!sss.showSwitch && !sss.isEnabled) {
                    sss.copy(isEnabled = true)
                } else {
                    sss
                }
            }
            ?: return null

        // Keep the plan and the switch position the user already had before the details were refreshed
        val previousSplitViewState = this?.contentState?.splitViewState
        // A previous state overrides both the repository selection and the forced enabling above.
        // For example, if split was previously off, the result is off even if the repository held
        // a constructor.
        if (previousSplitViewState != null) {
            val previousConstructor = previousSplitViewState.plansState.selectedConstructor
            val constructorExists = splitState.plansState.allPlans.any { plan ->
                plan.constructorId == previousConstructor
            }
            val restoredState = if (constructorExists) {
                splitState.copy(
                    plansState = splitState.plansState.copy(
                        selectedConstructor = previousConstructor,
                    ),
                )
            } else {
                splitState
            }
            return restoredState.copy(isEnabled = previousSplitViewState.isEnabled)
        }

        // Reached only when there was no previous split state, so the toggle metric is sent on the
        // first build and not on refreshes.
        metrica.send(PaymentMethodSetup.ToggleSplit(isEnabled = splitState.isEnabled))
        return splitState
    }

    private fun observeNetworkConnection() = intent {
        // Network state is collected for the lifetime of the intent.
        networkConnection.state.collect(this@PaymentViewModel.networkConnectionCollector())
    }

    private fun reduceInitial() = intent(reduceInitialIntent())

    // Priority order: SBP first, then an enabled split with an upgrade-required plan, then new
    // card, Plus card, enabled split, and otherwise PAY. For example, split enabled with a plan
    // needing no upgrade and the Plus card chosen gives PLUS_CARD, not CHECKOUT.
    internal fun getPayButtonText(
        isSplitEnabled: Boolean = false,
        isNewCardChosen: Boolean = false,
        splitPlanChosen: SplitPlan? = null,
        isPlusCardChosen: Boolean = false,
        isUserUpgraded: Boolean = false,
        isSbpChosen: Boolean = false,
    ): PayButtonText = when {
        isSbpChosen -> PayButtonText.PAY
        isSplitEnabled && splitPlanChosen?.isUpgradeRequired == true -> {
            if (isUserUpgraded) {
                PayButtonText.UPGRADED_PAY
            } else {
                PayButtonText.NEED_UPGRADE
            }
        }
        isNewCardChosen -> PayButtonText.CONTINUE
        isPlusCardChosen -> PayButtonText.PLUS_CARD
        isSplitEnabled -> PayButtonText.CHECKOUT
        else -> PayButtonText.PAY
    }

    private fun reduceThreeDSChallenge() = intent(reduceThreeDSChallengeIntent())

    private fun reduceFingerprinting(url: String) = intent {
        // Fingerprinting needs the current OAuth token, which goes into a session cookie of the
        // form SESSION_COOKIE_KEY=SESSION_COOKIE_PREFIX followed by the token. An empty or initial
        // token state is reported as an error instead.
        when (val oauthToken = authFacade.currentState) {
            is TokenState.Authorized -> {
                val cookie = SESSION_COOKIE_KEY + "=" +
                    SESSION_COOKIE_PREFIX + oauthToken.token.value
                reducer(fingerprintingReducer(url, Cookie(cookie)))
            }
            is TokenState.Empty -> reduceError(IllegalStateException("empty oauth token"))
            is TokenState.Initial -> reduceError(IllegalStateException("initial oauth token"))
        }
    }

    // Transaction errors go through their own intent builder, separate from the generic
    // reduceError.
    private fun reduceTransactionError(exception: TransactionError) =
        intent(reduceTransactionErrorIntent(exception))

    internal fun reduceError(error: Throwable) = intent(reduceErrorIntent(error))

    // Order matters: the error side effect, fatal reducer, failure metric and saved Failure result
    // all happen before the three-second pause. The flow only finishes after that pause, so the
    // result is stored by the time it ends.
    internal fun reduceFatalError(error: Throwable) = intent {
        sideEffect(errorSideEffect)
        reducer(fatalErrorReducer)
        metrica.send(PayEvent.PaymentTransactionFailureScreenShown)
        paymentResultRepository.save(
            result = YPayResult.Failure(
                errorMsg = error.message ?: "transaction failure",
                metadata = metadataProvider.getMetadata(),
            ),
        )
        delay(3.toDuration(DurationUnit.SECONDS))
        finishPaymentHandler.finish()
    }

    private fun openBillingContactInput(billingContact: BillingContact?) {
        // Requires a BillingContactsFeature registered in destinations, because the result of the
        // map lookup is cast to that type directly.
        router.openBottomSheetWith(
            (destinations[BillingContactsFeature::class.java] as BillingContactsFeature)
                .createOnPayScreen(billingContact),
        )
    }

    // A getter, so each access creates a new Error value; every credit setup failure and fatal
    // error uses it.
    private val errorSideEffect: PaymentSideEffect.Error
        get() = PaymentSideEffect.Error(
            StringsR.string.ypay_payment_error,
            DesignR.drawable.ypay_ic_error,
            -1,
        )

    companion object {
        // Holds the same key as the literal passed in onSplitInfoClick.
        const val NAV_IS_UPGRADED_KEY = "isUpgraded"

        // Both constants make up the session cookie built in reduceFingerprinting.
        const val SESSION_COOKIE_KEY = "Session_id"
        const val SESSION_COOKIE_PREFIX = "OAUTH_PREFIX"
    }
}
