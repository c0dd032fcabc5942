// Stand-in for the ads SDK (the mediation host, not served): what an interstitial adapter reports to the host.
package com.yandex.mobile.ads.mediation.interstitial;

import com.yandex.mobile.ads.mediation.base.AdRequestError;

public interface MediatedInterstitialAdapterListener {
    void onInterstitialLoaded();

    void onInterstitialFailedToLoad(AdRequestError error);

    void onInterstitialShown();

    void onInterstitialDismissed();

    void onInterstitialClicked();
}
