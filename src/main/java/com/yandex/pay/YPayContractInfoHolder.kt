package com.yandex.pay

import com.yandex.pay.internal.strategy.PaymentStrategy

/**
 * What the contract keeps between a launch and its result: the params and the strategy chosen.
 */
internal interface YPayContractInfoHolder {
    var params: YPayContractParams?
    var strategy: PaymentStrategy?

    fun clearInfo()
}
