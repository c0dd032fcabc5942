/*
 * Selecting a fast payment system (SBP) token by id works like card selection. The token is looked
 * up in the token repository's current state and stored as the default payment method, and then
 * the id is saved through the settings use case. The lookup reads the state once and does not
 * wait. If the tokens are in Initial or Error, or no token has that id, the default state becomes
 * Data with null. The settings are still updated with the id.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.repositories.cards.UserSbpTokensRepository
import com.yandex.pay.base.core.usecases.settings.UpdateUserPaymentMethodSettingsUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * Updates global state with selected [UserSbpToken] object and updates settings.
 */
internal class SelectSbpTokenUseCase @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val defaultUserPaymentMethodRepository: DefaultUserPaymentMethodRepository,
    private val sbpTokensRepository: UserSbpTokensRepository,
    private val updateUserPaymentMethodSettingsUseCase: UpdateUserPaymentMethodSettingsUseCase,
) : UseCase<UserSbpToken.Id, Unit>(coroutineDispatchers.mainImmediate) {

    override suspend fun run(params: UserSbpToken.Id) {
        // The in-memory default is set before the settings update starts, so other readers see the
        // new token even while settings are still being saved.
        defaultUserPaymentMethodRepository.reduce {
            DefaultPaymentMethodRepositoryState.Data(getTokenById(params))
        }
        // Cards and tokens share one settings id type. Only the raw value is passed, so the
        // settings do not record whether it was a card or a token.
        updateUserPaymentMethodSettingsUseCase.execute(UserPaymentMethod.Id(params.value))
    }

    /**
     * Reads stateFlow.value a single time. A snapshot taken before the tokens load gives null, not
     * the later data.
     */
    private fun getTokenById(selectedTokenId: UserSbpToken.Id): UserSbpToken? =
        when (val sbpTokensRepositoryState: UserSbpTokensRepository.State = sbpTokensRepository.stateFlow.value) {
            is UserSbpTokensRepository.State.Data -> sbpTokensRepositoryState.sbpTokens.find { sbpToken ->
                sbpToken.id == selectedTokenId
            }
            // Both non-data states give null, so the caller cannot tell a missing token from an
            // unloaded or failed repository.
            UserSbpTokensRepository.State.Initial,
            UserSbpTokensRepository.State.Error -> null
        }
}
