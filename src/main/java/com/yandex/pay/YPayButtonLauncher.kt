package com.yandex.pay

/**
 * What a click on the pay button hands the host app: it launches the payment with its parameters.
 */
public interface YPayButtonLauncher {
    public fun launch(parameters: YPayContractParams)
}
