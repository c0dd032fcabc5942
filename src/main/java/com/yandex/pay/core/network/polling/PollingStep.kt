package com.yandex.pay.core.network.polling

/** What a polling handler tells the poller after a response. */
sealed class PollingStep {
    object Retry : PollingStep()
    object Done : PollingStep()
}
