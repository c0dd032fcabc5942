// Stand-in for the ads SDK (the mediation host, not served): a loaded native ad, as the host gets its assets.
package com.yandex.mobile.ads.mediation.nativeads;

import java.util.Map;

public class MediatedNativeAd {
    private final Map<String, String> assets;

    public MediatedNativeAd(Map<String, String> assets) {
        this.assets = assets;
    }

    @Override
    public String toString() {
        return "MediatedNativeAd" + assets;
    }
}
