/*
 * Lists the currencies a purchase sum can be given in, as three-letter ISO 4217 codes.
 */
package com.yandex.pay.feature.bank.sdk.api.models.payment

internal enum class CurrencyCode {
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
