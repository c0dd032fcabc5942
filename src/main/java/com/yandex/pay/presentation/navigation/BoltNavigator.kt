package com.yandex.pay.presentation.navigation

import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorSettings

/**
 * The payment activity's navigator: it runs the fullscreen router's commands on the activity's
 * NavController and finishes the activity with the payment's result.
 */
internal class BoltNavigator(settings: FullscreenNavigatorSettings) : FullscreenNavigator(settings)
