/*
 * The payment methods a listener can offer; SessionListenerArgs carries a list of them.
 */
package com.yandex.pay

public enum class PaymentMethodType {
    CARD,
    SPLIT,
}
