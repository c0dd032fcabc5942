// Stand-in for the ads SDK (the mediation host, not served): what a native ad adapter reports to the host.
package com.yandex.mobile.ads.mediation.nativeads;

import com.yandex.mobile.ads.mediation.base.AdRequestError;

public interface MediatedNativeAdapterListener {
    void onAdLoaded(MediatedNativeAd ad);

    void onAdFailedToLoad(AdRequestError error);

    void onAdClicked();

    void onAdImpression();
}
