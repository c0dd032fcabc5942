/*
 * Converts currency codes between enums: the public CurrencyCode becomes the base API
 * CurrencyCode, which in turn becomes the bank SDK feature's CurrencyCode. Chaining the two
 * functions carries a code from the public SDK down to the bank SDK. Each branch maps a constant
 * to the constant of the same name in the target enum. Each when is used as an expression with no
 * else branch, so it must be exhaustive, and a constant added to a source enum stops compilation
 * until it gets a branch here.
 */
package com.yandex.pay.base.converters

import com.yandex.pay.CurrencyCode
import com.yandex.pay.feature.bank.sdk.api.models.payment.CurrencyCode as BankSdkCurrencyCode

/**
 * Public entry point for the first hop. For example, CurrencyCode.EUR returns the base API EUR,
 * which toBankSdkFeatureCurrencyCode can then turn into the bank SDK's EUR.
 */
public fun CurrencyCode.toBaseCurrencyCode(): com.yandex.pay.base.api.CurrencyCode {
    return when (this) {
        CurrencyCode.RUB -> com.yandex.pay.base.api.CurrencyCode.RUB
        CurrencyCode.BYN -> com.yandex.pay.base.api.CurrencyCode.BYN
        CurrencyCode.USD -> com.yandex.pay.base.api.CurrencyCode.USD
        CurrencyCode.EUR -> com.yandex.pay.base.api.CurrencyCode.EUR
        CurrencyCode.KZT -> com.yandex.pay.base.api.CurrencyCode.KZT
        CurrencyCode.UAH -> com.yandex.pay.base.api.CurrencyCode.UAH
        CurrencyCode.AMD -> com.yandex.pay.base.api.CurrencyCode.AMD
        CurrencyCode.GEL -> com.yandex.pay.base.api.CurrencyCode.GEL
        CurrencyCode.AZN -> com.yandex.pay.base.api.CurrencyCode.AZN
        CurrencyCode.KGS -> com.yandex.pay.base.api.CurrencyCode.KGS
        CurrencyCode.GBP -> com.yandex.pay.base.api.CurrencyCode.GBP
        CurrencyCode.SEK -> com.yandex.pay.base.api.CurrencyCode.SEK
        CurrencyCode.PLN -> com.yandex.pay.base.api.CurrencyCode.PLN
        CurrencyCode.INR -> com.yandex.pay.base.api.CurrencyCode.INR
        CurrencyCode.CZK -> com.yandex.pay.base.api.CurrencyCode.CZK
        CurrencyCode.CAD -> com.yandex.pay.base.api.CurrencyCode.CAD
        CurrencyCode.BRL -> com.yandex.pay.base.api.CurrencyCode.BRL
        CurrencyCode.AUD -> com.yandex.pay.base.api.CurrencyCode.AUD
        CurrencyCode.UZS -> com.yandex.pay.base.api.CurrencyCode.UZS
    }
}

/**
 * Marked internal, so only this module can produce the bank SDK type. It takes the base API value
 * that toBaseCurrencyCode returns. For example, base API UZS becomes BankSdkCurrencyCode.UZS.
 */
internal fun com.yandex.pay.base.api.CurrencyCode.toBankSdkFeatureCurrencyCode(): BankSdkCurrencyCode {
    return when (this) {
        com.yandex.pay.base.api.CurrencyCode.RUB -> BankSdkCurrencyCode.RUB
        com.yandex.pay.base.api.CurrencyCode.BYN -> BankSdkCurrencyCode.BYN
        com.yandex.pay.base.api.CurrencyCode.USD -> BankSdkCurrencyCode.USD
        com.yandex.pay.base.api.CurrencyCode.EUR -> BankSdkCurrencyCode.EUR
        com.yandex.pay.base.api.CurrencyCode.KZT -> BankSdkCurrencyCode.KZT
        com.yandex.pay.base.api.CurrencyCode.UAH -> BankSdkCurrencyCode.UAH
        com.yandex.pay.base.api.CurrencyCode.AMD -> BankSdkCurrencyCode.AMD
        com.yandex.pay.base.api.CurrencyCode.GEL -> BankSdkCurrencyCode.GEL
        com.yandex.pay.base.api.CurrencyCode.AZN -> BankSdkCurrencyCode.AZN
        com.yandex.pay.base.api.CurrencyCode.KGS -> BankSdkCurrencyCode.KGS
        com.yandex.pay.base.api.CurrencyCode.GBP -> BankSdkCurrencyCode.GBP
        com.yandex.pay.base.api.CurrencyCode.SEK -> BankSdkCurrencyCode.SEK
        com.yandex.pay.base.api.CurrencyCode.PLN -> BankSdkCurrencyCode.PLN
        com.yandex.pay.base.api.CurrencyCode.INR -> BankSdkCurrencyCode.INR
        com.yandex.pay.base.api.CurrencyCode.CZK -> BankSdkCurrencyCode.CZK
        com.yandex.pay.base.api.CurrencyCode.CAD -> BankSdkCurrencyCode.CAD
        com.yandex.pay.base.api.CurrencyCode.BRL -> BankSdkCurrencyCode.BRL
        com.yandex.pay.base.api.CurrencyCode.AUD -> BankSdkCurrencyCode.AUD
        com.yandex.pay.base.api.CurrencyCode.UZS -> BankSdkCurrencyCode.UZS
    }
}
