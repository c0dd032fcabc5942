/*
 * Serializable model of a post message with a split (bnpl) event type and an optional error
 * payload. Each enum constant is matched to its wire string through SerialName.
 */
package com.yandex.pay.domain.usecases.transaction.postmessages.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * type is nullable and payload defaults to null, so a message may come without either.
 */
@Serializable
data class SplitPostMessage(
    val type: Type?,
    val payload: Payload? = null,
) {
    @Serializable
    enum class Type {
        @SerialName("bnpl-payment-cancelled")
        CANCELLED,

        @SerialName("bnpl-payment-success")
        SUCCESS,

        @SerialName("bnpl-scoring-failed")
        FAIL_SCORING,

        @SerialName("bnpl-payment-retry")
        REPAYMENT,
    }

    /**
     * Reason for a failure. It is read only from Payload.errorType.
     */
    @Serializable
    enum class ErrorType {
        @SerialName("notFound")
        NOT_FOUND,

        @SerialName("forbidden")
        FORBIDDEN,

        @SerialName("timeout")
        TIMEOUT,

        @SerialName("rejected")
        REJECTED,

        @SerialName("unknown")
        UNKNOWN,

        @SerialName("rejectedWithFullPayment")
        REJECTED_WITH_FULLPAYMENT,

        @SerialName("paymentError")
        PAYMENT_ERROR,
    }

    /**
     * errorType defaults to null when the payload has no error.
     */
    @Serializable
    data class Payload(
        val errorType: ErrorType? = null,
    )
}
