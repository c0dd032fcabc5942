package com.yandex.pay.base.data.repositories.paymentsheet

import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.core.di.scopes.ActivityScope
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/** The activity's payment sheet once it is made. */
@ActivityScope
internal class PaymentSheetMemoryCache @Inject constructor() {
    private val paymentSheetRef = AtomicReference<PaymentSheet?>(null)

    internal fun get(): PaymentSheet? = paymentSheetRef.get()

    // Only the first saved sheet is kept.
    internal fun save(value: PaymentSheet) {
        paymentSheetRef.compareAndSet(null, value)
    }
}
