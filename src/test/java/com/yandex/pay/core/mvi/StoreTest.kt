/*
 * Checks Store's intent block. Reducers inside one intent apply in order, each on the state the
 * previous one left. Side effects are delivered once each, in the order they were emitted. The
 * store's scope and its intent context both use Unconfined.
 */
package com.yandex.pay.core.mvi

import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class StoreTest {

    private val config = object : StoreConfig {
        override val intentContext: CoroutineContext = Dispatchers.Unconfined
    }

    /**
     * The reducer call also takes a plain function object; this one appends z to the current
     * state.
     */
    private object AppendZ : (StateContext<String>) -> String {
        override fun invoke(context: StateContext<String>) = context.state + "z"
    }

    @Test
    fun reducersApplyInOrderOnTheLatestState() = runBlocking {
        val store = Store<String, Int>("", CoroutineScope(Dispatchers.Unconfined), config)
        val seen = mutableListOf<String>()

        store.intent {
            reducer { state + "a" }
            // state is already a here: a reducer updates the state at once, not at the end of the
            // block.
            seen += state
            reducer(AppendZ)
            reducer { state + "b" }
        }.join()
        store.intent { reducer { state + "c" } }.join()

        assertEquals(listOf("a"), seen)
        // Traced: "" plus a gives a, plus z gives az, plus b gives azb, and the second intent's c
        // gives azbc.
        assertEquals("azbc", store.state.value)
    }

    @Test
    fun sideEffectsAreDeliveredOnceInOrder() = runBlocking {
        val store = Store<String, Int>("", CoroutineScope(Dispatchers.Unconfined), config)

        store.intent {
            sideEffect(1)
            sideEffect(2)
        }.join()

        // Both effects were emitted before anyone collected, so they must be held until read.
        // take(2) returns 1, then 2.
        assertEquals(listOf(1, 2), store.sideEffect.take(2).toList())
        store.intent { sideEffect(3) }.join()
        // Only 3 arrives, so effects already read are not delivered again.
        assertEquals(listOf(3), store.sideEffect.take(1).toList())
    }
}
