package com.yandex.pay.domain.usecases.paymentdetails

import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse

/** The details that the payment screen shows, for the payment method that is selected (if any). */
internal interface GetPaymentDetailsUseCase {
    suspend fun execute(paymentMethod: UserPaymentMethod?): PaymentDetailsResponse
}
