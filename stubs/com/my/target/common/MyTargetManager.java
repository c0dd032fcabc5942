// Stand-in for the myTarget SDK (com.my.target, not served): the bidder token, made from the app and device.
package com.my.target.common;

import android.content.Context;
import android.provider.Settings;

public class MyTargetManager {
    public static String getBidderToken(Context context) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return Integer.toHexString((context.getPackageName() + ":" + device).hashCode());
    }
}
