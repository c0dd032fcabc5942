/*
 * Gives each continuous-variant screen a fixed resource id through the Screen contract's
 * screenKey. The objects carry no arguments, and being singletons they compare by identity.
 */
package com.yandex.pay.base.presentation.navigation.screen

import com.yandex.pay.base.R
import com.yandex.pay.core.navigation.Screen

/** The screens of the continuous variant (card_binding_continuous_graph) after the card input. */
internal sealed interface CardBindingContinuousVariantScreen : Screen {

    object CardBinding3DSScreen : CardBindingContinuousVariantScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_cardcontinuousvariant3dsfragment
    }

    /**
     * This BackendFeedBack is a separate object from the add-card one and uses its own resource
     * id.
     */
    object BackendFeedBack : CardBindingContinuousVariantScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_continuousvariantfeedbackfragment
    }
}
