package com.yandex.pay.presentation.navigation.screen

import com.yandex.pay.bolt.R
import com.yandex.pay.core.navigation.Screen

/**
 * The screens of the change split card graph that are reached by an action.
 */
internal sealed interface ChangeSplitCardScreen : Screen {

    object BindCard3DSScreen : ChangeSplitCardScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_bindcard3dsfragment
    }
}
