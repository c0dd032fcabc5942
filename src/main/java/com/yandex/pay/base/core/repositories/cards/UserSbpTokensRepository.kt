/*
 * Defines an abstract repository that keeps the user's SBP tokens in a state flow, whose state is
 * initial, error, or a set of loaded tokens.
 */
package com.yandex.pay.base.core.repositories.cards

import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.core.mvi.repository.BaseStateFlowRepository

abstract class UserSbpTokensRepository(
    initialState: State
) : BaseStateFlowRepository<UserSbpTokensRepository.State>(initialState)  {

    sealed interface State {
        object Initial : State
        object Error : State
        data class Data(
            val sbpTokens: Set<UserSbpToken>
        ) : State
    }
}
