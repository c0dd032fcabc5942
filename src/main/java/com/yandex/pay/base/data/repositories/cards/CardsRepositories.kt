/*
 * Declares injectable, session-scoped state holders for payment methods; none adds members, and
 * some only fix their base type's starting state.
 */
package com.yandex.pay.base.data.repositories.cards

import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import com.yandex.pay.base.core.repositories.cards.UserSbpTokensRepository
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.mvi.repository.BaseStateFlowRepository
import javax.inject.Inject

/**
 * Passes no constructor arguments, leaving the starting state to the base class.
 */
@SessionScope
internal class UserCardsRepositoryImpl @Inject constructor() : UserCardsRepository()

/**
 * Each instance begins in UserSbpTokensRepository.State.Initial.
 */
@SessionScope
internal class UserSbpTokensRepositoryImpl @Inject constructor() :
    UserSbpTokensRepository(UserSbpTokensRepository.State.Initial)

/** The method that a payment uses unless the user picks another. */
@SessionScope
class DefaultUserPaymentMethodRepository @Inject constructor() :
    BaseStateFlowRepository<DefaultPaymentMethodRepositoryState>(DefaultPaymentMethodRepositoryState.Initial)
