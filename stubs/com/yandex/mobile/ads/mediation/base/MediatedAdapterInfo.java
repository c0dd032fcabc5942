// Stand-in for the ads SDK (the mediation host, not served): what an adapter tells of itself and its network.
package com.yandex.mobile.ads.mediation.base;

public class MediatedAdapterInfo {
    private final String adapterVersion;
    private final String networkName;
    private final String networkSdkVersion;

    public MediatedAdapterInfo(String adapterVersion, String networkName, String networkSdkVersion) {
        this.adapterVersion = adapterVersion;
        this.networkName = networkName;
        this.networkSdkVersion = networkSdkVersion;
    }

    @Override
    public String toString() {
        return networkName + " " + networkSdkVersion + ", adapter " + adapterVersion;
    }
}
