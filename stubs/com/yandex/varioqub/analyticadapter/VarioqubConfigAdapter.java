/* Stand-in for Varioqub's analytics adapter contract (see config/Varioqub.java). */
package com.yandex.varioqub.analyticadapter;

import com.yandex.varioqub.analyticadapter.data.ConfigData;

import java.util.Set;

public interface VarioqubConfigAdapter {
    void setExperiments(String experiments);

    void requestDeviceId(AdapterIdentifiersCallback callback);

    void requestUserId(AdapterIdentifiersCallback callback);

    String getAdapterName();

    void setTriggeredTestIds(Set<Long> triggeredTestIds);

    void reportConfigChanged(ConfigData configData);
}
