package com.yandex.pay.wigets.button.properties

/**
 * The cashback that the button shows, as the text to show, e.g. "5%".
 */
data class YPayButtonCashback(val value: String)
