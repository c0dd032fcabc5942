package com.yandex.pay.base.core.usecases.publicdata

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.core.mvi.usecases.BackendMediatorUseCase
import com.yandex.pay.core.mvi.usecases.BackendUseCase

/** What the merchant offers anyone, signed in or not: the names of its payment methods. */
internal class GetPublicDataUseCase(
    backendUseCase: BackendUseCase<MerchantData, *, *, List<String>>,
) : BackendMediatorUseCase<MerchantData, List<String>>(backendUseCase = backendUseCase)
