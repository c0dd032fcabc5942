/*
 * Builds the state of the payment success screen from the transaction the payment interactor
 * already holds. On creation it starts two intents: one keeps the avatar initials in step with the
 * user-details stream, and the other reads the transaction state once. A successful transaction is
 * mapped by a single reducer into summary, payment method, cart, total and split items; any other
 * state is only reported to metrica and leaves the default content in place. The main button and
 * back press share one exit path, which resets the interactor and finishes the payment flow.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success

import androidx.lifecycle.viewModelScope
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.models.renderdetails.CartItem
import com.yandex.pay.base.core.models.renderdetails.Discount
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.metrica.events.EventUnreachedState
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.strings.R
import com.yandex.pay.core.widgets.AvatarStateView
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.presentation.features.paymentflow.result.IResultActionHandler
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem.Cart
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem.PaymentCard
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem.PaymentSbpToken
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem.Split
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem.Summary
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem.Total
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.CartAdapterDelegateContract
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.CartAdapterDelegateContract.MerchantTitle
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.CartAdapterDelegateContract.Product
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import java.util.Currency

/**
 * Created through the assisted Factory below, which passes no runtime arguments, so everything the
 * screen shows comes from the injected interactor and use case.
 */
internal class PaymentResultSuccessViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,

    private val paymentInteractor: PaymentInteractor,
    private val finishPaymentHandler: FinishPaymentHandler,
    private val metrica: Metrica,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
) : BaseViewModel<PaymentResultSuccessState, PaymentResultSuccessSideEffect>(
    initialState = PaymentResultSuccessState.DEFAULT_STATE,
    storeConfig = storeConfig,
    router = router,
), IResultActionHandler {

    init {
        // Both calls only launch intents, so init returns at once; neither waits for the other.
        observeUserDetails()
        getPaymentResult()
    }

    private fun observeUserDetails() {
        intent {
            // Every emission rebuilds avatarState; a null userDetails leaves the initials null.
            execute(getUserDetailsUseCase).collect { userDetails ->
                reducer {
                    state.copy(
                        avatarState = AvatarStateView(
                            avatarDrawable = null, // the avatar is a URL that nothing here loads; the initials stand in
                            initials = userDetails?.name,
                        ),
                    )
                }
            }
        }
    }

    private fun getPaymentResult() {
        intent {
            // The current value is read once rather than collected, so later transaction-state
            // changes do not refresh this screen.
            val processorContent = paymentInteractor.transactionState().value
            updateContent(processorContent)
            // The shown event is sent after updateContent whether or not the state was Success.
            sendMetrics()
        }
    }

    override fun mainButtonClicked() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Reset runs in viewModelScope while finish() is called straight away, so finishing does
        // not wait for the reset to complete.
        viewModelScope.launch {
            paymentInteractor.reset()
        }
        finishPaymentHandler.finish()
    }

    private suspend fun IntentContext<PaymentResultSuccessState, PaymentResultSuccessSideEffect>.updateContent(
        processorContent: TransactionState,
    ) {
        if (processorContent is TransactionState.Success) {
            prepareContent(processorContent.transactionData)
        } else {
            // On a non-success state the content stays at DEFAULT_STATE; only the unreached-state
            // event and a logic error are reported.
            metrica.send(EventUnreachedState.PaymentResultSuccessWrongState)
            metrica.reportLogicError("Unreachable success payment state, " +
                "but state is not success")
        }
    }

    private fun sendMetrics() {
        metrica.send(PayEvent.PaymentTransactionSuccessScreenShown)
    }

    private suspend fun IntentContext<PaymentResultSuccessState, PaymentResultSuccessSideEffect>.prepareContent(
        processorResult: TransactionState.TransactionData,
    ) {
        reducer {
            // Items without a title or a total are dropped rather than shown with blanks.
            val products = processorResult.cart.items.productItems(
                currencyCode = processorResult.currencyCode
            )

            // The cart block, with its merchant title and discount line, appears only when at
            // least one product survived the filter.
            val cart = if (products.isNotEmpty()) {
                Cart(
                    merchantTitle = MerchantTitle(processorResult.merchantData.name.value),
                    cartItemList = products,
                    totalDiscount = processorResult.cart.discounts.discountItem(
                        currencyCode = processorResult.currencyCode
                    ),
                )
            } else {
                null
            }

            // A Split item is built whenever a plan exists, even one with no payments.
            // Currency.getInstance throws if the code's string form is not a valid ISO 4217 code.
            val split = if (processorResult.splitPlan != null) {
                Split(
                    splitPlan = requireNotNull(processorResult.splitPlan),
                    currency = Currency.getInstance(processorResult.currencyCode.toString()),
                )
            } else {
                null
            }

            val splitPlan = processorResult.splitPlan
            // With a plan holding payments [a, b], the summary total is a.amount and the
            // first-payment flag comes from isFirstPayRequired; otherwise the cart total is used.
            // Cashback "12.7" becomes 12 because toInt truncates, and a non-numeric amount gives
            // null plus points.
            val summary = if (splitPlan == null ||
                splitPlan.payments.isEmpty()) {
                Summary(
                    currencyCode = processorResult.currencyCode,
                    total = processorResult.cart.total,
                    plusPoints = processorResult.cashback?.amount?.toDoubleOrNull()?.toInt(),
                    splitPaymentInfo = null,
                )
            } else {
                Summary(
                    currencyCode = processorResult.currencyCode,
                    total = requireNotNull(processorResult.splitPlan).payments[0].amount,
                    plusPoints = processorResult.cashback?.amount?.toDoubleOrNull()?.toInt(),
                    splitPaymentInfo = Summary.SplitInfo(
                        hasFirstPayment = splitPlan.isFirstPayRequired,
                    ),
                )
            }

            // Total always shows the full cart total, even when the summary shows only the first
            // split payment.
            state.copy(
                content = state.content.copy(
                    summary = summary,
                    paymentCard = processorResult.card.paymentCardItem(),
                    paymentSbpToken = processorResult.card.paymentSbpTokenItem(),
                    cart = cart,
                    total = Total(processorResult.currencyCode, processorResult.cart.total),
                    split = split,
                )
            )
        }
    }

    private fun UserPaymentMethod?.paymentCardItem(): PaymentCard? {
        // The safe cast yields null both for a null receiver and for any payment method that is
        // not a card.
        return (this as? UserCard)?.let { PaymentCard(it) }
    }

    private fun UserPaymentMethod?.paymentSbpTokenItem(): PaymentSbpToken? {
        // Mirrors paymentCardItem for SBP tokens, so the type of the payment method decides which
        // of the two items is filled.
        return (this as? UserSbpToken)?.let { PaymentSbpToken(it) }
    }

    /**
     * Every product carries the transaction's single currency code instead of a per-item one.
     */
    private fun List<CartItem>.productItems(currencyCode: CurrencyCode): List<Product> {
        return mapNotNull { cartItem ->
            val title = cartItem.title
            val total = cartItem.total
            if (title != null && total != null) {
                Product(
                    name = title,
                    currencyCode = currencyCode,
                    price = total,
                    quantity = cartItem.quantity.count,
                )
            } else {
                null
            }
        }
    }

    private fun List<Discount>?.discountItem(
        currencyCode: CurrencyCode
    ): CartAdapterDelegateContract.Discount? {
        // A null list gives no discount item, but an empty list sums to 0.0 and still yields a
        // Discount. Amounts that fail to parse count as zero, so ["100.5", "x"] gives 100.5.
        return this?.sumOf {
            it.amount.toDoubleOrNull() ?: 0.0
        }?.let {
            CartAdapterDelegateContract.Discount(
                labelRes = R.string.ypay_payment_result_discount_label,
                currencyCode = currencyCode,
                discount = it,
            )
        }
    }

    /**
     * Dagger generates this factory; the empty-args contract means callers supply no extra
     * parameters.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<PaymentResultSuccessViewModel>
}
