package com.yandex.pay.base.core.models.paymentsheet

/** The payment details of the order, or why they could not be had. */
internal sealed interface PaymentDetailsResponse {
    data class Success(val paymentDetails: PaymentDetails) : PaymentDetailsResponse

    data class Error(val throwable: Throwable) : PaymentDetailsResponse
}
