package com.yandex.pay.base.presentation.features.payment.actionhandlers

/**
 * The summary row opens the cart.
 */
public interface ICartActionsHandler {

    public fun onOpenCartClick()
}
