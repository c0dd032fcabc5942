package com.yandex.mobile.ads.mediation.banner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.yandex.mobile.ads.mediation.base.MediationErrors;

/**
 * Hands the AdView's events on to the host.
 */
class amb extends AdListener {

    private final AdView a;
    private final MediationErrors b;
    private final MediatedBannerAdapterListener c;

    amb(AdView adView, MediationErrors errors, MediatedBannerAdapterListener listener) {
        a = adView;
        b = errors;
        c = listener;
    }

    @Override
    public void onAdLoaded() {
        c.onAdLoaded(a);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        c.onAdFailedToLoad(b.createLoadError(errorCode));
    }

    @Override
    public void onAdClicked() {
        c.onAdClicked();
    }

    @Override
    public void onAdLeftApplication() {
        c.onAdLeftApplication();
    }

    @Override
    public void onAdImpression() {
        c.onAdImpression();
    }
}
