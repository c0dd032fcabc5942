/*
 * The two plan kinds, BNPL and CREDIT, as a closed set.
 */
package com.yandex.pay.feature.splitview.model

internal enum class SplitPlanType {
    BNPL, CREDIT
}
