package com.yandex.pay.base.core.repositories.paymentsheet

import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet

/** The payment sheet of the activity's cart. */
internal interface IPaymentSheetRepository {
    suspend fun getPaymentSheet(): PaymentSheet
}
