package com.yandex.pay.base.core.usecases.network.url

import com.yandex.pay.base.core.models.merchant.MerchantIdData
import com.yandex.pay.base.core.models.merchant.MerchantIdRequestParams
import com.yandex.pay.core.mvi.usecases.BackendMediatorUseCase
import com.yandex.pay.core.mvi.usecases.BackendUseCase

internal class GetMerchantIdByUrlUseCase(
    backendUseCase: BackendUseCase<MerchantIdRequestParams, *, *, MerchantIdData>,
) : BackendMediatorUseCase<MerchantIdRequestParams, MerchantIdData>(backendUseCase = backendUseCase)
