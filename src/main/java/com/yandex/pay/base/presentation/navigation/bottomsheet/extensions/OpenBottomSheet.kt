package com.yandex.pay.base.presentation.navigation.bottomsheet.extensions

import android.os.Bundle
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavFragment
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavFragment.Companion.toBundle
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter

/**
 * Opens a bottom sheet over the screen: the activity's graph holds the sheet's graph, whose screen shows the
 * feature's graph [graphId], with [args], inside the sheet.
 */
internal fun FullscreenRouter.openBottomSheetWith(graphId: Int, args: Map<String, NavigationArg<*>> = emptyMap()) =
    openBottomSheetWith(ScreenRoute(graphId, args.toBundle()))

internal fun FullscreenRouter.openBottomSheetWith(screenRoute: ScreenRoute) =
    navToLocal(
        R.id.bottom_sheet_nav_graph,
        Bundle(screenRoute.args ?: Bundle()).apply { putInt(BottomSheetNavFragment.START_GRAPH_ID, screenRoute.id) },
        screenRoute.navOptions,
    )
