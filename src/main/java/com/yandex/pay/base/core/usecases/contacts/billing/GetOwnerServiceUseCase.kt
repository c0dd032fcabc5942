package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** The service that keeps the user's billing contacts. */
internal enum class OwnerService { YANDEX_PAY }

/** The SDK's contacts are the pay backend's own (it creates, changes and removes them). */
internal class GetOwnerServiceUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
) : UseCase<Unit, OwnerService>(dispatchers.default) {

    override suspend fun run(params: Unit): OwnerService = OwnerService.YANDEX_PAY
}
