package com.yandex.pay.base.core.usecases.network.cards

import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.UserPaymentMethodsData
import com.yandex.pay.core.mvi.usecases.BackendMediatorUseCase
import com.yandex.pay.core.mvi.usecases.BackendUseCase

/** The user's cards and SBP tokens. */
internal class GetUserPaymentMethodsUseCase(
    backendUseCase: BackendUseCase<Unit, *, *, UserPaymentMethodsData>,
) : BackendMediatorUseCase<Unit, UserPaymentMethodsData>(backendUseCase = backendUseCase)

/** The banks' logos by the issuer's name. */
internal class GetBankLogosUseCase(
    backendUseCase: BackendUseCase<Unit, *, *, Map<String, BankLogo>>,
) : BackendMediatorUseCase<Unit, Map<String, BankLogo>>(backendUseCase = backendUseCase)
