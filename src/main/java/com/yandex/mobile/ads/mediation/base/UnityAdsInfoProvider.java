/*
 * Gives the host the adapter's info, with Unity Ads as the network name.
 */
package com.yandex.mobile.ads.mediation.base;

public class UnityAdsInfoProvider {

    public static MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo("stand-in", "Unity Ads", "stand-in");
    }
}
