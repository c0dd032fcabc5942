package com.yandex.pay.base.core.models.user

/** The signed-in user as the backend knows them. */
data class UserDetails(
    val uid: String,
    val name: String,
    val email: String?,
    val avatar: UserAvatar?,
    val isPopupNfcHintShowed: Boolean = false,
)

@JvmInline
value class UserAvatar(val url: String)
