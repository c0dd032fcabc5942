package com.yandex.pay.base.core.usecases.cashback

import com.yandex.pay.base.core.repositories.cashback.IButtonCashbackRepository
import com.yandex.pay.core.di.scopes.ButtonScope
import com.yandex.pay.core.mvi.usecases.FlowUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The cashback that the pay button shows, asked again on each sign-in or sign-out (a failure: none). */
@ButtonScope
internal class ButtonCashbackUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val buttonCashbackRepository: IButtonCashbackRepository,
) : FlowUseCase<Unit, Result<String>>(dispatchers.io) {

    override fun run(params: Unit): Flow<Result<String>> = buttonCashbackRepository.cashbackFlow
}
