package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.user.UserDetails

/** The state of a one-button payment screen: each variant keeps the shared part in its own state type. */
internal interface State {
    val oneButtonScreenState: OneButtonScreenState
}

/** The user, the card's check (its bank's logo once the card is the default one) and the pay button. */
internal data class OneButtonScreenState(
    val userDetails: UserDetails? = null,
    val successPaymentButtonContent: ContentState = ContentState.Loading,
    val paymentState: PaymentState = PaymentState.Loading,
)

internal sealed interface ContentState {
    object Loading : ContentState
    data class SuccessContent(val bankLogo: BankLogo?) : ContentState
}

/** The pay button: loading until the order's sum is known, then at its step. */
internal sealed interface PaymentState {
    object Loading : PaymentState
    data class PaymentInfo(
        val paymentStep: PaymentStep,
        val orderSum: String,
        val currencyCode: CurrencyCode,
    ) : PaymentState
}

internal enum class PaymentStep { Loading, Normal, Processing, Error }

internal sealed interface SideEffect {
    data class Error(
        @StringRes val messageId: Int,
        @DrawableRes val drawableId: Int,
        @StringRes val retryStringId: Int,
    ) : SideEffect

    /** The pay button was pressed: the screen starts the payment. */
    object StartPaymentProcessor : SideEffect
}
