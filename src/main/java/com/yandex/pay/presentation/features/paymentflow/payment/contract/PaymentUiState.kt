/*
 * Holds the screen state for the payment flow. It fills the shared BasePaymentState parts and adds
 * a WebViewState that says whether a hidden iframe should be loaded.
 */
package com.yandex.pay.presentation.features.paymentflow.payment.contract

import com.yandex.pay.base.presentation.features.payment.BasePaymentState
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentContentState
import com.yandex.pay.base.presentation.features.payment.UserState
import com.yandex.pay.core.widgets.view.PlusStateView

/**
 * The defaults describe the first render: an empty user, no web view and a bottom bar with card
 * legal text and a disabled PAY button. contentState is a var, so it can change on an existing
 * instance while still taking part in equals and copy.
 */
internal data class PaymentUiState(
    override val userState: UserState = UserState("", null),
    val webViewState: WebViewState = WebViewState.Hide,
    override val bottomBarState: BottomBarState = BottomBarState(
        BottomBarState.LegalTextType.Card,
        true,
        BottomBarState.PayButtonState.DISABLED,
        BottomBarState.PayButtonText.PAY,
        PlusStateView.DEFAULT_STATE,
        true,
    ),
    override var contentState: PaymentContentState = PaymentContentState.DEFAULT_STATE,
) : BasePaymentState
