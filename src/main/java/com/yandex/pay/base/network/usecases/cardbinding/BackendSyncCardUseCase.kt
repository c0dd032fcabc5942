/*
 * Resolves one card through the sync endpoint and turns it into a UserCard with its bank logo and
 * enablement applied. performRequest makes two sequential API calls, bank logos first and the card
 * second. Then it runs the card through two converters. Because it already returns a UserCard,
 * transformResponse has nothing left to do.
 */
package com.yandex.pay.base.network.usecases.cardbinding

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.isEnabled
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.network.converters.BankLogosConverter
import com.yandex.pay.base.network.converters.CardConverter
import com.yandex.pay.base.network.converters.UserCardConverter
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.SyncUserCardRequestDto
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * Gets a card by id.
 *
 * Contains business logic of data processing.
 */
internal class BackendSyncCardUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val userCardConverter: UserCardConverter,
    private val cardConverter: CardConverter,
    private val bankLogosConverter: BankLogosConverter,
    private val config: BaseConfig,
) : BackendUseCase<CardId, UserCard, SyncUserCardRequestDto, UserCard>(dispatchers) {

    override fun transformRequest(params: CardId): SyncUserCardRequestDto {
        // Plain card data is requested; the third constructor argument is passed positionally as
        // null.
        return SyncUserCardRequestDto(
            cardId = params.value,
            returnPlainCardData = true,
            null,
        )
    }

    override suspend fun performRequest(request: SyncUserCardRequestDto): Result<UserCard> {
        // A failed logo fetch falls back to an empty map, so the card is still returned, just
        // without a logo.
        val logos = api.getBankLogos()
            .getOrElse { emptyMap() }
            .mapValues { (_, value) ->
                bankLogosConverter.convert(value)
            }

        val syncedCardResult = api.syncCard(request)

        if (syncedCardResult.isFailure) {
            // exceptionOrNull is non-null whenever isFailure holds, so the sync error is passed
            // through unchanged.
            return Result.failure(syncedCardResult.exceptionOrNull()!!)
        }

        val userCardDto = syncedCardResult.getOrThrow()
        val paymentMethod = cardConverter.convert(userCardDto)
        // The set holds the card's own id only when its networks and auth methods pass the config
        // filters. Otherwise the converter receives an empty set.
        val knownCards = if (paymentMethod.isEnabled(config.allowedCardNetworks, config.allowedAuthMethods)) {
            setOf(paymentMethod.id)
        } else {
            emptySet()
        }

        val availableCard = userCardConverter.convert(
            param = UserCardConverter.Param(
                paymentMethod = paymentMethod,
                knownCards = knownCards,
                bankLogo = logos[userCardDto.issuerBank],
            ),
        )

        return Result.success(availableCard)
    }

    /**
     * This is an identity mapping, since conversion already happened inside performRequest.
     */
    override fun transformResponse(response: UserCard): UserCard = response
}
