package com.yandex.pay.base.metrica.events

/**
 * The one-button payment that follows a card typed in the continuous variant: the screen, and the
 * bank's 3DS page of its payment.
 */
sealed class EventContinuesAddCardFlow(
    name: String,
    description: String,
) : PayEvent(name, emptyMap(), description) {

    object PaymentShown : EventContinuesAddCardFlow("continues_add_card_payment_shown", "One-button payment shown")

    object Payment3ds : EventContinuesAddCardFlow("continues_add_card_payment_3ds", "The payment's 3DS page shown")

    object Payment3dsCancel : EventContinuesAddCardFlow("continues_add_card_payment_3ds_cancel", "The payment's 3DS page closed")

    object Payment3dsError : EventContinuesAddCardFlow("continues_add_card_payment_3ds_error", "The payment failed after its 3DS page")

    object Payment3dsSuccess : EventContinuesAddCardFlow("continues_add_card_payment_3ds_success", "The payment succeeded after its 3DS page")
}
