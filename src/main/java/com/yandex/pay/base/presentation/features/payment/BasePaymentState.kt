package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.base.core.models.user.UserAvatar

/**
 * What every payment sheet shows: the user, the content (summary and payment methods) and the
 * bottom bar.
 */
internal interface BasePaymentState {
    val userState: UserState
    val bottomBarState: BottomBarState
    val contentState: PaymentContentState
}

data class UserState(
    val name: String,
    val avatar: UserAvatar?,
)
