package com.yandex.pay.base.core.contracts

/**
 * Told when the session's component is created and when its session is dropped.
 */
interface ISessionLifecycleObserver {
    fun onSessionCreate(isRestored: Boolean)

    fun onSessionDelete()
}
