package com.yandex.pay.core.mvi.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds one state that observers follow; [reduce] replaces it atomically.
 */
abstract class BaseStateFlowRepository<S>(initialState: S) {

    private val state = MutableStateFlow(initialState)

    val stateFlow: StateFlow<S> = state.asStateFlow()

    fun reduce(reducer: (S) -> S) = state.update(reducer)
}
