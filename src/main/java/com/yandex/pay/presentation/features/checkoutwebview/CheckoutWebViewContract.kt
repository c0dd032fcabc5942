package com.yandex.pay.presentation.features.checkoutwebview

import androidx.webkit.WebMessagePortCompat
import com.yandex.pay.checkout.models.CheckoutLoadingData
import com.yandex.pay.core.mvi.components.StateContext

/** The checkout page to load; none until its url is made. */
internal data class CheckoutWebViewUiState(val loadingData: CheckoutLoadingData?) {
    companion object {
        val EMPTY = CheckoutWebViewUiState(null)
    }
}

internal fun StateContext<CheckoutWebViewUiState>.checkoutLoadedReducer(data: CheckoutLoadingData) =
    state.copy(loadingData = data)

internal sealed interface CheckoutWebViewSideEffect {
    /** Tells the page that the SDK's channel is open, and hands it the API's base url. */
    data class PostNativeInitialized(
        val openEventChannelMessage: String,
        val errorChannelPort: WebMessagePortCompat,
        val keySecretChannelMessage: String,
    ) : CheckoutWebViewSideEffect
}
