package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** Billing contacts may be added and changed here only while the pay service keeps them. */
internal class IsBillingContactMutableUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getOwnerServiceUseCase: GetOwnerServiceUseCase,
) : UseCase<Unit, Boolean>(dispatchers.default) {

    override suspend fun run(params: Unit): Boolean = getOwnerServiceUseCase.execute(Unit) == OwnerService.YANDEX_PAY
}
