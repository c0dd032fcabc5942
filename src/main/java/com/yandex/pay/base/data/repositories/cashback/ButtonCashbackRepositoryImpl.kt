/*
 * Token states drive GetButtonCashbackUseCase calls for the injected MerchantData, and the results
 * are multicast from the default coroutine scope.
 */
package com.yandex.pay.base.data.repositories.cashback

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.repositories.cashback.IButtonCashbackRepository
import com.yandex.pay.base.core.usecases.network.cashback.GetButtonCashbackUseCase
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

/** Asks the backend again whenever the user signs in or out, and keeps the last answer for the session. */
@SessionScope
internal class ButtonCashbackRepositoryImpl @Inject constructor(
    coroutineScopes: CoroutineScopes,
    authFacade: IAuthFacade,
    getButtonCashbackUseCase: GetButtonCashbackUseCase,
    merchantData: MerchantData,
) : IButtonCashbackRepository {
    /**
     * Equal consecutive token states are dropped, so A, A, B triggers two requests; map awaits
     * each request before taking the next state; Lazily starts the upstream on the first collector
     * and keeps it running while that scope lives; replay = 1 hands late collectors the latest
     * Result.
     */
    override val cashbackFlow: Flow<Result<String>> = authFacade.tokenState
        .distinctUntilChanged()
        .map { getButtonCashbackUseCase.execute(merchantData) }
        .shareIn(coroutineScopes.default, SharingStarted.Lazily, replay = 1)
}
