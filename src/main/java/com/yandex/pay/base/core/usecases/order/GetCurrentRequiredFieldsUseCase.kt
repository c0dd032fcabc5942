/*
 * Returns one snapshot of the order's required fields: the first value of
 * GetRequiredFieldsFlowUseCase's flow.
 */
package com.yandex.pay.base.core.usecases.order

import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/** The fields that the order requires now. */
internal class GetCurrentRequiredFieldsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val getRequiredFieldsFlowUseCase: GetRequiredFieldsFlowUseCase,
) : UseCase<Unit, RequiredFields>(dispatchers.default) {
    /**
     * first() suspends until that flow emits, then stops collecting; a flow that ends without a
     * value makes it throw NoSuchElementException.
     */
    override suspend fun run(params: Unit): RequiredFields = getRequiredFieldsFlowUseCase.execute().first()
}
