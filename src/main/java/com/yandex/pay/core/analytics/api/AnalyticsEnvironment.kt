package com.yandex.pay.core.analytics.api

/**
 * Аналитика может быть двух окружений: тестового и прода.
 */
enum class AnalyticsEnvironment {
    /**
     * TESTING is declared first, so it has the lower ordinal and comes first in values().
     */
    TESTING,
    PRODUCTION
}
