package com.yandex.pay.base.presentation.confirm3ds

import com.yandex.pay.feature.webview.api.WebViewFacade

/**
 * What a 3DS fragment needs from its view model besides the state: a web view for the bank's page.
 */
internal interface Confrim3DSViewModelFacade {
    suspend fun provideWebViewFacade(): WebViewFacade
}
