package com.yandex.pay.core.di.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Makes a view model; generated assisted factories implement one of the two kinds.
 */
sealed interface IViewModelFactory<T : ViewModel> {

    interface IEmptyArgsViewModelFactory<T : ViewModel> : IViewModelFactory<T> {
        fun create(): T
    }

    interface ISavedStateHandleViewModelFactory<T : ViewModel> : IViewModelFactory<T> {
        fun create(savedStateHandle: SavedStateHandle): T
    }
}

/**
 * Hands [creator] the given [stateHandle] (with the screen's [defaultArgs] that it does not hold yet:
 * a navigation entry's handle starts empty), or the owner's own handle for the view model when none
 * is given.
 */
class ViewModelSavedStateFactory(
    owner: SavedStateRegistryOwner,
    private val defaultArgs: Bundle?,
    private val stateHandle: SavedStateHandle? = null,
    private val creator: (SavedStateHandle) -> ViewModel,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        creator(stateHandle?.apply { defaultArgs?.keySet()?.filterNot(::contains)?.forEach { set(it, defaultArgs.get(it)) } } ?: handle) as T
}
