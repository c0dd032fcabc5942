/*
 * Base payment screen: each STATE is drawn into the avatar, the header summary, a recycler of
 * payment methods and a bottom pay bar, and each PaymentSideEffect is turned into a call to an
 * abstract hook that subclasses implement. render runs updateAvatar, updateHeaderBar,
 * updateContentState and then updateBottomBar. The content list is rebuilt as AdapterContract
 * items in one of two layouts, picked by whether splitViewState is null. The pay button title is
 * built from the button text type and from amounts formatted through java.util.Currency. Bottom
 * sheet results are routed to the content handler or to subclass hooks.
 */
package com.yandex.pay.base.presentation.features.payment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentPaymentBinding
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.SuccessCreateContactResult
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.SuccessCardBindingResult
import com.yandex.pay.base.presentation.features.creditsplit.CreditPaymentMethodSettingResult
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentContentActionsHandler
import com.yandex.pay.base.presentation.features.payment.adapter.AdapterContract
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentAdapter
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.listenBottomSheetResult
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView
import com.yandex.pay.base.presentation.views.extentions.showSnackbar
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.base.utils.accessibilityFocus
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.base.utils.setAccessibilityNodeClassInfo
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.design.extensions.toPrice
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.widgets.buttons.MainButtonStateView
import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenContract
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardStateView
import com.yandex.pay.core.widgets.plus.card.PlusCardTopUpAmount
import com.yandex.pay.core.widgets.plus.card.calculateTopUpSum
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation
import com.yandex.pay.feature.splitview.model.SplitPlan
import java.util.Currency
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.core.strings.R as CoreStringsR

/**
 * Generic over the concrete state so subclasses can add fields, while everything drawn here reads
 * only BasePaymentState members; the layout is fixed to ypay_fragment_payment.
 */
internal abstract class BasePaymentFragment<STATE : BasePaymentState> :
    BaseFragment<STATE, PaymentSideEffect>(R.layout.ypay_fragment_payment) {

    /**
     * These four handlers come from the subclass; contentActionsHandler is read when
     * contentAdapter is first built inside onViewCreated, so it must be usable by then.
     */
    protected abstract val paymentActionsHandler: IPaymentActionHandler
    protected abstract val contentActionsHandler: IPaymentContentActionsHandler
    protected abstract val bottomBarActionsHandler: IBottomBarActionsHandler
    protected abstract val avatarActionsHandler: IAvatarActionsHandler

    protected val binding: YpayFragmentPaymentBinding by viewBinding(YpayFragmentPaymentBinding::bind)

    /**
     * Built on first access, which is setupRecyclerView during onViewCreated; it takes the
     * activity and the root container that exist at that moment.
     */
    private val contentAdapter by lazyUnsafe {
        PaymentAdapter(
            contentActionsHandler,
            requireActivity(),
            binding.ypayRootContainer
        )
    }

    private var recyclerLocked = false

    /**
     * Called from sideEffect for ShowUpgrade.
     */
    protected abstract fun startUserUpgrade()

    /**
     * Called from sideEffect for Upgrade.Success.
     */
    protected abstract fun showUpgradeSuccess()

    /**
     * Called from sideEffect for Upgrade.Fail.
     */
    protected abstract fun showUpgradeFail()

    /**
     * Called from sideEffect for PaymentProcess, which carries no data.
     */
    protected abstract fun onStartPaymentProcess()

    /**
     * Called from sideEffect for SplitPaymentProcess with the plan from that effect.
     */
    protected abstract fun onStartSplitPaymentProcess(splitPlan: SplitPlan)

    /**
     * Called from sideEffect for TopUpPlusCardProcess with its sumToTopUp.
     */
    protected abstract fun topUpPlusCard(topUpAmount: PlusCardTopUpAmount)

    /**
     * Set as the summary view's click listener only while the content state is CONTENT; a LOADING
     * content state clears it.
     */
    protected abstract fun onOpenCartClick()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            ypayLogo.setAccessibilityNodeClass(View::class.java)

            // First access of contentAdapter happens here, so the adapter and its handler are
            // created at this point.
            setupRecyclerView(this)

            ypayAvatarHandler.setOnClickListener {
                avatarActionsHandler.selectUser()
            }

            // Screen readers announce the avatar as a button, and its click action gets a relogin
            // label instead of the generic one.
            ypayAvatarHandler.setAccessibilityNodeClassInfo {
                it.className = "android.widget.Button"
                it.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfo.ACTION_CLICK, getString(
                            CoreStringsR.string.ypay_accessibility_user_account_relogin
                        )
                    )
                )
            }

            ypayPaymentBackButton.setOnClickListener {
                viewModel.onBackPressed()
            }

            // Bound references are fixed to the handler instance at view creation, so later
            // changes to the handler property are not picked up.
            ypayBottomBar.onPlusPointsViewClick = bottomBarActionsHandler::openPlusPointsInfo
            ypayBottomBar.onLicenseClick = bottomBarActionsHandler::openLicenseAgreement
        }

        // Registered once per view creation; results that arrive afterwards go through the when in
        // setBottomSheetResultListener.
        setBottomSheetResultListener()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so returning to the screen moves screen reader
        // focus back to the logo.
        binding.ypayLogo.accessibilityFocus()
    }

    /**
     * The order matters inside updateHeaderBar, where a LOADING content state locks the avatar
     * after the button state has unlocked it; updateContentState may also call
     * onContentLoadingComplete before the bottom bar is updated.
     */
    override fun render(state: STATE) {
        super.render(state)
        with(state) {
            updateAvatar(this)
            updateHeaderBar(this)

            updateContentState(contentState)
            updateBottomBar(this)
        }
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun sideEffect(sideEffect: PaymentSideEffect) {
        when (sideEffect) {
            is PaymentSideEffect.Error -> {
                // The message is a string resource id resolved here, and icon and duration pass
                // through to the snackbar unchanged.
                showSnackbar(
                    getString(sideEffect.errorMessage),
                    icon = sideEffect.icon,
                    duration = sideEffect.duration,
                )
            }
            PaymentSideEffect.PaymentProcess -> {
                onStartPaymentProcess()
            }
            is PaymentSideEffect.SplitPaymentProcess -> {
                onStartSplitPaymentProcess(splitPlan = sideEffect.splitPlan)
            }
            is PaymentSideEffect.ShowUpgrade -> {
                startUserUpgrade()
            }
            is PaymentSideEffect.TopUpPlusCardProcess -> {
                topUpPlusCard(sideEffect.sumToTopUp)
            }
            is PaymentSideEffect.Upgrade.Success -> {
                showUpgradeSuccess()
            }
            is PaymentSideEffect.Upgrade.Fail -> {
                showUpgradeFail()
            }
        }
    }

    /**
     * Sets the adapter, turns off change animations and adds a spacing decoration; called once
     * from onViewCreated.
     */
    private fun setupRecyclerView(ypayBinding: YpayFragmentPaymentBinding) {
        ypayBinding.ypayRecycler.adapter = contentAdapter
        ypayBinding.ypayRecycler.disableUpdatesAnimation()

        ypayBinding.ypayRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item, the last one included, gets the same bottom gap, and the dimension
                // is read again on each call.
                outRect.bottom = resources.getDimensionPixelSize(DesignR.dimen.ypay_grid_8)
            }
        })
    }

    /**
     * The header is active unless the pay button is LOADING, and the avatar is locked while it is
     * not active. Example: content LOADING with button ENABLED first unlocks the avatar, then the
     * LOADING branch locks it, so the net result is locked.
     */
    private fun updateHeaderBar(state: BasePaymentState) {
        val isActive = state.bottomBarState.buttonState != BottomBarState.PayButtonState.LOADING

        binding.ypayAvatarHandler.setLocked(!isActive)

        state.contentState.let { content ->
            when (content.stateView) {
                PaymentContentState.StateView.CONTENT -> {
                    // The bunny logo is shown only when the header is active, so it hides while
                    // payment is in progress.
                    binding.ypaySummaryView.state = content.summaryState.copy(
                        showBunnyLogo = isActive,
                    )
                    binding.ypaySummaryView.setOnClickListener { onOpenCartClick() }
                }
                PaymentContentState.StateView.LOADING -> {
                    // Copies the summary view's current state rather than the incoming
                    // summaryState, so the last shown data stays while the view switches to its
                    // loading look.
                    binding.ypaySummaryView.state = binding.ypaySummaryView.state.copy(
                        state = SummaryItemStateView.State.LOADING,
                        showBunnyLogo = false,
                    )
                    binding.ypaySummaryView.setOnClickListener(null)
                    binding.ypayAvatarHandler.setLocked(true)
                }
                else -> Unit
            }
        }
    }

    /**
     * The title and subtitle are written first through updateMainButtonText; updateState then
     * supplies legal text, plus view visibility and plus points.
     */
    private fun updateBottomBar(state: STATE) {
        updateLockedStateByCheckout(state.bottomBarState)
        updateMainButtonText(state)

        binding.ypayBottomBar.updateState(
            ButtonBottomBarWithAgreementView.State(
                legalText = state.bottomBarState.legalTextType.toLegalText(),
                showPlusView = state.bottomBarState.isPlusViewVisible,
                mainButtonState =  state.bottomBarState.buttonState.buttonState(state.bottomBarState.hasConnections),
                plusViewState = state.bottomBarState.plusPointsState
            )
        )
    }

    /**
     * Picks the title and subtitle from buttonClickText. Each listed branch sets subtitle
     * explicitly, clearing any stale subtitle except in PLUS_CARD, where it may be recomputed to
     * null. Any other value falls to else and leaves the previous text untouched.
     */
    private fun updateMainButtonText(state: STATE) {
        binding.ypayBottomBar.apply {
            when (state.bottomBarState.buttonClickText) {
                BottomBarState.PayButtonText.PAY -> {
                    mainButtonState = mainButtonState.copy(
                        title = getString(CoreStringsR.string.ypay_payment_button_title_with_amount, state.formattedOrderSum()),
                        subtitle = null,
                    )
                }
                BottomBarState.PayButtonText.CHECKOUT -> {
                    val splitViewState = state.contentState.splitViewState
                    // The safe call treats a null split state as disabled.
                    if (splitViewState?.isEnabled == true) {
                        mainButtonState = mainButtonState.copy(
                            title = if (splitViewState.isFirstPayRequiredForSelectedPlan) {
                                getString(CoreStringsR.string.ypay_payment_button_title_with_amount, state.formattedSplitOrOrderSum())
                            } else {
                                getString(
                                    CoreStringsR.string.ypay_payment_button_checkout_title_with_amount,
                                    state.formattedSplitOrOrderSum()
                                )
                            },
                            subtitle = null,
                        )
                    } else {
                        mainButtonState = mainButtonState.copy(
                            title = getString(CoreStringsR.string.ypay_payment_button_title_with_amount, state.formattedOrderSum()),
                            subtitle = null,
                        )
                    }
                }
                BottomBarState.PayButtonText.CONTINUE -> {
                    mainButtonState = mainButtonState.copy(
                        title = getString(CoreStringsR.string.ypay_continue),
                        subtitle = null,
                    )
                }
                BottomBarState.PayButtonText.IN_PAYMENT -> {
                    mainButtonState = mainButtonState.copy(
                        title = getString(CoreStringsR.string.ypay_payment_button_title_loading),
                        subtitle = null,
                    )
                }
                BottomBarState.PayButtonText.NEED_UPGRADE -> {
                    mainButtonState = mainButtonState.copy(
                        title = getString(CoreStringsR.string.ypay_upgrade_button_title),
                        subtitle = getString(CoreStringsR.string.ypay_upgrade_button_subtitle),
                    )
                }
                BottomBarState.PayButtonText.UPGRADED_PAY -> {
                    mainButtonState = mainButtonState.copy(
                        title = getString(CoreStringsR.string.ypay_upgrade_button_title),
                        subtitle = null,
                    )
                }
                BottomBarState.PayButtonText.PLUS_CARD -> {
                    val splitViewState = state.contentState.splitViewState
                    if (splitViewState?.isEnabled == true) {
                        mainButtonState = mainButtonState.copy(
                            title = getString(
                                CoreStringsR.string.ypay_payment_button_title_with_amount,
                                state.formattedSplitOrOrderSum()
                            ),
                            subtitle = state.formattedTopUpSum(state.getSplitSum())?.let {
                                // The after-top-up text is lowercased with String.lowercase, which
                                // uses locale-invariant rules.
                                getString(CoreStringsR.string.ypay_after_top_up, it).lowercase()
                            }
                        )
                    } else {
                        mainButtonState = mainButtonState.copy(
                            title = getString(CoreStringsR.string.ypay_payment_button_title_with_amount, state.formattedOrderSum()),
                            subtitle = state.formattedTopUpSum(state.contentState.summaryState.orderSum)?.let {
                                getString(CoreStringsR.string.ypay_after_top_up, it).lowercase()
                            }
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * currencyCode is turned into a string and looked up with Currency.getInstance, which throws
     * IllegalArgumentException for a code it does not know.
     */
    private fun BasePaymentState.formattedOrderSum(): String {
        val currency = Currency.getInstance(contentState.summaryState.currencyCode.toString())
        return contentState.summaryState.orderSum.toPrice(
            requireContext(),
            currency
        )
    }

    /**
     * Returns null when there is no plus card or when calculateTopUpSum or its value is null; a
     * null orderSum is passed straight to calculateTopUpSum.
     */
    private fun BasePaymentState.formattedTopUpSum(
        orderSum: String?
    ): String? {
        val plusCard = contentState.plusCard
        val currency = Currency.getInstance(contentState.summaryState.currencyCode.toString())
        return plusCard?.calculateTopUpSum(orderSum)?.value?.toString()?.toPrice(
            requireContext(),
            currency
        )
    }

    /**
     * Formats with splitCurrency from the split state rather than the summary currency, and
     * returns null when there is no split state or no split sum.
     */
    private fun BasePaymentState.formattedSplitSum(): String? {
        val splitSum = getSplitSum()
        return contentState.splitViewState?.run {
            splitSum?.toPrice(requireContext(), splitCurrency)
        }
    }

    /**
     * Returns the raw amount string of the selected plan's first payment. It is null when split is
     * absent or disabled, when no plan is selected, or when the plan has no payments. Example: a
     * selected plan whose payments start with amount "2500" returns "2500".
     */
    private fun BasePaymentState.getSplitSum(): String? {
        val splitViewState = contentState.splitViewState.takeIf { it?.isEnabled == true } ?: return null
        val plan = splitViewState.plansState.selectedPlan ?: return null
        return plan.payments.firstOrNull()?.amount
    }

    /**
     * The order sum is the fallback whenever the split sum cannot be produced.
     */
    private fun BasePaymentState.formattedSplitOrOrderSum(): String {
        return formattedSplitSum() ?: formattedOrderSum()
    }

    /**
     * ERROR and LOADING lock the recycler, while DISABLED and ENABLED unlock it; the when covers
     * every PayButtonState value, so adding one will not compile until it is mapped here.
     */
    private fun updateLockedStateByCheckout(bottomBarState: BottomBarState) {
        val recyclerNewLockedState =
            when (bottomBarState.buttonState) {
                BottomBarState.PayButtonState.DISABLED, BottomBarState.PayButtonState.ENABLED -> false
                BottomBarState.PayButtonState.ERROR, BottomBarState.PayButtonState.LOADING -> true
            }

        // The recyclerLocked field caches the last value given to setLocked, so setLocked runs
        // only when that value changes. It starts as false, so on the first render setLocked runs
        // only if the state maps to true.
        if (recyclerLocked != recyclerNewLockedState) {
            binding.ypayRecycler.setLocked(recyclerNewLockedState)
            recyclerLocked = recyclerNewLockedState
        }

        /**
         * Отключаем интерактивность recycler
         */
        binding.ypayRecycler.isClickable = false

    }

    /**
     * CreditSplit carries its own text, shown as URL spans. The other types load resources with
     * getText, which keeps styled spans that getString would drop.
     */
    private fun BottomBarState.LegalTextType.toLegalText(): ButtonBottomBarWithAgreementView.LegalText {
        return when (this) {
            is BottomBarState.LegalTextType.CreditSplit ->
                ButtonBottomBarWithAgreementView.LegalText.UrlSpanLegalText(
                    legalText = this.legalText
                )
            is BottomBarState.LegalTextType.Card ->
                ButtonBottomBarWithAgreementView.LegalText.AnnotationLegalText(
                    getText(CoreStringsR.string.ypay_license_agreement_text_card)
                )
            is BottomBarState.LegalTextType.DefaultSplit ->
                ButtonBottomBarWithAgreementView.LegalText.AnnotationLegalText(
                    getText(CoreStringsR.string.ypay_license_agreement_text_default_split)
                )
            is BottomBarState.LegalTextType.Sbp ->
                ButtonBottomBarWithAgreementView.LegalText.AnnotationLegalText(
                    getText(CoreStringsR.string.ypay_license_agreement_text_sbp)
                )
        }
    }

    /**
     * ERROR is shown as a disabled button, though updateLockedStateByCheckout still locks the
     * recycler for it. Example: ENABLED with hasConnections false gives DISABLED.
     */
    private fun BottomBarState.PayButtonState.buttonState(hasConnections: Boolean): MainButtonStateView.State {
        return when (this) {
            BottomBarState.PayButtonState.ERROR,
            BottomBarState.PayButtonState.DISABLED -> MainButtonStateView.State.DISABLED

            BottomBarState.PayButtonState.LOADING -> MainButtonStateView.State.LOADING

            BottomBarState.PayButtonState.ENABLED -> {
                if (hasConnections) {
                    MainButtonStateView.State.ENABLED
                } else {
                    MainButtonStateView.State.DISABLED
                }
            }
        }
    }

    /**
     * The plus card is marked selected only when the method equals SelectedPaymentMethod.PlusCard.
     */
    private fun toPlusCardContract(plusCardInfo: PlusCardInfo, method: SelectedPaymentMethod): PlusCardContract {
        return PlusCardContract(
            plusCardInfo = PlusCardStateView(
                isSelected = method == SelectedPaymentMethod.PlusCard,
                info = plusCardInfo
            )
        )
    }

    /**
     * Returns an empty list when isSpbEnabled is false. Otherwise each token is mapped with the
     * split flag, so split being enabled locks every token.
     */
    private fun extractSbpTokensContracts(
        state: PaymentContentState,
    ): List<UserSbpTokenContract> {
        return if (state.sbpTokensState.isSpbEnabled) {
            state.sbpTokensState.sbpTokens.map { sbpToken ->
                toUserSbpTokenContract(sbpToken, state.selectedPaymentMethod, state.splitViewState?.isEnabled)
            }
        } else {
            emptyList()
        }
    }

    /**
     * Cards match by comparing the values inside their ids; when the selected method is not a
     * card, every card is unselected.
     */
    private fun toUserCardContract(cardInfo: UserCardInfo, method: SelectedPaymentMethod): UserCardContract {
        val state = if (method is SelectedPaymentMethod.Card) {
            if (method.cardId.value == cardInfo.cardId.value) {
                UserCardInfo.AccessoryState.SELECTED
            } else {
                UserCardInfo.AccessoryState.UNSELECTED
            }
        } else UserCardInfo.AccessoryState.UNSELECTED

        return UserCardContract(
            stateView = cardInfo,
            accessoryState = state
        )
    }

    /**
     * A true split flag comes first, so an SBP token is LOCKED even when it is the selected one. A
     * null flag counts as not enabled, and a match is by tokenId equal to the token id.
     */
    private fun toUserSbpTokenContract(
        tokenInfo: UserSbpTokenInfo,
        method: SelectedPaymentMethod,
        isSplitEnabled: Boolean?,
    ): UserSbpTokenContract {
        val state = when {
            isSplitEnabled == true -> UserSbpTokenInfo.AccessoryState.LOCKED
            method is SelectedPaymentMethod.Sbp -> {
                if (method.tokenId == tokenInfo.id) {
                    UserSbpTokenInfo.AccessoryState.SELECTED
                } else UserSbpTokenInfo.AccessoryState.UNSELECTED
            }
            else -> UserSbpTokenInfo.AccessoryState.UNSELECTED
        }

        return UserSbpTokenContract(
            viewState = tokenInfo,
            accessoryState = state
        )
    }

    /**
     * Uses the themed placeholder when the user has no avatar, and clips the image to its outline.
     * The content description changes only for a non-empty name, so an empty name keeps whatever
     * description was set before.
     */
    private fun updateAvatar(state: BasePaymentState) {
        val avatarDrawable = state.userState.avatar ?: ResourcesCompat.getDrawable(
            resources,
            DesignR.drawable.ypay_ic_avatar_placeholder,
            requireContext().theme
        )
        binding.ypayAvatar.setImageDrawable(avatarDrawable)
        binding.ypayAvatar.clipToOutline = true
        if (state.userState.name.isNotEmpty()) {
            binding.ypayAvatarHandler.contentDescription = getString(
                CoreStringsR.string.ypay_accessibility_user_account_format,
                state.userState.name
            )
        }
    }

    /**
     * Calls onContentLoadingComplete on every CONTENT render, not only on the change from LOADING.
     * LOADING replaces the list with a single shimmer item, and any other state leaves the list as
     * it is.
     */
    private fun updateContentState(state: PaymentContentState) {
        when (state.stateView) {
            PaymentContentState.StateView.CONTENT -> {
                if (state.splitViewState == null) {
                    showDefaultFlow(state)
                } else {
                    showSplitFlow(state)
                }
                onContentLoadingComplete()
            }
            PaymentContentState.StateView.LOADING -> {
                contentAdapter.submitList(listOf(AdapterContract.LoadingContentShimmer))
            }
            else -> Unit
        }
    }

    /**
     * Item order is the unavailable-split notice if present, the plus card if present, one block
     * with cards and SBP tokens, then the add-method row, which is marked selected when the method
     * is NewCard.
     */
    private fun showDefaultFlow(content: PaymentContentState) {
        val items = mutableListOf<AdapterContract>()

        if (content.unavailableSplit != null) {
            items += AdapterContract.UnavailableSplit(content.unavailableSplit.textRes)
        }

        if (content.plusCard != null) {
            items += AdapterContract.DefaultPlusCard(
                plusCardContract = toPlusCardContract(content.plusCard, content.selectedPaymentMethod)
            )
        }

        val cardsContracts = content.cards.map { toUserCardContract(it, content.selectedPaymentMethod) }

        val sbpTokensContracts = extractSbpTokensContracts(content)

        items += AdapterContract.DefaultPaymentsItems(cardsList = cardsContracts, sbpTokens = sbpTokensContracts)

        items += AdapterContract.AddPaymentMethodList(content.selectedPaymentMethod == SelectedPaymentMethod.NewCard)

        // Gives the adapter a read-only copy instead of the mutable list being built.
        contentAdapter.submitList(items.toList())
    }

    /**
     * All payment methods go into one vertical item, followed by the split view item.
     */
    private fun showSplitFlow(
        content: PaymentContentState
    ) {
        val plusCardContract = content.plusCard?.let { toPlusCardContract(it, content.selectedPaymentMethod) }

        val items = mutableListOf<AdapterContract>()

        val cardsContracts = content.cards.map { toUserCardContract(it, content.selectedPaymentMethod) }

        val addNewCardContract = AddNewCardContract(content.selectedPaymentMethod == SelectedPaymentMethod.NewCard)

        val sbpTokensContracts = extractSbpTokensContracts(content)

        items += AdapterContract.VerticalRecyclerPaymentsItems(
            plusCardContract = plusCardContract,
            userCardContracts = cardsContracts,
            userSbpTokenContracts = sbpTokensContracts,
            addNewCardContract = addNewCardContract,
        )

        // The only caller reaches this method with a non-null split state, so the split item is
        // always appended here.
        content.splitViewState?.let {
            items += AdapterContract.SplitViewItem(it)
        }

        contentAdapter.submitList(items.toList())
    }

    /**
     * Called after the list is submitted for each CONTENT render.
     */
    protected abstract fun onContentLoadingComplete()

    /**
     * Result types not matched in the when are ignored. Card binding passes the last four digits
     * to onNewCardBound, and credit settings go to onCreditPaymentMethodSettingResult.
     */
    private fun setBottomSheetResultListener() {
        listenBottomSheetResult {
            when (it) {
                is SuccessCardBindingResult -> onNewCardBound(it.cardLast4Digits)

                is SuccessCreateContactResult -> contentActionsHandler.onBillingContactCreated()

                is OpenedBottomSheetResult -> contentActionsHandler.onOpenBottomSheet()

                is CreditPaymentMethodSettingResult -> {
                    onCreditPaymentMethodSettingResult(it)
                }
            }
        }
    }

    /**
     * Receives the credit payment method setting result from a bottom sheet.
     */
    protected abstract fun onCreditPaymentMethodSettingResult(result: CreditPaymentMethodSettingResult)

    /**
     * Receives the last four digits from a successful card binding result.
     */
    protected abstract fun onNewCardBound(cardLast4Digits: String)
}
