package com.yandex.pay.di

import com.yandex.pay.data.session.ExternalPaymentSessionFacade
import com.yandex.pay.di.session.ExternalSessionComponent
import com.yandex.pay.session.PaymentSessionController
import dagger.Binds
import dagger.Module

/** The SDK's root graph: its sessions' graphs, and the facade that keeps the sessions. */
@Module(subcomponents = [ExternalSessionComponent::class])
internal interface ExternalSdkModule {
    @Binds
    fun bindPaymentSessionController(impl: ExternalPaymentSessionFacade): PaymentSessionController
}
