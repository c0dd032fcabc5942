/*
 * Immutable state of the payment success screen: a Content holding optional result items, plus an
 * optional avatar view.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success

import com.yandex.pay.core.widgets.AvatarStateView
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem

internal data class PaymentResultSuccessState(
    val content: Content,
    val avatarState: AvatarStateView?
) {

    companion object {
        /**
         * Starting state before any data is set: every Content item is null and there is no
         * avatar.
         */
        val DEFAULT_STATE = PaymentResultSuccessState(
            content = Content(),
            avatarState = null,
        )
    }

    /**
     * Each section defaults to null, so a Content can be built with only the items that are
     * available.
     */
    data class Content(
        val summary: PaymentResultItem.Summary? = null,
        val paymentCard: PaymentResultItem.PaymentCard? = null,
        val paymentSbpToken: PaymentResultItem.PaymentSbpToken? = null,
        val cart: PaymentResultItem.Cart? = null,
        val total: PaymentResultItem.Total? = null,
        val split: PaymentResultItem.Split? = null,
    )
}
