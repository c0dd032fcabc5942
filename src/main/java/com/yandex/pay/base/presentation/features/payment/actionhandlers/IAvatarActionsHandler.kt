package com.yandex.pay.base.presentation.features.payment.actionhandlers

/**
 * The user's avatar opens the user's settings.
 */
internal interface IAvatarActionsHandler {

    fun selectUser()
}
