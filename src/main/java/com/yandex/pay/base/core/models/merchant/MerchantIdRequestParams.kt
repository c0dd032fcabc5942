package com.yandex.pay.base.core.models.merchant

import com.yandex.pay.MerchantId

/** A payment URL, whose merchant is asked for. */
internal data class MerchantIdRequestParams(val paymentUrl: String)

/** The merchant whose order a payment URL pays. */
internal data class MerchantByUrlDetails(val merchantId: MerchantId)
