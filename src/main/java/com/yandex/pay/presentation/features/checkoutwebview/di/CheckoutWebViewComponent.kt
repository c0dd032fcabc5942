/*
 * Declares a fragment-scoped Dagger subcomponent built from CheckoutWebViewModule through its
 * factory; it exposes one binding, the factory that creates CheckoutWebViewViewModel instances for
 * the checkout web view screen.
 */
package com.yandex.pay.presentation.features.checkoutwebview.di

import com.yandex.pay.core.di.components.abstrations.IComponentFactory
import com.yandex.pay.core.di.scopes.FragmentScope
import com.yandex.pay.presentation.features.checkoutwebview.CheckoutWebViewViewModel
import dagger.Subcomponent

@FragmentScope
@Subcomponent(
    modules = [CheckoutWebViewModule::class]
)
internal interface CheckoutWebViewComponent {

    @Subcomponent.Factory
    interface Factory : IComponentFactory<CheckoutWebViewComponent>

    // ViewModel factories

    val checkoutWebViewViewModelFactory: CheckoutWebViewViewModel.Factory
}
