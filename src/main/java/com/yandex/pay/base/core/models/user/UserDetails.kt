package com.yandex.pay.base.core.models.user

import android.graphics.drawable.Drawable

/** The signed-in user as the backend knows them. */
data class UserDetails(
    val uid: String,
    val name: String,
    val email: String?,
    val avatar: UserAvatar?,
    val isPopupNfcHintShowed: Boolean = false,
)

/** The user's picture, loaded from the URL that the backend gives. */
typealias UserAvatar = Drawable
