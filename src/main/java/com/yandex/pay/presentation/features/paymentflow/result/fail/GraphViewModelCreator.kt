/*
 * Adapts an IViewModelFactory into a function from SavedStateHandle to ViewModel, which
 * GraphViewModelFactoryProvider passes to ViewModelSavedStateFactory as the creator.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.yandex.pay.core.di.viewmodel.IViewModelFactory

internal class GraphViewModelCreator(
    private val viewModelFactory: IViewModelFactory<*>,
) : (SavedStateHandle) -> ViewModel {
    override fun invoke(savedStateHandle: SavedStateHandle): ViewModel {
        // Having no else branch, this when must cover every factory subtype; the empty-args case
        // ignores the handle.
        return when (viewModelFactory) {
            is IViewModelFactory.IEmptyArgsViewModelFactory -> viewModelFactory.create()
            is IViewModelFactory.ISavedStateHandleViewModelFactory -> viewModelFactory.create(savedStateHandle)
        }
    }
}
