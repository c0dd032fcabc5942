package com.yandex.pay.core.utils.coroutines

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

interface CoroutineScopes {
    /** Runs on the main thread, for navigation and UI. */
    val main: CoroutineScope
    /** Runs in the background. */
    val default: CoroutineScope
}

class DefaultCoroutineScopes @Inject constructor(dispatchers: CoroutineDispatchers) : CoroutineScopes {
    override val main: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.mainImmediate)
    override val default: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.default)
}
