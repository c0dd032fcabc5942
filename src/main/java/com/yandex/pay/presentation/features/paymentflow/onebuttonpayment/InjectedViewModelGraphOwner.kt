/*
 * Casts the producer's result to ViewModelStoreOwner, so any other type throws ClassCastException.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import androidx.lifecycle.ViewModelStoreOwner

class InjectedViewModelGraphOwner(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
