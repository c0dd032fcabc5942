/*
 * A payment's status; SplitProgressView lights a step only when it is PAID.
 */
package com.yandex.pay.feature.splitview.model

internal enum class SplitStatus {
    PAID,
    EXPECTED,
    COMING,
    CANCELED,
    FAILED,
}
