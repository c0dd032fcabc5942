/*
 * Holds four float dimensions; the code states no units for them.
 */
package com.yandex.pay.base.core.models.renderdetails

public data class Measurements(
    val length: Float,
    val height: Float,
    val width: Float,
    val weight: Float,
)
