/*
 * Says whether a cart payment is in-app or a checkout; CartFlowData carries one.
 */
package com.yandex.pay

public enum class PaymentType {
    InApp,
    Checkout,
}
