/*
 * Builds the adapter delegate that shows a PaymentSbpToken row in the payment result list. On each
 * bind it loads a bank logo chosen for the current light or dark theme and writes the bank name
 * for the SDK locale into the payment-type text.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.YPay
import com.yandex.pay.base.core.models.cards.getAvailableUrl
import com.yandex.pay.base.databinding.YpayItemPaymentResultCardBinding
import com.yandex.pay.base.utils.getCode
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.strings.LanguageCode
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem

import com.yandex.pay.core.design.R as coreDesignR

internal fun sbpTokenAdapterDelegate(): AdapterDelegate<List<PaymentResultItem>> =
    adapterDelegateViewBinding<PaymentResultItem.PaymentSbpToken, PaymentResultItem, YpayItemPaymentResultCardBinding>(
        { layoutInflater, root -> YpayItemPaymentResultCardBinding.inflate(layoutInflater, root, false) },
    ) {
        bind {
            // A missing bankLogo leaves the URL null, and the unknown-bank drawable is passed to
            // loadImage alongside it.
            val renderLogoUrl = item.userSbpToken.bankLogo?.let {
                it.getAvailableUrl(context.resources.isDarkMode())
            }

            binding.ypayCardBankLogo.loadImage(
                renderLogoUrl,
                coreDesignR.drawable.ypay_ic_unknown_bank,
            )

            // The when has no else branch, so as an expression it must cover every LanguageCode;
            // here only RU and EN are handled.
            val bankName = when (YPay.locale.getCode()) {
                LanguageCode.RU -> item.userSbpToken.bankName.ru
                LanguageCode.EN -> item.userSbpToken.bankName.en
            }

            binding.ypayPaymentType.text = getString(
                com.yandex.pay.core.strings.R.string.ypay_account_in,
                bankName,
            )
        }
    }
