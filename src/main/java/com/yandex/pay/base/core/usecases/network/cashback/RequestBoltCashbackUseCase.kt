/*
 * Requests a Cashback for CashbackRequestParams through a backend use case, adding no logic to the
 * BackendMediatorUseCase base.
 */
package com.yandex.pay.base.core.usecases.network.cashback

import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackRequestParams
import com.yandex.pay.core.mvi.usecases.BackendMediatorUseCase
import com.yandex.pay.core.mvi.usecases.BackendUseCase

/**
 * The middle two type arguments are star-projected, so only the input and result types are fixed.
 */
internal class RequestBoltCashbackUseCase(
    backendUseCase: BackendUseCase<CashbackRequestParams, *, *, Cashback>,
) : BackendMediatorUseCase<CashbackRequestParams, Cashback>(backendUseCase = backendUseCase)
