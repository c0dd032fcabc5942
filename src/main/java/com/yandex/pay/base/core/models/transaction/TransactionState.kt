package com.yandex.pay.base.core.models.transaction

import androidx.annotation.StringRes
import com.yandex.pay.MerchantData
import com.yandex.pay.Metadata
import com.yandex.pay.OrderId
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.webview.api.models.WebViewCookie
import com.yandex.pay.feature.webview.api.postmessages.PostMessageJavascriptInterface

/** Where a payment stands: not started, under way (with the pages that the payer must pass), or ended. */
internal sealed interface TransactionState {

    object NotStarted : TransactionState

    data class Loading(@StringRes val title: Int, @StringRes val subtitle: Int) : TransactionState

    object Initial : TransactionState

    data class Fingerprinting(val url: String) : TransactionState

    /** The challenge page, opened with these headers and cookies and answering through these interfaces. */
    data class ThreeDSChallenge(
        val challengeUrl: String,
        val headers: Map<String, String> = emptyMap(),
        val cookies: List<WebViewCookie> = emptyList(),
        val postMessageJavascriptInterfaces: List<PostMessageJavascriptInterface> = emptyList(),
    ) : TransactionState

    object Authorized : TransactionState

    data class Success(val transactionData: TransactionData) : TransactionState

    data class Error(
        val exception: TransactionError,
        val transactionData: TransactionData? = null,
    ) : TransactionState

    /** What was paid, for the result screen. */
    data class TransactionData(
        val currencyCode: CurrencyCode,
        val orderId: OrderId,
        val cart: Cart,
        val merchantData: MerchantData,
        val metadata: Metadata?,
        val card: UserPaymentMethod?,
        val cashback: Cashback?,
        val splitPlan: SplitPlan? = null,
    )
}
