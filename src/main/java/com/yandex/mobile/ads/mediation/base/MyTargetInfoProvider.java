/*
 * Gives the host the adapter's info, with myTarget as the network name.
 */
package com.yandex.mobile.ads.mediation.base;

public class MyTargetInfoProvider {

    public static MediatedAdapterInfo getAdapterInfo() {
        return new MediatedAdapterInfo("stand-in", "myTarget", "stand-in");
    }
}
