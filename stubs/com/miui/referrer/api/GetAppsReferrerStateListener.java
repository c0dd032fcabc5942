package com.miui.referrer.api;

/**
 * Stand-in for the one type of Xiaomi's store referrer API (not served) that the JVM needs to load
 * af-android-sdk; the SDK finds no client class and skips that store, as on a device without it.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
