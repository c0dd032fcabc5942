/*
 * Read-only use cases over the payment method repositories. Each one passes dispatchers.default to
 * its FlowUseCase or UseCase base. GetCardsStateUseCase exposes the card repository's state flow
 * unchanged. GetCardsUseCase builds on it and lets only non-null card lists through. The SBP token
 * and default payment method flows re-emit repository values through their collectors and keep
 * nulls. GetCurrentDefaultCardUseCase takes a single value from the default method flow.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import com.yandex.pay.base.core.repositories.cards.UserSbpTokensRepository
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.core.mvi.usecases.FlowUseCase
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetCardsStateUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val cardsRepository: UserCardsRepository,
) : FlowUseCase<Unit, UserCardState>(dispatchers.default) {
    /**
     * The Unit input is ignored, and every caller gets the repository flow itself.
     */
    override fun run(params: Unit): Flow<UserCardState> = cardsRepository.stateFlow
}

/** The user's cards once they are loaded. */
class GetCardsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getCardsStateUseCase: GetCardsStateUseCase,
) : FlowUseCase<Unit, List<UserCard>>(dispatchers.default) {
    /**
     * Each card state goes to UserCardsStateCollector together with this flow's collector.
     * filterNotNull then drops any null the collector emits, so callers see only non-null lists.
     */
    override fun run(params: Unit): Flow<List<UserCard>> =
        flow { getCardsStateUseCase.execute().collect(UserCardsStateCollector(this)) }.filterNotNull()
}

/** The user's SBP tokens, null while they are not loaded. */
internal class GetSbpTokensUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val sbpTokensRepository: UserSbpTokensRepository,
) : FlowUseCase<Unit, Set<UserSbpToken>?>(dispatchers.default) {
    /**
     * Unlike GetCardsUseCase there is no filterNotNull here, so a null passed on by
     * GetSbpTokensUseCaseMapCollector reaches callers.
     */
    override fun run(params: Unit): Flow<Set<UserSbpToken>?> =
        flow { sbpTokensRepository.stateFlow.collect(GetSbpTokensUseCaseMapCollector(this)) }
}

/** The default payment method, null while there is none. */
class GetDefaultPaymentMethodUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val defaultUserPaymentMethodRepository: DefaultUserPaymentMethodRepository,
) : FlowUseCase<Unit, UserPaymentMethod?>(dispatchers.default) {
    /**
     * The repository state goes through GetDefaultPaymentMethodUseCaseMapCollector, and nulls pass
     * through to callers.
     */
    override fun run(params: Unit): Flow<UserPaymentMethod?> =
        flow { defaultUserPaymentMethodRepository.stateFlow.collect(GetDefaultPaymentMethodUseCaseMapCollector(this)) }
}

/** The default payment method now, if it is a card. */
class GetCurrentDefaultCardUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getDefaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase,
) : UseCase<Unit, UserCard?>(dispatchers.default) {
    /**
     * first() waits for one value and then cancels the flow. The as? cast turns a null, or a
     * method that is not a UserCard, into null instead of throwing.
     */
    override suspend fun run(params: Unit): UserCard? = getDefaultPaymentMethodUseCase.execute().first() as? UserCard
}
