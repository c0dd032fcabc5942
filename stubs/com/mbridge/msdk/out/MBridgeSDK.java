// Stand-in for the Mintegral SDK (com.mbridge.msdk, not served): its start with the app's id and key. It
// answers on the main thread, as the SDK does: it starts for a non-empty id and key, and fails otherwise.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MBridgeSDK {
    public interface InitListener {
        void onInitSuccess();

        void onInitFail(String errorMessage);
    }

    private static Boolean consent;

    private MBridgeSDK() {
    }

    public static void setConsentStatus(Context context, boolean consentGiven) {
        consent = consentGiven;
    }

    public static void init(Context context, String appId, String appKey, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId.isEmpty() || appKey.isEmpty()) listener.onInitFail("No app id or key");
            else listener.onInitSuccess();
        });
    }
}
