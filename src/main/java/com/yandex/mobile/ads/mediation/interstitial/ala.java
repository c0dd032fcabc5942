package com.yandex.mobile.ads.mediation.interstitial;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.yandex.mobile.ads.mediation.base.AppLovinErrors;

/**
 * Hands an AppLovin interstitial's events on to the host, and the loaded ad to its adapter.
 */
class ala implements AppLovinAdClickListener, AppLovinAdDisplayListener, AppLovinAdLoadListener,
        AppLovinAdVideoPlaybackListener {

    interface ala_2 {
        void onAppLovinAdLoaded(AppLovinAd ad);
    }

    private final AppLovinErrors a;
    private final MediatedInterstitialAdapterListener b;
    private final ala_2 c;

    ala(AppLovinErrors errors, MediatedInterstitialAdapterListener listener, ala_2 adLoaded) {
        a = errors;
        b = listener;
        c = adLoaded;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        c.onAppLovinAdLoaded(ad);
        b.onInterstitialLoaded();
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        b.onInterstitialFailedToLoad(a.loadError(errorCode));
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        b.onInterstitialShown();
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        b.onInterstitialDismissed();
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        b.onInterstitialClicked();
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd ad) {
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
    }
}
