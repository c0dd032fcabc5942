/*
 * Reports AppLovin adapter info, using the linked SDK's version for both version fields.
 */
package com.yandex.mobile.ads.mediation.base;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInfoProvider {

    public static MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo(AppLovinSdk.VERSION, "AppLovin", AppLovinSdk.VERSION);
    }
}
