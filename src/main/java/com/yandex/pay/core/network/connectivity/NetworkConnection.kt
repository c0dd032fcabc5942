package com.yandex.pay.core.network.connectivity

import kotlinx.coroutines.flow.StateFlow

/** Whether the device has a network, now and as it changes. */
interface NetworkConnection {
    val state: StateFlow<State>

    fun isNetworkAvailable(): Boolean

    enum class State { Initial, Available, Lost }
}
