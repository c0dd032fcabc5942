/*
 * Lists the one-button payment screens as singleton objects whose keys are global navigation
 * action ids, not fragment ids. The sealed interface keeps the set of screens closed, so a when
 * over them can be exhaustive.
 */
package com.yandex.pay.presentation.navigation.screen

import com.yandex.pay.bolt.R
import com.yandex.pay.core.navigation.Screen

internal sealed interface PayOneButtonPaymentScreens : Screen {

    object Payment3DSScreen : PayOneButtonPaymentScreens {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_onebuttonpaymentconfirm3dsfragment
    }

    object ResultScreen : PayOneButtonPaymentScreens {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_onebuttonpaymentresultfragment
    }
}
