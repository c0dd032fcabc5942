package com.yandex.pay

/**
 * The payment backend that a session talks to.
 */
public enum class YPayApiEnvironment {
    PROD,
    SANDBOX,
}
