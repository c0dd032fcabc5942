/*
 * Models each kind of item a payment adapter can show as one case of a sealed interface, so an
 * exhaustive when over AdapterContract must handle every case. The payment list cases carry
 * contract objects for cards, SBP tokens and the Plus card. The other cases stand for a loading
 * shimmer, an add-method entry, a lone Plus card, or split plan views.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import androidx.annotation.StringRes
import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenContract
import com.yandex.pay.feature.splitview.model.SplitViewState

internal sealed interface AdapterContract {
    public data class DefaultPaymentsItems(
        val cardsList: List<UserCardContract>,
        val sbpTokens: List<UserSbpTokenContract>,
    ) : AdapterContract

    /**
     * The Plus card and add-new-card contracts are nullable, so either can be left out while the
     * card and SBP token lists are still given.
     */
    public data class VerticalRecyclerPaymentsItems(
        val plusCardContract: PlusCardContract?,
        val userCardContracts: List<UserCardContract>,
        val userSbpTokenContracts: List<UserSbpTokenContract>,
        val addNewCardContract: AddNewCardContract?,
    ) : AdapterContract

    public object LoadingContentShimmer : AdapterContract

    public data class AddPaymentMethodList(val isSelected: Boolean = false) : AdapterContract

    public data class DefaultPlusCard(val plusCardContract: PlusCardContract) : AdapterContract

    public data class UnavailableSplit(@StringRes val sublineTextRes: Int?) : AdapterContract

    public data class SplitViewItem(val state: SplitViewState) : AdapterContract
}
