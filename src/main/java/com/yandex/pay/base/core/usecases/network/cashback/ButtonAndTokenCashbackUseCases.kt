package com.yandex.pay.base.core.usecases.network.cashback

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.paytoken.TokenParams
import com.yandex.pay.core.mvi.usecases.BackendMediatorUseCase
import com.yandex.pay.core.mvi.usecases.BackendUseCase

/** The cashback that the merchant's pay button shows, as the backend words it. */
internal class GetButtonCashbackUseCase(
    backendUseCase: BackendUseCase<MerchantData, *, *, String>,
) : BackendMediatorUseCase<MerchantData, String>(backendUseCase = backendUseCase)

/** The cashback for an order that a payment token is asked for. */
internal class RequestTokenCashbackUseCase(
    backendUseCase: BackendUseCase<TokenParams, *, *, Cashback>,
) : BackendMediatorUseCase<TokenParams, Cashback>(backendUseCase = backendUseCase)
