package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import androidx.annotation.DrawableRes
import javax.inject.Inject

/** The logo of the card network that a typed number belongs to; 0 while it is unknown. */
internal class NetworkImageFacade @Inject constructor(
    private val checker: CardNetworkWithPatternChecker,
) {

    @DrawableRes
    fun getNetworkImageRes(number: String): Int = checker.getCardNetwork(number).logoImageRes
}
