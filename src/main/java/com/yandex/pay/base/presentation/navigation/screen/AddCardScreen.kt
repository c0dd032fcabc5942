/*
 * Gives each add-card screen a fixed resource id through the Screen contract's screenKey. The
 * objects carry no arguments, and being singletons they compare by identity.
 */
package com.yandex.pay.base.presentation.navigation.screen

import com.yandex.pay.base.R
import com.yandex.pay.core.navigation.Screen

/** The screens of the add-card sheet (add_card_graph) after the form. */
internal sealed interface AddCardScreen : Screen {

    /**
     * screenKey is a getter, so the R.id value is read on each access rather than stored.
     */
    object AddCardLoading : AddCardScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_addcardloadingfragment
    }

    object AddCard3DS : AddCardScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_addcardconfirm3dsfragment
    }

    object BackendFeedBack : AddCardScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_bottomsheetbackendfeedbackfragment
    }
}
