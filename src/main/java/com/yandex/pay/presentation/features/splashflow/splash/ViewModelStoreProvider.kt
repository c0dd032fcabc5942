/*
 * Supplies a ViewModelStore on demand from a lazily resolved owner.
 */
package com.yandex.pay.presentation.features.splashflow.splash

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Returns the [ViewModelStore] of the lazily resolved [ViewModelStoreOwner]
 */
internal class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    /**
     * The owner is resolved only on the first call.
     */
    override fun invoke() = ownerDelegate.value.viewModelStore
}
