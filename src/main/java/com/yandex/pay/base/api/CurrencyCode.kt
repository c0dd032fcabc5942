package com.yandex.pay.base.api

/**
 * The currencies that an order may be priced in; each name is its ISO 4217 code.
 */
enum class CurrencyCode {
    RUB,
    BYN,
    USD,
    EUR,
    KZT,
    UAH,
    AMD,
    GEL,
    AZN,
    KGS,
    GBP,
    SEK,
    PLN,
    INR,
    CZK,
    CAD,
    BRL,
    AUD,
    UZS,
}
