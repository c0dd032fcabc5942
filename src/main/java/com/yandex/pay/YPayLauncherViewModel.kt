package com.yandex.pay

import androidx.lifecycle.ViewModel
import com.yandex.pay.internal.strategy.PaymentStrategy

/**
 * Keeps the launch's params and strategy while the caller is recreated, until the result is parsed.
 */
internal class YPayLauncherViewModel : ViewModel(), YPayContractInfoHolder {
    override var params: YPayContractParams? = null
    override var strategy: PaymentStrategy? = null

    override fun clearInfo() {
        params = null
        strategy = null
    }
}
