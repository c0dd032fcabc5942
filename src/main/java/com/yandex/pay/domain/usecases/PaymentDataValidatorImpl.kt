/*
 * Checks payment data before use. Cart-flow data always passes. URL-flow data passes only when the
 * merchant resolved from its payment URL has the configured merchant id.
 */
package com.yandex.pay.domain.usecases

import com.yandex.pay.PaymentData
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.merchant.MerchantIdRequestParams
import com.yandex.pay.base.core.usecases.network.url.GetMerchantIdByUrlUseCase
import javax.inject.Inject

internal class PaymentDataValidatorImpl @Inject constructor(
    private val getMerchantIdByUrlUseCase: GetMerchantIdByUrlUseCase,
    private val baseConfig: BaseConfig,
) : PaymentDataValidator {

    override suspend fun validate(data: PaymentData): Boolean {
        return when (data) {
            is PaymentData.CartFlowData -> {
                validateCartData(data)
            }

            is PaymentData.PaymentUrlFlowData -> {
                validateUrlData(data)
            }
        }
    }

    private suspend fun validateUrlData(data: PaymentData.PaymentUrlFlowData): Boolean {
        val params = MerchantIdRequestParams(data.paymentUrl)
        // A failed lookup becomes null, so validation returns false instead of throwing.
        val merchantId = getMerchantIdByUrlUseCase.execute(params).getOrNull()

        // Compares the raw id values, so two wrapper objects holding the same id still match.
        return merchantId != null && merchantId.merchantId.value == baseConfig.merchantData.id.value
    }

    private fun validateCartData(data: PaymentData.CartFlowData): Boolean {
        return true
    }
}
