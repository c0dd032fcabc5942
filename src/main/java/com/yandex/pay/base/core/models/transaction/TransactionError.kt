/*
 * Models transaction failures as a closed set of Throwables: a network connection failure, a
 * failure tagged with a known reason code, and any other failure. Each subclass passes the wrapped
 * exception to the private base constructor, which copies only its message and cause, so callers
 * can branch with an exhaustive when over the three cases.
 */
package com.yandex.pay.base.core.models.transaction

sealed class TransactionError private constructor(
    exception: Throwable,
) : Throwable(
    message = exception.message,
    cause = exception.cause,
) {
    class ErrorNetworkConnection(
        exception: Throwable,
    ) : TransactionError(
        exception = exception,
    )

    class ErrorReasonCode(
        exception: Throwable,
        val reasonCode: Code,
        val navigateBackEnabled: Boolean = true,
    ) : TransactionError(
        exception = exception,
    ) {
        enum class Code(
            private val reasonCodeText: String,
        ) {
            INVALID_CONFIRMATION_CODE("INVALID_CONFIRMATION_CODE"),
            NOT_ENOUGH_FUNDS("NOT_ENOUGH_FUNDS"),
            CARD_LIMIT_EXCEEDED("CARD_LIMIT_EXCEEDED"),
            CARD_EXPIRED("CARD_EXPIRED"),
            CARD_OPERATION_NOT_AVAILABLE("CARD_OPERATION_NOT_AVAILABLE"),
            PAYMENT_TIMEOUT("PAYMENT_TIMEOUT"),
            INVALID_AMOUNT("INVALID_AMOUNT"),
            TRANSACTION_AQCUIRING_ERROR("TRANSACTION_AQCUIRING_ERROR"),
            ORDER_TTL_REACHED("ORDER_TTL_REACHED"),
            THREEDS_ERROR("THREEDS_ERROR"),
            ;

            companion object {
                /**
                 * Keyed by each constant's text, which equals its name, so lookups match exactly
                 * and case-sensitively, and a null key finds nothing.
                 */
                private val reasonCodeMap = values().associateBy { it.reasonCodeText }

                // Returns null for an unknown reason code text.
                fun searchReasonCode(reasonCode: String?) = reasonCodeMap[reasonCode]
            }
        }
    }

    class Other(
        exception: Throwable,
    ) : TransactionError(
        exception = exception,
    )
}
