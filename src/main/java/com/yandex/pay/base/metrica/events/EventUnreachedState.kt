package com.yandex.pay.base.metrica.events

/**
 * A screen was reached in a state that the flow should never give it.
 */
open class EventUnreachedState(name: String, description: String) : PayEvent(name = name, description = description) {

    object PaymentResultSuccessWrongState : EventUnreachedState(
        "unreached_state_payment_result_success",
        "Success screen opened while the transaction is not successful",
    )

    object PaymentResultFailWrongState : EventUnreachedState(
        "unreached_state_payment_result_fail",
        "Failure screen opened while the transaction has not failed",
    )
}
