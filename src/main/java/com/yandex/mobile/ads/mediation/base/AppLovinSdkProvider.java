/*
 * Hands out the AppLovin SDK instance for a key, starting its initialization when that instance is
 * not yet initialized.
 */
package com.yandex.mobile.ads.mediation.base;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

public class AppLovinSdkProvider {

    /**
     * The AppLovin SDK for this key, initialized on first use.
     */
    public static AppLovinSdk getSdk(Context context, String sdkKey) {
        AppLovinSdk sdk = AppLovinSdk.getInstance(sdkKey, new AppLovinSdkSettings(context), context);
        if (!sdk.isInitialized()) {
            sdk.initializeSdk();
        }
        return sdk;
    }
}
