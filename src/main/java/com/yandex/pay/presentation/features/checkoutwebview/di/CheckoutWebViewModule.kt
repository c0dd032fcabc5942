package com.yandex.pay.presentation.features.checkoutwebview.di

import android.net.Uri
import com.yandex.pay.checkout.models.Authority
import com.yandex.pay.core.network.di.SessionNetworkModule
import com.yandex.pay.core.network.models.environment.Environment
import dagger.Module
import dagger.Provides

/** The checkout web view's bindings: the checkout page's host, that of the pay backend of the environment. */
@Module
internal object CheckoutWebViewModule {

    @Provides
    @OptIn(ExperimentalStdlibApi::class)
    @JvmExposeBoxed("provideAuthority\$bolt_prodRelease")
    fun provideAuthority(environment: Environment): Authority = Authority(
        Uri.parse(
            SessionNetworkModule.backendUrl(environment)
                ?: if (environment == Environment.PROD) SessionNetworkModule.PAY_PROD else SessionNetworkModule.PAY_SANDBOX
        ).encodedAuthority.orEmpty()
    )
}
