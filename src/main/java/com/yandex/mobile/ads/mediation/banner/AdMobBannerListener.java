/*
 * Adapts AdMob's AdListener callbacks to the host's banner listener. A load hands over the AdView
 * given at construction, and a failure is turned into a host error by
 * MediationErrors.createLoadError. Click, leave-application and impression events pass straight
 * through.
 */
package com.yandex.mobile.ads.mediation.banner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.yandex.mobile.ads.mediation.base.MediationErrors;

/**
 * Hands the AdView's events on to the host.
 */
class AdMobBannerListener extends AdListener {

    private final AdView adView;
    private final MediationErrors errorMapper;
    private final MediatedBannerAdapterListener adapterListener;

    AdMobBannerListener(AdView adView, MediationErrors errors, MediatedBannerAdapterListener listener) {
        this.adView = adView;
        errorMapper = errors;
        adapterListener = listener;
    }

    @Override
    public void onAdLoaded() {
        adapterListener.onAdLoaded(adView);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The integer AdMob code is mapped: for example, ERROR_CODE_NO_FILL becomes a NO_FILL host
        // error, and unknown codes become internal errors.
        adapterListener.onAdFailedToLoad(errorMapper.createLoadError(errorCode));
    }

    @Override
    public void onAdClicked() {
        adapterListener.onAdClicked();
    }

    @Override
    public void onAdLeftApplication() {
        adapterListener.onAdLeftApplication();
    }

    @Override
    public void onAdImpression() {
        adapterListener.onAdImpression();
    }
}
