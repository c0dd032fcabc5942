package com.yandex.pay.presentation.features.paymentflow.result

/**
 * The result screen's main button ("back to the shop" or "pay again").
 */
internal interface IResultActionHandler {
    fun mainButtonClicked()
}
