/*
 * Amount and currency for a Plus card top-up, passed to startPlusCardTopUp.
 */
package com.yandex.pay.feature.bank.sdk.api.models

import com.yandex.pay.feature.bank.sdk.api.models.payment.CurrencyCode
import java.math.BigDecimal

internal data class BankSdkTopUpSum(val amount: BigDecimal, val currencyCode: CurrencyCode)
