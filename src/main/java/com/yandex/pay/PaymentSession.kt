package com.yandex.pay

/**
 * A merchant's payment session: payments are launched with it, and pay buttons are bound to it.
 */
public interface PaymentSession {
    public val sessionConfig: SessionConfig

    public fun bindTo(sessionListener: SessionListener, args: SessionListenerArgs? = null)
}

/**
 * The SDK's own session; any other implementation is refused here.
 */
internal fun PaymentSession.toBoltSession(): BoltPaymentSession =
    this as? BoltPaymentSession ?: throw IllegalArgumentException("Unsupported payment session type")
