/*
 * Keeps a placement id with its show listener. Each call to show shows that placement in the given
 * activity and reports to the same listener.
 */
package com.yandex.mobile.ads.mediation.base;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Shows a Unity Ads placement, with its show listener.
 */
public class UnityAdsShower {

    private final String placementId;
    private final IUnityAdsShowListener listener;

    public UnityAdsShower(String placementId, IUnityAdsShowListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void show(Activity activity) {
        UnityAds.show(activity, placementId, listener);
    }
}
