/*
 * Base for payment screen view models. It sends the user's navigation actions to feature flows
 * through the shared router. It turns domain models (Plus points, order summary, user cards) into
 * view objects, picks the default payment method and the billing contact state, and chooses legal
 * text for split plans. It reports the available and selected payment methods to Metrica, numbered
 * by their position on the screen. Only `reportPaymentMethods` depends on earlier state: the
 * previous content state and the previous selection passed by the caller decide whether it sends
 * an initial report or a user-selection event.
 */
package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.base.core.contracts.IPerfomanceLogger
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.models.cards.toUserCardContractBankLogo
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.data.channels.snackbar.SnackbarEvent
import com.yandex.pay.base.metrica.events.PaymentMethodSetup
import com.yandex.pay.base.presentation.features.creditsplit.CreditSplitLegalProvider
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentContentActionsHandler
import com.yandex.pay.base.presentation.navigation.api.CartFeature
import com.yandex.pay.base.presentation.navigation.api.CashbackFeature
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.base.presentation.navigation.api.UserSettingsFeature
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.core.mvi.FullscreenViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.arguments.toNavArg
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.strings.R
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.view.PlusStateView
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitViewState

@Suppress(
    "TooManyFunctions",
    "UnnecessaryAbstractClass",
)
/**
 * Subclasses fix the concrete state and side-effect types. The only field this class declares
 * itself is the performance logger; the rest are stateless mappers, navigation handlers and the
 * Metrica reporting helpers.
 */
internal abstract class BasePaymentViewModel<PAYMENT_STATE : BasePaymentState, PAYMENT_SIDE_EFFECT : PaymentSideEffect>(
    initialState: PAYMENT_STATE,
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val performanceMetricsLogger: IPerfomanceLogger,
) : FullscreenViewModel<PAYMENT_STATE, PAYMENT_SIDE_EFFECT>(initialState, storeConfig, router),
    IPaymentContentActionsHandler,
    IAvatarActionsHandler,
    IBottomBarActionsHandler,
    IPaymentActionHandler,
    CreditSplitLegalProvider {

    override fun selectUser() {
        router.navToFlow(UserSettingsFeature::class.java)
    }

    override fun openLicenseAgreement(url: String) {
        // The URL goes under the key "url", so the external-link flow has to read its argument
        // under that same key.
        router.navToFlow(
            ExternalLinkFeature::class.java,
            args = mapOf("url" to url.toNavArg()),
        )
    }

    override fun openPlusPointsInfo() {
        router.navToFlow(CashbackFeature::class.java)
    }

    override fun onOpenCartClick() {
        router.navToFlow(CartFeature::class.java)
    }

    /**
     * Marks app start as complete only when the screen calls this after its content has loaded;
     * the performance logger does not see the load otherwise.
     */
    fun onContentLoadingComplete() {
        performanceMetricsLogger.markAppStartComplete()
    }

    companion object {
        /**
         * Используется для обозначения следующего метода оплаты,
         * который необходимо выбрать,в случае если нельзя использовать текущий
         */
        internal const val NEXT_PAYMENT_METHOD = 1

        /**
         * Built once and shared by subclasses, so each one shows the same title resource and card
         * icon.
         */
        internal val SNACKBAR_SPLIT_USING_CARD = SnackbarEvent.Show(
            titleRes = R.string.ypay_selected_split_period_can_only_paid_with_card,
            icon = com.yandex.pay.core.design.R.drawable.ypay_ic_card_outline
        )
    }

    /**
     * `NoPoints` and `PlusPointLimitReached` both give a points count of 0, while `PlusPoints` and
     * `AlmostLimit` pass on their own count.
     */
    fun PlusPointsState.toPlusStateView(): PlusStateView = when (this) {
        PlusPointsState.NoPoints ->
            PlusStateView(
                viewState = PlusStateView.State.NO_LIMIT,
                points = 0,
            )

        PlusPointsState.PlusPointLimitReached ->
            PlusStateView(
                viewState = PlusStateView.State.LIMIT_REACHED,
                points = 0,
            )

        is PlusPointsState.PlusPoints ->
            PlusStateView(
                viewState = PlusStateView.State.PLUS_POINTS,
                points = points,
            )

        is PlusPointsState.AlmostLimit ->
            PlusStateView(
                viewState = PlusStateView.State.ALMOST_LIMIT,
                points = points
            )
    }

    /**
     * The view state is always `NORMAL` here; every other field is copied unchanged from the
     * summary.
     */
    fun SummaryState.toSummaryItemStateView(): SummaryItemStateView =
        SummaryItemStateView(
            state = SummaryItemStateView.State.NORMAL,
            merchantName = merchantName,
            currencyCode = currencyCode,
            orderSum = orderSum,
            isEnabled = isEnabled,
            countItems = countItems,
        )

    /**
     * The trust id is wrapped only when it is present, so a card without one gives a null
     * `trustCardId` rather than an empty id. The network is passed as its lowercase name, together
     * with its logo resource.
     */
    fun UserCard.toUserCardInfo() = UserCardInfo(
        cardId = UserCardInfo.Id(id.value),
        trustCardId = trustCardId?.let { trustCardId -> UserCardInfo.TrustId(trustCardId) },
        bankLogo = bankLogo?.toUserCardContractBankLogo(),
        last4Digits = last4Digits,
        cardNetwork = cardNetwork.lowercaseName,
        cardNetworkImageRes = cardNetwork.logoImageRes,
    )

    /**
     * Balance and cashback are null by default, and cashback is wrapped only when non-null. The
     * network image is always the Plus card drawable, whatever the card's real network.
     */
    protected fun UserCard.toPlusCardInfo(
        balance: PlusCardInfo.Amount? = null,
        cashback: Int? = null,
    ) = PlusCardInfo(
        cardId = PlusCardInfo.Id(id.value),
        state = PlusCardInfo.State.Content,
        cardAmount = balance,
        cashback = cashback?.let { PlusCardInfo.Cashback(it) },
        logoUrl = this.bankLogo?.shortLogo?.light,
        cardNetworkImageRes = com.yandex.pay.core.design.R.drawable.ypay_ic_plus_card
    )

    /**
     * Выбирает плюсовую карту, если в списке карт она одна
     */
    protected val Iterable<UserCard>.plusCard: UserCard?
        get() = filter { it.yaBankData.isPlus }.singleOrNull()

    /**
     * The order of the branches matters: when the contact is not required the result is `NotNeeds`
     * even if a contact exists. For example, required = false with a non-null contact gives
     * `NotNeeds`, while required = true with a null contact gives `Empty`.
     */
    protected fun calculateBillingContactState(
        contact: BillingContact?,
        isBillingContactRequired: Boolean
    ) = when {
        !isBillingContactRequired -> BillingContactState.NotNeeds
        contact == null -> BillingContactState.Empty
        else -> BillingContactState.Contact(contact)
    }

    /**
     * No default card means a new card is preselected. A Plus default card maps to `PlusCard` with
     * no id, and any other card maps to `Card` carrying its id.
     */
    protected fun calculateSelectedPaymentMethod(
        defaultCard: UserCard?
    ): SelectedPaymentMethod = when (defaultCard) {
        null -> SelectedPaymentMethod.NewCard
        else -> when {
            defaultCard.yaBankData.isPlus -> SelectedPaymentMethod.PlusCard
            else -> SelectedPaymentMethod.Card(cardId = UserCardInfo.Id(defaultCard.id.value))
        }
    }

    /**
     * Only an explicit true for the selected plan's upgrade flag gives the credit-split legal
     * text. No selected plan (null) or false both fall back to `DefaultSplit`.
     */
    internal fun SplitViewState.getLegalTextTypeForSelectedSplitPlan(): BottomBarState.LegalTextType {
        return when (plansState.selectedPlan?.isUpgradeRequired) {
            true -> BottomBarState.LegalTextType.CreditSplit(creditSplitLegalText)
            false -> BottomBarState.LegalTextType.DefaultSplit
            else -> BottomBarState.LegalTextType.DefaultSplit
        }
    }

    /**
     * Same rule as for the selected plan, but the plan is looked up by constructor id among all
     * plans. An id that matches no plan gives null and therefore `DefaultSplit`.
     */
    internal fun SplitViewState.getLegalTextTypeForSplitPlanByConstructorId(constructorId: ConstructorId): BottomBarState.LegalTextType {
        return when (plansState.allPlans.find { it.constructorId == constructorId }?.isUpgradeRequired) {
            true -> BottomBarState.LegalTextType.CreditSplit(creditSplitLegalText)
            false -> BottomBarState.LegalTextType.DefaultSplit
            else -> BottomBarState.LegalTextType.DefaultSplit
        }
    }

    /**
     * The plan is identified in metrics by its constructor id value, and the credit-limit flag
     * copies `isUpgradeRequired`.
     */
    internal fun SplitPlan.toMetricaSplitPlan(): PaymentMethodSetup.MetricaSplitPlan =
        PaymentMethodSetup.MetricaSplitPlan(
            name = constructorId.value,
            isCredlim = isUpgradeRequired,
        )

    protected fun SelectedPaymentMethod.toMetricaPaymentMethod(
        cards: List<UserCard>,
        isPlusCardViewShown: Boolean,
        sbpTokens: Set<UserSbpToken>
    ): PaymentMethodSetup.Method? {
        // Positions are 1-based. For a card, the count is its index plus the SBP token count plus
        // one, plus one more if the Plus card view is shown. Example: Plus shown, 2 tokens, card
        // at index 1 gives 1 + 2 + 1 + 1 = 5. A card id missing from `cards` gives null, and no
        // event is sent for it.
        return when (this) {
            is SelectedPaymentMethod.Card ->
                cards.indexOfFirst { it.id.value == this.cardId.value }
                    .takeIf { it != -1 }
                    ?.let { index ->
                        cards[index].toMetricaPaymentMethod(
                            numberInList = index + sbpTokens.size + 1 +
                                (if (isPlusCardViewShown) 1 else 0),
                        )
                    }

            // A new card comes after all cards and tokens. Example: 3 cards, 2 tokens, Plus shown
            // gives 3 + 2 + 1 + 1 = 7.
            SelectedPaymentMethod.NewCard ->
                PaymentMethodSetup.Method.NewCard(
                    numberInList = cards.size + sbpTokens.size + 1 +
                        (if (isPlusCardViewShown) 1 else 0),
                )

            SelectedPaymentMethod.PlusCard ->
                PaymentMethodSetup.Method.PlusCard()


            is SelectedPaymentMethod.Sbp -> PaymentMethodSetup.Method.Sbp(
                numberInList = cards.size + 1 + (if (isPlusCardViewShown) 1 else 0),
            )
        }
    }

    /**
     * `isDisabled` is the inverse of `isEnabled`. The system is reported as the network enum's
     * name, unlike the lowercase name used for the view.
     */
    protected fun UserCard.toMetricaPaymentMethod(
        numberInList: Int,
    ): PaymentMethodSetup.Method.Card {
        return PaymentMethodSetup.Method.Card(
            numberInList = numberInList,
            issuer = issuerBank,
            system = cardNetwork.name,
            isDisabled = !isEnabled,
            yaBankInfo = PaymentMethodSetup.Method.YaBankInfo(
                isPlus = yaBankData.isPlus,
                isPro = yaBankData.isPro,
                isSplit = yaBankData.isSplit,
                isYaBank = yaBankData.isYaBank,
                isOwner = yaBankData.isOwner,
            )
        )
    }

    internal fun Metrica.reportPaymentMethods(
        prevContentState: PaymentContentState.StateView,
        prevSelectedPaymentMethod: SelectedPaymentMethod,
        selectedPaymentMethod: SelectedPaymentMethod,
        isPlusCardViewShown: Boolean,
        sortedCards: List<UserCard>,
        sortedTokens: Set<UserSbpToken>,
    ) {

        // When the previous content state was `LOADING`, this is the first report after loading.
        // The method then sends the full list of methods and the automatic preselection. In any
        // other state it sends an event only when the selection has changed.
        if (prevContentState == PaymentContentState.StateView.LOADING) {
            val list: MutableList<PaymentMethodSetup.Method> = mutableListOf()

            // The counter starts at the number of entries already in the list, so the
            // pre-increment below gives the next position. With Plus shown and 2 cards, the
            // positions are 1, 2 and 3; without Plus they are 1 and 2.
            var numberInList = if (isPlusCardViewShown) {
                list.add(
                    0,
                    PaymentMethodSetup.Method.PlusCard(
                        numberInList = 1
                    )
                )
                1
            } else {
                0
            }

            sortedCards.forEach { card ->
                list.add(
                    card.toMetricaPaymentMethod(numberInList = ++numberInList)
                )
            }

            // The list holds only the Plus card and the sorted cards; neither SBP tokens nor the
            // new-card entry are added to it.
            send(
                PaymentMethodSetup.AvailablePaymentMethods(
                    orderList = list
                )
            )

            val selectedMethod = selectedPaymentMethod.toMetricaPaymentMethod(
                sortedCards,
                isPlusCardViewShown,
                sortedTokens,
            )
            // A null result means the selected card was not found in `sortedCards`, so the
            // preselection event is skipped.
            if (selectedMethod != null) {
                send(
                    PaymentMethodSetup.PaymentMethodSelected(
                        method = selectedMethod,
                        selectedByUser = false,
                    )
                )
            }
        } else {
            // Compares by equality, so state updates that keep the same selection send no
            // duplicate event. Events from this branch are marked as selected by the user.
            if (selectedPaymentMethod != prevSelectedPaymentMethod) {
                val selectedMethod = selectedPaymentMethod.toMetricaPaymentMethod(
                    sortedCards,
                    isPlusCardViewShown,
                    sortedTokens,
                )
                if (selectedMethod != null) {
                    send(
                        PaymentMethodSetup.PaymentMethodSelected(
                            method = selectedMethod,
                            selectedByUser = true,
                        )
                    )
                }
            }
        }
    }
}
