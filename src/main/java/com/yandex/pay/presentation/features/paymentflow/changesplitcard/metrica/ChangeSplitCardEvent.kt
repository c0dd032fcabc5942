/*
 * Defines two parameterless analytics events for changing the split card, each a singleton reusing
 * one string as both name and description.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.metrica

import com.yandex.pay.core.analytics.api.ComplexObjectParam
import com.yandex.pay.core.analytics.api.Event

/**
 * Events for Split Change Card
 */
internal sealed class ChangeSplitCardEvent(override val name: String, override val description: String,
    override val additionalParams: Map<String, String> = mapOf(),
    override val additionalParamsComplex: ComplexObjectParam? = null
) : Event {
    /**
     * Sent under the name null_user_card with empty maps.
     */
    object NullUserCard : ChangeSplitCardEvent(
        name = "null_user_card",
        description = "null_user_card"
    )

    /**
     * Sent under the name unavailable_split_card with empty maps.
     */
    object UnavailableSplitCard : ChangeSplitCardEvent(
        name = "unavailable_split_card",
        description = "unavailable_split_card"
    )
}
