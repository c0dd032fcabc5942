/*
 * Fetches the bank logos map from the pay API and converts each value with BankLogosConverter,
 * keeping the keys. The request and response steps pass their values through unchanged, so all the
 * work happens in performRequest.
 */
package com.yandex.pay.base.network.usecases.cards

import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.network.converters.BankLogosConverter
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** The banks' logos by the issuer's name that the cards carry. */
internal class BackendGetBankLogosUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val converter: BankLogosConverter,
    private val api: YPayApi,
) : BackendUseCase<Unit, Map<String, BankLogo>, Unit, Map<String, BankLogo>>(dispatchers) {

    override fun transformRequest(params: Unit) = params

    /**
     * A failed fetch stays a failure and an empty map gives an empty map. An exception from the
     * converter is not caught by Result.map, so it escapes the call.
     */
    override suspend fun performRequest(request: Unit): Result<Map<String, BankLogo>> =
        api.getBankLogos().map { logos -> logos.mapValues { (_, logo) -> converter.convert(logo) } }

    override fun transformResponse(response: Map<String, BankLogo>) = response
}
