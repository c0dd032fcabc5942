package com.yandex.pay.domain.repositories.merchant

import com.yandex.pay.base.core.models.merchant.SplitMerchantData
import com.yandex.pay.core.di.scopes.ActivityScope
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

@ActivityScope
internal class SplitMerchantDataCache @Inject constructor() {
    private val splitMerchantDataRef = AtomicReference<SplitMerchantData?>(null)

    internal fun get(): SplitMerchantData? = splitMerchantDataRef.get()

    // Only the first saved value is kept; saving null leaves the slot empty.
    internal fun save(value: SplitMerchantData?) {
        splitMerchantDataRef.compareAndSet(null, value)
    }
}
