package com.yandex.mobile.ads.mediation.interstitial;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.mediation.base.UnityAdsErrors;

/**
 * Hands the answer to a Unity Ads interstitial's load on to the host.
 */
class uab implements IUnityAdsLoadListener {

    private final MediatedInterstitialAdapterListener a;

    uab(MediatedInterstitialAdapterListener listener) {
        a = listener;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        a.onInterstitialLoaded();
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        a.onInterstitialFailedToLoad(UnityAdsErrors.loadError(error, message));
    }
}
