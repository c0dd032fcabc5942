package com.yandex.pay.core.widgets

import android.graphics.drawable.Drawable

/**
 * The user's avatar: the picture, or else the initials of the name.
 */
data class AvatarStateView(
    val avatarDrawable: Drawable?,
    val initials: String?,
)
