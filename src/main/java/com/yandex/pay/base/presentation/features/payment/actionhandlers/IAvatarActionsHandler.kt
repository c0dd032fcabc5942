package com.yandex.pay.base.presentation.features.payment.actionhandlers

/**
 * The user's avatar on a payment screen: a tap signs in or opens the user's settings.
 */
public interface IAvatarActionsHandler {

    public fun selectUser()
}
