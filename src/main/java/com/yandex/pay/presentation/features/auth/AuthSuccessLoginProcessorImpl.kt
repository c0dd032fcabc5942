package com.yandex.pay.presentation.features.auth

import com.yandex.pay.base.presentation.features.auth.AuthSuccessLoginProcessor
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.presentation.main.PayFlow
import com.yandex.pay.presentation.navigation.api.CheckOutWebViewFeature
import com.yandex.pay.presentation.navigation.api.SplashFeature
import javax.inject.Inject

/**
 * Once the user has signed in, the flow starts anew for that user as the only graph on the back
 * stack: the checkout page for the web flow, the splash (which loads the payment again) for the
 * native one.
 */
internal class AuthSuccessLoginProcessorImpl @Inject constructor(
    private val router: FullscreenRouter,
    private val payFlow: PayFlow,
) : AuthSuccessLoginProcessor {

    override fun onSuccessLogin() {
        when (payFlow) {
            PayFlow.WEB -> router.newRootChainFlow(CheckOutWebViewFeature::class.java)
            PayFlow.NATIVE -> router.newRootChainFlow(SplashFeature::class.java)
        }
    }
}
