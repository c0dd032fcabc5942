// Stand-in for the Mintegral SDK (com.mbridge.msdk, not served): the bidder token, made from the app and device.
package com.mbridge.msdk.out;

import android.content.Context;
import android.provider.Settings;

public final class BidManager {
    private BidManager() {
    }

    public static String getBuyerUid(Context context) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return Integer.toHexString((context.getPackageName() + "/" + device).hashCode());
    }
}
