package com.yandex.pay

/**
 * The SDK's language.
 */
public enum class Locale {
    SYSTEM,
    RU,
    EN,
}
