package com.yandex.pay.core.network.connectivity

/** Follows the system's network callbacks while a screen that shows the connection is open. */
interface NetworkConnectionObserver {
    fun startObserving()

    fun stopObserving()
}
