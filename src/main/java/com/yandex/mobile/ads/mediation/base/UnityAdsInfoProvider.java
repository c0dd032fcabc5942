package com.yandex.mobile.ads.mediation.base;

public class UnityAdsInfoProvider {

    public static MediatedAdapterInfo a() {
        return new MediatedAdapterInfo("stand-in", "Unity Ads", "stand-in");
    }
}
