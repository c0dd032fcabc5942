/*
 * Chooses the PaymentInteractor from the runtime subtype of PaymentData. URL-flow data gets the
 * URL-flow interactor, and cart data gets the cart interactor.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorCartFlow
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow
import dagger.Module
import dagger.Provides

/** The one-button payment pays through the interactor of the launch's payment data. */
@Module
internal interface OneButtonPaymentModule {

    companion object {
        @Provides
        @FragmentScope
        fun providePaymentInteractor(
            paymentData: PaymentData,
            paymentInteractorUrlFlow: PaymentInteractorUrlFlow,
            paymentInteractorCartFlow: PaymentInteractorCartFlow,
        ): PaymentInteractor = when (paymentData) {
            is PaymentData.PaymentUrlFlowData -> paymentInteractorUrlFlow
            is PaymentData.CartFlowData -> paymentInteractorCartFlow
        }
    }
}
