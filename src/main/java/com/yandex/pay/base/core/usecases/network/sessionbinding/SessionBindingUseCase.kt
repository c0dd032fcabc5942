/*
 * Sends SessionBindingParams through a backend use case whose result type is Unit, so success
 * carries no data; the class adds no logic to its BackendMediatorUseCase base.
 */
package com.yandex.pay.base.core.usecases.network.sessionbinding

import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams
import com.yandex.pay.core.mvi.usecases.BackendMediatorUseCase
import com.yandex.pay.core.mvi.usecases.BackendUseCase

internal class SessionBindingUseCase(
    backendUseCase: BackendUseCase<SessionBindingParams, *, *, Unit>,
) : BackendMediatorUseCase<SessionBindingParams, Unit>(backendUseCase = backendUseCase)
