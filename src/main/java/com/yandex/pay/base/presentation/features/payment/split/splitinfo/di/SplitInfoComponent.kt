/*
 * Fragment-scoped graph of the split info screen, built by a no-argument factory; its view model
 * factory is exposed as the general IViewModelFactory, whose kind picks the create call.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.di

import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent
internal interface SplitInfoComponent {

    val splitInfoViewModelFactory: IViewModelFactory<SplitInfoViewModel>

    @Subcomponent.Factory
    interface Factory {
        fun create(): SplitInfoComponent
    }
}
