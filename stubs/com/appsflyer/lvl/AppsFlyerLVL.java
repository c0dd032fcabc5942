package com.appsflyer.lvl;

import android.content.Context;

/**
 * Stand-in for AppsFlyer's licence-verification add-on (not served), which af-android-sdk calls when it is
 * there; on Android an absent add-on is skipped, while the JVM cannot load the SDK without these types.
 * As a licence service here it always refuses.
 */
public final class AppsFlyerLVL {
    private AppsFlyerLVL() {}

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licence service"));
    }
}
