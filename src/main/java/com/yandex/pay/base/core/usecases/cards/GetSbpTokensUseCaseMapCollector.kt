package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.repositories.cards.UserSbpTokensRepository.State
import kotlinx.coroutines.flow.FlowCollector

// Forwards the SBP tokens of a repository state, or null when there are none.
internal class GetSbpTokensUseCaseMapCollector(
    private val collector: FlowCollector<Set<UserSbpToken>?>
) : FlowCollector<State> {

    override suspend fun emit(value: State) {
        return collector.emit(
            value = when (value) {
                is State.Data -> value.sbpTokens
                // Initial and Error both yield null, indistinguishable downstream; Data passes its
                // set unchanged.
                State.Initial,
                State.Error -> null
            }
        )
    }
}
