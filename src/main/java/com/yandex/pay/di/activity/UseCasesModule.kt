/*
 * Chooses the GetPaymentDetailsUseCase implementation from the activity's PaymentData. Cart-flow
 * data gets the cart use case, and payment-URL data gets the URL use case. Any other subtype makes
 * error() throw IllegalStateException when the use case is injected.
 */
package com.yandex.pay.di.activity

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsCartFlowUseCase
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUseCase
import dagger.Module
import dagger.Provides

@Module
internal interface UseCasesModule {
    companion object {
        /**
         * Both candidate use cases are plain parameters rather than Provider or Lazy, so Dagger
         * obtains both before the when-expression picks one.
         */
        @Provides
        fun provideGetPaymentDetailsUseCase(
            paymentData: PaymentData,
            getPaymentDetailsCartFlowUseCase: GetPaymentDetailsCartFlowUseCase,
            getPaymentDetailsUrlFlowUseCase: GetPaymentDetailsUrlFlowUseCase,
        ): GetPaymentDetailsUseCase {
            return when (paymentData) {
                is PaymentData.CartFlowData -> getPaymentDetailsCartFlowUseCase
                is PaymentData.PaymentUrlFlowData -> getPaymentDetailsUrlFlowUseCase
                else -> error("Got unsupported PaymentData")
            }
        }
    }
}
