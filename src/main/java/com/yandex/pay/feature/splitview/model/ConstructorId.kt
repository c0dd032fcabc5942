/*
 * Plan identifier; PlansState finds the selected plan by its equality.
 */
package com.yandex.pay.feature.splitview.model

internal data class ConstructorId(val value: String)
