package com.yandex.pay.base.presentation.features.loading

import androidx.annotation.StringRes
import com.yandex.pay.base.core.models.user.UserDetails

/** A loading screen: its title and subtitle, and the signed-in user shown beside them. */
internal data class LoadingState(
    @StringRes val titleTextId: Int? = null,
    @StringRes val subTitleTextId: Int? = null,
    val userDetails: UserDetails? = null,
)

/** A loading screen posts no side effects of its own. */
internal sealed interface LoadingSideEffect
