/*
 * Sealed screen set for the splash stage, which holds one screen: a global action to the server
 * error fragment.
 */
package com.yandex.pay.presentation.navigation.screen

import com.yandex.pay.bolt.R
import com.yandex.pay.core.navigation.Screen

internal sealed interface SplashScreen : Screen {

    object BackendError : SplashScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_server_error_fragment
    }
}
