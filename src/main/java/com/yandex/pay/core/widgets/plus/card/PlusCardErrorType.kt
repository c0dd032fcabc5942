/*
 * Error kinds for a plus card; only a sync error makes a tap retry.
 */
package com.yandex.pay.core.widgets.plus.card

internal enum class PlusCardErrorType {
    ERROR_SYNCING_CARD,
    OTHER
}
