package com.yandex.pay.base.presentation.features.cart.api.repository

import com.yandex.pay.base.core.models.paymentsheet.CartDetails
import com.yandex.pay.core.mvi.repository.BaseStateFlowRepository

/** The priced cart of the current payment, null until it was rendered. */
internal abstract class CartInfoRepository : BaseStateFlowRepository<CartDetails?>(null)
