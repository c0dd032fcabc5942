/*
 * Pairs an optional cashback with a split flag.
 */
package com.yandex.pay.wigets.button.properties

data class YPayButtonPersonalization(
    val cashback: YPayButtonCashback?,
    val hasSplit: Boolean,
)
