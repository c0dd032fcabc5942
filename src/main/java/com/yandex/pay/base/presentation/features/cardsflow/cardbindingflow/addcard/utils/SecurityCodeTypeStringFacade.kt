/*
 * Picks the security code field's title from the network of the typed number, so the title can
 * change as digits are added.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import androidx.annotation.StringRes
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.core.strings.R
import javax.inject.Inject

/** The name that the card's network gives its security code: CVC, CVP, CVN or CVV. */
internal class SecurityCodeTypeStringFacade @Inject constructor(
    private val checker: CardNetworkWithPatternChecker,
) {

    @StringRes
    fun getSecurityCodeStringRes(number: String): Int = when (checker.getCardNetwork(number)) {
        // Networks not listed below, CardNetwork.UNKNOWN among them, get the CVV title; a number
        // that matches no interval yet shows CVV.
        CardNetwork.MASTERCARD, CardNetwork.MAESTRO -> R.string.ypay_addcard_input_cvc_title
        CardNetwork.MIR -> R.string.ypay_addcard_input_cvp_title
        CardNetwork.UNIONPAY -> R.string.ypay_addcard_input_cvn_title
        else -> R.string.ypay_addcard_input_cvv_title
    }
}
