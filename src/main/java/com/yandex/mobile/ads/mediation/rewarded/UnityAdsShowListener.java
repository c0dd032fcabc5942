package com.yandex.mobile.ads.mediation.rewarded;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Hands a Unity Ads rewarded ad's show events on to the host: the reward when it was watched to its end.
 */
class UnityAdsShowListener implements IUnityAdsShowListener {

    private final MediatedRewardedAdapterListener listener;

    UnityAdsShowListener(MediatedRewardedAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        listener.onRewardedAdShown();
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            listener.onRewarded(null);
        }
        listener.onRewardedAdDismissed();
    }
}
