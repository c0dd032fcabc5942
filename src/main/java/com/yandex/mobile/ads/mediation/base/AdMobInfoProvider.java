package com.yandex.mobile.ads.mediation.base;

public class AdMobInfoProvider {

    public MediatedAdapterInfo a() {
        return new MediatedAdapterInfo("19.0.1", "AdMob", "19.0.1");
    }
}
