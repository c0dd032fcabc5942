package com.yandex.pay.base.network.usecases.cardbinding

import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.network.api.trust.TrustApi
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.cards.CardBindingId
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Polls a binding on the card-binding backend while it is new (the user may be on the bank's 3DS
 * page): SUCCESS gives the bound card's id; any other final status, or a failed poll, a failure.
 */
internal class BackendCheckCardBindingUseCase @Inject constructor(
    private val dispatchers: CoroutineDispatchers,
    private val api: TrustApi,
    private val authFacade: IAuthFacade,
    private val trustEnvironment: TrustEnvironment,
    private val metrica: Metrica,
) {

    suspend fun execute(params: CardBindingId): Result<CardId> = withContext(dispatchers.io) {
        runCatching {
            val state = authFacade.currentState as? TokenState.Authorized ?: error("no oauth token")
            var status = ""
            var cardId: String? = null
            api.checkCardBinding(OAuthToken(state.token.value), trustEnvironment.serviceToken, params.value) {
                status = it.status
                cardId = it.cardId
                if (status == NEW) PollingStep.Retry else PollingStep.Done
            }.getOrThrow()
            CardId(cardId?.takeIf { status == SUCCESS } ?: throw CardBindingFailedException(params.value, status))
        }.onFailure { metrica.sendError(RtmError(it)) }
    }

    /** The binding ended with [status], not bound. */
    class CardBindingFailedException(bindingId: String, val status: String) :
        Exception("binding $bindingId ended $status")

    private companion object {
        const val NEW = "NEW"
        const val SUCCESS = "SUCCESS"
    }
}
