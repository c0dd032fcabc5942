/*
 * Refreshes the session's payment-method state each time an update trigger fires while the user is
 * authorized. Each refresh runs three requests at once (payment methods, settings and bank logos),
 * then converts cards and SBP tokens, publishes them to their repositories, and finally picks a
 * default method from the converted sets and the saved setting. A failed payment-methods request
 * puts both the card and SBP token repositories into an error state and leaves empty sets for the
 * default choice. Cards and tokens must be converted before the default is chosen, because the
 * choice reads their results.
 */
package com.yandex.pay.base.data.middleware

import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.CardData
import com.yandex.pay.base.core.models.cards.SbpTokenData
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.models.cards.isEnabled
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import com.yandex.pay.base.core.repositories.cards.UserSbpTokensRepository
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator
import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase
import com.yandex.pay.base.core.usecases.network.cards.GetUserPaymentMethodsUseCase
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.base.network.converters.UserCardConverter
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.models.cards.CardId

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Reloads user cards, SBP tokens and the default payment method
 * whenever an update is triggered for an authorized user
 */
@SessionScope
internal class UpdateUserPaymentMethodsMiddleware @Inject constructor(
    private val updateCardsInitiator: UpdateCardsInitiator,
    private val authFacade: IAuthFacade,
    private val cardsRepository: UserCardsRepository,
    private val sbpTokensRepository: UserSbpTokensRepository,
    private val defaultUserPaymentMethodRepository: DefaultUserPaymentMethodRepository,
    private val getUserPaymentMethodsUseCase: GetUserPaymentMethodsUseCase,
    private val getBankLogosUseCase: GetBankLogosUseCase,
    private val awaitSettingsUseCase: AwaitSettingsUseCase,
    private val userCardsConverter: UserCardConverter,
    private val config: BaseConfig,
): Middleware {

    /**
     * Triggers that arrive while the user is not authorized are dropped, not deferred. Because the
     * update runs inside onEach, this collector finishes one refresh before it handles the next
     * trigger.
     */
    override fun bindOnScope(scope: CoroutineScope): Job = updateCardsInitiator
        .updateTriggersFlow
        .filter { authFacade.isAuthorized }
        .onEach {
            updateUserPaymentMethods()
        }
        .launchIn(scope)

    /**
     * coroutineScope returns only after all three async children finish, and it cancels the others
     * if one of them throws.
     */
    private suspend fun updateUserPaymentMethods() = coroutineScope {
        val userCardsResult = async {
            getUserPaymentMethodsUseCase.execute(Unit)
        }
        val userSettingsResult = async {
            awaitSettingsUseCase.execute(Unit)
        }
        val bankLogosResult = async {
            getBankLogosUseCase.execute(Unit)
        }

        // A failed request becomes null here, and both update functions below treat that null as
        // their error case.
        val getUserPaymentMethodsUseCaseResult = userCardsResult.await().getOrNull()
        // This is null when settings are absent or carry no payment method id; the default then
        // comes from the fallbacks.
        val settingsResult = userSettingsResult.await()?.paymentMethodId?.value
        // in case bankLogosUseCase failed use empty map so there will be no possibility to retrieve logo but there is a enough cards data to proceed
        val bankLogos = bankLogosResult.await().getOrElse { emptyMap() }

        // Cards and tokens are converted first because their returned sets, not the repositories,
        // feed the default selection.
        val userCardsList = updateUserCards(
            userCardDtoList = getUserPaymentMethodsUseCaseResult?.cards,
            bankLogos = bankLogos
        )
        val userSbpTokensList = updateUserSbpTokens(
            sbpTokenDataList = getUserPaymentMethodsUseCaseResult?.sbpTokenData,
            bankLogos = bankLogos
        )
        updateDefaultUserPaymentMethod(
            userCardsList = userCardsList,
            userSbpTokensList = userSbpTokensList,
            defaultUserPaymentMethodId = settingsResult
        )
    }

    /**
     * Every card is converted, enabled or not. For example, if cards A and B arrive and only A
     * passes isEnabled, both are converted and knownCards is {A}.
     */
    private fun updateUserCards(
        userCardDtoList: List<CardData>?,
        bankLogos: Map<String, BankLogo>
    ): Set<UserCard> = if (userCardDtoList == null) {
        // The repository is set to Error and an empty set is returned, so the default choice has
        // no cards to fall back to.
        cardsRepository.reduce { UserCardState.Error }
        emptySet()
    } else {
        val enabledCurrencies = config.allowedAuthMethods
        val enabledCardNetworks = config.allowedCardNetworks

        val enabledCards = userCardDtoList
            .filter { it.isEnabled(enabledCardNetworks, enabledCurrencies) }
            .map { it.id }
            .toSet()

        val userCards = userCardDtoList
            .map { cardDto -> cardDto.toUserCards(bankLogos, enabledCards) }
            .toSet()

        // The repository gets a list copy of the set. toSet keeps server order and drops equal
        // duplicates, so the "first card" fallback means the first card in server order.
        cardsRepository.reduce { UserCardState.Data(userCards.toList()) }
        userCards
    }

    private fun updateUserSbpTokens(
        sbpTokenDataList: List<SbpTokenData>?,
        bankLogos: Map<String, BankLogo>
    ): Set<UserSbpToken> = if (sbpTokenDataList == null) {
        // As with cards, a null list marks the token repository as Error and contributes nothing
        // to the default choice.
        sbpTokensRepository.reduce { UserSbpTokensRepository.State.Error }
        emptySet()
    } else {
        val userSbpTokens = sbpTokenDataList
            .map { sbpTokenDto -> sbpTokenDto.toUserSbpTokens(bankLogos) }
            .toSet()
        sbpTokensRepository.reduce { UserSbpTokensRepository.State.Data(userSbpTokens) }
        userSbpTokens
    }

    private fun updateDefaultUserPaymentMethod(
        userCardsList: Set<UserCard>,
        userSbpTokensList: Set<UserSbpToken>,
        defaultUserPaymentMethodId: String?
    ) {
        // The lambda's value is the elvis chain at its end. For example, if the saved id matches
        // no card but does match a token, that token wins. With no match, cards empty and tokens
        // {t}, the result is t. With both sets empty, it is Data(null).
        defaultUserPaymentMethodRepository.reduce {
            if (userCardsList.isEmpty() && userSbpTokensList.isEmpty()) { DefaultPaymentMethodRepositoryState.Data(null) }

            if (defaultUserPaymentMethodId == null) { DefaultPaymentMethodRepositoryState.Error }

            // the saved default first, then the first card, then the first SBP token
            userCardsList.find { it.id.value == defaultUserPaymentMethodId }?.let { DefaultPaymentMethodRepositoryState.Data(it) }
                ?: userSbpTokensList.find { it.id.value == defaultUserPaymentMethodId }?.let { DefaultPaymentMethodRepositoryState.Data(it) }
                ?: userCardsList.firstOrNull()?.let { DefaultPaymentMethodRepositoryState.Data(it) }
                ?: userSbpTokensList.firstOrNull()?.let { DefaultPaymentMethodRepositoryState.Data(it) }
                ?: DefaultPaymentMethodRepositoryState.Data(null)
        }
    }

    /**
     * The logo is null when issuerBank is missing from the map, for example when the logo request
     * failed and an empty map was used.
     */
    private fun CardData.toUserCards(
        bankLogos: Map<String, BankLogo>,
        enabledCards: Set<CardId>
    ): UserCard {
        val bankLogo = bankLogos[this.issuerBank]
        return userCardsConverter.convert(
            UserCardConverter.Param(
                paymentMethod = this,
                knownCards = enabledCards,
                bankLogo = bankLogo,
            )
        )
    }

    /**
     * The English bank name is taken from memberName and the Russian one from memberNameRus. The
     * logo lookup works the same way as for cards.
     */
    private fun SbpTokenData.toUserSbpTokens(bankLogos: Map<String, BankLogo>): UserSbpToken {
        val bankLogo = bankLogos[this.issuerBank]
        return UserSbpToken(
            id = UserSbpToken.Id(this.id),
            name = this.name,
            memberId = UserSbpToken.MemberId(this.memberId),
            bankName = UserSbpToken.BankName(
                en = this.memberName,
                ru = this.memberNameRus,
            ),
            issuerBank = this.issuerBank,
            bankLogo = bankLogo,
        )
    }
}
