/*
 * Fragment-scoped subcomponent whose one entry point gives the error view model's factory as the
 * general IViewModelFactory type; its own factory takes no arguments.
 */
package com.yandex.pay.base.presentation.features.error.split.di

import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.base.presentation.features.error.split.ErrorViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent
internal interface ErrorComponent {

    val errorViewModelFactory: IViewModelFactory<ErrorViewModel>

    @Subcomponent.Factory
    interface Factory {
        fun create(): ErrorComponent
    }
}
