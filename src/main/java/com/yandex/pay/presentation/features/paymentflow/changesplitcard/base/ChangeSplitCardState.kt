/*
 * Screen state is either Content, holding a mutable, nullable bank logo, or the argument-free
 * Loading3ds object.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.base

import com.yandex.pay.base.core.models.cards.BankLogo

internal sealed interface ChangeSplitCardState {

    data class Content(
        var bankLogo: BankLogo?,
    ) : ChangeSplitCardState

    object Loading3ds : ChangeSplitCardState
}
