package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import androidx.annotation.DrawableRes
import com.yandex.pay.base.R
import com.yandex.pay.base.core.models.cards.CardNetwork
import javax.inject.Inject

/** The logo of the card network that a typed number belongs to; 0 while it is unknown. */
internal class NetworkImageFacade @Inject constructor(
    private val checker: CardNetworkWithPatternChecker,
) {

    @DrawableRes
    fun getNetworkImageRes(number: String): Int = when (checker.getCardNetwork(number)) {
        CardNetwork.VISA, CardNetwork.VISA_ELECTRON -> R.drawable.ypay_ic_network_visa
        CardNetwork.MASTERCARD -> R.drawable.ypay_ic_network_mastercard
        CardNetwork.MAESTRO -> R.drawable.ypay_ic_network_maestro
        CardNetwork.MIR -> R.drawable.ypay_ic_network_mir
        CardNetwork.AMEX, CardNetwork.DISCOVER, CardNetwork.JCB, CardNetwork.UNIONPAY, CardNetwork.UZCARD ->
            R.drawable.ypay_ic_network_other
        CardNetwork.UNKNOWN -> 0
    }
}
