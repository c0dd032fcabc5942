package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.AddCardState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.core.widgets.view.PlusStateView

/**
 * The payment's card input: the card form, and the payment part around it (the signed-in user,
 * the order's summary row, the Plus points of the payment).
 */
internal data class State(
    override val addCardUiState: AddCardUiState,
    val userDetails: UserDetails? = null,
    val summaryState: SummaryItemStateView = SummaryItemStateView.DEFAULT_STATE,
    val plusState: PlusStateView = PlusStateView.DEFAULT_STATE,
) : AddCardState
