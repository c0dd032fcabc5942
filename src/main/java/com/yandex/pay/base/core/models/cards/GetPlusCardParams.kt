/*
 * Wraps a single Boolean flag, canOpenPlusCard, as one parameter object.
 */
package com.yandex.pay.base.core.models.cards

internal data class GetPlusCardParams(
    val canOpenPlusCard: Boolean
)
