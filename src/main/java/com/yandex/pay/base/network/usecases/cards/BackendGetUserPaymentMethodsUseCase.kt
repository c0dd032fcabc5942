/*
 * Fetches the user's payment methods from the pay API and turns them into UserPaymentMethodsData;
 * the request and response steps pass values through. In performRequest, mapCatching runs convert,
 * so an exception thrown while converting becomes a failed Result instead of escaping the call.
 */
package com.yandex.pay.base.network.usecases.cards

import com.yandex.pay.base.core.models.cards.SbpTokenData
import com.yandex.pay.base.core.models.cards.UserPaymentMethodsData
import com.yandex.pay.base.network.converters.CardConverter
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.PaymentMethodsDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** The signed-in user's cards and SBP tokens. */
internal class BackendGetUserPaymentMethodsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val cardConverter: CardConverter,
    private val api: YPayApi,
) : BackendUseCase<Unit, UserPaymentMethodsData, Unit, UserPaymentMethodsData>(dispatchers) {

    override fun transformRequest(params: Unit) = params

    override suspend fun performRequest(request: Unit): Result<UserPaymentMethodsData> =
        api.getPaymentMethods().mapCatching(::convert)

    override fun transformResponse(response: UserPaymentMethodsData) = response

    /**
     * Cards go through CardConverter in list order, and each SBP token is copied field by field;
     * empty lists give empty lists.
     */
    private fun convert(from: PaymentMethodsDto) = UserPaymentMethodsData(
        cards = from.cards.map(cardConverter::convert),
        sbpTokenData = from.sbpTokens.map {
            SbpTokenData(it.id, it.name, it.memberId, it.memberName, it.memberNameRus, it.issuerBank)
        },
    )
}
