/*
 * Gets SplitMerchantData for a merchant's MerchantData through a backend use case, adding no logic
 * to the BackendMediatorUseCase base.
 */
package com.yandex.pay.base.core.usecases.network.merchant

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.merchant.SplitMerchantData
import com.yandex.pay.core.mvi.usecases.BackendMediatorUseCase
import com.yandex.pay.core.mvi.usecases.BackendUseCase

/**
 * Only the input and result types are fixed; the middle two are star-projected.
 */
internal class GetSplitMerchantDataUseCase(
    backendUseCase: BackendUseCase<MerchantData, *, *, SplitMerchantData>,
) : BackendMediatorUseCase<MerchantData, SplitMerchantData>(backendUseCase = backendUseCase)
