package com.yandex.pay.core.mvi.components

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Where a store runs its intents.
 */
interface StoreConfig {
    val intentContext: CoroutineContext
}

class DefaultStoreConfig @Inject constructor(
    coroutineScopes: CoroutineScopes,
    dispatchers: CoroutineDispatchers,
) : StoreConfig {
    override val intentContext: CoroutineContext = dispatchers.mainImmediate
}

/**
 * Holds a state that only reducers change, one at a time in the order they are called, and a
 * queue of side effects that are delivered once each.
 */
class Store<S, E>(
    initialState: S,
    private val coroutineScope: CoroutineScope,
    private val storeConfig: StoreConfig,
) {
    private val mutableState = MutableStateFlow(initialState)
    private val sideEffects = Channel<E>(Channel.BUFFERED)
    private val reduceLock = Mutex()

    val state: StateFlow<S> = mutableState.asStateFlow()

    val stateFlow: StateFlow<S> get() = state

    val sideEffect: Flow<E> = sideEffects.receiveAsFlow()

    fun intent(block: suspend IntentContext<S, E>.() -> Unit): Job =
        coroutineScope.launch(storeConfig.intentContext) { IntentContext(this@Store).block() }

    internal suspend fun reduce(reducer: StateContext<S>.() -> S) = reduceLock.withLock {
        mutableState.value = StateContext(mutableState.value).reducer()
    }

    internal suspend fun postSideEffect(effect: E) = sideEffects.send(effect)
}

class StateContext<S>(val state: S)

class IntentContext<S, E>(private val store: Store<S, E>) {
    val state: S get() = store.state.value

    internal suspend fun reduce(reducer: StateContext<S>.() -> S) = store.reduce(reducer)

    internal suspend fun post(effect: E) = store.postSideEffect(effect)
}

interface StoreHost<S, E> {
    val store: Store<S, E>

    fun onBackPressed() {}

    /** Renders each state, for as long as the calling coroutine runs (a view without a lifecycle). */
    suspend fun observeStateBlock(block: (S) -> Unit) {
        store.state.collect { block(it) }
    }

    /** Handles each side effect, for as long as the calling coroutine runs. */
    suspend fun observeSideEffectBlock(block: (E) -> Unit) {
        store.sideEffect.collect { block(it) }
    }
}

fun <S, E> ViewModel.store(initialState: S, storeConfig: StoreConfig): Store<S, E> =
    Store(initialState, viewModelScope, storeConfig)

fun <S, E> store(initialState: S, coroutineScope: CoroutineScope, storeConfig: StoreConfig): Store<S, E> =
    Store(initialState, coroutineScope, storeConfig)

fun <S, E> StoreHost<S, E>.intent(block: suspend IntentContext<S, E>.() -> Unit) {
    store.intent(block)
}

suspend fun <S, E> IntentContext<S, E>.reducer(reducer: StateContext<S>.() -> S) = reduce(reducer)

suspend fun <S, E> IntentContext<S, E>.sideEffect(effect: E) = post(effect)

/**
 * Renders each state and handles each side effect while the owner is at least started.
 */
fun <S, E> StoreHost<S, E>.observe(
    lifecycleOwner: LifecycleOwner,
    uiObserver: (S) -> Unit,
    sideEffectObserver: (E) -> Unit = {},
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { store.state.collect { uiObserver(it) } }
            launch { store.sideEffect.collect { sideEffectObserver(it) } }
        }
    }
}
