/*
 * Turns the answer to a Unity Ads interstitial load into the host's loaded or failed-to-load
 * callback.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.mediation.base.UnityAdsErrors;

/**
 * Hands the answer to a Unity Ads interstitial's load on to the host.
 */
class UnityAdsInterstitialLoadListener implements IUnityAdsLoadListener {

    private final MediatedInterstitialAdapterListener adapterListener;

    UnityAdsInterstitialLoadListener(MediatedInterstitialAdapterListener listener) {
        adapterListener = listener;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        adapterListener.onInterstitialLoaded();
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // NO_FILL becomes the host's no-fill error. Every other load error, including
        // INITIALIZE_FAILED from UnityAdsLoader, becomes an internal error.
        adapterListener.onInterstitialFailedToLoad(UnityAdsErrors.createLoadError(error, message));
    }
}
