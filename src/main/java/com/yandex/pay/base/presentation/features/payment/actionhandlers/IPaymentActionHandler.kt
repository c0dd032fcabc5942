/*
 * One callback for the checkout click, taking nothing, returning nothing.
 */
package com.yandex.pay.base.presentation.features.payment.actionhandlers

/**
 * The pay button.
 */
internal interface IPaymentActionHandler {

    fun onCheckoutClick()
}
