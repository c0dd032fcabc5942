package com.yandex.mobile.ads.mediation.interstitial;

import com.my.target.ads.InterstitialAd;
import com.yandex.mobile.ads.mediation.base.MyTargetErrors;

/**
 * Hands a myTarget interstitial's events on to the host, and knows whether an ad is loaded and not yet shown.
 */
class mta implements InterstitialAd.InterstitialAdListener {

    private final MediatedInterstitialAdapterListener a;
    private final MyTargetErrors b;
    private boolean c;

    mta(MediatedInterstitialAdapterListener listener, MyTargetErrors errors) {
        a = listener;
        b = errors;
    }

    boolean a() {
        return c;
    }

    @Override
    public void onLoad(InterstitialAd ad) {
        c = true;
        a.onInterstitialLoaded();
    }

    @Override
    public void onNoAd(String reason, InterstitialAd ad) {
        a.onInterstitialFailedToLoad(b.createNoFillError(reason));
    }

    @Override
    public void onDisplay(InterstitialAd ad) {
        c = false;
        a.onInterstitialShown();
    }

    @Override
    public void onClick(InterstitialAd ad) {
        a.onInterstitialClicked();
    }

    @Override
    public void onDismiss(InterstitialAd ad) {
        a.onInterstitialDismissed();
    }

    @Override
    public void onVideoCompleted(InterstitialAd ad) {
    }
}
