package com.yandex.pay

/**
 * What the pay button offers: paying, or a checkout; the layout attribute `ypay_button_type`
 * gives it by its position.
 */
public enum class YPayButtonType { PAY, CHECKOUT }
