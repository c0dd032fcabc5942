/*
 * Fragment-scoped subcomponent for the cart screen whose only output is the cart view model's
 * factory; its Factory creates it with no arguments.
 */
package com.yandex.pay.base.presentation.features.cart.impl.di

import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

/**
 * The cart details screen's graph, inside the activity's graph.
 */
@FragmentScope
@Subcomponent
internal interface CartComponent {

    val cartViewModelFactory: CartViewModel.Factory

    @Subcomponent.Factory
    interface Factory {
        fun create(): CartComponent
    }
}
