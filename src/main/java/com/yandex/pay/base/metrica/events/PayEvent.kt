/*
 * Defines the analytics events that the payment flow reports. Each one is an Event with a fixed
 * name and description, and events that carry data put it in additionalParams as strings.
 * Singleton objects cover events with no data. PayFormReady, PayFailure and
 * ContractLaunchFromButton are classes built for each report from their arguments. Every parameter
 * value is turned into a String before it goes into the map, since the map holds only strings.
 */
package com.yandex.pay.base.metrica.events

import com.yandex.pay.core.analytics.api.Event

/**
 * An analytics event of the payment SDK; the nested ones mark the steps of a payment.
 */
open class PayEvent(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String,
) : Event {

    object StartPaymentForm : PayEvent(name = "start_payment_form", description = "Payment form opened")

    object ClosePaymentForm : PayEvent(name = "close_payment_form", description = "Payment form closed")

    /**
     * Booleans become "true" or "false": card = true and split = false give {card: "true", split:
     * "false"}.
     */
    class PayFormReady(card: Boolean, split: Boolean) : PayEvent(
        name = "pay_form_ready",
        additionalParams = mapOf("card" to card.toString(), "split" to split.toString()),
        description = "Payment form shows the order and its payment methods",
    )

    object SplitUnavailable : PayEvent(name = "split_unavailable", description = "Split is not available")

    object PaymentStart : PayEvent(name = "payment_start", description = "Payment started")

    object PaymentTransactionSuccessScreenShown :
        PayEvent(name = "payment_transaction_success_screen_shown", description = "Success screen shown")

    object PaymentTransactionFailureScreenShown :
        PayEvent(name = "payment_transaction_failure_screen_shown", description = "Failure screen shown")

    object PaySuccess : PayEvent(name = "pay_success", description = "Payment finished: success")

    /**
     * A null message is sent as an empty string, so the error key is present in every failure
     * report.
     */
    class PayFailure(errorMsg: String?) : PayEvent(
        name = "pay_failure",
        additionalParams = mapOf("error" to errorMsg.orEmpty()),
        description = "Payment finished: failure",
    )

    object PayCancel : PayEvent(name = "pay_cancel", description = "Payment finished: cancelled")

    object PayAuth : PayEvent(name = "pay_auth", description = "Payment finished before sign-in")

    class ContractLaunchFromButton(elapsedMs: Long) : PayEvent(
        name = "contract_launch_from_button",
        additionalParams = mapOf("elapsed_ms" to elapsedMs.toString()),
        description = "Payment launched from the pay button",
    )
}
