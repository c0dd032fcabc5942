package com.yandex.pay

/**
 * What binds itself to a payment session, such as the pay button.
 */
public interface SessionListener {
    public fun bindTo(paymentSession: PaymentSession, args: SessionListenerArgs?)
}
