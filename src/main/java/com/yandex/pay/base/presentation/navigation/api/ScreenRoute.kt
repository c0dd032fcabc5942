package com.yandex.pay.base.presentation.navigation.api

import android.os.Bundle
import androidx.navigation.NavOptions

/**
 * A screen of another feature, reached by its destination with its arguments.
 */
internal data class ScreenRoute(
    val destinationId: Int,
    val args: Bundle? = null,
    val navOptions: NavOptions? = null,
)
