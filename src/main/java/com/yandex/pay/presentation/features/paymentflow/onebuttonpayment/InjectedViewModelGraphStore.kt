/*
 * Returns the store of a lazily held owner, so the owner is first resolved on this call.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class InjectedViewModelGraphStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
