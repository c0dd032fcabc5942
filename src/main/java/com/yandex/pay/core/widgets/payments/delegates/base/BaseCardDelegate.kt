/*
 * Adapter delegate for the vertical payment-method list. From a List<BasePaymentContract> it takes
 * the UserCardContract items, inflates the base card layout once for each holder, and leaves every
 * bind to BaseCardBinder along with the card selection handler.
 */
package com.yandex.pay.core.widgets.payments.delegates.base

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.widgets.databinding.YpayBaseCardDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.BasePaymentContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo

fun baseCardDelegate(
    cardSelectionHandler: (UserCardInfo.Id) -> Unit
): AdapterDelegate<List<BasePaymentContract>> =
    adapterDelegateViewBinding<UserCardContract, BasePaymentContract, YpayBaseCardDelegateBinding>(
        { layoutInflater, root -> YpayBaseCardDelegateBinding.inflate(layoutInflater, root, false) }
    ) {
        // BaseCardBinder is built once for each holder and runs on every bind.
        bind(BaseCardBinder(this, cardSelectionHandler))
    }
