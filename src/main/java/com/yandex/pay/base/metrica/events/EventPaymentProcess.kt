/*
 * Defines the analytics events for the stages of a payment: started, challenge, fingerprinting,
 * challenge finished, finish loading and finished. Each stage is a subclass that passes a fixed
 * name and description and builds its string parameters from the two enums and a time value. Every
 * stage event reports the flow under "payment_type". The start event also reports the split kind,
 * and every later stage reports "time_from_begin" instead.
 */
package com.yandex.pay.base.metrica.events

/**
 * The constructor order is name, params, description, but every subclass passes named arguments,
 * so the order does not matter to them.
 */
open class EventPaymentProcess(
    override val name: String,
    override val additionalParams: Map<String, String>,
    override val description: String,
) : PayEvent(name, additionalParams, description) {
    /**
     * flowName is the exact string sent under "payment_type" by every event in this class.
     */
    enum class PaymentType(
        val flowName: String
    ) {
        URL_FLOW("url_flow"),
        CART_FLOW("cart_flow")
    }

    /**
     * splitTypeKey is sent under "split_type", and only the start event reports it.
     */
    enum class SplitType(
        val splitTypeKey: String
    ) {
        NO_SPLIT("no_split"),
        BNPL_SPLIT("bnpl_split"),
        UPGRADED_SPLIT("upgraded_split"),
    }

    /**
     * This is the one stage event with a split type and no time value.
     */
    class EventPaymentProcessStarted(
        private val paymentType: PaymentType,
        private val splitType: SplitType
    ) : EventPaymentProcess(
        name = "payment_process_started",
        description = "Начат процесс оплаты",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "split_type" to splitType.splitTypeKey
        )
    )

    /**
     * The Long time is turned into a decimal string by toString; its unit is set by whoever calls
     * this.
     */
    class EventPaymentProcessChallenge(
        private val paymentType: PaymentType,
        private val time: Long,
    ) : EventPaymentProcess(
        name = "payment_process_challenge",
        description = "Начался челлендж пользователя",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "time_from_begin" to time.toString()
        )
    )

    class EventPaymentProcessFingerprinting(
        private val paymentType: PaymentType,
        private val time: Long,
    ) : EventPaymentProcess(
        name = "payment_process_fingerprinting",
        description = "Началась проверка отпечатка фингерпринтинг",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "time_from_begin" to time.toString()
        )
    )

    class EventPaymentProcessChallengeFinished(
        private val paymentType: PaymentType,
        private val time: Long,
    ) : EventPaymentProcess(
        name = "payment_process_challenge_finished",
        description = "Челлендж пользователя завершен",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "time_from_begin" to time.toString()
        )
    )

    class EventPaymentProcessFinishLoading(
        private val paymentType: PaymentType,
        private val time: Long,
    ) : EventPaymentProcess(
        name = "payment_process_finish_loading",
        description = "Завершаем процесс оплаты",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "time_from_begin" to time.toString()
        )
    )

    /**
     * isSuccess is sent as "true" or "false" next to the same flow and time keys as the other
     * stages.
     */
    class EventPaymentProcessFinished(
        private val paymentType: PaymentType,
        private val time: Long,
        isSuccess: Boolean
    ) : EventPaymentProcess(
        name = "payment_process_finished",
        description = "Процесс оплаты завершен",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "time_from_begin" to time.toString(),
            "is_success" to isSuccess.toString()
        )
    )
}
