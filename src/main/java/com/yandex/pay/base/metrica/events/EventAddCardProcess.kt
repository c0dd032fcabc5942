/*
 * Defines the card-binding analytics events as a sealed hierarchy over PayEvent. Each event passes
 * a fixed name, a description and a string map of extra parameters. Numbers and booleans enter
 * that map as strings through toString.
 */
package com.yandex.pay.base.metrica.events

/**
 * The steps of binding a new card; each but the start carries the milliseconds since it began.
 */
sealed class EventAddCardProcess(
    name: String,
    additionalParams: Map<String, String> = emptyMap(),
    description: String,
) : PayEvent(name, additionalParams, description) {

    object Start : EventAddCardProcess(name = "add_card_process_started", description = "Card binding started")

    class Loading(time: Long) : EventAddCardProcess(
        name = "add_card_process_loading",
        additionalParams = mapOf("time_from_begin" to time.toString()),
        description = "Card sent for binding",
    )

    class Challenge(time: Long) : EventAddCardProcess(
        name = "add_card_process_challenge",
        additionalParams = mapOf("time_from_begin" to time.toString()),
        description = "The bank asks for 3DS",
    )

    /**
     * For example, Finished(false, 2300) sends is_success as "false" and time_from_begin as
     * "2300".
     */
    class Finished(isSuccess: Boolean, time: Long) : EventAddCardProcess(
        name = "add_card_process_finished",
        additionalParams = mapOf("is_success" to isSuccess.toString(), "time_from_begin" to time.toString()),
        description = "Card binding finished",
    )
}
