/*
 * Returns the ViewModelStore of the lazily resolved owner, so the owner is looked up only when the
 * store is requested.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class GraphViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
