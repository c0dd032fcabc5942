/*
 * A fragment-scoped subcomponent that exposes only the assisted factory for
 * BottomSheetNavViewModel; its Factory builds a new component from no arguments.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet.di

import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavViewModel
import com.yandex.pay.core.di.scopes.FragmentScope
import dagger.Subcomponent

/**
 * The bottom sheet's navigation, inside the activity's graph.
 */
@FragmentScope
@Subcomponent
internal interface BottomSheetNavComponent {

    /**
     * Each create() on this factory goes through BottomSheetNavViewModel_Factory.get() and gives a
     * new view model.
     */
    val bottomSheetNavViewModelFactory: BottomSheetNavViewModel.Factory

    @Subcomponent.Factory
    interface Factory {
        fun create(): BottomSheetNavComponent
    }
}
