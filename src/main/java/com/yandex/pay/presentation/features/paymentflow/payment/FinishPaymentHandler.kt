/*
 * Ends the payment activity. It reads the stored payment result, sends the analytics event that
 * matches it, passes the result to the fullscreen router to finish, and clears the payment session
 * when the SDK dependencies ask for that.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.InternalSdkDependencies
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.YPayResult
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import com.yandex.pay.session.PaymentSessionController
import javax.inject.Inject

@ActivityScope
internal class FinishPaymentHandler @Inject constructor(
    private val router: FullscreenRouter,
    private val metrica: Metrica,
    private val resultRepository: IPaymentResultRepository,
    private val paymentSessionController: PaymentSessionController,
    private val sdkDependencies: InternalSdkDependencies,
    private val paymentSessionKey: PaymentSessionKey,
) {
    fun finish() {
        val result = resultRepository.get()

        // A result that is not Cancelled, Failure or Success is reported as PayAuth.
        when (result) {
            is YPayResult.Cancelled -> metrica.send(PayEvent.PayCancel)
            is YPayResult.Failure -> metrica.send(PayEvent.PayFailure(result.errorMsg))
            is YPayResult.Success -> metrica.send(PayEvent.PaySuccess)
            else -> metrica.send(PayEvent.PayAuth)
        }

        router.finish(result)

        // The session is cleared after the router has received the result, and only when
        // removeSessionAfterFinish is true.
        if (sdkDependencies.removeSessionAfterFinish) {
            paymentSessionController.clearSession(paymentSessionKey)
        }
    }
}
