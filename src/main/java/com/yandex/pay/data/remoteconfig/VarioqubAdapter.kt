/*
 * Satisfies Varioqub's analytics-adapter interface with no behaviour, and RemoteConfigImpl hands
 * it to Varioqub.init. Experiment, test-ID and config-change reports are discarded, and the
 * adapter name is empty.
 */
package com.yandex.pay.data.remoteconfig

import com.yandex.varioqub.analyticadapter.AdapterIdentifiersCallback
import com.yandex.varioqub.analyticadapter.VarioqubConfigAdapter
import com.yandex.varioqub.analyticadapter.data.ConfigData

internal class VarioqubAdapter : VarioqubConfigAdapter {
    override fun setExperiments(experiments: String) {}

    /**
     * The callback is completed synchronously on the calling thread with an empty identifier;
     * requestUserId does the same.
     */
    override fun requestDeviceId(callback: AdapterIdentifiersCallback) {
        callback.onSuccess("")
    }

    override fun requestUserId(callback: AdapterIdentifiersCallback) {
        callback.onSuccess("")
    }

    override fun getAdapterName(): String = ""

    override fun setTriggeredTestIds(triggeredTestIds: Set<Long>) {}

    override fun reportConfigChanged(configData: ConfigData) {}
}
