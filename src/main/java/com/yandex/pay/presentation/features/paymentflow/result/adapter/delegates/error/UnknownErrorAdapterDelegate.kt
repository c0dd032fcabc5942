/*
 * Builds the adapter delegate that shows the UnknownError row of the payment result list. On each
 * bind it shows the session token with a copy icon placed inline after it. Tapping that text
 * copies the token to the clipboard and asks the item to show a snackbar. The click listener is
 * set once per created view holder, but it reads `item` when the tap happens, so it always uses
 * the item bound at that moment.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.error

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.graphics.drawable.Drawable
import android.text.Html
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemPaymentResultUnknownErrorBinding
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.strings.R.string.ypay_payment_result_error_copy_code
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem

internal fun unknownErrorAdapterDelegate(): AdapterDelegate<List<PaymentResultItem>> =
    adapterDelegateViewBinding<PaymentResultItem.UnknownError, PaymentResultItem,
            YpayItemPaymentResultUnknownErrorBinding>({ layoutInflater, root ->
        YpayItemPaymentResultUnknownErrorBinding.inflate(layoutInflater, root, false)
    }) {
        bind {

            // The `!!` throws if the drawable cannot be resolved. The bounds use the text size in
            // pixels, so the icon is a square as tall as the text, for example 42×42 for a
            // textSize of 42f.
            val compatDrawable: Drawable =
                context.getCompatDrawable(R.drawable.ypay_ic_content_copy)!!
            compatDrawable.setBounds(
                0,
                0,
                binding.ypayUnknownErrorTextviewSessionId.textSize.toInt(),
                binding.ypayUnknownErrorTextviewSessionId.textSize.toInt()
            )

            // The ImageGetter lambda below returns the same drawable for any src, so the img tag
            // only marks where the icon sits, right after the token.
            val sessionTokenFormatting =
                "${item.sessionToken}<img src=\"image\"/>"

            binding.ypayUnknownErrorTextviewSessionId.text = Html.fromHtml(
                sessionTokenFormatting,
                Html.FROM_HTML_MODE_COMPACT,
                { compatDrawable },
                null
            )
        }
        // This is registered outside `bind`, so it is attached once rather than on every rebind.
        binding.ypayUnknownErrorTextviewSessionId.setOnClickListener {
            val clipboardManager =
                binding.root.context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Only the raw token goes into the clip, with an empty label and without the icon.
            val clip = ClipData.newPlainText("", item.sessionToken)
            clipboardManager.setPrimaryClip(clip)
            // Passes the confirmation string resource id to the item's own snackbar callback.
            item.snackbarShow(ypay_payment_result_error_copy_code)
        }
    }
