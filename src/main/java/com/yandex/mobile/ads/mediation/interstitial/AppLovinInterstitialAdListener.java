/*
 * A single object implements AppLovin's load, display, click and playback callbacks. Each callback
 * is mapped to the matching host interstitial callback, and video playback is ignored.
 */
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
class AppLovinInterstitialAdListener implements AppLovinAdClickListener, AppLovinAdDisplayListener,
        AppLovinAdLoadListener, AppLovinAdVideoPlaybackListener {

    /**
     * Lets the adapter keep the AppLovin ad object it will later show.
     */
    interface AdLoadedListener {
        void onAppLovinAdLoaded(AppLovinAd ad);
    }

    private final AppLovinErrors errorMapper;
    private final MediatedInterstitialAdapterListener adapterListener;
    private final AdLoadedListener adLoadedListener;

    AppLovinInterstitialAdListener(AppLovinErrors errors, MediatedInterstitialAdapterListener listener,
                                   AdLoadedListener adLoaded) {
        errorMapper = errors;
        adapterListener = listener;
        adLoadedListener = adLoaded;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        // Runs before the host hears of the load, so the adapter already holds the ad by the time
        // the host may show it.
        adLoadedListener.onAppLovinAdLoaded(ad);
        adapterListener.onInterstitialLoaded();
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // AppLovinErrors turns AppLovin's numeric error code into the host's error.
        adapterListener.onInterstitialFailedToLoad(errorMapper.createLoadError(errorCode));
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        adapterListener.onInterstitialShown();
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        adapterListener.onInterstitialDismissed();
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        adapterListener.onInterstitialClicked();
    }

    /**
     * Neither playback event is passed on for interstitials.
     */
    @Override
    public void videoPlaybackBegan(AppLovinAd ad) {
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
    }
}
