package com.yandex.pay.core.widgets.plus.card

import java.math.BigDecimal

/**
 * What the Plus card lacks to pay the order.
 */
data class PlusCardTopUpAmount(val value: BigDecimal)
