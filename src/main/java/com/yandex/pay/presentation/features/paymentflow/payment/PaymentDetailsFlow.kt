/*
 * Maps a flow of selected payment methods to a flow of payment details. For each upstream value,
 * null included, it awaits the use case and emits the result before taking the next value.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentDetailsFlow(
    private val flow: Flow<UserPaymentMethod?>,
    private val gpduc: GetPaymentDetailsUseCase
) : Flow<PaymentDetailsResponse> {

    override suspend fun collect(collector: FlowCollector<PaymentDetailsResponse>) {
        flow.collect {
            val details = gpduc.execute(it)
            collector.emit(details)
        }
    }
}
