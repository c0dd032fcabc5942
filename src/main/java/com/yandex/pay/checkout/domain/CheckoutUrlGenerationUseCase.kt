/*
 * Builds what the checkout web view loads: the page url and its request headers. The payment sheet
 * is read from the repository, converted to its web form and serialized to JSON. That JSON goes
 * into the url's query after the session id and the API base url. The Authorization header is
 * added only when the auth facade's current state holds a token.
 */
package com.yandex.pay.checkout.domain

import android.net.Uri
import com.yandex.pay.base.core.repositories.paymentsheet.IPaymentSheetRepository
import com.yandex.pay.checkout.converters.WebPaymentSheetConverter
import com.yandex.pay.checkout.models.Authority
import com.yandex.pay.checkout.models.CheckoutLoadingData
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.serializer.encodeToJson
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * The checkout page to open: on [authority], with the payment session, the API's base url and the payment
 * sheet in its query; a signed-in user's token goes in the Authorization header.
 */
internal class CheckoutUrlGenerationUseCase
// Its generated factory is Java, which passes the value classes boxed.
@OptIn(ExperimentalStdlibApi::class)
@JvmExposeBoxed
@Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val baseUrl: PayApiBaseUrl,
    private val authority: Authority,
    private val authFacade: IAuthFacade,
    private val serializer: Serializer,
    private val sessionId: SessionId,
    private val paymentSheetRepository: IPaymentSheetRepository,
    private val webPaymentSheetConverter: WebPaymentSheetConverter,
) : UseCase<Unit, Result<CheckoutLoadingData>>(dispatchers.io) {

    // runCatching turns any throw into a failed Result, for example from reading the repository,
    // converting or serializing the sheet. Callers receive that Result instead of an exception.
    override suspend fun run(params: Unit): Result<CheckoutLoadingData> = runCatching {
        // The sheet is read and converted before the url is built, so a failure here means no url
        // is produced.
        val sheet = webPaymentSheetConverter.convert(paymentSheetRepository.getPaymentSheet())
        val url = Uri.Builder()
            .scheme("https")
            .encodedAuthority(authority.value)
            .appendPath("checkout")
            .appendQueryParameter("sessionId", sessionId.value)
            .appendQueryParameter("baseUrl", baseUrl.value)
            .appendQueryParameter("paymentSheet", serializer.encodeToJson(sheet))
            .build()
            .toString()
        // Only TokenState.Authorized yields a header, formed as "OAuth " followed by the token
        // value. Every other state yields an empty map, so the page is then requested without
        // credentials.
        val headers = when (val token = authFacade.currentState) {
            is TokenState.Authorized -> mapOf("Authorization" to "OAuth ${token.token.value}")
            else -> emptyMap()
        }
        CheckoutLoadingData(url, headers)
    }
}
