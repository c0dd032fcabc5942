// Stand-in for the ads SDK (the mediation host, not served): what a banner adapter reports to the host.
package com.yandex.mobile.ads.mediation.banner;

import android.view.View;

import com.yandex.mobile.ads.mediation.base.AdRequestError;

public interface MediatedBannerAdapterListener {
    void onAdLoaded(View view);

    void onAdFailedToLoad(AdRequestError error);

    void onAdClicked();

    void onAdLeftApplication();

    void onAdImpression();
}
