/*
 * Maps Unity Ads show callbacks to the host's interstitial callbacks. A show start becomes shown,
 * and a completion becomes dismissed.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Hands a Unity Ads interstitial's show events on to the host.
 */
class UnityAdsInterstitialShowListener implements IUnityAdsShowListener {

    private final MediatedInterstitialAdapterListener adapterListener;

    UnityAdsInterstitialShowListener(MediatedInterstitialAdapterListener listener) {
        adapterListener = listener;
    }

    /**
     * Show failures are not passed on, so the host hears neither shown nor dismissed for them.
     */
    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        adapterListener.onInterstitialShown();
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Reports dismissal whatever the completion state, skipped shows included.
        adapterListener.onInterstitialDismissed();
    }
}
