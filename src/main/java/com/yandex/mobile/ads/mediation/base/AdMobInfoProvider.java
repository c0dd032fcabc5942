/*
 * Reports the AdMob adapter info with fixed version strings.
 */
package com.yandex.mobile.ads.mediation.base;

public class AdMobInfoProvider {

    public MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo("19.0.1", "AdMob", "19.0.1");
    }
}
