/*
 * Chooses the bottom-sheet or fullscreen Router from a flag.
 */
package com.yandex.pay.core.navigation.feature

import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import javax.inject.Inject
import javax.inject.Provider

internal class FeatureRouterProvider @Inject constructor(
    private val bottomSheetRouter: Provider<BottomSheetRouter>,
    private val fullscreenRouter: Provider<FullscreenRouter>,
) {
    /**
     * Only the chosen Provider's get() is called, so the other router is not requested.
     */
    fun getRouter(isBottomSheet: Boolean): Router = if (isBottomSheet) {
        bottomSheetRouter.get()
    } else {
        fullscreenRouter.get()
    }
}
