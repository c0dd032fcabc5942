package com.yandex.pay.base.presentation.navigation.bottomsheet.extensions

import androidx.core.os.bundleOf
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter

/**
 * Opens a bottom sheet's graph over the screen: the activity's graph holds each sheet as a
 * destination, which the bottom-sheet navigator shows.
 */
internal fun FullscreenRouter.openBottomSheetWith(graphId: Int, args: Map<String, NavigationArg<*>> = emptyMap()) =
    navToLocal(graphId, bundleOf(*args.map { (key, arg) -> key to arg.value }.toTypedArray()), null)

internal fun FullscreenRouter.openBottomSheetWith(screenRoute: ScreenRoute) =
    navToLocal(screenRoute.id, screenRoute.args, screenRoute.navOptions)
