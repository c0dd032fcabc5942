/*
 * Two backend steps for a payment token that shape their requests alike: each sends the merchant
 * id, the name of the currency code and the order converted by PaymentSheetOrderConverter.
 * BackendValidateUseCase posts this to YPayApi.validate and reduces success to Unit.
 * BackendCheckoutUseCase adds the default card's id, posts to YPayApi.checkout and returns the
 * paymentToken string.
 */
package com.yandex.pay.base.network.usecases.paytoken

import com.yandex.pay.base.core.models.cards.extractCardId
import com.yandex.pay.base.core.models.paytoken.TokenDetails
import com.yandex.pay.base.core.models.paytoken.TokenParams
import com.yandex.pay.base.network.converters.paytoken.PaymentSheetOrderConverter
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.paytoken.CheckoutDto
import com.yandex.pay.core.network.models.paytoken.ValidatePaymentSheetDto
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** The backend checks the merchant's order; a refused one is a failure. */
internal class BackendValidateUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val orderConverter: PaymentSheetOrderConverter,
    private val api: YPayApi,
) : BackendUseCase<TokenParams, Unit, ValidatePaymentSheetDto, Unit>(dispatchers) {

    override fun transformRequest(params: TokenParams) = ValidatePaymentSheetDto(
        merchantId = params.merchantData.id.value,
        currencyCode = params.tokenData.currencyCode.name,
        order = orderConverter.convert(params.tokenData.order),
    )

    override suspend fun performRequest(request: ValidatePaymentSheetDto): Result<Unit> =
        api.validate(request).map { }

    override fun transformResponse(response: Unit) = response
}

/** The payment token of the order, paid with the default card (there must be one). */
internal class BackendCheckoutUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val orderConverter: PaymentSheetOrderConverter,
    private val api: YPayApi,
) : BackendUseCase<TokenDetails, String, CheckoutDto, String>(dispatchers) {

    override fun transformRequest(params: TokenDetails) = CheckoutDto(
        merchantId = params.merchantData.id.value,
        currencyCode = params.tokenData.currencyCode.name,
        order = orderConverter.convert(params.tokenData.order),
        cardId = requireNotNull(params.defaultCard?.extractCardId()) { "no card to pay with" }.value,
    )

    override suspend fun performRequest(request: CheckoutDto): Result<String> =
        api.checkout(request).map { it.paymentToken }

    override fun transformResponse(response: String) = response
}
