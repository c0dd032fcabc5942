/*
 * The pay button's store contract. It exposes the button's state and side effects, and it also
 * serves as the button's launcher. It takes appearance inputs on attach and on the end of
 * personalization.
 */
package com.yandex.pay.base.button

import com.yandex.pay.PaymentMethodType
import com.yandex.pay.YPayActionLauncher
import com.yandex.pay.YPayButtonLauncher
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.wigets.button.YPayButtonSideEffect
import com.yandex.pay.wigets.button.YPayButtonState
import com.yandex.pay.wigets.button.models.ContentWidthLevel
import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme

/**
 * The pay button's state and what it does, bound to a payment session.
 */
internal interface PayButtonStoreHost : StoreHost<YPayButtonState, YPayButtonSideEffect>, YPayButtonLauncher {

    var selectedPaymentMethods: List<PaymentMethodType>

    fun onButtonClick()

    /**
     * The color scheme, content width and dark-theme flag that the button is drawn with.
     */
    fun onAttach(colorScheme: YPayButtonColorScheme, contentWidth: ContentWidthLevel, isDarkTheme: Boolean)

    fun loadPersonalizedData()

    /**
     * Takes the state that personalization produced, with the same appearance inputs as onAttach.
     */
    fun onPersonalizationFinished(
        colorScheme: YPayButtonColorScheme,
        contentWidth: ContentWidthLevel,
        state: YPayButtonState,
        isDarkTheme: Boolean,
    )

    fun bindLauncher(yPayLauncher: YPayActionLauncher)

    fun reportLogicError(message: String)
}
