/*
 * Supplies four coroutine dispatchers through an interface. The default implementation returns the
 * matching kotlinx Dispatchers, read on every access.
 */
package com.yandex.pay.core.utils.coroutines

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface CoroutineDispatchers {
    val main: CoroutineDispatcher
    val mainImmediate: CoroutineDispatcher
    val default: CoroutineDispatcher
    val io: CoroutineDispatcher
}

class DefaultCoroutineDispatchers @Inject constructor() : CoroutineDispatchers {
    override val main: CoroutineDispatcher get() = Dispatchers.Main
    /**
     * Main.immediate runs work at once when already on the main thread, instead of posting it.
     */
    override val mainImmediate: CoroutineDispatcher get() = Dispatchers.Main.immediate
    override val default: CoroutineDispatcher get() = Dispatchers.Default
    override val io: CoroutineDispatcher get() = Dispatchers.IO
}
