package com.yandex.pay.base.core.contracts

/**
 * Marks the points of a session's performance: the start is complete once the payment content has
 * loaded.
 */
internal interface IPerfomanceLogger {
    fun markAppStartComplete()
}
