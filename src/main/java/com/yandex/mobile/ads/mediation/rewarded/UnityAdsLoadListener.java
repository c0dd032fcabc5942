/*
 * Turns the answer to a Unity Ads rewarded placement's load into the host's loaded or
 * failed-to-load callback.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.mediation.base.UnityAdsErrors;

/**
 * Hands the answer to a Unity Ads rewarded ad's load on to the host.
 */
class UnityAdsLoadListener implements IUnityAdsLoadListener {

    private final MediatedRewardedAdapterListener listener;

    UnityAdsLoadListener(MediatedRewardedAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        listener.onRewardedAdLoaded();
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // Only NO_FILL becomes a no-fill error. Every other Unity Ads load error,
        // INITIALIZE_FAILED included, becomes an internal error.
        listener.onRewardedAdFailedToLoad(UnityAdsErrors.createLoadError(error, message));
    }
}
