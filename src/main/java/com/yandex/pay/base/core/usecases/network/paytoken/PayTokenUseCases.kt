package com.yandex.pay.base.core.usecases.network.paytoken

import com.yandex.pay.base.core.models.paytoken.TokenDetails
import com.yandex.pay.base.core.models.paytoken.TokenParams
import com.yandex.pay.core.mvi.usecases.BackendMediatorUseCase
import com.yandex.pay.core.mvi.usecases.BackendUseCase

/** Whether the backend takes the merchant's order for a payment token. */
internal class ValidatePaymentSheetUseCase(
    backendUseCase: BackendUseCase<TokenParams, *, *, Unit>,
) : BackendMediatorUseCase<TokenParams, Unit>(backendUseCase = backendUseCase)

/** The payment token of the order, paid with the chosen card. */
internal class CheckoutUseCase(
    backendUseCase: BackendUseCase<TokenDetails, *, *, String>,
) : BackendMediatorUseCase<TokenDetails, String>(backendUseCase = backendUseCase)
