package com.yandex.pay.base.presentation.features.payment.actionhandlers

/**
 * An SBP token chosen in the carousel, or the entry for a new one.
 */
public interface ISbpActionsHandler {

    public fun onSbpTokenSelected(id: String)

    public fun onNewSbpTokenSelected()
}
