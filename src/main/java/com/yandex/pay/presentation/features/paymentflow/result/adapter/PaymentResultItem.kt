/*
 * Models the rows of a payment result list as one sealed hierarchy, so a single list can mix
 * summary, payment method, cart, total, split, error and repeat-payment rows. Because the
 * hierarchy is sealed, a `when` over these rows can be exhaustive without an else branch.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.CartAdapterDelegateContract
import java.util.Currency

internal sealed interface PaymentResultItem {

    data class Summary(
        val currencyCode: CurrencyCode,
        val total: String,
        val plusPoints: Int?,
        val splitPaymentInfo: SplitInfo?
    ) : PaymentResultItem {
        /**
         * Carries only whether the split has a first payment.
         */
        data class SplitInfo(val hasFirstPayment: Boolean)
    }

    data class PaymentCard(
        val userCard: UserCard
    ) : PaymentResultItem

    data class PaymentSbpToken(
        val userSbpToken: UserSbpToken
    ) : PaymentResultItem

    data class Cart(
        val merchantTitle: CartAdapterDelegateContract.MerchantTitle,
        val cartItemList: List<CartAdapterDelegateContract.Product>,
        val totalDiscount: CartAdapterDelegateContract.Discount?
    ) : PaymentResultItem

    data class Total(
        val currencyCode: CurrencyCode,
        val sum: String
    ) : PaymentResultItem

    /**
     * Unlike Summary and Total, this row holds a java.util.Currency rather than a CurrencyCode.
     */
    data class Split(val splitPlan: SplitPlan, val currency: Currency) : PaymentResultItem

    /**
     * Carries no data, so one shared instance serves every loading-error row.
     */
    object ErrorLoading : PaymentResultItem

    data class RepeatPayment(
        val titleTextId: Int?,
        val subTitleText: Int?,
        val plusCardContract: PlusCardContract?,
        val cardsListContract: List<UserCardContract>,
    ) : PaymentResultItem

    /**
     * Data class equality compares the lambda by reference, so two rows with the same token but
     * different lambda instances are unequal.
     */
    data class UnknownError(
        val sessionToken: String,
        val snackbarShow: (Int) -> Unit
    ) : PaymentResultItem
}
