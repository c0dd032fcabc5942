package com.yandex.pay.feature.bank.sdk.api.models.split

/**
 * Статус повышения для доступа к рассрочкам
 */
enum class SplitUpgradeStatus {
    /**
     * Covers the whole SplitInfo; each SplitPlan separately flags requiresUpgrade.
     */
    UPGRADED,
    REQUIRES_UPGRADE,
    CANNOT_BE_UPGRADED,
}
