// Stand-in for the ads SDK's newer mediation host API (com.monetization.ads.mediation, not served): what an
// adapter tells of itself and its network.
package com.monetization.ads.mediation.base;

public class MediatedAdapterInfo extends com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo {
    public MediatedAdapterInfo(String adapterVersion, String networkName, String networkSdkVersion) {
        super(adapterVersion, networkName, networkSdkVersion);
    }
}
