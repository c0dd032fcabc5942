/*
 * Fragment-scoped subcomponent whose one entry point is the cashback view model's factory; its
 * nested factory takes no arguments, so it receives no instances when created.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.di

import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

/**
 * The cashback info screen's graph, inside the activity's graph.
 */
@FragmentScope
@Subcomponent
internal interface CashbackComponent {

    val cashbackViewModelFactory: CashbackViewModel.Factory

    @Subcomponent.Factory
    interface Factory {
        fun create(): CashbackComponent
    }
}
