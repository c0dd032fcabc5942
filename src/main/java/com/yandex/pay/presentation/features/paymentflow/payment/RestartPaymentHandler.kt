package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.YPayResult
import com.yandex.pay.core.di.scopes.ActivityScope
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import javax.inject.Inject

/**
 * Starts a payment over: the last try's result is dropped, the form gets a new id, and the sheet
 * goes back to the given screen, if one is given.
 */
@ActivityScope
internal class RestartPaymentHandler @Inject constructor(
    private val router: FullscreenRouter,
    private val resultRepository: IPaymentResultRepository,
    private val formIdHolder: FormIdHolder,
) {
    fun restart(screenId: Int? = null) {
        resultRepository.save(YPayResult.Cancelled)
        formIdHolder.onFormStarted()
        screenId?.let(router::backToScreen)
    }
}
