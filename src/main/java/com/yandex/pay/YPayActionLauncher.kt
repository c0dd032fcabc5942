package com.yandex.pay

/**
 * Launches payments and takes their results.
 */
public interface YPayActionLauncher {
    public fun launch(yPayContractParams: YPayContractParams)

    public fun onResult(yPayResult: YPayResult)
}
