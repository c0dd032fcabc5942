/*
 * Events from the bank SDK: a finished top-up with its result, the outcomes of a user upgrade, and
 * a catch-all for unknown events.
 */
package com.yandex.pay.feature.bank.sdk.api.models

interface BankSdkEvent {
    data class TopUpFinished(val replenishmentResult: ReplenishmentResult) : BankSdkEvent
    interface UserUpgradeEvent : BankSdkEvent {
        object Success : UserUpgradeEvent
        object Fail : UserUpgradeEvent
        object Cancel : UserUpgradeEvent
    }

    object UnknownEvent : BankSdkEvent
}
