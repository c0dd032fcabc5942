/*
 * Split info screen state; isUpgraded picks the title the screen shows.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo

internal data class SplitInfoUiState(
    val isUpgraded: Boolean,
)
