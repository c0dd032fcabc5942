/*
 * Gives each return-variant screen a fixed resource id through the Screen contract's screenKey.
 * The objects carry no arguments, and being singletons they compare by identity.
 */
package com.yandex.pay.base.presentation.navigation.screen

import com.yandex.pay.base.R
import com.yandex.pay.core.navigation.Screen

/** The screens of the first-card return variant (card_binding_return) after the card input. */
internal sealed interface CardBindingReturnVariantScreen : Screen {

    /**
     * Loading, 3DS and feedback each have their own resource id, distinct from the ids used by the
     * add-card and continuous variants.
     */
    object Loading : CardBindingReturnVariantScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_returnvariantloadingfragment
    }

    object CardBinding3DSScreen : CardBindingReturnVariantScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_cardreturnvariant3dsfragment
    }

    object BackendFeedBack : CardBindingReturnVariantScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_returnvariantfeedbackfragment
    }
}
