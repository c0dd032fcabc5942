package com.yandex.pay.presentation.features.splashflow.splash

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * [extrasProducer] is used first of all; if it is absent or yields nothing,
 * the default extras of the [ViewModelStoreOwner] are used, otherwise
 * [CreationExtras.Empty]
 */
internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * The owner is resolved only when extrasProducer is absent or returns null. Owners without
     * HasDefaultViewModelProviderFactory yield CreationExtras.Empty.
     */
    override fun invoke() =
        extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
