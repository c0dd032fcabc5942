/*
 * Holds two cashback use cases built on BackendUseCase. One asks the pay API for the cashback of a
 * merchant's button and returns only its amount. The other builds cashback parameters from a
 * token's data and delegates the request to BackendGetBoltCashbackUseCase. Neither reshapes the
 * response after performRequest.
 */
package com.yandex.pay.base.network.usecases.cashback

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackRequestParams
import com.yandex.pay.base.core.models.paytoken.TokenParams
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** The cashback that the merchant's pay button shows. */
internal class BackendGetButtonCashbackUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
) : BackendUseCase<MerchantData, String, String, String>(dispatchers) {

    /**
     * Only the merchant id's value is sent; the rest of MerchantData is dropped.
     */
    override fun transformRequest(params: MerchantData) = params.id.value

    override suspend fun performRequest(request: String): Result<String> =
        api.getButtonCashback(request).map { it.amount }

    override fun transformResponse(response: String) = response
}

/** The cashback for a token's order: the cashback of its total, as for a payment. */
internal class BackendGetTokenCashbackUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val boltCashback: BackendGetBoltCashbackUseCase,
) : BackendUseCase<TokenParams, Cashback, CashbackRequestParams, Cashback>(dispatchers) {

    /**
     * The merchant comes from the token params, and the currency and order amount come from its
     * token data, so the cashback is asked for the order's full amount.
     */
    override fun transformRequest(params: TokenParams) = CashbackRequestParams(
        merchantData = params.merchantData,
        currencyCode = params.tokenData.currencyCode,
        amount = params.tokenData.order.amount.value,
    )

    override suspend fun performRequest(request: CashbackRequestParams): Result<Cashback> =
        boltCashback.response(request)

    override fun transformResponse(response: Cashback) = response
}
