package com.yandex.pay.presentation.navigation.screen

import com.yandex.pay.bolt.R
import com.yandex.pay.core.navigation.Screen

/**
 * Lists the standard payment flow screens: 3DS confirmation, success, failure and loading. Each is
 * a singleton whose key is a global navigation action id.
 */
internal sealed interface PayPaymentScreens : Screen {

    object Payment3DSScreen : PayPaymentScreens {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_paymentconfirm3dsfragment
    }

    /**
     * Success and failure use separate action ids and lead to different result fragments.
     */
    object SuccessScreen : PayPaymentScreens {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_paymentresultfragment
    }

    object ErrorScreen : PayPaymentScreens {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_paymentresultfailfragment
    }

    object LoadingScreen : PayPaymentScreens {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_paymentloading
    }
}
