package com.yandex.pay.domain.usecases

import com.yandex.pay.PaymentData

/** Whether the host's payment data may be paid in this session. */
internal interface PaymentDataValidator {
    suspend fun validate(data: PaymentData): Boolean
}
