package com.yandex.pay.base.core.repositories.merchant

/** The merchant's split data as the base screens see it (ActivityScopeModule binds it to SplitMerchantDataRepository). */
internal interface ISplitMerchantDataRepository
