/*
 * Exposes the required-fields repository's stateFlow, unchanged, as a flow use case, passing the
 * default dispatcher to the FlowUseCase base.
 */
package com.yandex.pay.base.core.usecases.order

import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository
import com.yandex.pay.core.mvi.usecases.FlowUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class GetRequiredFieldsFlowUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val requiredFieldsRepository: RequiredFieldsRepository,
) : FlowUseCase<Unit, RequiredFields>(dispatchers.default) {
    /**
     * The Unit params are ignored; every call returns the same repository property, so all
     * collectors watch one source.
     */
    override fun run(params: Unit): Flow<RequiredFields> = requiredFieldsRepository.stateFlow
}
