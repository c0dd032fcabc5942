package com.yandex.pay.base.core.repositories.cashback

import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.core.mvi.repository.BaseStateFlowRepository

/** The cashback of the current payment, null until the backend gave it. */
internal abstract class CashbackRepository : BaseStateFlowRepository<Cashback?>(null)
