/*
 * Forwards myTarget's interstitial callbacks to the host listener. It also keeps a flag that
 * onLoad sets and onDisplay clears, which isLoaded reports to the adapter.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import com.my.target.ads.InterstitialAd;
import com.yandex.mobile.ads.mediation.base.MyTargetErrors;

/**
 * Hands a myTarget interstitial's events on to the host, and knows whether an ad is loaded and not yet shown.
 */
class MyTargetInterstitialListener implements InterstitialAd.InterstitialAdListener {

    private final MediatedInterstitialAdapterListener adapterListener;
    private final MyTargetErrors errorMapper;
    /**
     * Only onDisplay clears it; onNoAd and onDismiss leave it as it was.
     */
    private boolean loaded;

    MyTargetInterstitialListener(MediatedInterstitialAdapterListener listener, MyTargetErrors errors) {
        adapterListener = listener;
        errorMapper = errors;
    }

    boolean isLoaded() {
        return loaded;
    }

    @Override
    public void onLoad(InterstitialAd ad) {
        loaded = true;
        adapterListener.onInterstitialLoaded();
    }

    @Override
    public void onNoAd(String reason, InterstitialAd ad) {
        // Every no-ad answer becomes a no-fill error that carries myTarget's reason text.
        adapterListener.onInterstitialFailedToLoad(errorMapper.createNoFillError(reason));
    }

    @Override
    public void onDisplay(InterstitialAd ad) {
        loaded = false;
        adapterListener.onInterstitialShown();
    }

    @Override
    public void onClick(InterstitialAd ad) {
        adapterListener.onInterstitialClicked();
    }

    @Override
    public void onDismiss(InterstitialAd ad) {
        adapterListener.onInterstitialDismissed();
    }

    /**
     * Video completion is not passed on for interstitials.
     */
    @Override
    public void onVideoCompleted(InterstitialAd ad) {
    }
}
