package com.yandex.pay.feature.splitview.model

import java.util.Currency

/**
 * By default the switch is shown, but the split is disabled and not upgraded.
 */
internal data class SplitViewState(
    val splitCurrency: Currency,
    val plansState: PlansState,
    val isUpgraded: Boolean = false,
    val isEnabled: Boolean = false,
    val showSwitch: Boolean = true,
) {

    /**
     * The value shows if 1st payment cannot be skipped for the selected plan. If there isn't any selected plan
     * returns false.
     */
    val isFirstPayRequiredForSelectedPlan: Boolean
        get() = plansState.selectedPlan?.isFirstPayRequired == true

}
