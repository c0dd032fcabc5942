/*
 * Gets SplitPlans for SplitPlansRequestParams through a backend use case, adding no logic to the
 * BackendMediatorUseCase base it passes that use case to.
 */
package com.yandex.pay.base.core.usecases.network.split

import com.yandex.pay.base.core.models.split.SplitPlans
import com.yandex.pay.base.core.models.split.SplitPlansRequestParams
import com.yandex.pay.core.mvi.usecases.BackendMediatorUseCase
import com.yandex.pay.core.mvi.usecases.BackendUseCase

internal class GetSplitPlansUseCase(
    backendUseCase: BackendUseCase<SplitPlansRequestParams, *, *, SplitPlans>,
) : BackendMediatorUseCase<SplitPlansRequestParams, SplitPlans>(backendUseCase = backendUseCase)
